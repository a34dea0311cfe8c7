package com.mimeno.im.entity;

import com.mimeno.common.library.ricktext.model.UserModel;

import java.io.Serializable;
import java.util.List;

/**
 * <p>
 * This is chat draft class
 */

public class ChatDraftModel implements Serializable {

    public String content;

    public long time;

    /**
     * The @ list is kept beside the text so that mentions are saved along with the draft.
     */
    public List<UserModel> userList;//@列表

}
