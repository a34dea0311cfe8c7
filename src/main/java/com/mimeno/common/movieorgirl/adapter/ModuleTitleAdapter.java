/*
 * Renders the single header row of one module in a vlayout DelegateAdapter list: the module title
 * in bold, the module icon, and an optional more label with an arrow. The enabled flag given to
 * the constructor decides whether the more affordance shows and whether the header responds to
 * taps. A tap is debounced and logged as an analytics event carrying the module name and id. It is
 * then passed to the OnMoreClickListener together with the module.
 */
package com.mimeno.common.movieorgirl.adapter;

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
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.mimeno.common.movieorgirl.entity.CommonlModuleListSC;
import com.mimeno.cpa.entity.PluginCPAUserInfo;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.movie.res.R;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.HashMap;

public class ModuleTitleAdapter extends DelegateAdapter.Adapter {

    private Context context;
    private CommonlModuleListSC.DataBean.PageBean.GameModeuleBean module;
    /**
     * When false, the more label and arrow are hidden and the header view is disabled.
     */
    private boolean enabled = true;
    private OnMoreClickListener listener;


    public ModuleTitleAdapter(Context context, CommonlModuleListSC.DataBean.PageBean.GameModeuleBean gameModeuleBean, boolean enabled, OnMoreClickListener listener) {
        this.context = context;
        this.module = gameModeuleBean;
        this.enabled = enabled;
        this.listener = listener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A linear helper is enough because the adapter always supplies exactly one item.
        return new LinearLayoutHelper();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTitleHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTitle((TitleViewHolder)holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        // Constant view type for the only item; onBindViewHolder relies on this by casting every
        // holder to TitleViewHolder.
        return 2;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    public TitleViewHolder createTitleHolder(ViewGroup parent, int viewType) {
        return new TitleViewHolder(
                LayoutInflater.from(context).inflate(R.layout.mimeno_mg_lib_item_common_title, parent, false));
    }


    public void bindTitle(TitleViewHolder holder, int position) {
        // Sets a bold sans-serif typeface and a stroke width of 2 directly on the title's paint.
        Paint tp = holder.titleText.getPaint();
        tp.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
        tp.setStrokeWidth(2F);
        holder.titleText.setText(module.templateName);
        ImageLoaderUtil.display(context, CdnUrlUtils.resolveUrl(module.iconUrl),holder.iconView);

        if (enabled) {
            holder.moreText.setVisibility(View.VISIBLE);
            holder.arrowIcon.setVisibility(View.VISIBLE);
            // A disabled View does not deliver clicks, so the listener attached below fires only
            // when enabled is true.
            holder.titleParent.setEnabled(true);
        } else {
            holder.moreText.setVisibility(View.GONE);
            holder.arrowIcon.setVisibility(View.GONE);
            holder.titleParent.setEnabled(false);
        }

        holder.titleParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that ClickGuard reports as too fast are dropped before any logging or
                // callback.
                if (ClickGuard.isFastClick()) return;
                PluginCPAUserInfo userInfo = CpaOwnedSdk.getPluginCPAUserInfo();
                HashMap<String, String> map = new HashMap<>();
                // The user id is included only when the SDK returns user info; templateName and id
                // are always added.
                if (userInfo != null) {
                    map.put("userId", userInfo.userId);
                }
                map.put("templateName",module.templateName);
                map.put("id",String.valueOf(""+module.id));
                // The event is logged even when no listener is set.
                StatisticsManager.get().onDyEvent(context, "Circle_Service_More",map);
                if (listener != null) {
                    listener.onMoreClick(module);
                }
            }
        });

    }

    /**
     * Holds the header's views, looked up once when the row is inflated so that binding needs no
     * further searches.
     */
    class TitleViewHolder extends RecyclerView.ViewHolder {

        private View titleParent;
        private TextView titleText;
        private ImageView iconView;
        private View divider;
        private ImageView arrowIcon;
        private TextView moreText;



        private TitleViewHolder(View itemView) {
            super(itemView);

            titleParent = itemView.findViewById(R.id.mimeno_game_home_item_type_gridview_title_parent);
            titleText = (TextView) itemView.findViewById(R.id.mimeno_game_home_item_type_gridview_title);
            iconView = (ImageView) itemView.findViewById(R.id.mimeno_movie_home_item_type_gridview_icon);
            divider = itemView.findViewById(R.id.view);
            arrowIcon = (ImageView) itemView.findViewById(R.id.mimeno_six_game_view_title_right_img);
            moreText = (TextView) itemView.findViewById(R.id.more_tv);

        }
    }

    /**
     * Receives the module whose header was tapped, after the analytics event has been sent.
     */
    public interface OnMoreClickListener{
        void onMoreClick(CommonlModuleListSC.DataBean.PageBean.GameModeuleBean module);
    }
}
