/*
 * Turns a list of CircleTabItem search results into a vlayout section of circle content cards.
 * getItemViewType passes the base types 111 and 333 through unchanged and maps every other item to
 * a holder type from its objectType, image count, follow state and compact mode. createItemHolder
 * takes the item layout from ViewPoolManager, resets its padding and builds the holder for that
 * type. bindItem then gives the holder the follow flag, click listener, keyword, callback and
 * highlights. The callback field is passed to each holder when it is built and assigned to
 * homeCallback again on every bind.
 */
package com.mimeno.app.market.ui.unitysearch.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mimeno.app.circle.entity.CirclePhotoInfo;
import com.mimeno.app.circle.entity.CircleTabItem;
import com.mimeno.app.market.MarketResources;
import com.mimeno.app.market.span.SpanSelectMovement;
import com.mimeno.app.market.recyclerview.adapter.BaseRecyclerAdapter;
import com.mimeno.app.market.recyclerview.adapter.BaseViewHolder2;
import com.mimeno.app.market.util.DensityUtil;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.viewpool.LayoutParamsProvider;
import com.mimeno.app.market.util.viewpool.ViewPoolManager;
import com.mimeno.circle.CircleResources;
import com.mimeno.circle.dynamic.RecruitServiceTagBinder;
import com.mimeno.circle.ui.home.presenter.CircleHomePresenter;
import com.mimeno.circle.ui.home.viewholder.CircleContentViewHolder;
import com.mimeno.circle.ui.home.viewholder.MomentsViewHolder;
import com.mimeno.circle.ui.home.viewholder.NewsViewHolder;
import com.mimeno.circle.ui.home.viewholder.SingleImageViewHolder;
import com.mimeno.circle.ui.home.viewholder.moments.Type1StubHolder;
import com.mimeno.circle.ui.home.viewholder.moments.Type202StubHolder;
import com.mimeno.circle.ui.home.viewholder.moments.Type3StubHolder;
import com.mimeno.circle.ui.home.viewholder.moments.Type4StubHolder;
import com.mimeno.circle.ui.home.viewholder.moments.Type58StubHolder;
import com.mimeno.circle.ui.home.viewholder.moments.TypeFiveStubHolder;
import com.mimeno.circle.ui.home.viewholder.moments.TypeTwoStubHolder;
import com.mimeno.circle.ui.home.viewholder.news.Type51LazyHolder;
import com.mimeno.circle.ui.home.viewholder.news.Type52LazyHolder;
import com.mimeno.circle.ui.home.viewholder.news.Type53LazyHolder;
import com.mimeno.circle.ui.home.viewholder.news.Type54LazyHolder;
import com.mimeno.circle.ui.home.viewholder.news.Type55LazyHolder;
import com.alibaba.android.vlayout.LayoutHelper;
import com.mimeno.component.share.util.CGMediaMessageUtil;

import java.util.List;

