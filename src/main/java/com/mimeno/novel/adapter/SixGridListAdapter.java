/*
 * Binds CommonSimpleInfoBean items into grid cells with a cover, score and name, and puts a click
 * handler on the cover. A tap is debounced by ClickGuard, logs a statistics event with the item id
 * and, when available, the CPA user id, then shows a toast. The user info is re-read into a field
 * on every bind and read back at click time, so a click uses whatever the latest bind fetched.
 */
package com.mimeno.novel.adapter;

import android.view.View;
import android.widget.ImageView;

import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.app.market.util.ViewSizeUtils;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.mimeno.common.movieorgirl.entity.CommonSimpleInfoBean;
import com.mimeno.cpa.entity.PluginCPAUserInfo;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.novel.NovelResources;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 六宫格列表适配器
 */

public class SixGridListAdapter extends BaseQuickAdapter<CommonSimpleInfoBean, BaseViewHolder> {

    /**
     * One field shared by all cells; it is refreshed in bindGridItem and read by the click
     * handlers.
     */
    private PluginCPAUserInfo userInfo;

    public SixGridListAdapter() {
        super(NovelResources.Layout.mimeno_novel_grid_item_view, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonSimpleInfoBean item) {
        bindGridItem(helper, item);
    }

    protected void bindGridItem(BaseViewHolder helper, CommonSimpleInfoBean bean) {

        ImageView imageView = helper.getView(NovelResources.ViewIds.mimeno_item_game_icon);
        ViewSizeUtils.applySizeByMode(mContext, imageView, 238, 328, 1);

        ImageLoaderUtil.displayWithSize(mContext,
                CdnUrlUtils.resolveUrl(bean.logoPath), imageView,
                NovelResources.DrawableIds.mimeno_mg_lib_load_error_small,
                NovelResources.DrawableIds.mimeno_mg_lib_load_error_small);
        // A zero average falls back to "8.0分"; any other value is printed with 分 appended.
        if (bean.average==0){
            helper.setText(NovelResources.ViewIds.mimeno_item_movie_score,"8.0"+"分");
        }else {
            helper.setText(NovelResources.ViewIds.mimeno_item_movie_score,bean.average+"分");
        }
        helper.setText(NovelResources.ViewIds.mimeno_item_game_name,bean.gameName);
        userInfo = CpaOwnedSdk.getPluginCPAUserInfo();
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps that ClickGuard rejects as too fast, so a quick double tap logs one
                // event.
                if (ClickGuard.isFastClick()) {
                    return;
                }
                HashMap<String, String> paras = new HashMap<>();
                // userId is left out of the event when no CPA user info exists; id is always sent.
                if (userInfo != null) {
                    paras.put("userId", userInfo.userId);
                }
                paras.put("id", String.valueOf(bean.id));
                StatisticsManager.get().onDyEvent(mContext, "Circle_Beauty_HomeIcon", paras);
                ToastUtil.getInstance().showToast("正在开发中");

            }
        });

    }

}
