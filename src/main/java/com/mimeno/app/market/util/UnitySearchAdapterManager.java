/*
 * Builds the vlayout DelegateAdapter behind the unified search screen. createChannelAdapter
 * appends one adapter for a single channel tab. updateAdapters rebuilds the "all" tab: it removes
 * the previously cached section adapters, then walks the globally selected tags in order and adds
 * one FixedViewAdapter wrapping a SearchCollectionView for each tag that has data. Section
 * adapters, their view holders and their view types are tracked in two maps plus a counter that
 * advances on every removal, so new view types never repeat old ones. setupViewPool separately
 * registers a pool of item layouts for the activity.
 */
package com.mimeno.app.market.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mimeno.app.market.R;
import com.mimeno.app.market.ui.unitysearch.adapter.FixedViewAdapter;
import com.mimeno.app.market.ui.unitysearch.adapter.UnityChatHistoryAdapter;
import com.mimeno.app.market.ui.unitysearch.adapter.UnityGroupAdapter;
import com.mimeno.app.market.ui.unitysearch.adapter.UnityMovieAdapter;
import com.mimeno.app.market.ui.unitysearch.adapter.UnityMusicAdapter;
import com.mimeno.app.market.ui.unitysearch.adapter.UnitySearchChiGuaAdapter;
import com.mimeno.app.market.ui.unitysearch.adapter.UnitySearchListAdapter;
import com.mimeno.app.market.ui.unitysearch.adapter.UnitySearchVideoAdapter;
import com.mimeno.app.market.ui.unitysearch.adapter.UnityUserAdapter;
import com.mimeno.app.market.ui.unitysearch.widget.SearchCollectionView;
import com.mimeno.app.market.util.viewpool.InflateListener;
import com.mimeno.app.market.util.viewpool.LayoutParamsProvider;
import com.mimeno.app.market.util.viewpool.ViewPool;
import com.mimeno.app.market.util.viewpool.ViewPoolEntry;
import com.mimeno.app.market.util.viewpool.ViewPoolManager;
import com.mimeno.circle.entity.home.UnitySearchCollectionEntity;
import com.mimeno.circle.ui.home.presenter.CircleHomePresenter;
import com.mimeno.common.entity.SearchLocalDataBean;
import com.mimeno.common.entity.UnitySearchTagEntity;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.mimeno.common.util.ContextUtil;
import com.mimeno.im.entity.GroupItemBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 创建组件管理器
 *
 */
public class UnitySearchAdapterManager {

    private Context context;
    /**
     * Starts at 1 and is bumped once per removed section adapter; each view type is this value
     * plus 4096 plus the section position.
     */
    private AtomicInteger idGenerator;
    private DelegateAdapter delegateAdapter;
    /**
     * Attaches item and child click handling keyed by channel code; it is built on the application
     * context.
     */
    private UnitySearchClickHelper adapterRegistry;
    /**
     * Maps view type to holder for the current "all" sections; it is filled in
     * appendChannelAdapter, cleared on every update, public, and also returned by
     * getCollectionViewHolders.
     */
    public HashMap<Integer,FixedViewAdapter.FixedViewHolder> collectionViewHolders;
    /**
     * Maps section position to adapter for the sections added by updateAdapters; only these are
     * removed on the next update, not the adapters from createChannelAdapter.
     */
    private HashMap<Integer, DelegateAdapter.Adapter> adapterCache;

    public UnitySearchAdapterManager(Context context, VirtualLayoutManager layoutManager){
        this.context = context;
        this.adapterCache =new HashMap<>();
        this.collectionViewHolders =new HashMap<>();
        this.idGenerator =new AtomicInteger(1);
        // Every adapter created by this manager is added to this single DelegateAdapter, which
        // getDelegateAdapter returns.
        this.delegateAdapter =new DelegateAdapter(layoutManager,false);
        this.adapterRegistry =new UnitySearchClickHelper(ContextUtil.getApplicationContext(this.context));
    }

