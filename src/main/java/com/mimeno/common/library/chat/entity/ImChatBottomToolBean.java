/*
 * Serializable pair of string and drawable resource ids for one tool cell; 0 marks it empty.
 */
package com.mimeno.common.library.chat.entity;

import java.io.Serializable;

public class ImChatBottomToolBean implements Serializable {

    public int stringResId;
    public int drawableResId;

}
