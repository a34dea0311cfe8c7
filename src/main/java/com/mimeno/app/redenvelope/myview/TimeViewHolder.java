package com.mimeno.app.redenvelope.myview;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.mimeno.app.market.R;

/**
 * 文字消息（消息类型 1）
 */
public class TimeViewHolder extends RedEnvelopeMsgViewHolder {
    public TextView contentView;

    public TimeViewHolder(View itemView) {
        super(itemView, 1);
    }

    @Override
    public void bindStub(int viewType, ViewStub viewStub) {
        viewStub.setLayoutResource(R.layout.mimeno_item_red_envelopes_msg_text);
        View view = viewStub.inflate();
        contentView = (TextView) view.findViewById(R.id.mimeno_red_envelopes_msg_content);
    }
}
