/*
 * Shows a titled block of recommended items for one subject. On construction it inflates the
 * layout, sets up the list and, when the network is available, requests the recommended subject. A
 * good reply sets the title and the subject id, and fills the list from at most the first four
 * items, with runs of videos merged into one group item. A missing reply, a missing list or an
 * empty result notifies CircleEventDispatcher with groupType instead of drawing. While attached to
 * a window, it keeps a ListenerRegistry callback that updates praise, comment and forward counts
 * and scrolls to a video.
 */
package com.mimeno.circle.ui.publish.myview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeno.app.circle.entity.CircleTabItem;
import com.mimeno.app.circle.entity.CircleTabItemData;
import com.mimeno.app.circle.entity.CircleTabItemSC;
import com.mimeno.app.circle.entity.ProductServiceBtnArgs;
import com.mimeno.app.market.recyclerview.adapter.BaseRecyclerAdapter;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.circle.CircleResources;
import com.mimeno.circle.api.CircleRequests;
import com.mimeno.circle.dynamic.CircleEventDispatcher;
import com.mimeno.circle.ui.home.adapter.CircleTabGroupAdapter;
import com.mimeno.circle.ui.home.helper.CircleTabItemUpdater;
import com.mimeno.common.util.PageRouter;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.smallvideo.list.VideoListOperateUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class CircleGroupVideoView extends FrameLayout {

    private RecyclerView recyclerView;

    private TextView title;

    private TextView smallTitle;

    /**
     * Set from each good reply and used by the title click. Until a reply arrives, the click opens
     * the subject page with 0.
     */
    private int subjectId;

    private LinearLayout titleView;

    private CircleTabGroupAdapter homeAdapter;

    /**
     * Same object as homeAdapter. The listener code casts it back to CircleTabGroupAdapter, which
     * holds because both fields are assigned the one instance at creation.
     */
    private BaseRecyclerAdapter adapter;

    private int groupType;

    public CircleGroupVideoView(@NonNull Context context, int groupType) {
        super(context);
        // initView starts the request before groupType is assigned below, so groupType is still 0
        // while initView runs.
        initView(context);
        this.groupType = groupType;
    }

    private void initView(Context context) {
        inflateLayout(context);
        bindClickListener();
    }

    private void inflateLayout(Context context) {
        LayoutInflater.from(context).inflate(CircleResources.Layout2.mimeno_circle_recommend_group_item_fragment, this, true);
        recyclerView = (RecyclerView) findViewById(CircleResources.Id.mimeno_circle_group_rv);
        title = (TextView) findViewById(CircleResources.Id.mimeno_circle_group_title);
        smallTitle = (TextView) findViewById(CircleResources.Id.mimeno_circle_group_small_title);
        titleView = (LinearLayout) findViewById(CircleResources.Id.mimeno_circle_group_title_view);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // Children go back to the pool on detach, and with no view cache, rows that leave the
        // screen must be bound again when they return. Nested scrolling is off, so the list moves
        // with its scrolling parent.
        manager.setRecycleChildrenOnDetach(true);
        recyclerView.setItemViewCacheSize(0);
        recyclerView.setLayoutManager(manager);
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        recyclerView.setNestedScrollingEnabled(false);
        decoration.setDrawable(getContext().getResources().getDrawable(CircleResources.ColorRes.dianyou_common_color_f7f7f7_h1px_list_divider));
        recyclerView.addItemDecoration(decoration);
        adapter = homeAdapter = new CircleTabGroupAdapter(context);

        recyclerView.setAdapter(adapter);
        // Load-more is off, and the list is filled only through getRecommendSpecialSubject.
        adapter.setLoadMoreEnabled(false);
        loadDataIfEmpty();
    }

    private void loadDataIfEmpty() {
        // Requests only while the adapter has no rows, so this path never reloads a filled list.
        if (null != adapter && adapter.getDataCount() == 0) {
            getRecommendSpecialSubject();
        }
    }

    private void bindClickListener() {
        titleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PageRouter.openSubjectPage(getContext(), String.valueOf(subjectId), String.valueOf(subjectId));
            }
        });
    }

    private void setTitleData(String titleStr, String smallTitleStr) {
        // An empty main title hides the whole title row, and with it the click that opens the
        // subject page.
        if (TextUtils.isEmpty(titleStr)) {
            title.setVisibility(GONE);
            titleView.setVisibility(GONE);
        } else {
            title.setText(titleStr);
            titleView.setVisibility(VISIBLE);
        }
        // The second title is hidden when empty and otherwise shown with its text.
        if (TextUtils.isEmpty(smallTitleStr)) {
            smallTitle.setVisibility(GONE);
        } else {
            smallTitle.setVisibility(VISIBLE);
            smallTitle.setText(smallTitleStr);
        }
        DyLog.logDebug("jerry CircleGroupVideoView", "--------- setTitleData :" + TextUtils.isEmpty(titleStr));

    }

    public void getRecommendSpecialSubject() {
        // Without a network nothing is requested and no error is signalled, so the block keeps
        // whatever it showed before.
        if (NetworkUtil.isNetworkAvailable()) {
            CircleRequests.requestRecommendSpecialSubject(new PageCallback<CircleTabItemSC>() {
                @Override
                public void onSuccess(CircleTabItemSC data) {
                    handleSubjectSuccess(data);
                }

                public void handleSubjectSuccess(CircleTabItemSC sc) {
                    if (null != sc && null != sc.Data) {
                        setTitleData(sc.Data.tagDesc, sc.Data.secondarySubjectName);
                        subjectId = sc.Data.subjectId;
                        updateListData(sc.Data.pageObject);
                    } else {
                        showErrorView();
                    }
                    DyLog.logDebug("jerry CircleGroupVideoView", "-------------- getRecommendSpecialSubject onSuccess ");
                }

                @Override
                public void onFailure(Throwable throwable, int i, String strMsg, boolean isShouldTry) {
                    showErrorView();
                    DyLog.logDebug("jerry CircleGroupVideoView", "-------------- getRecommendSpecialSubject onFailure strMsg:" + strMsg);
                }
            });
        }
    }

    private void showErrorView() {
        // Signals only the dispatcher, with this block's groupType, and leaves the views
        // unchanged.
        CircleEventDispatcher.getInstance().notifyPositionChanged(groupType);
        DyLog.logDebug("jerry CircleGroupVideoView", "--------- setErrorView");
    }

    private void updateListData(CircleTabItemData itemData) {

        if (null == itemData || null == itemData.dataList) {
            showErrorView();
            return;
        }
        List<CircleTabItem> dataList = itemData.dataList;
        DyLog.logDebug("jerry CircleGroupVideoView", "updateListData>>>>>>>>>>>>  dataList.size:" +
                dataList.size() + " json:" + JsonHelper.getInstance().toJson(dataList));
        List<CircleTabItem> newList = groupVideos(dataList);
        DyLog.logDebug("jerry CircleGroupVideoView", "updateListData>>>>>>>>>>>>  newList.size:" + newList.size());
        setRecyclerView(newList);
        // An empty grouped list is reported to the dispatcher in the same way as an error.
        if (newList.isEmpty()) {
            CircleEventDispatcher.getInstance().notifyPositionChanged(groupType);
        }

    }

    private void setRecyclerView(List<CircleTabItem> newList) {
        // The old rows are replaced only by a non-empty list, so an empty result leaves the
        // previous rows on screen.
        if (!newList.isEmpty()) {
            adapter.clearData();
            adapter.addData(newList);
            adapter.notifyDataSetChanged();
            if (recyclerView != null) recyclerView.setVisibility(VISIBLE);
        }

    }

    // Among the first four items, merges runs of consecutive video items (type 6) into one group item.
    @NonNull
    private List<CircleTabItem> groupVideos(List<CircleTabItem> dataList) {
        List<CircleTabItem> newList = new ArrayList<>();
        // Collects consecutive videos keyed by id, in the order first seen. A video whose id is
        // already in the run replaces the stored one without adding an entry.
        LinkedHashMap<Integer, CircleTabItem> groupVideos = new LinkedHashMap<>();
        int limit = dataList.size();
        // Only the first four items are read, and the rest of the reply is dropped.
        if (!dataList.isEmpty() && dataList.size() > 4) {
            limit = 4;
        }
        for (int i = 0; i < limit; i++) {
            if (dataList.get(i).objectType == 6) {
                groupVideos.put(dataList.get(i).id, dataList.get(i));
            } else {
                // Before a non-video item is added, the pending run is flushed. Two or more videos
                // become one new item with objectType 6, groupVideoType 1 and a copy of the run in
                // groupVideoData, while a single video is added as it is.
                if (groupVideos.size() > 1) {
                    CircleTabItem video = new CircleTabItem();
                    video.objectType = 6;
                    video.groupVideoType = 1;
                    video.groupVideoData = new ArrayList<>(groupVideos.values());
                    newList.add(video);
                } else if (groupVideos.size() == 1) {
                    newList.addAll(groupVideos.values());
                }
                newList.add(dataList.get(i));
                groupVideos.clear();
            }
            // The last index flushes a trailing run the same way, and after a non-video item the
            // run is already empty. For example, with types [6, 6, 3, 6, 5] only [6, 6, 3, 6] are
            // read, giving a group of two videos, the type-3 item and the last video alone: three
            // items.
            if (i == limit - 1) {
                if (groupVideos.size() > 1) {
                    CircleTabItem video = new CircleTabItem();
                    video.objectType = 6;
                    video.groupVideoType = 1;
                    video.groupVideoData = new ArrayList<>(groupVideos.values());
                    newList.add(video);
                } else if (groupVideos.size() == 1) {
                    // The current item is added here, and it is that one video, since it was just
                    // put into the run.
                    newList.add(dataList.get(i));
                }
                groupVideos.clear();
            }
        }
        return newList;
    }

    private ListenerRegistry.EventCallback listener;

    private void registerListener() {
        // The callback is built once and registered again on every attach. Detaching drops it, so
        // the next attach builds a fresh one.
        if (null == listener) {
            listener = new ListenerRegistry.EventCallback() {
                @Override
                public void onEventText(int maskedBit, String typeTag) {
                    // A value of 1 calls updatePraise with true, 0 calls it with false, and any
                    // other value does nothing.
                    if (maskedBit == 1) {
                        CircleTabItemUpdater.updatePraise(getContext(), true, typeTag, adapter, ((CircleTabGroupAdapter) adapter).getDataList());
                    } else if (maskedBit == 0) {
                        CircleTabItemUpdater.updatePraise(getContext(), false, typeTag, adapter, ((CircleTabGroupAdapter) adapter).getDataList());

                    }
                }

                @Override
                public void onEventB(int maskedBit, String typeTag) {
                    // Only logs, and attention changes are not applied to the list.
                    DyLog.logDebug("", "updateAttention");
                    //TODO 刷新关注
                }

                @Override
                public void onEventC(int maskedBit, String typeTag) {
                    CircleTabItemUpdater.updateCommentCount(maskedBit, typeTag, adapter, ((CircleTabGroupAdapter) adapter).getDataList());
                }

                @Override
                public void onEvent(String typeTag) {
                    CircleTabItemUpdater.updateTranspondCount(typeTag, adapter, ((CircleTabGroupAdapter) adapter).getDataList());

                }

                @Override
                public void onEventList(String typeTag, List<ProductServiceBtnArgs> list) {
                    // Only logs, and product service buttons are not refreshed here.
                    DyLog.logDebug("", "updateProductService");
                    //TODO 服务跟进相关
                }

                @Override
                public void onEventWithIds(int position, int objectType, String typeTag) {
                    playVideoAt(position, objectType, typeTag);
                }
            };

        }
        ListenerRegistry.getInstance().addEventCallback(listener);
        DyLog.logDebug("jerry CircleGroupVideoView", "register listener");
    }

    // For video events (type 7), finds the list entry holding the given id and scrolls to its view.
    private void playVideoAt(int position, int objectType, String typeTag) {

        // Events with any objectType other than 7 are ignored.
        if (null == recyclerView || objectType != 7) {
            return;
        }
        // viewIndex follows each entry's place in the outer list, so the row view for that entry
        // is looked up by the same index. That view is null when the row is not laid out.
        int viewIndex = 0;
        List<CircleTabItem> groupList = ((CircleTabGroupAdapter) adapter).getDataList();
        for (CircleTabItem item : groupList) {
            View parentView = recyclerView.getLayoutManager().findViewByPosition(viewIndex);
            View childView = null;
            if (item.groupVideoData != null) {
                for (CircleTabItem it : item.groupVideoData) {
                    // Inside a group, the nested list of the group row gives its child at the
                    // given position. The outer list is then scrolled to that same position with
                    // the child, or with null when the row or the child is off screen. break
                    // leaves only the inner loop, so the scan goes on with the next entries.
                    if (typeTag.equals(String.valueOf(it.id))) {
                        if (null != parentView) {
                            RecyclerView rv = (RecyclerView) parentView.findViewById(CircleResources.Id.mimeno_circle_group_rv);
                            if (rv != null) {
                                childView = rv.getLayoutManager().findViewByPosition(position);
                            }
                        }
                        VideoListOperateUtil.scrollToWithView(recyclerView, position, childView);
                        break;
                    }
                }
            } else {
                // A plain item whose id matches scrolls the outer list with its video image view
                // and ends the scan.
                if (typeTag.equals(String.valueOf(item.id))) {
                    View imgView2 = null;
                    if (null != parentView) {
                        imgView2 = parentView.findViewById(CircleResources.Id.mimeno_game_circle_video_img);
                    }
                    VideoListOperateUtil.scrollToWithView(recyclerView, position, imgView2);
                    return;
                }
            }
            viewIndex++;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration follows attachment and removal follows detachment, so events arrive only
        // while the view is in a window.
        registerListener();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (listener != null) {
            ListenerRegistry.getInstance().removeEventCallback(listener);
            listener = null;
        }
    }
}
