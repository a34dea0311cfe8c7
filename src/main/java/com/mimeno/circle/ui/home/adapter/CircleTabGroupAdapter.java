/*
 * Maps each CircleTabItem to a numeric view type, then builds and binds the matching holder for a
 * RecyclerView of circle posts. getItemViewType picks the type from objectType, subObjectType,
 * groupVideoType and image count, and picks a narrow variant in detail mode or when displayMode is
 * non-zero. onCreateBaseViewHolder turns that type into a holder over a pooled or freshly inflated
 * layout. onBindBaseViewHolder works out the type again to cast the holder back, then gives it the
 * item, the source fields and the shared image helpers.
 */
package com.mimeno.circle.ui.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mimeno.app.circle.entity.CirclePhotoInfo;
import com.mimeno.app.circle.entity.CircleTabItem;
import com.mimeno.app.market.recyclerview.adapter.BaseRecyclerAdapter;
import com.mimeno.app.market.recyclerview.adapter.BaseViewHolder2;
import com.mimeno.app.market.span.SpanSelectMovement;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.viewpool.LayoutParamsProvider;
import com.mimeno.app.market.util.viewpool.ViewPoolManager;
import com.mimeno.circle.R;
import com.mimeno.circle.dynamic.RecruitServiceTagBinder;
import com.mimeno.circle.ui.home.presenter.CircleHomePresenter;
import com.mimeno.circle.ui.home.viewholder.CircleContentViewHolder;
import com.mimeno.circle.ui.home.viewholder.SingleImageViewHolder;
import com.mimeno.circle.ui.home.viewholder.group.GroupVideoViewHolder;
import com.mimeno.circle.ui.home.viewholder.moments.Type1StubHolder;
import com.mimeno.circle.ui.home.viewholder.moments.Type202StubHolder;
import com.mimeno.circle.ui.home.viewholder.moments.Type3StubHolder;
import com.mimeno.circle.ui.home.viewholder.moments.Type4StubHolder;
import com.mimeno.circle.ui.home.viewholder.moments.TypeFiveStubHolder;
import com.mimeno.circle.ui.home.viewholder.moments.TypeTwoStubHolder;
import com.mimeno.circle.ui.home.viewholder.NewsViewHolder.DefaultNewsViewHolder;
import com.mimeno.circle.ui.home.viewholder.news.Type52LazyHolder;
import com.mimeno.circle.ui.home.viewholder.news.Type53LazyHolder;
import com.mimeno.circle.ui.home.viewholder.news.Type54LazyHolder;
import com.mimeno.circle.ui.home.viewholder.news.Type55LazyHolder;
import com.mimeno.circle.ui.home.viewholder.MomentsViewHolder.DefaultMomentsViewHolder;
import com.mimeno.component.share.util.CGMediaMessageUtil;

import java.util.List;

/**
 * 标签页Tab页适配器
 */

public class CircleTabGroupAdapter extends BaseRecyclerAdapter<CircleTabItem> {

    /**
     * Handed to each non-206 holder when it is created, and set again as homeCallback on each
     * content bind.
     */
    private CircleHomePresenter viewHolderCallback;
    /**
     * Passed to setCheckDynamicVisible on each content bind.
     */
    private boolean showDivider = false;
    /**
     * 0 selects the wide layouts and any other value selects the narrow ones; the value is also
     * passed into bindProductServiceHidable.
     */
    private int displayMode = 0;

    private Context mContext;
    /**
     * When true, getItemViewType uses the narrow layouts and each content holder gets
     * setTranspond(true).
     */
    private boolean isDetailMode = false;
    /**
     * Built once with the same color for both arguments and shared by every content holder on
     * bind.
     */
    private SpanSelectMovement imageOptions;

    /**
     * Created once with the argument 30 and filtering switched off, then shared by every content
     * holder on bind.
     */
    private RecruitServiceTagBinder photoLoader;
    /**
     * Passed unchanged to each content holder's bind call.
     */
    private int tabIndex;

    private String sourceId;
    private String sourceType;
    private String sourceName;

    /**
     * Defaults to non-detail mode, so layouts stay wide unless displayMode is non-zero.
     */
    public CircleTabGroupAdapter(Context context) {
        this(context, false);
    }

