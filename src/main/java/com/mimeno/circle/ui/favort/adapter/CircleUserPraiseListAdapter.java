/*
 * Shows the avatars of users who praised a circle post. Each row takes its item's headPic and
 * loads it through ImageLoaderUtil, using the default head image as both placeholder and error
 * image.
 */
package com.mimeno.circle.ui.favort.adapter;

import android.widget.ImageView;

import com.mimeno.app.circle.entity.GameCircleFavortItem;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.circle.R;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;

import java.util.List;

/**
 * 赞的用户
 *
 */
public class CircleUserPraiseListAdapter
        extends BaseQuickAdapter {

    public CircleUserPraiseListAdapter(List<GameCircleFavortItem> data) {
        // Each row is inflated from the user-praise item layout, and the list passed in becomes
        // the adapter's data.
        super(R.layout.mimeno_circle_item_user_praise, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // The cast means that any item that is not a GameCircleFavortItem throws
        // ClassCastException here.
        bindItem(holder, (GameCircleFavortItem) item);
    }

    protected void bindItem(BaseViewHolder holder, GameCircleFavortItem item) {
        ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.img);
        ImageLoaderUtil.displayWithSize(mContext, item.headPic, imageView,
                R.mipmap.mimeno_game_circle_default_head,
                R.mipmap.mimeno_game_circle_default_head);
    }
}
