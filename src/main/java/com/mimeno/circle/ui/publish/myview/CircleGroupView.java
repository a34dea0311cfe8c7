/*
 * Shows one titled group of circle feed entries in a vertical list, with an empty view in place of
 * the list until entries arrive. Either setListData overload binds the title, then sends the
 * entries through groupVideos, which folds each run of consecutive objectType 6 entries into one
 * group entry. setRecyclerView then swaps the result into the adapter. While attached to a window,
 * the view keeps a callback in the shared ListenerRegistry, so praise, comment and transpond
 * counts update in place and video scroll requests reach the right row.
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
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.circle.R;
import com.mimeno.circle.entity.home.UnitySearchChiGuaKeTangBean;
import com.mimeno.circle.ui.home.adapter.CircleTabGroupAdapter;
import com.mimeno.circle.ui.home.helper.CircleTabItemUpdater;
import com.mimeno.common.view.CommonEmptyView;
import com.mimeno.smallvideo.list.VideoListOperateUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 推荐标签下的分组组件
 */
public class CircleGroupView extends FrameLayout {

    /**
     * Visible from setup until the first non-empty list arrives, and shown again only when an
     * empty list comes while the adapter holds nothing; its status is set to 4 when hidden and 2
     * when shown.
     */
    private CommonEmptyView emptyView;
    private LinearLayout titleContainer;
    private RecyclerView recyclerView;
    /**
     * adapter and groupAdapter hold the same CircleTabGroupAdapter instance: the base type is used
     * for data and refresh calls, the concrete one for getDataList and getDataCount.
     */
    private BaseRecyclerAdapter adapter;
    private TextView titleView;
    private TextView smallTitleView;
    private int subjectId;

    private String circleId;
    private String userId;
    private String source;
    private CircleTabGroupAdapter groupAdapter;
    /**
     * Created on attach and set back to null on detach, so each attach after a detach registers a
     * new callback instance.
     */
    private ListenerRegistry.EventCallback attentionListener;

    /**
     * The fields are assigned before init because setupViews hands circleId, source and userId to
     * the adapter it creates.
     */
    public CircleGroupView(@NonNull Context context, String circleId, String userId, String source) {
        super(context);
        this.circleId = circleId;
        this.userId = userId;
        this.source = source;
        init(context);
    }

    private void init(Context context) {
        setupViews(context);
        setEmptyRefreshListener();
    }

