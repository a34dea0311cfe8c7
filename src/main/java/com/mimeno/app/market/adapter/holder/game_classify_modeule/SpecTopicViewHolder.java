/*
 * Shows topics in a grid with a rounded image and a name in each cell. setData converts each
 * SpecTopic into a GameclassifyTag holding its id, name and icon, and swaps the adapter's contents
 * for that list. A tap opens the classify game list in mode 1 with the adapter's data list and the
 * tapped tag. It then logs a SpecTopic event with the tag's id and name. onInitializeView has to
 * run first, since setData skips the update while no adapter exists.
 */
package com.mimeno.app.market.adapter.holder.game_classify_modeule;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.mimeno.res.DYResource;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.adapter.common.CommonListAdapter;
import com.mimeno.app.market.adapter.common.CommonViewHolder;
import com.mimeno.app.market.entity.GameclassifyTag;
import com.mimeno.app.market.entity.SpecTopicListSC;
import com.mimeno.app.market.recyclerview.holder.BaseViewHolder;
import com.mimeno.app.market.util.ActivityNavigator;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 专题 九宫格
 */
public class SpecTopicViewHolder extends BaseViewHolder<SpecTopicListSC> {

    private CommonListAdapter<GameclassifyTag> mSpecTopicGridAdapter;
    private Activity mActivity;

    public SpecTopicViewHolder(ViewGroup parent) {
        super(parent, DYResource.Layout.mimeno_fragment_classification_new_spec_topic);
    }

    @Override
    public void onInitializeView() {

        if (itemView.getContext() instanceof Activity) {
            mActivity = (Activity) itemView.getContext();
        } else {
            mActivity = BaseApplication.getInstance().getCurrentActivity();
        }

        GridView mSpecTopicGridView = (GridView) findViewById(DYResource.Id.mimeno_game_classify_spec_topic_gridview);
        mSpecTopicGridAdapter = new CommonListAdapter<GameclassifyTag>(mActivity, mSpecTopicGridView, DYResource.Layout.mimeno_item_spec_topic) {
            @Override
            protected void convert(CommonViewHolder holder, GameclassifyTag item, int position) {
                // getTagName() must not return null here, since trim() is called on it directly;
                // surrounding spaces are removed only for display.
                holder.setText(DYResource.Id.keyWordText, item.getTagName().trim());
                ImageView mImageThumb = (ImageView) holder.getView(DYResource.Id.imageView);
                // The icon path goes through CdnUrlUtils.resolveUrl before loading, and the same
                // placeholder drawable serves as both the loading and the error image.
                ImageLoaderUtil.displayRounded(mActivity, CdnUrlUtils.resolveUrl(item.getIcon()), mImageThumb, DYResource.Drawable.img_loading_default_color, DYResource.Drawable.img_loading_default_color, 6);
            }
        };
        mSpecTopicGridView.setAdapter(mSpecTopicGridAdapter);
        mSpecTopicGridView.setOnItemClickListener(ClickGuard.wrapItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                final GameclassifyTag gameclassifyTag = mSpecTopicGridAdapter.getItem(position);
                // The context for navigation comes from the tapped view rather than mActivity,
                // while the event below still uses mActivity.
                ActivityNavigator.getInstance().openClassifyGameList(view.getContext(), 1, mSpecTopicGridAdapter.data, gameclassifyTag);
                onDoEvent(gameclassifyTag);
            }
        }));
    }

    /**
     * 埋点
     */
    private void onDoEvent(GameclassifyTag gameclassifyTag) {
        HashMap<String, String> eventInfo = new HashMap<>();
        eventInfo.put("gameclassifyTag_id", gameclassifyTag.tagId + "");
        eventInfo.put("gameclassifyTag_name", gameclassifyTag.getTagName());
        StatisticsManager.get().onDyEvent(mActivity, "SpecTopic", eventInfo);
    }


    @Override
    public void setData(SpecTopicListSC data) {
        super.setData(data);
        // A null payload or empty topic list leaves the grid unchanged, so the previous topics
        // stay visible.
        if (data != null && data.Data != null && data.Data.dataList != null && !data.Data.dataList.isEmpty()) {
            List<GameclassifyTag> list = new ArrayList<>();
            for (SpecTopicListSC.Datas.SpecTopic bean : data.Data.dataList) {
                list.add(new GameclassifyTag(bean.id, bean.name, bean.icon));
            }
            if (null != mSpecTopicGridAdapter) {
                mSpecTopicGridAdapter.replaceAll(list);
            }
        }
    }

}
