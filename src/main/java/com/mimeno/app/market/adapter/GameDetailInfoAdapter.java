/*
 * Shows a game's detail info as list rows. Each row's inflated root is a
 * GameDetailInfoLinearLayout, and binding hands the whole bean to it. The public viewHolder field
 * holds the most recently created holder, so other code can reach that view directly.
 */
package com.mimeno.app.market.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mimeno.res.AppResources;
import com.mimeno.app.market.adapter.base.BaseRecyclerAdapter;
import com.mimeno.app.market.adapter.base.BaseViewHolder;
import com.mimeno.app.market.entity.GameDetailInfoBean;
import com.mimeno.app.market.myview.GameDetailInfoLinearLayout;

public class GameDetailInfoAdapter extends BaseRecyclerAdapter<GameDetailInfoBean> {

    public GameDetailInfoAdapter(Context context) {
        super(context);
    }
    public GameDetailInfoAdapter.DetailInfoViewHolder viewHolder;
    @Override
    public BaseViewHolder<GameDetailInfoBean> onCreateViewHolder(ViewGroup parent, int viewType) {
           // Replaced on each call, so viewHolder always refers to the last row that was created.
           viewHolder =  new GameDetailInfoAdapter.DetailInfoViewHolder(mInflater.inflate(AppResources.Layout2.mimeno_fragment_game_detail_info_item_new, parent, false));
        return viewHolder;
    }

    public static class DetailInfoViewHolder extends BaseViewHolder<GameDetailInfoBean> {
        public GameDetailInfoLinearLayout infoView;
        public DetailInfoViewHolder(View view) {
            super(view);
            // The cast needs the inflated layout's root view to be a GameDetailInfoLinearLayout.
            infoView = (GameDetailInfoLinearLayout) view;
        }

        @Override
        public void bind(int position, GameDetailInfoBean data) {
            infoView.setData(data);
        }
    }
}
