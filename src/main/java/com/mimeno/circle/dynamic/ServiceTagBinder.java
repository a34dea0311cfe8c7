/*
 * Fills a TagFlowLayout with service tags for a post detail, taking item views from a pre-inflated
 * pool. The first bind installs an adapter and a click listener; later binds reuse the attached
 * adapter by swapping its list and refreshing. Each tag's icon is chosen by one of three
 * description texts or, failing those, by service ID through ServiceIconMapper. A click hands the
 * tapped button to onServiceClick from ProductServiceHelper.
 */
package com.mimeno.circle.dynamic;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.app.circle.entity.ProductServiceBtnArgs;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.viewpool.PreInflater;
import com.mimeno.circle.CircleResources;
import com.mimeno.common.library.flowlayout.FlowLayout;
import com.mimeno.common.library.flowlayout.TagAdapter;
import com.mimeno.common.library.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * 功能：将服务标签列表，填充到TagFlowLayout控例中
 */
public class ServiceTagBinder extends ProductServiceHelper {
    private final LayoutInflater inflater;

    private PreInflater itemViewPool;


    public ServiceTagBinder(Context context, int itemViewPoolSize) {
        super(context);
        this.inflater = LayoutInflater.from(context);
        // A pool size of zero or below falls back to 15.
        if (itemViewPoolSize <= 0) {
            itemViewPoolSize = 15;
        }
        // Pooled views and the fallback inflate use different layouts. Both layouts must contain
        // mimeno_circle_home_iv_service and mimeno_circle_home_tv_service, or findViewById
        // returns null and getView throws.
        itemViewPool = new PreInflater((Activity) context, CircleResources.Layout2.mimeno_circle_dynamic_detail_item_service, itemViewPoolSize, null);
        itemViewPool.preInflate(null);
    }

    public void bindServiceTags(TagFlowLayout tagLayout, List<ProductServiceBtnArgs> serviceBtns) {
        long startTime = System.currentTimeMillis();
        setServiceBtns(serviceBtns);
        TagAdapter tagFlowLayoutAdapter = tagLayout.getAdapter();
        // Reuse path: only the data changes, and the click listener from the first bind stays
        // attached.
        if (tagFlowLayoutAdapter != null) {
            List<ProductServiceBtnArgs> list = tagFlowLayoutAdapter.getList();
            list.clear();
            list.addAll(serviceBtnList);
            tagFlowLayoutAdapter.notifyDataChanged();
            tagLayout.setVisibility(View.VISIBLE);
            DyLog.logInfo("CircleTabAdapter onBindViewHolder", "setData[adaterReuse]"
                    + " costtime=" + (System.currentTimeMillis() - startTime));
        } else {
            tagLayout.setAdapter(new TagAdapter<ProductServiceBtnArgs>(serviceBtnList) {

                @Override
                public View getView(FlowLayout flowLayout, int position, ProductServiceBtnArgs service) {
                    // A null from the pool means it has no view to give, so the fallback layout is
                    // inflated without a parent.
                    View convertView = itemViewPool.getView();
                    if (convertView == null) {
                        convertView = inflater.inflate(CircleResources.Layout2.mimeno_common_home_item_service, null);
                    }

                    ImageView ivItem = (ImageView) convertView.findViewById(CircleResources.Id.mimeno_circle_home_iv_service);
                    TextView tvItem = (TextView) convertView.findViewById(CircleResources.Id.mimeno_circle_home_tv_service);
                    // serviceDesc must be non-null: the equals checks accept null, but the trim
                    // call below throws NullPointerException.
                    String desc = service.serviceDesc;
                    // Three descriptions get dedicated icons whatever their service ID. Any other
                    // text uses the ID mapping; for example, ID 16 maps to the news icon and an
                    // unmapped ID to the search icon.
                    if ("看全集".equals(desc)) {
                        ivItem.setImageResource(CircleResources.ColorRes.mimeno_circle_fullset);
                    } else if ("看影评".equals(desc)) {
                        ivItem.setImageResource(CircleResources.ColorRes.mimeno_circle_filmreview);
                    } else if ("赠片".equals(desc)) {
                        ivItem.setImageResource(CircleResources.ColorRes.mimeno_circle_filmgive);
                    } else {
                        ivItem.setImageResource(ServiceIconMapper.getInstance().getIconRes(service.serviceId));
                    }
                    // Only the displayed text is trimmed. The equality checks above compare the
                    // raw desc, so padded text misses the dedicated icons.
                    tvItem.setText(desc.trim());
                    return convertView;
                }

            });
            tagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    //数据源
                    TagAdapter tagAdapter = ((TagFlowLayout) parent).getAdapter();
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


}