    /**
     * 为子频道创建组件Adapter
     * @param channelCode 子频道标识
     * @param source 数据源
     * @param presenter 回调处理
     */
    public DelegateAdapter.Adapter createChannelAdapter(String channelCode, List source, CircleHomePresenter presenter){
        // A switch on a String throws NullPointerException for a null code; unknown codes fall
        // through to return null without adding anything.
        switch (channelCode) {
            case "friend": {
                // Always true here, because this case only matches "friend".
                boolean localSource = channelCode.equals("friend");
                UnitySearchListAdapter adapter = new UnitySearchListAdapter(context,
                        new LinearLayoutHelper(), source, localSource,channelCode);
                // Friend results page with load-more enabled and report back to the presenter.
                adapter.setLoadMoreEnabled(true);
                adapter.setCallback(presenter);
                delegateAdapter.addAdapter(adapter);
                return adapter;
            }
            case "user": {
                UnityUserAdapter adapter =new UnityUserAdapter();
                delegateAdapter.addAdapter(adapter);
                //好友点击事件
                adapterRegistry.bindItemClick(channelCode, adapter);
                return adapter;
            }
            case "group": {
                UnityGroupAdapter adapter =new UnityGroupAdapter();
                // The adapter starts with one empty GroupItemBean entry.
                adapter.addData(new GroupItemBean());
                delegateAdapter.addAdapter(adapter);
                return adapter;
            }
            case "chat": {
                UnityChatHistoryAdapter adapter =new UnityChatHistoryAdapter(true);
                delegateAdapter.addAdapter(adapter);
                adapterRegistry.bindItemClick(channelCode, adapter);
                return adapter;
            }
            case "smallVideo": {
                // Small videos use two columns; movies below use three.
                GridLayoutHelper layoutHelper = new GridLayoutHelper(2);
                layoutHelper.setAutoExpand(false);
                UnitySearchVideoAdapter adapter = new UnitySearchVideoAdapter(layoutHelper);
                adapter.setNewData(source);
                delegateAdapter.addAdapter(adapter);
                // Small video and music get both child and item click handling, user and chat get
                // only item clicks, and movie gets only child clicks.
                adapterRegistry.bindItemChildClick(channelCode, adapter);
                adapterRegistry.bindItemClick(channelCode, adapter);
                return adapter;
            }
            case "music": {
                UnityMusicAdapter adapter = new UnityMusicAdapter(context, new LinearLayoutHelper(), adapterRegistry);
                delegateAdapter.addAdapter(adapter);
                adapterRegistry.bindItemChildClick(channelCode, adapter);
                adapterRegistry.bindItemClick(channelCode, adapter);
                return adapter;
            }
            case "movie": {
                GridLayoutHelper layoutHelper = new GridLayoutHelper(3);
                layoutHelper.setAutoExpand(false);
                // Movie data goes in through the constructor, unlike the setNewData calls used by
                // the small video and chiGuaKeTang adapters.
                UnityMovieAdapter adapter = new UnityMovieAdapter(context, source, layoutHelper);
                delegateAdapter.addAdapter(adapter);
                adapterRegistry.bindItemChildClick(channelCode, adapter);
                return adapter;
            }
            case "chiGuaKeTang": {
                UnitySearchChiGuaAdapter adapter =new UnitySearchChiGuaAdapter(new LinearLayoutHelper());
                adapter.setNewData(source);
                delegateAdapter.addAdapter(adapter);
                return adapter;
            }
            case "all":
            case "content":
            case "video": {
                //动态、视频
                boolean localSource = channelCode.equals("friend");
                UnitySearchListAdapter adapter = new UnitySearchListAdapter(context,
                        new LinearLayoutHelper(), source, localSource,channelCode);
                adapter.setLoadMoreEnabled(true);
                adapter.setCallback(presenter);
                delegateAdapter.addAdapter(adapter);
                return adapter;
            }
        }
        return null;
    }