    public CircleTabGroupAdapter(Context context, boolean isDetailMode) {
        super(context);
        this.mContext = context;
        this.isDetailMode = isDetailMode;
        imageOptions = new SpanSelectMovement(context.getResources().getColor(R.color.mimeno_color_cccccc), context.getResources().getColor(R.color.mimeno_color_cccccc));
        photoLoader = new RecruitServiceTagBinder(mContext, 30);
        photoLoader.setFilterEnabled(false);
    }

    /**
     * Stores the source fields. They reach the holders only when all three are non-empty (see
     * onBindBaseViewHolder).
     */
    public CircleTabGroupAdapter(Context context, String sourceId, String sourceType, String sourceName) {
        this(context, false);
        this.sourceId = sourceId;
        this.sourceType = sourceType;
        this.sourceName = sourceName;
    }

    /**
     * Types 111 and 333 from the base class are returned before getItem is called, and so is any
     * type while the data list is empty. Otherwise objectType decides the type. For example,
     * objectType 2 gives 51 when wide and 1 in detail mode, while objectType 101 gives 206 when
     * groupVideoType is 1 and 101 otherwise.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType = super.getItemViewType(position);
        if (viewType == 111 || getDataList().isEmpty()) {
            return viewType;
        }
        if(viewType == 333){
            return viewType;
        }
        final CircleTabItem item = getItem(position);

        // Narrow and wide types often differ by 50, as with 1/51, 4/54, 5/55 and -1/-51.
        boolean isNarrowView = isDetailMode || displayMode != 0;
        switch (item.objectType) {
            case 0:
            case 1:
            case 7:
            case 10:
                return resolveImageViewType(item, isNarrowView);
            case 2:
            case 3:
            case 4:
            case 5:
                return isNarrowView ? 1 : 51;
            case 6:
                return resolveGroupViewType(item, isNarrowView);
            case 8:
            case 11:
                return resolveSubObjectViewType(item, isNarrowView);
            case 9:
                return isNarrowView ? 5 : 55;
            case 99:
                return 204;
            // objectType 101 and 104 take 206 when groupVideoType is 1, whatever the mode.
            // Otherwise 104 maps to 7, which creates the same holder as -1.
            case 101:
                return item.groupVideoType == 1 ? 206 : 101;
            case 104:
                return item.groupVideoType == 1 ? 206 : 7;
            default:
                // Unknown object types fall back to the text-only types, -1 or -51.
                return isNarrowView ? -1 : -51;
        }
    }

    /**
     * 根据分享的subObjectType分配不同的布局
     */
    private int resolveSubObjectViewType(CircleTabItem item, boolean isNarrowView) {
        // subObjectType is compared with CGMediaMessageUtil.getCircleShareType for 2, 3, 4 and 6,
        // and these matches ignore narrow mode; share types 2 and 6 both give 202. Only unmatched
        // values get narrow 4 or wide 54.
        int viewType;
        if (item.subObjectType == CGMediaMessageUtil.getCircleShareType(2)) {
            viewType = 202;
        } else if (item.subObjectType == CGMediaMessageUtil.getCircleShareType(3)) {
            viewType = 203;
        } else if (item.subObjectType == CGMediaMessageUtil.getCircleShareType(4)) {
            viewType = 3;
        } else if (item.subObjectType == CGMediaMessageUtil.getCircleShareType(6)) {
            viewType = 202;
        } else {
            viewType = isNarrowView ? 4 : 54;
        }
        return viewType;
    }

    /**
     * 根据subObjectType分配布局
     */
    private int resolveGroupViewType(CircleTabItem item, boolean isNarrowView) {
        // Narrow mode always gives 3. In wide mode subObjectType 101 gives 101, 100 keeps 3, and
        // any other value gives 53; for example, wide with subObjectType 7 gives 53.
        // groupVideoType 1 overrides every case with 206.
        int viewType = 3;
        if (!isNarrowView && item.subObjectType == 101) {
            viewType = 101;
        } else if (item.subObjectType != 100 && !isNarrowView) {
            viewType = 53;
        }
        return item.groupVideoType == 1 ? 206 : viewType;
    }

