/*
 * Fills a TagFlowLayoutNew with service buttons for recruit posts, reusing views from a
 * pre-inflated pool. On the first bind for a layout it installs an adapter and a click listener;
 * later binds find that adapter and only swap its list contents and refresh. A click reads the
 * post's user id and content id from view tags on the layout and stores them as a recruit
 * TranspondBean through the parent helper. It then hands the tapped button to onServiceClick.
 */
package com.mimeno.circle.dynamic;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.app.circle.entity.ProductServiceBtnArgs;
import com.mimeno.app.circle.entity.TranspondBean;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.viewpool.PreInflater;
import com.mimeno.common.res.ResourceIds;
import com.mimeno.common.library.flowlayout.FlowLayoutNew;
import com.mimeno.common.library.flowlayout.ServiceTagAdapter;
import com.mimeno.common.library.flowlayout.TagFlowLayoutNew;

import java.util.List;

public final class RecruitServiceTagBinder extends ProductServiceHelper {
    private final LayoutInflater inflater;

    private PreInflater itemViewPool;

    public RecruitServiceTagBinder(Context context, int itemViewPoolSize) {
        super(context);
        // A pool size of zero or below falls back to 15 pooled views.
        if (itemViewPoolSize <= 0) {
            itemViewPoolSize = 15;
        }
        inflater = LayoutInflater.from(context);
        // The cast requires an Activity context; any other Context throws ClassCastException here.
        itemViewPool = new PreInflater((Activity) context, ResourceIds.Layout2.mimeno_common_home_item_service, itemViewPoolSize, null);
        itemViewPool.preInflate(null);
    }

    public void bindServiceTags(TagFlowLayoutNew tagLayout, List<ProductServiceBtnArgs> serviceBtns) {
        long startTime = System.currentTimeMillis();
        setServiceBtns(serviceBtns);
        ServiceTagAdapter tagFlowLayoutAdapter = tagLayout.getAdapter();
        // Reuse path: an attached adapter means this layout was bound before, so only the data
        // changes and the click listener set earlier stays in place.
        if (tagFlowLayoutAdapter != null) {
            List<ProductServiceBtnArgs> list = tagFlowLayoutAdapter.getList();
            list.clear();
            list.addAll(serviceBtnList);
            tagFlowLayoutAdapter.notifyDataChanged();
            tagLayout.setVisibility(View.VISIBLE);
            DyLog.logInfo("CircleTabAdapter onBindViewHolder", "setData[adaterReuse]"
                    + " costtime=" + (System.currentTimeMillis() - startTime));
        } else {
            // The anonymous adapter captures this binder's pool and inflater, so the layout keeps
            // this binder reachable while the adapter stays attached.
            tagLayout.setAdapter(new ServiceTagAdapter(serviceBtnList) {

                @Override
                public View getView(FlowLayoutNew flowLayout, int position, Object obj) {
                    ProductServiceBtnArgs service = (ProductServiceBtnArgs) obj;

                    return createItemView(flowLayout, position, service);
                }

                public View createItemView(FlowLayoutNew flowLayout, int position, ProductServiceBtnArgs service) {
                    // When the pool returns null, the same layout is inflated directly without a
                    // parent.
                    View convertView = itemViewPool.getView();
                    if (convertView == null) {
                        convertView = inflater.inflate(ResourceIds.Layout2.mimeno_common_home_item_service, null);
                    }

                    ImageView ivItem = (ImageView) convertView.findViewById(ResourceIds.Id.mimeno_circle_home_iv_service);
                    TextView tvItem = (TextView) convertView.findViewById(ResourceIds.Id.mimeno_circle_home_tv_service);
                    ProductServiceHelper.bindServiceButton(context, tvItem, ivItem, service);
                    return convertView;
                }

            });
            tagLayout.setOnTagClickListener(new TagFlowLayoutNew.OnTagClickListener() {

                @Override
                public boolean onTagClick(View view, int position, FlowLayoutNew parent) {
                    TagFlowLayoutNew tagFlowLayout = (TagFlowLayoutNew) parent;
                    // 用来传递评论人信息
                    Object originRecruitUserId = tagFlowLayout.getTag(ResourceIds.Id.product_service_user_id);
                    Object originCircleContentId = tagFlowLayout.getTag(ResourceIds.Id.product_service_content_id);
                    TranspondBean transpondBean = null;
                    // Both tags must be present; if either is missing, null is passed to
                    // setTranspondBean. The content id tag's text must parse as an int, or
                    // Integer.parseInt throws NumberFormatException.
                    if (originRecruitUserId != null && originCircleContentId != null) {
                        transpondBean = new TranspondBean();
                        transpondBean.isRecruit = true;
                        transpondBean.commentUserId = originRecruitUserId.toString();
                        transpondBean.circleContentId = Integer.parseInt(originCircleContentId.toString());
                    }
                    setTranspondBean(transpondBean);
                    //数据源
                    ServiceTagAdapter tagAdapter = tagFlowLayout.getAdapter();
                    //点击获取当前
                    ProductServiceBtnArgs service = (ProductServiceBtnArgs) tagAdapter.getItem(position);
                    onServiceClick(service);
                    return true;
                }
            });

            tagLayout.setVisibility(View.VISIBLE);
            DyLog.logInfo("CircleTabAdapter onBindViewHolder", "setData[firstTime]"
                    + " costtime=" + (System.currentTimeMillis() - startTime));
        }

    }

    public void release() {
        // 这里不做回收处理
    }

}
