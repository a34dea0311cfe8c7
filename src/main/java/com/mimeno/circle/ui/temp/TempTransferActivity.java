/*
 * Lets the user pick tags for a circle and submits them. It loads special topics, turns each
 * channel into a header row (type 1) followed by that channel's tag rows (type 2), and shows them
 * in a four-column grid where headers take a full row. Tapping a tag row changes
 * `selectedPositions`, `tagList` and `selectedTitleId`. All selected tags must belong to one
 * header: picking a tag under another header clears the earlier picks. Both buttons close the
 * screen. The sure button also sends the comma-joined tag types with `selectedTitleId` and
 * `circleId`.
 */
package com.mimeno.circle.ui.temp;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.circle.CircleResources;
import com.mimeno.circle.api.CircleRequests;
import com.mimeno.circle.entity.temp.CircleSpecialBean;
import com.mimeno.circle.entity.temp.CircleSpecialModel;
import com.mimeno.circle.ui.temp.adapter.TempTransferAdapter;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

/**
 * @description 圈子转移页面
 */
public class TempTransferActivity extends BaseActivity implements View.OnClickListener {

    private CommonTitleView titleBar;
    private Button sureButton;
    private Button cancelButton;
    private RecyclerView recyclerView;
    /**
     * Set to a new empty list in findViews; showChannels reads the response into a local variable
     * of the same name, not into this field.
     */
    private List<CircleSpecialBean.ChannelListData> channelList;

    private TempTransferAdapter adapter;
    /**
     * Keys are the ids of selected tag rows and values are their adapter positions. The map is
     * sorted by id, so the click handler's loop starts with the lowest selected id.
     */
    private Map<Integer, Object> selectedPositions = new ConcurrentSkipListMap<>();//选中的位置信息
    /**
     * The tagType values of the selected tags, in the order they were picked; submitTransfer joins
     * them into the request.
     */
    private List<String> tagList;//选中的标签
    /**
     * The itemTitleId of the last tapped tag row, including a tap that deselects it, so it can
     * outlive the selection it came from.
     */
    private int selectedTitleId = 0;
    private String circleId;//圈子id



    @Override
    protected int getLayoutResId() {
        return CircleResources.Layout2.mimeno_circle_activity_temp_transfer;
    }

    @Override
    protected void fetchArgsFromIntent(Bundle args) {
        super.fetchArgsFromIntent(args);
        if (getIntent() == null) {
            return;
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String circleIds = bundle.getString("circleId");
            // A missing or empty extra leaves circleId null; it is sent as-is by submitTransfer.
            if (!TextUtils.isEmpty(circleIds)) {
                this.circleId = circleIds;
            }
        }
    }

    @Override
    protected void findViews() {
        titleBar = (CommonTitleView) findView(CircleResources.Id.mimeno_circle_temp_special_copy_titlebar);
        titleView = titleBar;
        sureButton = (Button) findView(CircleResources.Id.mimeno_circle_temp_special_btn_sure);
        cancelButton = (Button) findView(CircleResources.Id.mimeno_circle_temp_special_btn_cancel);
        recyclerView = (RecyclerView) findView(CircleResources.Id.mimeno_circle_temp_special_copy_recyclerView);
        channelList = new ArrayList<>();
        tagList = new ArrayList<>();

        /**
         * 创建一个4列的网格布局管理器及其适配器
         */
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        adapter = new TempTransferAdapter();
        // Header rows (view type 1) span all 4 columns so each channel starts its own line; tag
        // rows take one column each.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.getItemViewType(position) == 1
                        ? layoutManager.getSpanCount() : 1;
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        adapter.expandAll();
    }