    /**
     * 根据是否有图片分配布局
     */
    private int resolveImageViewType(CircleTabItem item, boolean isNarrowView) {
        // A non-empty image list gives 2 when narrow. When wide, one or two images give 56 and
        // three or more give 52. A null or empty list falls back to the text-only types, -1 or
        // -51.
        List<CirclePhotoInfo> circleContentImageList = item.circleContentImageList;
        if (circleContentImageList != null && !circleContentImageList.isEmpty()) {
            if (isNarrowView) {
                return 2;
            } else {
                return circleContentImageList.size() < 3 ? 56 : 52;
            }
        } else {
            return isNarrowView ? -1 : -51;
        }
    }

    /**
     * Both branches first ask ViewPoolManager for a pooled view and cast getContext() to Activity.
     * The adapter must therefore be built with an Activity context, or this cast throws
     * ClassCastException. When the pool returns null, the layout is inflated from parent without
     * attaching it.
     */
    @Override
    public BaseViewHolder2 onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder2 viewHolder;

        // Only 206 uses the group video layout and holder. Every other type shares
        // mimeno_circle_tab_item.
        if (viewType == 206) {
            View rootView = ViewPoolManager.getInstance().obtainView(
                    (Activity) getContext(),
                    R.layout.mimeno_circle_recommend_group_item_video_view,
                    new LayoutParamsProvider() {
                        // Pooled views get full-width, wrap-content RecyclerView params so each
                        // row spans the list.
                        @Override
                        public ViewGroup.LayoutParams createLayoutParams(View view) {
                            return new RecyclerView.LayoutParams(
                                    RecyclerView.LayoutParams.MATCH_PARENT,
                                    RecyclerView.LayoutParams.WRAP_CONTENT);
                        }
                    });
            if (rootView == null) {
                rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.mimeno_circle_recommend_group_item_video_view, parent, false);
            }

