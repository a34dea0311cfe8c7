/*
 * Casts each item to GameCollectSC.GameCollectBean and looks up the icon, name and description
 * views of its row, keeping them in fields.
 */
package com.mimeno.circle.ui.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.circle.R;
import com.mimeno.circle.entity.home.GameCollectSC;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;

/**
 * 小游戏-小游戏集合
 */

public class GameCollectAdapter extends BaseQuickAdapter {

    /**
     * These fields hold the views of the row bound last; each bind overwrites them.
     */
    private ImageView iconView;
    private TextView nameView;
    private TextView descView;

    protected GameCollectAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // The cast throws ClassCastException if the list holds any other type.
        bindItem(holder, (GameCollectSC.GameCollectBean) item);
    }

    protected void bindItem(BaseViewHolder holder, GameCollectSC.GameCollectBean item) {
        iconView = holder.getView(R.id.game_icon);
        nameView = holder.getView(R.id.game_name);
        descView = holder.getView(R.id.game_desc);
    }
}
