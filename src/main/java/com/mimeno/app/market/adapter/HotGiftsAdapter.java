package com.mimeno.app.market.adapter;

import android.app.Activity;
import android.content.Context;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.mimeno.app.market.adapter.base.CommonAdapter;
import com.mimeno.app.market.adapter.base.ViewHolder;
import com.mimeno.app.market.entity.AllHotGiftsListSC;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.res.AppResources;

/**
 * 热门礼包的搜索结果：游戏图标、名称和礼包数
 */
public class HotGiftsAdapter extends CommonAdapter<AllHotGiftsListSC.AllHotGiftsListData> {

    public HotGiftsAdapter(Activity activity, AbsListView listView, int layoutId) {
        super(activity, listView, layoutId);
    }

    @Override
    protected void convert(ViewHolder holder, AllHotGiftsListSC.AllHotGiftsListData item, int position) {
        bindGame(getActivity(), holder, item);
    }

    static void bindGame(Context context, ViewHolder holder, AllHotGiftsListSC.AllHotGiftsListData item) {
        ImageLoaderUtil.display(context, CdnUrlUtils.resolveUrl(item.logo_path), (ImageView) holder.getView(AppResources.Id.hot_gifts_item_icon));
        holder.setText(AppResources.Id.hot_gifts_item_name, item.game_name);
        holder.setText(AppResources.Id.hot_gifts_item_count, item.detailCount + "个礼包");
    }
}