    @Override
    protected void setEvent() {
        sureButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        titleBar.setMainClickListener(new CommonTitleView.TitleClickListener() {
            @Override
            public void OnSubmitClick() {

            }

            @Override
            public void onLeftClick() {
                // The back arrow closes the screen without submitting.
                finish();
            }

            @Override
            public void onRightClick() {

            }

            @Override
            public void onSecondRightClick() {

            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CircleSpecialModel model = (CircleSpecialModel) adapter.getData().get(position);
                // Recorded only for type 2 rows, which are the rows that change the selection.

                if (model.itemType == 2) {//仅处理二级条目点击事件
                    selectedTitleId = model.itemTitleId;
                    // With nothing selected, the tapped tag simply becomes the first selection.
                    if (selectedPositions.size() > 0) { //选中集合不为空时
                        for (Map.Entry<Integer, Object> entry : selectedPositions.entrySet()) {
                            int position1 = (int) entry.getValue();
                            CircleSpecialModel model1 = (CircleSpecialModel) adapter.getData().get(position1);

                            //如果选中集合中有 与当前点击条目 逻辑上归属不是同一个一级title，
                            // 则将选中集合中该条目设为false 并从选中集合中删除,重新设置选中集合信息
                            if (model.itemTitleId != model1.itemTitleId) {
                                for (Object p : selectedPositions.values()) {
                                    ((CircleSpecialModel) adapter.getData().get((int) p)).isSelect = false;
                                }
                                selectedPositions.clear();
                                tagList.clear();
                                selectModel(model, position);
                                break;
                            } else {
                                // A tapped tag that is already selected is deselected only when
                                // the loop reaches its own entry; for other entries under the same
                                // header the loop continues.
                                if (model.isSelect) {
                                    if (model.id == model1.id) {//判定为已选中状态->这里只选取多个逻辑归属下单选的情况
                                        model.isSelect = false;
                                        // Removes by id key; List.remove(Object) drops only the
                                        // first equal tagType string.
                                        selectedPositions.remove(model1.id);
                                        tagList.remove(model1.tagType);
                                        break;
                                    }
                                } else {  //选中集合遍历未结束(即for循环未遍历完所有元素)
                                    // 当前一级title逻辑归属条目为选中状态，则只需设置初始选中状态
                                    selectModel(model, position);
                                    break;
                                }
                            }
                        }//其它，设置单选，每次点击的都是单选状态
                    } else {
                        selectModel(model, position);
                    }
                    // Redraws every row so each label's colour matches its isSelect flag.
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /** 单选状态设置(设置指定的零级条目为选中状态)
     */
    private void selectModel(CircleSpecialModel model, int position) {
        // Keeps the model flag, the position map and the tag list in step; the click handler calls
        // this only after ruling out a duplicate selection.
        model.isSelect = true;
        selectedPositions.put(model.id, position);
        tagList.add(model.tagType);
    }

    @Override
    protected void initUI() {
        titleBar.setTitleReturnVisibility(true);
        titleBar.setShowText("转移到");
    }

    @Override
    protected void initData() {
        CircleRequests.fetchSpecialTopics(new PageCallback<CircleSpecialBean>() {
            @Override
            public void onSuccess(CircleSpecialBean result) {
                // A null result or null Data is ignored, and the grid stays empty.
                if (result != null && result.Data != null) {
                    showChannels(result);
                }
            }

            @Override
            public void onFailure(Throwable throwable, int error, String msg, boolean beBlack) {
                // Any load failure shows the message and closes the screen, because there is
                // nothing to choose from.
                toast(msg);
                finish();
            }
        });
    }

    protected void showChannels(CircleSpecialBean result) {
        // Builds the flat list the adapter expects: each channel row is followed directly by its
        // tag rows, and each tag row carries its channel's id. The local channelList and tagList
        // hide the fields of the same names, which this method leaves unchanged.
        if (result != null && result.Data != null && result.Data.channelList != null) {
            List<CircleSpecialBean.ChannelListData> channelList = result.Data.channelList;
            List<CircleSpecialModel> dataList = new ArrayList<>();
            for (CircleSpecialBean.ChannelListData channel : channelList) {
                CircleSpecialModel cModel = new CircleSpecialModel(channel.id, channel.name, channel.itemType);
                dataList.add(cModel);//一级分类
                List<CircleSpecialBean.TagsData> tagList = channel.tags;
                if (tagList != null) {
                    for (CircleSpecialBean.TagsData tag : tagList) {
                        // Tags named "全部" get no row, so they can never be selected.
                        if (!"全部".equals(tag.name)) {
                            dataList.add(new CircleSpecialModel(tag.id, tag.name, tag.tagType, tag.itemType, channel.id));//二级标签
                        }
                    }
                }
            }

            // Replaces all rows. Any positions already stored in selectedPositions refer to the
            // old list.
            adapter.replaceData(dataList);
        }
    }

    @Override
    public void onClick(View v) {
        // Both buttons close the screen. finish() only requests closing, so the submit below still
        // runs for the sure button.
        finish();
        if (v == sureButton) {
            submitTransfer();
        }
    }

    /**
     * 提交转移事件
     */
    private void submitTransfer() {
        String tagsList = joinTags(tagList);
        // With no tags selected the join gives an empty string, and no request is sent.
        if (!TextUtils.isEmpty(tagsList)) {
            // The result is shown only as a toast after the screen has been asked to close;
            // nothing else reacts to it.
            CircleRequests.fetchChannelTags(selectedTitleId, circleId, tagsList, new PageCallback<ApiError>() {

                @Override
                public void onSuccess(ApiError result) {
                    toast("转移成功");
                    DyLog.logDebug("nemo", "TempTransferActivity::addSpecial:::onSuccess:>" + result.message);
                }

                @Override
                public void onFailure(Throwable throwable, int error, String msg, boolean beBlack) {
                    toast(msg);
                    DyLog.logDebug("nemo", "TempTransferActivity::addSpecial:::onFailure:>" + msg);
                }
            });
        }
        // Logged whether or not a request was sent.
        DyLog.logDebug("nemo", "========  addSpecial tagsList:" + tagsList + " :" + selectedTitleId);
    }

    /** 以","拼接字符串集合元素 tag1，tag2 ... tagN
     */
    private String joinTags(List<String> list) {
        // A null list returns null, which the caller's TextUtils.isEmpty check treats the same as
        // empty.
        if (list == null) {
            return null;
        }
        // The flag becomes true after the first item, so commas go only between items: ["a", "b",
        // "c"] gives "a,b,c".
        boolean isFirst = false;
        StringBuilder sb = new StringBuilder();
        for (String item : list) {
            if (isFirst) {
                sb.append(",");
            } else {
                isFirst = true;
            }
            sb.append(item);
        }
        return sb.toString();
    }


}
