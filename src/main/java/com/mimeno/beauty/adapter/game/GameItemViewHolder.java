/*
 * Binds one game entry to its list row: the constructor finds and sizes the views once, and bind
 * fills them from a GameSimpleInfoBean each time the row is reused. bind also installs two click
 * handlers that capture the current bean. The icon logs a statistics event and opens the user page
 * or the login page. The chat icon hands the bean to an optional MessageClickListener supplied by
 * the owner. setData is the generic entry point and forwards to bind.
 */
package com.mimeno.beauty.adapter.game;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.app.market.recyclerview.adapter.BaseViewHolder2;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.LoginUtil;
import com.mimeno.app.market.util.ViewSizeUtils;
import com.mimeno.beauty.ResourceIds;
import com.mimeno.beauty.data.BeautyNavigator;
import com.mimeno.beauty.entity.GameSimpleInfoBean;
import com.mimeno.common.util.PageRouter;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.HashMap;

/**
 * 描述：模块游戏item
 */
public class GameItemViewHolder extends BaseViewHolder2 {

    private Context context;
    private int position;

    private ImageView gameIcon;
    private ImageView chatIcon;
    private TextView score;
    private TextView gameName;
    private TextView seriesText;
    private TextView statusIcon;
    private TextView statusDescription;

    private MessageClickListener listener;

    @Override
    public void setData(Object data) {
        bind((GameSimpleInfoBean) data);
    }

    public GameItemViewHolder(View itemView, final Context context, MessageClickListener listener) {
        super(itemView);
        this.context = context;
        this.listener = listener;
        gameIcon = (ImageView) itemView.findViewById(ResourceIds.Id.mimeno_item_game_icon);
        chatIcon = (ImageView) itemView.findViewById(ResourceIds.Id.mimeno_beauty_chat_item_iv);
        score = (TextView) itemView.findViewById(ResourceIds.Id.mimeno_item_movie_score);
        gameName = (TextView) itemView.findViewById(ResourceIds.Id.mimeno_item_game_name);
        seriesText = (TextView) itemView.findViewById(ResourceIds.Id.mimeno_item_movie_series);
        statusIcon = (TextView) itemView.findViewById(ResourceIds.Id.mimeno_beauty_state_img);
        statusDescription = (TextView) itemView.findViewById(ResourceIds.Id.mimeno_beauty_state_tv_description);

        // Sizing is done once at construction rather than in bind, because the holder and its
        // views are reused for many rows.
        ViewSizeUtils.applySizeByMode(this.context, gameIcon, 238, 328, 1);

        chatIcon.setClickable(true);
    }

    public void setPosition(int pos) {
        this.position = pos;
    }

    public void bind(final GameSimpleInfoBean bean) {
        // This calls the base setData, not the overridden one; calling this.setData would re-enter
        // bind and recurse without end.
        super.setData(bean);

        ImageLoaderUtil.displayWithSize(context,
                CdnUrlUtils.resolveUrl(bean.logoPath),
                gameIcon,
                ResourceIds.Drawable2.mimeno_mg_lib_load_error_small,
                ResourceIds.Drawable2.mimeno_mg_lib_load_error_small);

        // A zero average is shown as blank text; otherwise the float is printed as is, so 4.5f
        // shows "4.5" and 4.0f shows "4.0".
        if (bean.average == 0.0f) {
            score.setText("");
        } else {
            score.setText(bean.average + "");
        }

        gameName.setText(bean.gameName);
        // Each status picks a background for statusIcon and clears the description; case 1 and any
        // unlisted value share the same drawable, so an unknown status looks like status 1.
        switch (bean.serviceStatus) {
            case 1:
                statusIcon.setBackgroundResource(ResourceIds.Drawable2.mimeno_common_shape_oval_solid_cccccc);
                statusDescription.setText("");
                break;
            case 2:
                statusIcon.setBackgroundResource(ResourceIds.Drawable2.mimeno_common_shape_oval_solid_35e888);
                statusDescription.setText("");
                break;
            case 3:
                statusIcon.setBackgroundResource(ResourceIds.Drawable2.mimeno_common_shape_oval_solid_ff5548);
                statusDescription.setText("");
                break;
            default:
                statusIcon.setBackgroundResource(ResourceIds.Drawable2.mimeno_common_shape_oval_solid_cccccc);
                statusDescription.setText("");
                break;
        }

        // Listeners are reset on every bind so the captured bean always matches the row now shown;
        // a reused holder would otherwise act on an older item.
        gameIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isFastClick()) {
                    return;
                }
                HashMap<String, String> eventExt = new HashMap<>();
                eventExt.put("", String.valueOf(bean.id));
                StatisticsManager.get().onDyEvent(context, "Circle_Beauty_HomeIcon", eventExt);
                // Only a logged-in user reaches the user page, keyed by cpaUserId and the same
                // serviceStatus that chose the status drawable; anyone else is sent to login
                // instead.
                if (LoginUtil.isLoggedIn()) {
                    BeautyNavigator.getInstance().openPage(context, String.valueOf(bean.cpaUserId), bean.serviceStatus);
                } else {
                    PageRouter.openLoginPage(context);
                }
            }
        });

        chatIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isFastClick()) {
                    return;
                }
                //快捷发信息
                if (listener != null) {
                    listener.onMessageClick(v, bean);
                }
                // The statistics event is logged after the listener call, whether or not a
                // listener was set.
                HashMap<String, String> eventExt = new HashMap<>();
                eventExt.put("", String.valueOf(bean.id));
                StatisticsManager.get().onDyEvent(context, "Circle_Beauty_SendMsg", eventExt);
            }
        });
    }

    public interface MessageClickListener {
        void onMessageClick(View v, GameSimpleInfoBean mMovieBean);
    }
}
