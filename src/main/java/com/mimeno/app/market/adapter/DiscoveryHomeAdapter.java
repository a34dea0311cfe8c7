package com.mimeno.app.market.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.mimeno.app.market.MarketResources;
import com.mimeno.app.market.entity.DiscoveryGo2PageSC;
import com.mimeno.app.market.entity.discovery.DiscoveryHomeListDataBean;
import com.mimeno.app.market.util.ActivityNavigator;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;

/**
 * 发现页/竞技页的模块列表：左边模块图标和名称，右边图标和说明；点一行按 goType 跳转
 * （ActivityNavigator.openDiscoveryPage）。
 */
public class DiscoveryHomeAdapter extends BaseQuickAdapter<DiscoveryHomeListDataBean, BaseViewHolder> {
    private final Activity activity;

    public DiscoveryHomeAdapter(Activity activity) {
        super(MarketResources.Layout2.mimeno_item_discovery_home, null);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final DiscoveryHomeListDataBean item) {
        ImageLoaderUtil.display(activity, CdnUrlUtils.resolveUrl(item.mlogo),
                (ImageView) helper.getView(MarketResources.Id.mimeno_discovery_item_mlogo));
        ImageLoaderUtil.display(activity, CdnUrlUtils.resolveUrl(item.rlogo),
                (ImageView) helper.getView(MarketResources.Id.mimeno_discovery_item_rlogo));
        helper.setText(MarketResources.Id.mimeno_discovery_item_mname, item.mname);
        helper.setText(MarketResources.Id.mimeno_discovery_item_rcontent, item.rcontent);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isFastClick()) {
                    return;
                }
                // The list row and the go-to-page reply carry the same fields; the navigator
                // takes the latter.
                DiscoveryGo2PageSC.DataBean page = JsonHelper.getInstance().fromJsonClass(
                        JsonHelper.getInstance().toJson(item), DiscoveryGo2PageSC.DataBean.class);
                ActivityNavigator.getInstance().openDiscoveryPage(activity, page);
            }
        });
    }

    /**
     * Drops the rows when the page is destroyed.
     */
    public void release() {
        setNewData(null);
    }
}
