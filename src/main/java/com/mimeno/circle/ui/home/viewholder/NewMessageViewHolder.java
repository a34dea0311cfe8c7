/*
 * Renders the header strip of the circle home list in one of three states. Logged out, it shows a
 * login prompt. Logged in with no messages, it hides everything. Logged in with a positive message
 * count, it shows an avatar and the count. bindNewMessage recomputes the state and reattaches
 * click listeners on every call. Tapping the message strip opens the message list, resets the
 * locally stored red-point state, broadcasts a count update through CircleEventDispatcher and
 * hides the strip shortly afterwards.
 */
package com.mimeno.circle.ui.home.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeno.app.market.pageaction.PageNavigator;
import com.mimeno.app.market.recyclerview.adapter.BaseViewHolder2;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.LoginUtil;
import com.mimeno.circle.R;
import com.mimeno.circle.entity.msg.CircleMsgCountData;
import com.mimeno.circle.entity.msg.CircleMsgCountSC;
import com.mimeno.circle.dynamic.CircleEventDispatcher;
import com.mimeno.circle.dynamic.CircleRedPointUtil;
import com.mimeno.common.util.PageRouter;

/**
 * 新消息
 */
public class NewMessageViewHolder extends BaseViewHolder2 {
    /**
     * Cached from itemView and used later by the click listeners and the image loader.
     */
    private Context context;
    public LinearLayout newMessageLayout;
    public ImageView headImage;
    public TextView countText;
    public LinearLayout unloginLayout;
    public TextView loginText;

    public NewMessageViewHolder(View itemView) {
        super(itemView);
        this.context = itemView.getContext();
        newMessageLayout = (LinearLayout) itemView.findViewById(R.id.mimeno_game_circle_head_new_message_ll);
        headImage = (ImageView) itemView.findViewById(R.id.mimeno_game_circle_head_new_message_head);
        countText = (TextView) itemView.findViewById(R.id.mimeno_game_circle_head_new_message_count);
        unloginLayout = (LinearLayout) itemView.findViewById(R.id.mimeno_game_circle_head_unlogin_ll);
        loginText = (TextView) itemView.findViewById(R.id.mimeno_game_circle_head_login_txt);
    }

    public void bindNewMessage(int msgCount, String headUrl) {
        // Logged out, the message strip is hidden whatever msgCount is, and the count and avatar
        // are not touched.
        if (!LoginUtil.isLoggedIn()) {
            unloginLayout.setVisibility(View.VISIBLE);
            newMessageLayout.setVisibility(View.GONE);
            loginText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ClickGuard drops rapid repeat taps, so a double tap opens the login page
                    // only once.
                    if (ClickGuard.isFastClick()) return;
                    PageRouter.openLoginPage(context);
                }
            });
        } else {
            unloginLayout.setVisibility(View.GONE);
            // A zero or negative count hides the strip and sets no new listener. A listener from
            // an earlier bind stays attached to the hidden view.
            if (msgCount <= 0) {
                newMessageLayout.setVisibility(View.GONE);
            } else {
                // The order on tap is: open the list, send the red-dot flag false, zero the stored
                // red-point count, clear the stored head info, and then notify listeners.
                newMessageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickGuard.isFastClick()) return;
                        PageRouter.openCircleMsgList(context, 2);
                        new PageNavigator().sendGameCircleRedDot(context, false);
                        CircleRedPointUtil.setRedPointCount(context, 0);
                        CircleRedPointUtil.clearHeadInfo();
                        CircleMsgCountSC countSC = new CircleMsgCountSC();
                        countSC.Data = new CircleMsgCountData();
                        // A freshly built payload carries -1 rather than 0 as the count that
                        // dispatcher listeners receive.
                        countSC.Data.count = -1;
                        CircleEventDispatcher.getInstance().notifyMsgCount(countSC);
                        // The strip stays visible for 500 ms after the tap before it is hidden on
                        // the UI thread.
                        newMessageLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                newMessageLayout.setVisibility(View.GONE);
                            }
                        }, 500);
                    }
                });
                // A null or empty headUrl shows the default head drawable. Otherwise the URL goes
                // through CdnUrlUtils, with bg_no_photo as both the placeholder and the error
                // image.
                if (!TextUtils.isEmpty(headUrl)) {
                    ImageLoaderUtil.displayWithSize(context, CdnUrlUtils.resolveUrl(headUrl), headImage, R.color.bg_no_photo, R.color.bg_no_photo);
                } else {
                    headImage.setImageResource(R.drawable.mimeno_game_circle_default_head);
                }
                // For example, msgCount 5 gives "5条消息"; String.format uses the default locale.
                countText.setText(String.format("%d条消息", msgCount));
                // Shown only after its listener, avatar and text are set.
                newMessageLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
