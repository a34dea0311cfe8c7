/*
 * Binds search-result GameInfoBean rows: title, score, an emptied series label and a sized cover
 * whose tap opens the related user page. Opening goes through NovelNavigator with the item's CPA
 * user id and service status. It uses the foreground activity as context when one exists, and the
 * adapter's context field otherwise.
 */
package com.mimeno.novel.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.ViewSizeUtils;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.mimeno.novel.NovelResources;
import com.mimeno.novel.task.NovelNavigator;

/**
 * 搜索结果适配器
 */

public class SearchNewAdapter extends BaseQuickAdapter<GameInfoBean,BaseViewHolder> {

    Context context;
    protected SearchNewAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameInfoBean item) {
        bindSearchItem(helper, item);
    }

    protected void bindSearchItem(BaseViewHolder helper, GameInfoBean item) {
        helper.setText(NovelResources.ViewIds.searchTitle , item.getGameName());
        DyLog.logDebug("------","===== item.getAverage():"+item.getAverage());

        // An average of exactly 0 is shown as the fixed text "8.0分"; any other value, such as 7.5,
        // is shown as "7.5分".
        if (item.getAverage() == 0) {
            helper.setText(NovelResources.ViewIds.movie_score,"8.0分");
        } else {
            helper.setText(NovelResources.ViewIds.movie_score,item.getAverage() + "分");
        }

        // Cleared on each bind so a recycled row shows no leftover series text.
        helper.setText(NovelResources.ViewIds.mimeno_item_movie_series,"");
        ImageView imageView = helper.getView(NovelResources.ViewIds.searchIcon);
        ViewSizeUtils.applySizeByMode(context, imageView, 218, 300, 1);

        ImageLoaderUtil.displayWithSize(context, CdnUrlUtils.resolveUrl(item.getLogoPath()), imageView,
                NovelResources.DrawableIds.img_loading_default_color,
                NovelResources.DrawableIds.mimeno_mg_lib_load_error_small);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGame(item);
            }
        });
    }

    private void openGame(GameInfoBean item) {
        // Prefers the foreground activity so the next page opens in the visible task; the stored
        // context is the fallback when none is tracked.
        Context currentContext = BaseApplication.getInstance().getCurrentActivity();
        if (currentContext == null) {
            currentContext = context;
        }

        NovelNavigator.getInstance().notifyUser(currentContext, String.valueOf(item.getCpaUserId()), item.getServiceStatus());
    }
}