    /**
     * 更新Adapter
     * @param currentChannel 当前选中的频道标识
     * @param responseSource 远程数据，一般仅用于【全部】频道的更新
     * @param localSource 本地数据，一般仅用于【全部】频道的更新
     */
    public void updateAdapters(String currentChannel, UnitySearchCollectionEntity.DataBean responseSource, SearchLocalDataBean localSource){
        long start =System.currentTimeMillis();
        // Records whether anything was on screen, so notifyDataSetChanged is sent only when
        // adapters were actually removed.
        boolean removed = !adapterCache.isEmpty();
        for (DelegateAdapter.Adapter item : adapterCache.values()) {
            delegateAdapter.removeAdapter(item);
            // One increment per removed adapter pushes the next view types past the old range:
            // three sections built with the counter at 1 used 4097 to 4099, the counter becomes 4,
            // and the new first section gets 4100.
            idGenerator.getAndIncrement();
        }
        adapterCache.clear();
        // Holders are cleared together with the adapters, so the map describes only the sections
        // about to be built.
        collectionViewHolders.clear();
        if (removed) {
            delegateAdapter.notifyDataSetChanged();
        }
        // Only "all" rebuilds sections; for any other channel the old sections simply stay
        // removed.
        switch (currentChannel){
            case "all":{
                List<DelegateAdapter.Adapter> adapterList =new ArrayList<>();
                int selectedCount = GlobalState.selectedTags.size();
                int pos = 0;
                // Selected tags are visited in list order, and pos advances only for tags that
                // produced a section, so positions stay contiguous.
                for (int index =0; index< selectedCount; index++){
                    UnitySearchTagEntity.DataBean tag = GlobalState.selectedTags.get(index);
                    pos =appendChannelAdapter(responseSource, localSource, adapterList, pos, tag);
                }
                if (!adapterList.isEmpty()) {
                    // The batch is inserted at index 0, ahead of any adapters already present,
                    // such as those from createChannelAdapter.
                    delegateAdapter.addAdapters(0, adapterList);
                    delegateAdapter.notifyDataSetChanged();
                }
                long end =System.currentTimeMillis();
                DyLog.logDebug("UnityAdapter", "updateDelegateAdapterList COST:" + (end - start));
                break;
            }
        }
    }

