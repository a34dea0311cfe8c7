/*
 * Binds GameInfoBean search results into cells with a title, score and icon, and opens the entry's
 * page when the icon is tapped. convert casts each item, bindSearchItem fills the cell, and
 * launchGame picks the context to navigate from.
 */
package com.mimeno.beauty.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.ViewSizeUtils;
import com.mimeno.beauty.ResourceIds;
import com.mimeno.beauty.data.BeautyNavigator;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;

public class SearchNewAdapter extends BaseQuickAdapter {

    /**
     * Context used for sizing and image loading, and as the fallback for navigation.
     */
    Context context;

    protected SearchNewAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindSearchItem(helper, (GameInfoBean) item);
    }

    protected void bindSearchItem(BaseViewHolder helper, final GameInfoBean gameSimpleInfoBean) {
        helper.setText(ResourceIds.Id.searchTitle, gameSimpleInfoBean.getGameName());
        DyLog.logDebug("------", "===== item.getAverage():" + gameSimpleInfoBean.getAverage());
        // An average of exactly 0 is shown as the fixed text "8.0分". Any other value is shown
        // as-is with the "分" suffix.
        if (gameSimpleInfoBean.getAverage() == 0) {
            helper.setText(ResourceIds.Id.movie_score, "8.0分");
        } else {
            helper.setText(ResourceIds.Id.movie_score, gameSimpleInfoBean.getAverage() + "分");
        }
        // Clears the series label; search results put nothing there.
        helper.setText(ResourceIds.Id.mimeno_item_movie_series, "");
        ImageView icon = helper.getView(ResourceIds.Id.searchIcon);
        ViewSizeUtils.applySizeByMode(context, icon, 218, 300, 1);
        ImageLoaderUtil.displayWithSize(context, CdnUrlUtils.resolveUrl(gameSimpleInfoBean.getLogoPath()), icon, ResourceIds.Drawable2.img_loading_default_color, ResourceIds.Drawable2.mimeno_mg_lib_load_error_small);
        // Each bind sets a new listener that captures this cell's bean, so a recycled cell opens
        // its current entry.
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchGame(gameSimpleInfoBean);
            }
        });
    }

    private void launchGame(GameInfoBean bean) {
        // Prefers the application's current activity as the navigation context and falls back to
        // the adapter's own context when that is null.
        Context curAct = BaseApplication.getInstance().getCurrentActivity();
        if (curAct == null) {
            curAct = context;
        }
        BeautyNavigator.getInstance().openPage(curAct, String.valueOf(bean.getCpaUserId()), bean.getServiceStatus());
    }
}
