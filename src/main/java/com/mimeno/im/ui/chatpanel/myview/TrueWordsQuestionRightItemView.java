/*
 * Supplies the right-side item layout to TrueWordsQuestionRelativeLayout, which inflates it and
 * handles all question display and interaction.
 */
package com.mimeno.im.ui.chatpanel.myview;

import android.content.Context;

import com.mimeno.im.R;

public class TrueWordsQuestionRightItemView extends TrueWordsQuestionRelativeLayout {
    public TrueWordsQuestionRightItemView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.mimeno_im_true_words_question_right_item_view;
    }
}
