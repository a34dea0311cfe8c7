package com.mimeno.app.redenvelope.myview;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.app.market.R;

/**
 * 图文消息（消息类型 3）
 */
public class ImageTimeViewHolder extends RedEnvelopeMsgViewHolder {
    public ImageView imageView;
    public TextView contentView;

    public ImageTimeViewHolder(View itemView) {
        super(itemView, 3);
    }

    @Override
    public void bindStub(int viewType, ViewStub viewStub) {
        viewStub.setLayoutResource(R.layout.mimeno_item_red_envelopes_msg_image_text);
        View view = viewStub.inflate();
        imageView = (ImageView) view.findViewById(R.id.mimeno_red_envelopes_msg_image);
        contentView = (TextView) view.findViewById(R.id.mimeno_red_envelopes_msg_content);
    }
}
