package com.mimeno.app.redenvelope.myview;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import com.mimeno.app.market.R;

/**
 * 图片消息（消息类型 2）
 */
public class ImageViewHolder extends RedEnvelopeMsgViewHolder {
    public ImageView imageView;

    public ImageViewHolder(View itemView) {
        super(itemView, 2);
    }

    @Override
    public void bindStub(int viewType, ViewStub viewStub) {
        viewStub.setLayoutResource(R.layout.mimeno_item_red_envelopes_msg_image);
        View view = viewStub.inflate();
        imageView = (ImageView) view.findViewById(R.id.mimeno_red_envelopes_msg_image);
    }
}
