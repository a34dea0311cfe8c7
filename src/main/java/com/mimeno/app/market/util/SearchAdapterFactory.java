/*
 * Chooses a layout manager and list adapter for one search result type, attaches both to the given
 * RecyclerView, and usually returns the adapter. A UnitySearchClickHelper created with the
 * activity is bound to the click events of several of these adapters and is exposed to callers.
 * For the chiGuaKeTang type, runs of consecutive group-video items are folded into single grouped
 * items before display.
 */
package com.mimeno.app.market.util;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.mimeno.app.circle.entity.CircleTabItem;
import com.mimeno.app.market.ui.unitysearch.adapter.UnityChatHistoryAdapter;
import com.mimeno.app.market.ui.unitysearch.adapter.UnityMovieAdapter;
import com.mimeno.app.market.ui.unitysearch.adapter.UnityMusicAdapter;
import com.mimeno.app.market.ui.unitysearch.adapter.UnitySearchListAdapter;
import com.mimeno.app.market.ui.unitysearch.adapter.UnitySearchVideoAdapter;
import com.mimeno.app.market.ui.unitysearch.adapter.UnityUserAdapter;
import com.mimeno.circle.ui.home.adapter.CircleTabGroupAdapter;
import com.mimeno.circle.ui.home.presenter.CircleHomePresenter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SearchAdapterFactory {

    private Activity activity;

    /**
     * Click helper bound to the item and child clicks of adapters, keyed by result type; the music
     * adapter also receives it in its constructor.
     */
    private UnitySearchClickHelper adapterCache;

    public SearchAdapterFactory(Activity activity) {
        this.activity = activity;
        this.adapterCache = new UnitySearchClickHelper(activity);
    }

    /**
     * Returns null for null items, for types that build no adapter here, and for unknown types.
     * type must be non-null, because a switch on a null String throws. items is a raw List, so it
     * must hold the element type the chosen adapter expects.
     */
    public com.alibaba.android.vlayout.DelegateAdapter.Adapter createAdapter(RecyclerView recyclerView, List items, String type, CircleHomePresenter presenter) {
        if (items == null) {
            return null;
        }

        switch (type) {
            case "all":
            case "video":
            case "content":
            case "friend":
                recyclerView.setLayoutManager(RecyclerLayoutFactory.createLinearLayoutManager(activity));
                // The four general types share one list adapter; only "friend" sets its friend
                // flag, and the presenter becomes its callback.
                boolean friendActivity = type.equals("friend");
                UnitySearchListAdapter videoAdapter = new UnitySearchListAdapter(activity, null, items, friendActivity, type, true);
                videoAdapter.setCompact(false);
                videoAdapter.setCallback(presenter);
                recyclerView.setAdapter(videoAdapter);
                return videoAdapter;
            case "smallVideo":
                recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
                UnitySearchVideoAdapter videoAdapter1 = new UnitySearchVideoAdapter(null);
                recyclerView.setAdapter(videoAdapter1);
                videoAdapter1.setNewData(items);
                adapterCache.bindItemClick(type, videoAdapter1);
                adapterCache.bindItemChildClick(type, videoAdapter1);
                break;
            case "movie":
                recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
                UnityMovieAdapter movieAdapter = new UnityMovieAdapter(activity, items, null);
                movieAdapter.setEnableLoadMore(false);
                recyclerView.setAdapter(movieAdapter);
                adapterCache.bindItemChildClick(type, movieAdapter);
                return movieAdapter;
            case "music":
                recyclerView.setLayoutManager(RecyclerLayoutFactory.createLinearLayoutManager(activity));
                UnityMusicAdapter musicAdapter = new UnityMusicAdapter(activity, null, adapterCache);
                musicAdapter.setEnableLoadMore(false);
                recyclerView.setAdapter(musicAdapter);
                // Existing data is cleared before adding, so the adapter holds exactly items.
                musicAdapter.getData().clear();
                musicAdapter.addData(items);
                adapterCache.bindItemChildClick(type, musicAdapter);
                return musicAdapter;
            case "user":
                recyclerView.setLayoutManager(RecyclerLayoutFactory.createLinearLayoutManager(activity));
                UnityUserAdapter userAdapter = new UnityUserAdapter();
                userAdapter.setEnableLoadMore(false);
                userAdapter.setNewData(items);
                recyclerView.setAdapter(userAdapter);
                adapterCache.bindItemClick(type, userAdapter);
                return userAdapter;
            case "group":
                recyclerView.setLayoutManager(RecyclerLayoutFactory.createLinearLayoutManager(activity));
                break;
            case "chat":
                recyclerView.setLayoutManager(RecyclerLayoutFactory.createLinearLayoutManager(activity));
                UnityChatHistoryAdapter chatHistoryAdapter = new UnityChatHistoryAdapter(true);
                chatHistoryAdapter.setEnableLoadMore(false);
                chatHistoryAdapter.setNewData(items);
                recyclerView.setAdapter(chatHistoryAdapter);
                adapterCache.bindItemClick(type, chatHistoryAdapter);
                return chatHistoryAdapter;
            case "photo":
                break;
            case "baidu":
                break;
            case "chiGuaKeTang":
                recyclerView.setLayoutManager(RecyclerLayoutFactory.createLinearLayoutManager(activity));
                CircleTabGroupAdapter circleTabGroupAdapter = new CircleTabGroupAdapter(activity, false);
                // Items must be CircleTabItem here, because they are regrouped before being handed
                // to the adapter.
                circleTabGroupAdapter.setData(groupVideoItems(items));
                recyclerView.setAdapter(circleTabGroupAdapter);
                return circleTabGroupAdapter;
        }
        return null;
    }


    public UnitySearchClickHelper getAdapterCache() {
        return adapterCache;
    }

    /**
     * Walks the list once, with groupVideoMap holding the current run of objectType 6 items by id
     * in arrival order. For example, types [1, 6, 6, 2, 6] give [1, group of the two 6s, 2, 6],
     * since a run of one stays a plain item. Items sharing an id within one run collapse into one
     * map entry at the first one's position.
     */
    private List<CircleTabItem> groupVideoItems(List<CircleTabItem> circleTabItems) {
        List<CircleTabItem> dList = new ArrayList<>();
        if (circleTabItems != null) {
            Map<Integer, CircleTabItem> groupVideoMap = new LinkedHashMap<>();
            for (int i = 0; i < circleTabItems.size(); i++) {
                groupItem(circleTabItems, dList, groupVideoMap, i);
            }
        }
        return dList;
    }

    private void groupItem(List<CircleTabItem> circleTabItems, List<CircleTabItem> dList, Map<Integer, CircleTabItem> groupVideoMap, int position) {
        // Type 6 items are held back rather than added, until an item of another type or the end
        // of the list closes the run.
        if (circleTabItems.get(position).objectType == 6) {
            groupVideoMap.put(circleTabItems.get(position).id, circleTabItems.get(position));
        } else {
            // 首先判断之前是否有有连续群组视频的存在
            if (groupVideoMap.size() > 1) {
                // Two or more held items become one synthetic item of type 6 with groupVideoType
                // 1, which carries them in groupVideoData.
                CircleTabItem circleTabItem = new CircleTabItem();
                circleTabItem.objectType = 6;
                circleTabItem.groupVideoType = 1;

                List<CircleTabItem> cList = new ArrayList<>(groupVideoMap.values());
                circleTabItem.groupVideoData = cList;

                dList.add(circleTabItem);
            } else if (groupVideoMap.size() == 1) {
                dList.addAll(groupVideoMap.values());
            }
            // The closing item follows its run, and then the map is cleared for the next run.
            dList.add(circleTabItems.get(position));

            groupVideoMap.clear();
        }

        // At the last position a run that is still open is flushed the same way. If the last item
        // closed a run, the map is already empty and nothing is added. A single held item here is
        // always the last item itself, which is why it is taken from position.
        if (position == circleTabItems.size() - 1) {
            if (groupVideoMap.size() > 1) {
                CircleTabItem circleTabItem = new CircleTabItem();
                circleTabItem.objectType = 6;
                circleTabItem.groupVideoType = 1;

                List<CircleTabItem> cList = new ArrayList<>(groupVideoMap.values());
                circleTabItem.groupVideoData = cList;

                dList.add(circleTabItem);
            } else if (groupVideoMap.size() == 1) {
                dList.add(circleTabItems.get(position));
            }

            groupVideoMap.clear();
        }
    }


}
