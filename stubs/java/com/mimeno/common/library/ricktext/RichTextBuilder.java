/*
 * Small replacement for the rich-text library's builder (common.library.ricktext, outside code
 * that no registry serves): binds the mentioned users, their colour and the listener to a box.
 */
package com.mimeno.common.library.ricktext;

import android.graphics.Color;

import com.mimeno.common.library.ricktext.listener.RichTextListener;
import com.mimeno.common.library.ricktext.model.UserModel;

import java.util.List;

public class RichTextBuilder {
    private RichEditText editText;
    private List<UserModel> userModels;
    private String color;
    private RichTextListener listener;

    public RichTextBuilder setEditText(RichEditText editText) {
        this.editText = editText;
        return this;
    }

    public RichTextBuilder setUserModels(List<UserModel> userModels) {
        this.userModels = userModels;
        return this;
    }

    public RichTextBuilder setColor(String color) {
        this.color = color;
        return this;
    }

    public RichTextBuilder setListener(RichTextListener listener) {
        this.listener = listener;
        return this;
    }

    public void build() {
        editText.setMentionColor(Color.parseColor(color));
        editText.setRichTextListener(listener);
        editText.setRichEditNameList(userModels);
    }
}
