/*
 * Adapter for the "no comments" placeholder on the game detail page. Every row inflates the same
 * static layout, and binding leaves it unchanged whatever data it is given.
 */
package com.mimeno.app.market.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mimeno.res.AppResources;
import com.mimeno.app.market.adapter.base.BaseRecyclerAdapter;
import com.mimeno.app.market.adapter.base.BaseViewHolder;
import com.mimeno.app.market.entity.GameDetailInfoBean;

public class GameDetailNoCommentAdapter extends BaseRecyclerAdapter<GameDetailInfoBean> {

    public GameDetailNoCommentAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder<GameDetailInfoBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NoCommentViewHolder(mInflater.inflate(AppResources.Layout2.mimeno_fragment_game_detail_no_comment_item_new, parent, false));
    }

    private static class NoCommentViewHolder extends BaseViewHolder<GameDetailInfoBean> {

        public NoCommentViewHolder(View view) {
            super(view);
        }

        @Override
        public void bind(int position, GameDetailInfoBean data) {
        }
    }
}