            // Left 30, top 28 and right 30 are raw pixels, while the bottom is 12dp converted to
            // pixels by dp2px.
            int padding = 30;
            rootView.setPadding(padding, 28, 30, com.mimeno.common.library.smartrefresh.layout.util.DensityUtil.dp2px(12.0F));
            viewHolder = new GroupVideoViewHolder(rootView);
        } else {
            int padding = 30;
            int paddingBottom = com.mimeno.common.library.smartrefresh.layout.util.DensityUtil.dp2px(12.0F);

            View rootView = ViewPoolManager.getInstance().obtainView(
                    (Activity) getContext(),
                    R.layout.mimeno_circle_tab_item,
                    new LayoutParamsProvider() {
                        @Override
                        public ViewGroup.LayoutParams createLayoutParams(View view) {
                            return new RecyclerView.LayoutParams(
                                    RecyclerView.LayoutParams.MATCH_PARENT,
                                    RecyclerView.LayoutParams.WRAP_CONTENT);
                        }
                    });
            if (rootView == null) {
                rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.mimeno_circle_tab_item, parent, false);
            }

            // Only type 53 uses llContent: it sets side padding to 30 px, top to 0 and bottom to
            // 12dp. The null check covers a layout without that id.
            LinearLayout llContent = (LinearLayout) rootView.findViewById(R.id.ll_mimeno_content);
            DyLog.logDebug(" sam CircleTabGroupAdapter", "CircleTabGroupAdapter ---------------- viewType:" + viewType);
            switch (viewType) {
                case -51:
                    viewHolder = new DefaultMomentsViewHolder(rootView, viewHolderCallback);
                    break;
                // -51, -1 and 7 all create DefaultMomentsViewHolder.
                case -1:
                case 7:
                    viewHolder = new DefaultMomentsViewHolder(rootView, viewHolderCallback);
                    break;
                // 101 and 53 share Type53LazyHolder, but only 53 gets the llContent padding.
                case 101:
                    viewHolder = new Type53LazyHolder(rootView, viewHolderCallback);
                    break;
                case 1:
                    viewHolder = new Type1StubHolder(rootView, viewHolderCallback);
                    break;
                case 2:
                    viewHolder = new TypeTwoStubHolder(rootView, viewHolderCallback);
                    break;
                case 3:
                    viewHolder = new Type3StubHolder(rootView, viewHolderCallback);
                    break;
                case 4:
                    viewHolder = new Type4StubHolder(rootView, viewHolderCallback);
                    break;
                case 5:
                    viewHolder = new TypeFiveStubHolder(rootView, viewHolderCallback);
                    break;
                case 51:
                    viewHolder = new DefaultNewsViewHolder(rootView, viewHolderCallback);
                    break;
                case 52:
                    viewHolder = new Type52LazyHolder(rootView, viewHolderCallback);
                    break;
                case 53:
                    viewHolder = new Type53LazyHolder(rootView, viewHolderCallback);
                    if (llContent != null) {
                        llContent.setPadding(padding, 0, padding, paddingBottom);
                    }
                    break;
                case 54:
                    viewHolder = new Type54LazyHolder(rootView, viewHolderCallback);
                    break;
                case 55:
                    viewHolder = new Type55LazyHolder(rootView, viewHolderCallback);
                    break;
                case 56:
                    viewHolder = new SingleImageViewHolder(rootView, viewHolderCallback);
                    break;
                // 202 and 203 share one holder. 204, which getItemViewType gives to objectType 99,
                // uses the same holder as 3.
                case 202:
                case 203:
                    viewHolder = new Type202StubHolder(rootView, viewHolderCallback);
                    break;
                case 204:
                    viewHolder = new Type3StubHolder(rootView, viewHolderCallback);
                    break;
                default:
                    viewHolder = null;
                    break;
            }

        }
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder built by onCreateBaseViewHolder is a BaseViewHolder2, so this cast holds for them.
        onBindBaseViewHolder((BaseViewHolder2) holder, position);
    }

    /**
     * The base class binding runs last on every path, after any item-specific binding.
     */
    @Override
    public void onBindBaseViewHolder(BaseViewHolder2 holder, int position) {

        // With no data only the base class binds.
        if (getDataList().isEmpty()) {
            super.onBindBaseViewHolder(holder, position);
            return;
        }

        // This is recomputed so the cast below matches the holder class that onCreateBaseViewHolder built
        // for this type.
        int viewType = getItemViewType(position);

        // Group video holders get the source fields as stored, without the all-non-empty check
        // that content holders get below.
        if (viewType == 206) {
            int index=position;

            final CircleTabItem item = getItem(index);
            ((GroupVideoViewHolder) holder).bind(item, sourceId, sourceType, sourceName);
        } else if (viewType != 333 && viewType != 111) {

            CircleContentViewHolder vh = (CircleContentViewHolder) holder;
            vh.setTranspond(isDetailMode);
            // A null onItemClickListener leaves the holder's current listener untouched.
            if (onItemClickListener != null) {
                vh.setOnItemClickListener(onItemClickListener);
            }
            vh.homeCallback = viewHolderCallback;
            vh.setCheckDynamicVisible(showDivider);

            final CircleTabItem item = getItem(position);

            // If any of the three source fields is empty, both source arguments are passed as
            // null.
            if (!TextUtils.isEmpty(sourceId) && !TextUtils.isEmpty(sourceType) && !TextUtils.isEmpty(sourceName)) {
                vh.bind(item, position, tabIndex, sourceId, sourceType);
            } else {
                vh.bind(item, position, tabIndex, null, null);
            }
            /*处理搜索结果列表项内包含关键字时高亮显示*/
            if (item.titleHighlight != null && !item.titleHighlight.isEmpty()) {
                vh.highlightKeywords(item.titleHighlight);
            } else if (item.introduceHighlight != null && !item.introduceHighlight.isEmpty()) {
                vh.highlightKeywords(item.introduceHighlight);
            }

            // Runs after bind and highlighting, with the shared imageOptions and photoLoader and
            // the current displayMode.
            vh.bindProductServiceHidable(item, imageOptions, position, displayMode, photoLoader, true);

        }

        super.onBindBaseViewHolder(holder, position);
    }



    /**
     * setData and addData only delegate to the base class.
     */
    @Override
    public void setData(List data) {
        super.setData(data);
    }

    @Override
    public void addData(List data) {
        super.addData(data);
    }


}
