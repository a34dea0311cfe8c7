/*
 * Supplies the single header row of one module section in a vlayout DelegateAdapter list: it
 * always reports one item of a fixed view type, laid out by a LinearLayoutHelper.
 * onCreateViewHolder and onBindViewHolder delegate to createTitleViewHolder and bindTitle, which
 * fill the header from the module bean given at construction. The showActions flag decides whether
 * the "more" text and arrow appear and whether tapping the header opens the module's full list.
 */
package com.mimeno.beauty.adapter.title;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.beauty.ResourceIds;
import com.mimeno.beauty.data.BeautyNavigator;
import com.mimeno.beauty.entity.BeautyModouListSC;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.HashMap;

/**
 * 描述：行头
 */
public class TitleAdapter extends DelegateAdapter.Adapter {

    private Context context;
    private BeautyModouListSC.DataBean.PageBean.GameModeuleBean moduleBean;
    /**
     * The constructor always overwrites this default with the value it is given.
     */
    private boolean showActions = true;

    public TitleAdapter(Context context,
                        BeautyModouListSC.DataBean.PageBean.GameModeuleBean moduleBean, boolean showActions) {
        this.context = context;
        this.moduleBean = moduleBean;
        this.showActions = showActions;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // The linear helper lays this adapter's single row out as one vertical block within the
        // shared list.
        LinearLayoutHelper helper = new LinearLayoutHelper();
        return helper;
    }

    public TitleViewHolder createTitleViewHolder(ViewGroup parent, int viewType) {
        return new TitleViewHolder(LayoutInflater.from(context)
                .inflate(ResourceIds.Layout2.mimeno_beauty_item_movie_title, parent, false));
    }

    public void bindTitle(TitleViewHolder holder, int position) {
        // The bold typeface is set on the title's own Paint, so it changes how this TextView draws
        // its text each time the row is bound.
        Paint paint = holder.title.getPaint();
        // 设置 粗体
        paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
        paint.setStrokeWidth(2f);
        holder.title.setText(moduleBean.templateName);
        ImageLoaderUtil.display(context,
                CdnUrlUtils.resolveUrl(moduleBean.iconUrl), holder.icon);

        // When actions are hidden the header is also disabled, so taps do not reach the click
        // listener installed below even though it is still set.
        if (showActions) {
            holder.moreText.setVisibility(View.VISIBLE);
            holder.arrowIcon.setVisibility(View.VISIBLE);
            holder.titleParent.setEnabled(true);
        } else {
            holder.moreText.setVisibility(View.GONE);
            holder.arrowIcon.setVisibility(View.GONE);
            holder.titleParent.setEnabled(false);
        }

        // The statistics event records the module's template name and id before the navigator
        // opens the more-list page with the whole module bean; navigation uses the clicked view's
        // context rather than the adapter's.
        holder.titleParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isFastClick()) {
                    return;
                }
                HashMap<String, String> eventExt = new HashMap<>();
                eventExt.put("templateName", moduleBean.templateName);
                eventExt.put("", String.valueOf(moduleBean.id));
                StatisticsManager.get().onDyEvent(context, "Circle_Service_More", eventExt);
                BeautyNavigator.getInstance().openMoreList(v.getContext(), moduleBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        // There is exactly one header per module, so position is always 0 and bindTitle ignores
        // it.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row here shares one view type, so onCreateViewHolder never branches on viewType.
        return 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        bindTitle((TitleViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTitleViewHolder(parent, viewType);
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {
        // 入口的标题
        private TextView title;
        private ImageView icon;
        private View divider;
        // 所有布局的父类
        private View titleParent;
        private TextView moreText;
        private ImageView arrowIcon;

        private TitleViewHolder(View itemView) {
            super(itemView);
            // Views are found once per holder; bindTitle only reads these fields, so each id must
            // exist in the inflated header layout.
            titleParent = itemView.findViewById(ResourceIds.Id.mimeno_game_home_item_type_gridview_title_parent);
            title = (TextView) itemView.findViewById(ResourceIds.Id.mimeno_game_home_item_type_gridview_title);
            icon = (ImageView) itemView.findViewById(ResourceIds.Id.mimeno_movie_home_item_type_gridview_icon);
            divider = itemView.findViewById(ResourceIds.Id.view);
            arrowIcon = (ImageView) itemView.findViewById(ResourceIds.Id.mimeno_six_game_view_title_right_img);
            moreText = (TextView) itemView.findViewById(ResourceIds.Id.more_tv);
        }
    }
}
