/*
 * Left-side true-words question item that adds a sender name label to the base view. initViews
 * binds the name view before calling super. setUserIcon writes the sender's name and then lets the
 * base class set the icon, so the sender must be non-null.
 */
package com.mimeno.im.ui.chatpanel.myview;

import android.content.Context;
import android.widget.TextView;

import com.mimeno.im.ImResource;
import com.mimeno.im.entity.ChatUserInfo;

public class TrueWordsQuestionLeftItemView extends TrueWordsQuestionRelativeLayout {

    public TrueWordsQuestionLeftItemView(Context context) {
        super(context);
    }

    private TextView userNameView;

    @Override
    public void setUserIcon(ChatUserInfo sender) {
        userNameView.setText(sender.userName);
        super.setUserIcon(sender);
    }

    @Override
    public int getLayoutResId() {
        return ImResource.ImLayout.mimeno_im_true_words_question_left_item_view;
    }

    @Override
    protected void initViews() {
        userNameView = findViewById(ImResource.ImId.dev_iclap_im_chat_left_item_userName);
        super.initViews();
    }
}
