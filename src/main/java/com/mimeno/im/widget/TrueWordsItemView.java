/*
 * Single option row that inflates its layout into itself and shows one text option. setItem sets
 * the text, and highlight switches it to a different background and text color that nothing here
 * reverts.
 */
package com.mimeno.im.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeno.im.ImResource;

public class TrueWordsItemView extends RelativeLayout {
    private TextView optionText;
    public TrueWordsItemView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(ImResource.ImLayout.mimeno_im_item_true_words,this,true);
        optionText = (TextView) findViewById(ImResource.ImId.tv_true_words_option);
    }

    public void highlight(){
        optionText.setBackgroundResource(ImResource.Drawable2.dianyou_oval_626de0_bg_4_dp);
        optionText.setTextColor(getResources().getColor(ImResource.ImColors.mimeno_color_ffffff));
    }

    public void setItem(String item){
        optionText.setText(item);
    }
}
