/*
 * Binds each GameChannelBean into a row that shows its drwableId drawable in an image view and its
 * channelName as text.
 */
package com.mimeno.circle.ui.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.circle.R;
import com.mimeno.circle.entity.home.GameChannelBean;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;

/**
 * 小游戏-标题
 */

public class GameChannelHeadViewAdapter extends BaseQuickAdapter {

    protected GameChannelHeadViewAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindItem(holder, (GameChannelBean) item);
    }

    protected void bindItem(BaseViewHolder holder, GameChannelBean item) {
        ImageView imgChannel = holder.getView(R.id.img_gamechannel);
        TextView tvChannelName = holder.getView(R.id.tv_gamechannel_name);

        // drwableId is passed as a drawable resource id, not as a path or URL.
        imgChannel.setImageResource(item.drwableId);
        tvChannelName.setText(item.channelName);
    }
}
