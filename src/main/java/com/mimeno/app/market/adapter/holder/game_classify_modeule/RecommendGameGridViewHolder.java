/*
 * Fills a grid of recommended games, each cell showing the game name, its logo and, for discounted
 * games, a discount badge. A tap opens that game's detail screen and logs a RecommendYou event
 * carrying the game id. setData replaces the grid's games, but only once onInitializeView has
 * created the adapter.
 */
package com.mimeno.app.market.adapter.holder.game_classify_modeule;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.mimeno.res.DYResource;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.adapter.common.CommonListAdapter;
import com.mimeno.app.market.adapter.common.CommonViewHolder;
import com.mimeno.app.market.entity.CommonGameDataBean;
import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.app.market.myview.DiscountedGameIconImageView;
import com.mimeno.app.market.recyclerview.holder.BaseViewHolder;
import com.mimeno.app.market.util.ActivityNavigator;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.HashMap;

/**
 * 推荐 九宫格
 */

public class RecommendGameGridViewHolder  extends BaseViewHolder<CommonGameDataBean> {

    private CommonListAdapter<GameInfoBean> mRecommendGridAdapter;
    private Activity mActivity;

    public RecommendGameGridViewHolder(ViewGroup parent) {
        super(parent, DYResource.Layout.mimeno_fragment_classification_new_game_recommend);
    }

    @Override
    public void onInitializeView() {
        // Falls back to the app's current activity when the item view's context is not an
        // Activity; the adapter, navigation and event all use mActivity.
        if (itemView.getContext() instanceof Activity) {
            mActivity = (Activity) itemView.getContext();
        } else {
            mActivity = BaseApplication.getInstance().getCurrentActivity();
        }


        GridView mRecommendGridView = (GridView) findViewById(DYResource.Id.mimeno_game_classify_game_recommend_gridview);
        mRecommendGridAdapter = new CommonListAdapter<GameInfoBean>(mActivity, mRecommendGridView,DYResource.Layout.mimeno_item_recommend) {
            @Override
            protected void convert(CommonViewHolder holder, GameInfoBean real_data, int position) {
                holder.setText(DYResource.Id.keyWordText, real_data.getGameName());
                DiscountedGameIconImageView mImageThumb = (DiscountedGameIconImageView) holder.getView(DYResource.Id.imageView);
                mImageThumb.loadImage(real_data.logoPath,false);
                // A discount of 1 or 0 draws no badge; any other value is passed through
                // getDiscount() to showDiscount.
                if (real_data.discount != 1 && real_data.discount != 0) {
                    mImageThumb.showDiscount(real_data.getDiscount());
                }
            }
        };
        mRecommendGridView.setAdapter(mRecommendGridAdapter);

        // The listener is wrapped by ClickGuard.wrapItemClickListener, so taps it filters out
        // never reach the navigation or the event below.
        mRecommendGridView.setOnItemClickListener(ClickGuard.wrapItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The grid position indexes straight into the adapter's items, which are in the
                // order setData added them.
                GameInfoBean data = mRecommendGridAdapter.getItem(position);
                ActivityNavigator.getInstance().openGameDetail(mActivity, data.getId());

                HashMap<String, String> eventInfo = new HashMap<>();
                eventInfo.put("game_id", data.getId()+"");
                StatisticsManager.get().onDyEvent(mActivity,"RecommendYou",eventInfo);
            }
        }));
    }


    @Override
    public void setData(CommonGameDataBean data) {
        super.setData(data);
        // An empty list still passes this check, so clear followed by addAll leaves the grid
        // empty; only a null payload, Data or list leaves the grid as it was.
        if (data != null && data.Data != null && data.Data.dataList != null) {
            if (mRecommendGridAdapter != null) {
                mRecommendGridAdapter.clear();
                mRecommendGridAdapter.addAll(data.Data.dataList);
            }

        }
    }
}
