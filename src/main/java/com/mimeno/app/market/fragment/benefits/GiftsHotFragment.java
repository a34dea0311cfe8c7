/*
 * Shows the hot game-gift list as an alphabetically indexed ListView. initData binds the views and
 * then requests all gifts. On success each entry gets a one-letter catalog (or "#"), is sorted
 * with CatalogComparator and replaces the adapter's contents, while the response list in server
 * order is kept in giftList. Touching a letter on the SideBar jumps to that letter's first row,
 * and tapping the search bar passes giftList as JSON to the search screen. Page statistics start
 * and end follow both resume/pause and the visible hint.
 */
package com.mimeno.app.market.fragment.benefits;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeno.app.market.adapter.GiftsHotAdapter;
import com.mimeno.app.market.entity.AllHotGiftsListSC;
import com.mimeno.app.market.fragment.BaseFragment;
import com.mimeno.app.market.http.HttpClient;
import com.mimeno.app.market.myview.SideBar;
import com.mimeno.app.market.util.ActivityNavigator;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.res.AppResources;
import com.mimeno.common.view.CommonEmptyView;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 类描述：游戏礼包 - 热门礼包
 */

public class GiftsHotFragment extends BaseFragment implements View.OnClickListener {
    private RelativeLayout searchLayout;
    private ListView listView;
    private TextView dialogText;
    private SideBar sideBar;
    private CommonEmptyView emptyView;
    private GiftsHotAdapter adapter;
    /**
     * Holds the response's Data list in server order, set only after a non-empty successful load;
     * the search screen receives it serialized to JSON.
     */
    private List<AllHotGiftsListSC.AllHotGiftsListData> giftList;

    public static GiftsHotFragment newInstance() {
        GiftsHotFragment fragment = new GiftsHotFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View createView() {
        return View.inflate(getActivity(), AppResources.Layout2.mimeno_fragment_hot_gifts, null);
    }

    @Override
    protected void initData() {
        initViews();
        loadGifts();
    }

    private void initViews() {
        searchLayout = (RelativeLayout) findView(AppResources.Id.red_envelope_friend_search_rl);
        searchLayout.setOnClickListener(this);
        listView = (ListView) findView(AppResources.Id.mimeno_hot_gifts_list);
        dialogText = (TextView) findView(AppResources.Id.mimeno_hot_gifts_dialog);
        sideBar = (SideBar) findView(AppResources.Id.mimeno_hot_gifts_sidebar);

        sideBar.setDialogTextView(dialogText);
        // s is the touched letter and only its first character is looked up; -1 from the adapter
        // means no row has that letter, so the list stays where it is.
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                int position = adapter.getPositionForLetter(s.charAt(0));
                if (position != -1) {
                    listView.setSelection(position);
                }
            }
        });

        // The adapter gets the ListView and the item layout; getPositionForLetter above looks up
        // positions in the sorted rows it is given.
        adapter = new GiftsHotAdapter(getActivity(),listView,AppResources.Layout2.mimeno_fragment_hot_gifts_item);
        listView.setAdapter(adapter);

        emptyView = (CommonEmptyView) findView(AppResources.Id.mimeno_common_emptyview);
        // The empty view is shown while the request runs and is hidden again on both success and
        // failure.
        emptyView.setStatus(1);
        emptyView.setVisibility(View.VISIBLE);
    }

    private void loadGifts() {
        HttpClient.getAllGiftsList(new PageCallback() {
            @Override
            public void onSuccess(Object obj) {
                handleGiftList((AllHotGiftsListSC) obj);
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg, boolean isNetworkBroken) {
                // On failure the request's message is shown as a toast and the list keeps whatever
                // rows it had.
                emptyView.setVisibility(View.GONE);
                showToast(strMsg);
            }

            public void handleGiftList(AllHotGiftsListSC allHotGiftsListSCs){
                emptyView.setVisibility(View.GONE);
                // A null or empty response leaves the adapter's previous rows in place and
                // giftList unchanged.
                if ((allHotGiftsListSCs != null) && (allHotGiftsListSCs.Data != null) && !allHotGiftsListSCs.Data.isEmpty()) {
                    CatalogComparator comparator = new CatalogComparator();
                    List<AllHotGiftsListSC.AllHotGiftsListData> mlist = new ArrayList<>();
                    // assignCatalogs writes catalog into the same item objects, so giftList's
                    // entries carry catalogs too, though giftList keeps the server order.
                    mlist.addAll(assignCatalogs(allHotGiftsListSCs.Data));
                    Collections.sort(mlist, comparator);
                    adapter.clear();
                    adapter.addAll(mlist);
                    giftList = allHotGiftsListSCs.Data;
                }
            }
        });
    }

    /**
     * Derives catalog from the first character of game_name_initial, upper-cased, and only ASCII A
     * to Z count; for example "xiyou" gives "X", while "3d", an empty string or null give "#".
     */
    private List<AllHotGiftsListSC.AllHotGiftsListData> assignCatalogs(List<AllHotGiftsListSC.AllHotGiftsListData> allHotGiftsListSCs) {
        List<AllHotGiftsListSC.AllHotGiftsListData> mList = new ArrayList<>();
        for (int i = 0; i < allHotGiftsListSCs.size(); i++) {
            AllHotGiftsListSC.AllHotGiftsListData item = allHotGiftsListSCs.get(i);
            if (TextUtils.isEmpty(item.game_name_initial)) {
                item.catalog = "#";
            } else {
                String str = item.game_name_initial.substring(0, 1).toUpperCase();
                if (str.matches("[A-Z]")) {
                    item.catalog = str.toUpperCase();
                } else {
                    item.catalog = "#";
                }
            }
            mList.add(item);
        }
        return mList;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            trackPage(isVisibleToUser, true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            trackPage(true, false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            trackPage(false, false);
        }
    }

    /**
     * isVisible picks onPageStart or onPageEnd, both keyed by this class's name.
     */
    public void trackPage(boolean isVisible, boolean isResume) {
        if (isVisible) {
            StatisticsManager.get().onPageStart(getContext(), "", getClass().getName());
        } else {
            StatisticsManager.get().onPageEnd(getContext(), getClass().getName());
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == AppResources.Id.red_envelope_friend_search_rl) {
            String giftListJsonString = JsonHelper.getInstance().toJson(giftList);
            ActivityNavigator.getInstance().openHotGiftsSearch(getActivity(), giftListJsonString);
        }
    }
}
