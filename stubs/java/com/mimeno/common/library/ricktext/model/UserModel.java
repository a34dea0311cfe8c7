/*
 * Small replacement for the rich-text library's user model (common.library.ricktext, outside code
 * that no registry serves): a user that a message mentions as "@name".
 */
package com.mimeno.common.library.ricktext.model;

import java.io.Serializable;

public class UserModel implements Serializable {
    public String userId;
    public String userName;
}