public class UnitySearchListAdapter extends BaseRecyclerAdapter {
    private CircleHomePresenter callback;
    private boolean showFollow = false;
    private boolean compact = false;//精简模式
    private LayoutHelper layoutHelper;
    private String keyword;
    private SpanSelectMovement highlightStyle;
    private RecruitServiceTagBinder photoHelper;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseViewHolder2) holder, position);
    }

    public UnitySearchListAdapter(Context context, LayoutHelper layoutHelper, List<CircleTabItem> list, boolean showFollow, String keyword,boolean isCations) {
        super(context, list);
        this.layoutHelper = layoutHelper;
        this.showFollow = showFollow;
        this.keyword = keyword;
        // The same color is passed for both arguments, so highlighted spans use one color in
        // either state.
        highlightStyle = new SpanSelectMovement(
                context.getResources().getColor(CircleResources.Color.mimeno_color_cccccc),
                context.getResources().getColor(CircleResources.Color.mimeno_color_cccccc));
        // A single helper is shared by every bound item through bindProductService.
        photoHelper = new RecruitServiceTagBinder(context, 10);
        photoHelper.setFilterEnabled(false);
        this.compact = isCations;
    }

    /**
     * Convenience constructor that leaves compact mode off.
     */
    public UnitySearchListAdapter(Context context, LayoutHelper layoutHelper, List<CircleTabItem> list, boolean showFollow, String keyword) {
      this(context,layoutHelper,list,showFollow,keyword,false);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemViewType(int position) {
        // The base adapter's type is the starting point; only non-special types are remapped
        // below.
        int itemType = super.getItemViewType(position);
        DyLog.logDebug("UnitySearchListAdapter", "itemType:" + itemType + ",position:" + position);
        // Type 111 is returned before the list is checked, so it is reported even when the list is
        // empty.
        if (itemType == 111) return itemType;

        // With no data there is no CircleTabItem to inspect, so the base type is kept.
        if (getDataList().isEmpty()) return itemType;
        if (itemType == 333) {
            return itemType;
        } else {
            CircleTabItem circleTabItem = (CircleTabItem) getItem(position);

            // isMoments is true when following is shown or loginUserAttFlag is 2, and always false
            // for special items. Example: showFollow false, loginUserAttFlag 2, isSpecial false
            // gives true; the same item with isSpecial true gives false.
            boolean isMoments = (showFollow || circleTabItem.loginUserAttFlag == 2) && !circleTabItem.isSpecial;
            switch (circleTabItem.objectType) {
                case 0:
                case 1:
                case 10:
                case 7:
                    List<CirclePhotoInfo> images = circleTabItem.circleContentImageList;
                    DyLog.logDebug("UnitySearchListAdapter", "isMoments:" + isMoments + ",itemType:" + itemType);
                    // Worked cases for objectType 1: two images and not moments gives 56, three or
                    // more images gives 52, and no images or a moments item gives 2.
                    if (images != null && !images.isEmpty() && !isMoments) {
                        if (images.size() < 3) {
                            itemType = 56;
                        } else {
                            itemType = 52;
                        }
                    }else{
                        itemType = 2;
                    }
                    break;
                case 2:
                case 3:
                case 4:
                case 5:
                    if (isMoments) {
                        itemType = 1;
                    } else {
                        itemType = 51;
                    }
                    break;
                case 6:
                    // Compact mode is checked first, so a compact objectType 6 item becomes 58
                    // whatever isMoments is.
                    if(compact){
                        itemType = 58;
                    }else if (isMoments) {
                        itemType = 3;
                    } else {
                        itemType = 53;
                    }
                    break;
                case 9:
                    if (isMoments) {
                        itemType = 5;
                    } else {
                        itemType = 55;
                    }
                    break;
                case 8:
                case 11:
                    // The share types are compared in order and the first match wins; share types
                    // 2 and 6 both give 202, and share type 4 gives 3, all regardless of
                    // isMoments. Only unmatched subObjectTypes fall through to the moments check.
                    if (circleTabItem.subObjectType == CGMediaMessageUtil.getCircleShareType(2)) {
                        itemType = 202;
                    } else if (circleTabItem.subObjectType == CGMediaMessageUtil.getCircleShareType(3)) {
                        itemType = 203;
                    } else if (circleTabItem.subObjectType == CGMediaMessageUtil.getCircleShareType(4)) {
                        itemType = 3;
                    } else if (circleTabItem.subObjectType == CGMediaMessageUtil.getCircleShareType(6)) {
                        itemType = 202;
                    } else if (isMoments) {
                        itemType = 4;
                    } else {
                        itemType = 54;
                    }
                    break;
                case 99:
                    // objectType 99 gives 6 whether or not the item is a moment.
                    itemType = 6;
                    break;
                default:
                    // Unknown object types still get a holder: -1 for moments and -51 otherwise.
                    if (isMoments) {
                        itemType = -1;
                    } else {
                        itemType = -51;
                    }
                    break;
            }
            return itemType;
        }
    }

    @Override
    public BaseViewHolder2 createItemHolder(ViewGroup viewGroup, int itemType) {
        long l = System.currentTimeMillis();
        CircleContentViewHolder holder;
        // Twelve dp in pixels, used only as the bottom padding for type 53 outside compact mode.
        int padding = com.mimeno.common.library.smartrefresh.layout.util.DensityUtil.dp2px(12.0F);
        // The context is cast to Activity, so this adapter must be built with an Activity context
        // or the cast throws.
        View convertView = ViewPoolManager.getInstance().obtainView((Activity) getContext(),
                MarketResources.Layout2.mimeno_circle_tab_item,
                new LayoutParamsProvider() {
                    @Override
                    public ViewGroup.LayoutParams createLayoutParams(View view) {
                        // Match-parent width and wrap-content height, as RecyclerView layout
                        // params, so the pooled view can be attached as a list child.
                        return new RecyclerView.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                });

        // Padding of 15dp on the left, top and right and 12dp at the bottom is set on every
        // creation, so each holder starts with the same padding whatever view the pool returns.
        convertView.setPadding(DensityUtil.dip2px(getContext(),15f), DensityUtil.dip2px(getContext(),15f),
                DensityUtil.dip2px(getContext(),15f), DensityUtil.dip2px(getContext(),12f));

        // Each type getItemViewType produces has a case here; -51 and 6 share the default news
        // holder, 202 and 203 share Type202StubHolder, and types without a case, such as 111 and
        // 333, yield null.
        switch (itemType) {
            case -51:
            case 6:
                holder = new NewsViewHolder.DefaultNewsViewHolder(convertView, callback);
                break;
            case -1:
                holder = new MomentsViewHolder.DefaultMomentsViewHolder(convertView, callback);
                break;
            case 5:
                holder = new TypeFiveStubHolder(convertView, callback);
                break;
            case 55:
                holder = new Type55LazyHolder(convertView, callback);
                break;
            case 1:
                holder = new Type1StubHolder(convertView, callback);
                break;
            case 2:
                holder = new TypeTwoStubHolder(convertView, callback);
                break;
            case 3:
                holder = new Type3StubHolder(convertView, callback);
                break;
            case 4:
                holder = new Type4StubHolder(convertView, callback);
                break;
            case 58:
                holder = new Type58StubHolder(convertView, callback);
                break;
            case 53:
                holder = new Type53LazyHolder(convertView, callback);
                // The content block gets extra bottom padding only outside compact mode; a layout
                // without this id is left alone.
                LinearLayout content = (LinearLayout) convertView.findViewById(MarketResources.Id.ll_mimeno_content);
                if (content != null && !compact)
                content.setPadding(0, 0, 0, padding);
                // Types 53, 52 and 56 hide the mimeno_circle_no_interesting view.
                convertView.findViewById(MarketResources.Id.mimeno_circle_no_interesting).setVisibility(View.GONE);
                break;
            case 52:
                holder = new Type52LazyHolder(convertView, callback);
                convertView.findViewById(MarketResources.Id.mimeno_circle_no_interesting).setVisibility(View.GONE);
                break;
            case 56:
                holder = new SingleImageViewHolder(convertView, callback);
                convertView.findViewById(MarketResources.Id.mimeno_circle_no_interesting).setVisibility(View.GONE);
                break;
            case 51:
                holder = new Type51LazyHolder(convertView, callback);
                break;
            case 54:
                holder = new Type54LazyHolder(convertView, callback);
                break;
            case 202:
            case 203:
                holder = new Type202StubHolder(convertView, callback);
                break;
            default:
                holder = null;
        }
        DyLog.logDebug("SearchCollectionView", "CIRCLE COST:" + (System.currentTimeMillis() - l));
        return holder;
    }

    @Override
    public void bindItem(BaseViewHolder2 holder, int position) {
        // With an empty list only the base binding applies to this holder.
        if (getDataList().isEmpty()) {
            super.bindItem(holder, position);
        }
        // Type 333 rows skip all content binding; every other row is cast to
        // CircleContentViewHolder, which relies on createItemHolder having built one for its type.
        if (getItemViewType(position) != 333) {
            CircleContentViewHolder contentViewHolder = (CircleContentViewHolder) holder;

            contentViewHolder.setTranspond(showFollow);
            if (onItemClickListener != null)
                contentViewHolder.setOnItemClickListener(onItemClickListener);
            // The keyword is set as the list tag only when it is non-empty, so an empty search
            // keeps the holder's previous tag.
            if (!TextUtils.isEmpty(keyword)){
                contentViewHolder.setListTag(keyword);
            }
            // Assigned on every bind, so a callback set after the holder was built still reaches
            // it here.
            contentViewHolder.homeCallback = callback;
            contentViewHolder.setCheckDynamicVisible(false);
            CircleTabItem circleTabItem = (CircleTabItem) getItem(position);

            contentViewHolder.bind(circleTabItem,position,-1, null, null);

            // Title highlights take priority; introduction highlights are used only when the title
            // list is null or empty, and with neither nothing is highlighted.
            if (circleTabItem.titleHighlight != null && !circleTabItem.titleHighlight.isEmpty()) {
                contentViewHolder.highlightKeywords(circleTabItem.titleHighlight);
            } else if (circleTabItem.introduceHighlight != null && !circleTabItem.introduceHighlight.isEmpty()) {
                contentViewHolder.highlightKeywords(circleTabItem.introduceHighlight);
            }
            // Product and service details use the shared highlight style and helper.
            contentViewHolder.bindProductService(circleTabItem, highlightStyle, position, 0, photoHelper);
        }
        // Base binding runs last, after the content setup above.
        super.bindItem(holder, position);
    }


    /**
     * Affects only types computed and holders built after the call; existing holders keep the
     * padding they were built with.
     */
    public void setCompact(boolean compact) {
        this.compact = compact;
    }

    /**
     * Holders built before this call received the previous callback at construction; bindItem
     * updates their homeCallback on the next bind.
     */
    public void setCallback(CircleHomePresenter callback) {
        this.callback = callback;
    }
}
