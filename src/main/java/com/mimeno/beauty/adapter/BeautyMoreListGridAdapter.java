/*
 * Binds GameInfoBean items into grid cells showing a cover image, name, score and an online-state
 * dot with label. convert casts each item. bindItem looks up the cell's views into adapter fields,
 * bindGameInfo fills them, and setClickListeners wires the taps. Tapping the cover opens the
 * entry's page through BeautyNavigator. Tapping the action icon forwards the item to the caller's
 * OnItemClickListener. The view fields are shared by all cells and only point at the cell being
 * bound, so they are meaningful only during a bind call.
 */
package com.mimeno.beauty.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.ViewSizeUtils;
import com.mimeno.beauty.ResourceIds;
import com.mimeno.beauty.data.BeautyNavigator;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;

public class BeautyMoreListGridAdapter extends BaseQuickAdapter {

    /**
     * Context used for image loading and page navigation. Sizing uses the base class's mContext
     * instead.
     */
    private Context context;
    private OnItemClickListener listener;
    /**
     * Views of the cell currently being bound. Every bind overwrites them, so the click listeners
     * capture the bean rather than reading these fields later.
     */
    private ImageView iconView;
    private TextView nameView;
    private TextView scoreView;
    private TextView seriesView;
    private RelativeLayout rightLayout;
    private ImageView actionView;
    private TextView stateView;
    private TextView stateDescView;

    public BeautyMoreListGridAdapter(Context context, OnItemClickListener listener) {
        // Uses the grid cell layout and passes null as the initial data list.
        super(ResourceIds.Layout2.mimeno_beauty_grid_item_view, null);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item must be a GameInfoBean; any other type throws ClassCastException here.
        bindItem(helper, (GameInfoBean) item);
    }

    protected void bindItem(BaseViewHolder helper, GameInfoBean infoBean) {
        iconView = helper.getView(ResourceIds.Id.mimeno_item_game_icon);
        actionView = helper.getView(ResourceIds.Id.mimeno_beauty_chat_item_iv);
        actionView.setClickable(true);

        scoreView = helper.getView(ResourceIds.Id.mimeno_item_movie_score);
        nameView = helper.getView(ResourceIds.Id.mimeno_item_game_name);
        seriesView = helper.getView(ResourceIds.Id.mimeno_item_movie_series);
        rightLayout = helper.getView(ResourceIds.Id.ll_right);
        stateView = helper.getView(ResourceIds.Id.mimeno_beauty_state_img);
        stateDescView = helper.getView(ResourceIds.Id.mimeno_beauty_state_tv_description);

        // Both calls read the view fields assigned above, so the lookups must come first.
        bindGameInfo(infoBean);
        setClickListeners(infoBean);
    }

    private void bindGameInfo(final GameInfoBean gameInfoBean) {
        ViewSizeUtils.applySizeByMode(mContext, iconView, 238, 328, 1);
        ImageLoaderUtil.displayWithSize(context, CdnUrlUtils.resolveUrl(gameInfoBean.logoPath), iconView, ResourceIds.Drawable2.img_loading_default_color, ResourceIds.Drawable2.mimeno_mg_lib_load_error_small);
        nameView.setText(gameInfoBean.gameName);
        // Shows the raw average followed by "分", with no rounding or formatting.
        scoreView.setText(gameInfoBean.average + "分");

        int serviceStauts = gameInfoBean.getServiceStatus();

        // 1 = offline, 2 = online, 3 = busy
        switch (serviceStauts) {
            case 1:
                stateView.setBackgroundResource(ResourceIds.Drawable2.mimeno_common_shape_oval_solid_cccccc);
                stateDescView.setText("离线");
                break;
            case 2:
                stateView.setBackgroundResource(ResourceIds.Drawable2.mimeno_common_shape_oval_solid_35e888);
                stateDescView.setText("在线");
                break;
            case 3:
                stateView.setBackgroundResource(ResourceIds.Drawable2.mimeno_common_shape_oval_solid_ff5548);
                stateDescView.setText("忙碌");
                break;
            // Any status other than 2 or 3, such as 0 or an unknown code, is shown the same way as
            // offline (1).
            default:
                stateView.setBackgroundResource(ResourceIds.Drawable2.mimeno_common_shape_oval_solid_cccccc);
                stateDescView.setText("离线");
                break;
        }


    }

    /**
     * Sets new listeners on every bind, replacing those of whichever bean a recycled cell showed
     * before.
     */
    private void setClickListeners(final GameInfoBean infoBean) {
        if (iconView != null) {
            iconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the entry's page, passing its cpaUserId as a string together with its
                    // current service status.
                    BeautyNavigator.getInstance().openPage(context, String.valueOf(infoBean.getCpaUserId()), infoBean.getServiceStatus());
                }
            });
        }

        if (actionView != null) {
            actionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a null listener, tapping the action icon does nothing.
                    if (listener != null) {
                        listener.onItemClick(v, infoBean);
                    }
                }
            });
        }
    }

    /**
     * Receives the tapped action view and the bean of its cell.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, GameInfoBean item);
    }
}
