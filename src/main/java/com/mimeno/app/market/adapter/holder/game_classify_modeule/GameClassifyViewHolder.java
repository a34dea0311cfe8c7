/*
 * Shows game categories in a two-column staggered grid and turns taps into category-list
 * navigation plus a statistics event. onInitializeView builds the adapter and both listeners, and
 * setData must come after it, because without an adapter the mapped list is dropped. A tap on a
 * category sends every category the adapter holds, plus the tapped one, as mode 2. A tap on a
 * child tag sends the tags of the adapter it came from as mode 3. Both paths log through onDoEvent
 * under the event name GameClassify.
 */
package com.mimeno.app.market.adapter.holder.game_classify_modeule;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.ViewGroup;

import com.mimeno.res.DYResource;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.adapter.GameClassifyAdapter;
import com.mimeno.app.market.adapter.base.BaseListAdapter;
import com.mimeno.app.market.entity.GameClassifyItemSC;
import com.mimeno.app.market.entity.GameClassifyListSC;
import com.mimeno.app.market.entity.GameclassifyTag;
import com.mimeno.app.market.recyclerview.holder.BaseViewHolder;
import com.mimeno.app.market.util.ActivityNavigator;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 游戏分类
 */
public class GameClassifyViewHolder extends BaseViewHolder<GameClassifyListSC> {

    private GameClassifyAdapter mGameClassifyAdapter;
    private Activity mActivity;

    public GameClassifyViewHolder(ViewGroup parent) {
        super(parent, DYResource.Layout.mimeno_fragment_classification_new_game_classify);
    }

    @Override
    public void onInitializeView() {
        // The item view's context is not always an Activity, so the app's current activity is used
        // instead; the adapter, navigation and statistics calls all take this mActivity.
        if (itemView.getContext() instanceof Activity) {
            mActivity = (Activity) itemView.getContext();
        } else {
            mActivity = BaseApplication.getInstance().getCurrentActivity();
        }

        RecyclerView gameClassifyView = (RecyclerView) findViewById(DYResource.Id.mimeno_game_classify_gameClassify_recyclerView);
        mGameClassifyAdapter = new GameClassifyAdapter(mActivity);
        gameClassifyView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        gameClassifyView.addItemDecoration(new GameClassifyAdapter.ItemSpaceDecoration(4));
        gameClassifyView.setAdapter(mGameClassifyAdapter);
        GameClassifyAdapter.ClassifyClickListener tagListener = new GameClassifyAdapter.ClassifyClickListener() {
            @Override
            public void onClick(GameClassifyItemSC item) {
                // When ClickGuard.isFastClick reports true, the tap is dropped before any list is
                // built, so neither navigation nor the event happens.
                if(ClickGuard.isFastClick()){
                    return;
                }
                ArrayList<GameclassifyTag> dataList_game = new ArrayList<>();
                // Rebuilds the sibling list from the adapter in its own order: with categories A,
                // B and C and a tap on B, the next screen gets [A, B, C] with B as the selection.
                for (int j = 0; j < mGameClassifyAdapter.getItemTotal(); j++) {
                    GameClassifyItemSC sc = mGameClassifyAdapter.getItem2(j);
                    dataList_game.add(new GameclassifyTag(sc.classifyId,sc.classifyName));
                }
                GameclassifyTag gameclassifyTag = new GameclassifyTag(item.classifyId, item.classifyName);
                ActivityNavigator.getInstance().openClassifyGameList(mActivity, 2, dataList_game, gameclassifyTag);
                onDoEvent(gameclassifyTag);
            }
        };
        mGameClassifyAdapter.setTagListener(tagListener);
        GameClassifyAdapter.ClassifyTagClickListener itemListener = new GameClassifyAdapter.ClassifyTagClickListener() {
            @Override
            public void onClick(BaseListAdapter<GameclassifyTag> adapter, GameclassifyTag gameclassifyTag) {
                ArrayList<GameclassifyTag> dataList_tag = new ArrayList<>();
                // Takes the tags from the adapter handed to the callback, not from
                // mGameClassifyAdapter, so only that adapter's tags reach the next screen.
                for (int j = 0; j < adapter.getCount(); j++) {
                    dataList_tag.add(adapter.getItem(j));
                }
                ActivityNavigator.getInstance().openClassifyGameList(mActivity, 3, dataList_tag, gameclassifyTag);
                onDoEvent(gameclassifyTag);
            }
        };
        mGameClassifyAdapter.setItemListener(itemListener);
    }

    /**
     * 埋点
     */
    private void onDoEvent(GameclassifyTag gameclassifyTag) {
        HashMap<String, String> eventInfo = new HashMap<>();
        // tagId is turned into a string by concatenation because the event map holds only strings.
        eventInfo.put("gameclassifyTag_id", gameclassifyTag.tagId + "");
        eventInfo.put("gameclassifyTag_name", gameclassifyTag.getTagName());
        StatisticsManager.get().onDyEvent(mActivity, "GameClassify", eventInfo);
    }


    @Override
    public void setData(GameClassifyListSC data) {
        super.setData(data);
        // A null payload or empty category list returns without touching the adapter, so the grid
        // keeps showing its previous categories.
        if (null != data && null != data.Data && null != data.Data.dataList && !data.Data.dataList.isEmpty()) {
            List<GameClassifyItemSC> list = new ArrayList<>();
            for (GameClassifyListSC.Datas.ClassifyBean bean : data.Data.dataList) {
                GameClassifyItemSC item = new GameClassifyItemSC();
                item.classifyId = bean.id;
                item.classifyName = bean.name;
                item.classifyNumber = bean.gameSum;
                item.icon = bean.icon;
                item.fontColor = bean.fontColor;
                list.add(item);
                // mGameTagList is assigned only for categories with at least one child; for the
                // others it keeps the new item's default.
                if (null != bean.childList && bean.childList.size()>0) {
                    List<GameclassifyTag> childList = new ArrayList<>();
                    for (GameClassifyListSC.Datas.ClassifyBean.ClassifyTag tag : bean.childList) {
                        childList.add(new GameclassifyTag(tag.id, tag.name));
                    }
                    item.mGameTagList = childList;
                }
            }
            // Clearing, adding and then notifying, in this order, makes the grid show exactly the
            // new list instead of old items followed by new ones.
            if (null != mGameClassifyAdapter) {
                mGameClassifyAdapter.clearItems();
                mGameClassifyAdapter.addItems(list);
                mGameClassifyAdapter.notifyDataSetChanged();
            }
        }
    }
}