    private void setupViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.mimeno_circle_recommend_group_item_fragment, this, true);
        recyclerView = (RecyclerView) findViewById(R.id.mimeno_circle_group_rv);
        titleView = (TextView) findViewById(R.id.mimeno_circle_group_title);
        smallTitleView = (TextView) findViewById(R.id.mimeno_circle_group_small_title);
        emptyView = (CommonEmptyView) findViewById(R.id.mimeno_circle_group_emptyview);
        emptyView.setVisibility(View.VISIBLE);
        titleContainer = findViewById(R.id.mimeno_circle_group_title_view);

        final LinearLayoutManager layout = new LinearLayoutManager(getContext());
        // Children are recycled when the list is detached and no off-screen item views are cached,
        // so rows are rebound from the adapter instead of being kept.
        layout.setRecycleChildrenOnDetach(true);
        recyclerView.setItemViewCacheSize(0);
        recyclerView.setLayoutManager(layout);
        DividerItemDecoration decor = new DividerItemDecoration(getContext(),DividerItemDecoration.VERTICAL);
        recyclerView.setNestedScrollingEnabled(false);
        decor.setDrawable(getContext().getResources().getDrawable(R.drawable.dianyou_common_color_f7f7f7_h1px_list_divider));
        recyclerView.addItemDecoration(decor);
        adapter  = groupAdapter = new CircleTabGroupAdapter(context, circleId, source, userId);
        recyclerView.setAdapter(adapter);
        // Load more is off; each bind replaces the whole list instead of appending pages.
        adapter.setLoadMoreEnabled(false);
    }

    /**
     * A null response or null Data leaves title and list as they were; otherwise tagDesc is the
     * title, secondarySubjectName the small title, and pageObject supplies the entries.
     */
    public void setListData(CircleTabItemSC tabItemSC) {
        if (tabItemSC == null || tabItemSC.Data == null ) {
            return;
        }
        bindTitle(tabItemSC.Data.tagDesc,tabItemSC.Data.secondarySubjectName);
        subjectId = tabItemSC.Data.subjectId;
        bindData(tabItemSC.Data.pageObject);
    }

    /**
     * Unlike the other overload, the title is bound even when chgkt or its list is null, and the
     * small title is always hidden because an empty string is passed. The list is wrapped in a new
     * CircleTabItemData so it takes the same bindData path.
     */
    public void setListData(String tagDesc,UnitySearchChiGuaKeTangBean chgkt) {
        if (chgkt != null && chgkt.list != null) {
            CircleTabItemData tabItemData = new CircleTabItemData();
            tabItemData.dataList = chgkt.list;
            subjectId = chgkt.subjectId;
            bindData(tabItemData);
        }
        bindTitle(tagDesc, "");
    }

    private void setEmptyRefreshListener() {
        emptyView.setOnEmptyRefreshClickListener(new CommonEmptyView.EmptyRefreshListener() {
            @Override
            public void onEmptyRefresh() {
                if (!NetworkUtil.isNetworkAvailable()) {
                    return;
                }

            }
        });
    }

    /**
     * Builds the callback only if none exists, then adds it to the shared registry;
     * onDetachedFromWindow undoes this.
     */
    private void registerAttentionListener() {
        if (attentionListener == null) {
            attentionListener = new ListenerRegistry.EventCallback() {
                @Override
                public void onEventText(int status, String id) {
                    // Status 1 marks the entry with this id as praised and 0 as not praised; any
                    // other status is ignored.
                    if (status == 1) {
                        CircleTabItemUpdater.updatePraise(getContext(), true, id, adapter, groupAdapter.getDataList());
                    } else if (status == 0) {
                        CircleTabItemUpdater.updatePraise(getContext(), false, id, adapter, groupAdapter.getDataList());
                    }
                }

                @Override
                public void onEventB(int uid, String followUérid) {
                    DyLog.logDebug("", "updateAttention");
                }


                @Override
                public void onEventC(int count, String id) {
                    // The count or id is passed to CircleTabItemUpdater together with the
                    // adapter's current list, so the matching entry can be changed and refreshed.
                    CircleTabItemUpdater.updateCommentCount(count, id, adapter, groupAdapter.getDataList());
                }

                @Override
                public void onEvent(String id) {
                    CircleTabItemUpdater.updateTranspondCount(id, adapter, groupAdapter.getDataList());
                }

                @Override
                public void onEventList(String userId, List<ProductServiceBtnArgs> productServiceData) {
                    DyLog.logDebug("", "updateAttention");
                }

                // Handles only type 7: finds the top-level entry, or the video inside a group
                // entry, whose id equals id, and scrolls the outer list to index, passing the
                // matching child view when one is laid out.
                @Override
                public void onEventWithIds(int index, int type, String id) {
                    if (recyclerView == null || type != 7) {
                        return;
                    }
                    // groupIndex counts top-level entries and serves as the layout position of the
                    // current entry; findViewByPosition returns null for positions that are not
                    // laid out.
                    int groupIndex = 0;
                    for (CircleTabItem item : groupAdapter.getDataList()) {
                        View groupView = recyclerView.getLayoutManager().findViewByPosition(groupIndex);
                        if (item.groupVideoData != null ) {
                            for(CircleTabItem tabItem : item.groupVideoData) {
                                if (id.equals(String.valueOf(tabItem.id))) {
                                    View itemView = null;
                                    if (groupView != null) {
                                        // A group row holds its own nested list under the same id
                                        // as this view's list, so the video's view is looked up
                                        // there by index.
                                        RecyclerView rv = groupView.findViewById(R.id.mimeno_circle_group_rv);
                                        if (rv != null) {
                                            itemView = rv.getLayoutManager().findViewByPosition(index);
                                        }
                                    }
                                    VideoListOperateUtil.scrollToWithView(recyclerView, index, itemView);
                                    // This leaves only the inner loop; the outer loop goes on, so
                                    // a match in a later entry scrolls again.
                                    break;
                                }
                            }
                        } else {
                            if (id.equals(String.valueOf(item.id))) {
                                // For a single entry, the image view inside its row is passed, and
                                // the search stops at the first match.
                                View imageIew = groupView == null ? null : groupView.findViewById(R.id.mimeno_game_circle_video_img);
                                VideoListOperateUtil.scrollToWithView(recyclerView, index, imageIew);
                                return;
                            }
                        }
                        groupIndex++;
                    }
                }
            };
        }
        ListenerRegistry.getInstance().addEventCallback(attentionListener);
        DyLog.logDebug("CircleGroupView", "register listener");
    }

    /**
     * An empty title hides both the title and its container; the small title is shown or hidden on
     * its own.
     */
    private void bindTitle(String titleStr, String smallTitle) {
        if (TextUtils.isEmpty(titleStr)) {
            titleView.setVisibility(GONE);
            titleContainer.setVisibility(GONE);
        } else {
            titleView.setText(titleStr);
            titleView.setVisibility(VISIBLE);
            titleContainer.setVisibility(VISIBLE);
        }

        if (TextUtils.isEmpty(smallTitle)) {
            smallTitleView.setVisibility(GONE);
        } else {
            smallTitleView.setText(smallTitle);
            smallTitleView.setVisibility(VISIBLE);
        }
    }

    /**
     * Null data or a null list leaves the current list untouched, while an empty list still
     * reaches setRecyclerView.
     */
    private void bindData(CircleTabItemData data) {
        if (data == null || data.dataList == null) {
            return;
        }

        List<CircleTabItem> groupList = groupVideos(data.dataList);

        setRecyclerView(groupList);
    }

    private void setRecyclerView(List<CircleTabItem> dataList) {
        if (!dataList.isEmpty()) {
            adapter.clearData();
            adapter.addData(dataList);
            adapter.notifyDataSetChanged();
            if (this.recyclerView != null) {
                this.recyclerView.setVisibility(VISIBLE);
            }
            if (this.emptyView != null) {
                this.emptyView.setVisibility(GONE);
                this.emptyView.setStatus(4);
            }
        } else {
            // An empty list keeps whatever the adapter already shows; only when the adapter holds
            // nothing is the empty view shown and the list hidden.
            if (groupAdapter == null || groupAdapter.getDataCount() != 0) {
                return;
            }
            if (emptyView != null) {
                emptyView.setStatus(2);
                emptyView.setVisibility(VISIBLE);
            }
            if (this.recyclerView != null) {
                this.recyclerView.setVisibility(GONE);
            }
        }
    }

    /**
     * 把连续的多个视频合并成一个视频组
     */
    @NonNull
    private List<CircleTabItem> groupVideos(List<CircleTabItem> list) {
        // Example: types [6, 6, 1, 6] with ids a, b, c, d give three entries: a group holding a
        // and b, then c, then d alone. Videos are keyed by id in insertion order, so a repeated id
        // within one run leaves one entry.
        List<CircleTabItem> groupList = new ArrayList<>();
        CircleTabItem item;
        Map<Integer, CircleTabItem> itemMap = new LinkedHashMap<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).objectType == 6) {
                itemMap.put(list.get(i).id, list.get(i));
            } else {
                // Two or more collected videos become one new entry with objectType 6,
                // groupVideoType 1 and the videos in groupVideoData; a single one is added as it
                // is, ahead of the current entry.
                if (itemMap.size() > 1) {
                    item = new CircleTabItem();
                    item.objectType = 6;
                    item.groupVideoType = 1;
                    item.groupVideoData = new ArrayList<>(itemMap.values());
                    groupList.add(item);
                } else if (itemMap.size() == 1) {
                    groupList.addAll(itemMap.values());
                }
                groupList.add(list.get(i));
                itemMap.clear();
            }
            // At the last index a trailing run is flushed the same way; if the last entry was not
            // a video the map was already cleared above, so nothing is added twice.
            if (i == list.size() - 1) {
                if (itemMap.size() > 1) {
                    item = new CircleTabItem();
                    item.objectType = 6;
                    item.groupVideoType = 1;
                    item.groupVideoData = new ArrayList<>(itemMap.values());
                    groupList.add(item);
                } else if (itemMap.size() == 1) {
                    groupList.add(list.get(i));
                }
                itemMap.clear();
            }
        }
        return groupList;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        registerAttentionListener();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The callback is removed and nulled so the registry stops reaching this view and the next
        // attach builds a new one.
        if (attentionListener != null) {
            DyLog.logDebug("CircleGroupView", "unregister listener onDetachedFromWindow");
            ListenerRegistry.getInstance().removeEventCallback(attentionListener);
            attentionListener = null;
        }
    }
}
