package com.mimeno.app.market.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.AbsListView;

import com.mimeno.app.market.adapter.base.CommonAdapter;
import com.mimeno.app.market.adapter.base.ViewHolder;
import com.mimeno.app.market.entity.AllHotGiftsListSC;
import com.mimeno.res.AppResources;

/**
 * 热门礼包列表，按游戏名首字母分组：每组第一行显示字母
 */
public class GiftsHotAdapter extends CommonAdapter<AllHotGiftsListSC.AllHotGiftsListData> {

    public GiftsHotAdapter(Activity activity, AbsListView listView, int layoutId) {
        super(activity, listView, layoutId);
    }

    /**
     * 首字母为 letter 的第一行，没有则 -1
     */
    public int getPositionForLetter(char letter) {
        for (int i = 0; i < getCount(); i++) {
            String catalog = getItem(i).catalog;
            if (catalog != null && catalog.length() > 0 && catalog.charAt(0) == letter) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void convert(ViewHolder holder, AllHotGiftsListSC.AllHotGiftsListData item, int position) {
        boolean firstOfLetter = position == getPositionForLetter(item.catalog == null || item.catalog.isEmpty() ? '#' : item.catalog.charAt(0));
        holder.setText(AppResources.Id.hot_gifts_item_catalog, item.catalog);
        holder.getView(AppResources.Id.hot_gifts_item_catalog).setVisibility(firstOfLetter ? View.VISIBLE : View.GONE);
        HotGiftsAdapter.bindGame(getActivity(), holder, item);
    }
}