    private int appendChannelAdapter(UnitySearchCollectionEntity.DataBean responseSource,
                                     SearchLocalDataBean localSource,
                                     List<DelegateAdapter.Adapter> adapterList,
                                     int pos, UnitySearchTagEntity.DataBean tag) {
        // A null tag leaves pos unchanged.
        if (tag != null) {
            // A raw list, so entries of each channel's own bean type can be collected into it.
            List data = new ArrayList<>();
            //内容
            if (tag.getChannelCode().equals("content")) {
                if (responseSource != null && responseSource.getContent() != null && !responseSource.getContent().isEmpty()) {
                    data.addAll(responseSource.getContent());
                }
            }
            //影视
            else if (tag.getChannelCode().equals("movie")) {
                if (responseSource != null && responseSource.getMovie() != null && !responseSource.getMovie().isEmpty()) {
                    data.addAll(responseSource.getMovie());
                }
            }
            //音乐
            else if (tag.getChannelCode().equals("music")) {
                if (responseSource != null && responseSource.getMusic() != null && !responseSource.getMusic().isEmpty()) {
                    data.addAll(responseSource.getMusic());
                }
            }
            //好友
            else if (tag.getChannelCode().equals("friend")) {
                if (responseSource != null && responseSource.getFriend() != null && !responseSource.getFriend().isEmpty()) {
                    data.addAll(responseSource.getFriend());
                }
            }
            //视频
            else if (tag.getChannelCode().equals("video")) {
                if (responseSource != null && responseSource.getVideo() != null && !responseSource.getVideo().isEmpty()) {
                    data.addAll(responseSource.getVideo());
                }
            }
            //小视频
            else if (tag.getChannelCode().equals("smallVideo")) {
                if (responseSource != null && responseSource.getSmallVideo() != null && !responseSource.getSmallVideo().isEmpty()) {
                    data.addAll(responseSource.getSmallVideo());
                }
            }
            //本地好友
            else if (tag.getChannelCode().equals("user")) {
                // Only the user and chat codes read the local source; every other code reads the
                // remote response.
                if (localSource != null && localSource.friendList != null && !localSource.friendList.isEmpty()) {
                    data.addAll(localSource.friendList);
                }
            }
            //聊天记录
            else if (tag.getChannelCode().equals("chat")) {
                if (localSource != null && localSource.chatRecordList != null && !localSource.chatRecordList.isEmpty()) {
                    data.addAll(localSource.chatRecordList);
                }
            }
            else if (tag.getChannelCode().equals("chiGuaKeTang")) {
                if (responseSource != null && responseSource.getChiGuaKeTang() != null && !responseSource.getChiGuaKeTang().isEmpty()) {
                    data.addAll(responseSource.getChiGuaKeTang());
                }
            }
            // 不展示空数据
            if (data.isEmpty()) {
                // Returning pos unchanged lets the next tag take this position; unknown channel
                // codes also end up here, because they collect nothing.
                return pos;
            }
            DyLog.logDebug("updateDelegateAdapterList", "pos:" + pos + ", tag:" + tag.getChannelCode());
            // Each section is one SearchCollectionView, built right away from the tag's code, name
            // and collected data.
            SearchCollectionView stubView = new SearchCollectionView(context, tag.getChannelCode(), tag.getChannelName(), data);
            // Example: a counter of 1 and pos 2 give 1 + 4096 + 2 = 4099.
            int viewType = idGenerator.get() + 4096 + pos;
            // The holder is stored under the same type the adapter is created with, and the
            // adapter also receives this manager.
            collectionViewHolders.put(viewType, new FixedViewAdapter.FixedViewHolder(stubView));
            FixedViewAdapter adapter = new FixedViewAdapter(stubView, new LinearLayoutHelper(), viewType,this);
            adapterList.add(adapter);
            // Keyed by position, so the next updateAdapters call can find and remove it.
            adapterCache.put(pos, adapter);
            pos++;
        }
        return pos;
    }

    public DelegateAdapter getDelegateAdapter(){
        return delegateAdapter;
    }

    public UnitySearchClickHelper getAdapterRegistry() {
        return adapterRegistry;
    }

    public HashMap<Integer,FixedViewAdapter.FixedViewHolder> getCollectionViewHolders() {
        return collectionViewHolders;
    }


    public void setupViewPool(Activity activty) {
        // Views given this provider fill the parent width and wrap their content height, using
        // LinearLayout params.
        LayoutParamsProvider veryWideParamsProvider = new LayoutParamsProvider() {
            @Override
            public ViewGroup.LayoutParams createLayoutParams(View view) {
                return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };

        // One pool is built for the given activity and handed to the ViewPoolManager singleton;
        // each entry pairs a layout with a count, and only the circle tab item entry has no params
        // provider.
        ViewPoolManager.getInstance().registerPool(new ViewPool.Builder(activty)
                .addEntry(new ViewPoolEntry(R.layout.mimeno_market_item_movie, 3, veryWideParamsProvider))
                .addEntry(new ViewPoolEntry(R.layout.mimeno_market_item_music, 2, veryWideParamsProvider))
                .addEntry(new ViewPoolEntry(R.layout.mimeno_circle_tab_item, 4))
                .addEntry(new ViewPoolEntry(R.layout.mimeno_circle_tab_viewstub_moments, 2, veryWideParamsProvider))
                .addEntry(new ViewPoolEntry(R.layout.mimeno_circle_tab_viewstub_news, 4, veryWideParamsProvider))
                .addEntry(new ViewPoolEntry(R.layout.mimeno_circle_tab_viewstub_single_image, 4, veryWideParamsProvider))
                .setListener(new InflateListener() {
                    @Override
                    public void onComplete() {
                        // The completion callback only writes an empty debug line.
                        DyLog.logDebug("", "");
                    }
                })
                .build());
    }

}
