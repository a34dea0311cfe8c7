/*
 * Binds each entry of a wealth ranking list into a row showing rank number, avatar, display name,
 * wealth value and a blessing button, and sends blessings over the network. bindRankItem styles
 * positions 0 to 2 with medal images, hides the blessing button on the current user's own row, and
 * wires the click listeners. A blessing tap runs sendBlessing, which checks connectivity, shows a
 * loading dialog and disables the button until the request reports success or failure. The same
 * tap then logs an "HB_Pray" statistics event. The view fields are overwritten on every bind, so
 * they only refer to the most recently bound row.
 */
package com.mimeno.app.redenvelope.ui.rank.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.RemarkNameManager;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.app.redenvelope.entity.rank.MoneyRankListBean;
import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;
import com.mimeno.app.redenvelope.util.UserDataStore;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.mimeno.common.util.PageRouter;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.HashMap;

public class MoneyRankAdapter extends BaseQuickAdapter<MoneyRankListBean, BaseViewHolder> {

    private TextView rankNumText;
    private ImageView headIcon;
    private ImageView headIconBackground;
    private TextView nameText;
    private TextView moneyText;
    private Activity activity;

    public MoneyRankAdapter(Activity activity) {
        // No initial list is passed, so rows appear only after data is given to the base adapter.
        super(RedEnvelopeRes.LayoutRes2.mimeno_fragment_money_rank_item,null);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, MoneyRankListBean item) {
        bindRankItem(helper, item);
    }

    /**
     * Each bind resets visibility, text, colour and listeners, because the row may have been
     * recycled from any other item.
     */
    protected void bindRankItem(BaseViewHolder helper, final MoneyRankListBean item) {
        rankNumText = (TextView) helper.getView(RedEnvelopeRes.ViewIds.mimeno_fragment_money_rank_item_num);
        headIcon = (ImageView) helper.getView(RedEnvelopeRes.ViewIds.mimeno_fragment_money_rank_item_head_icon_sp);
        headIconBackground = (ImageView) helper.getView(RedEnvelopeRes.ViewIds.mimeno_fragment_money_rank_item_head_icon_sp_bkg);
        nameText = (TextView) helper.getView(RedEnvelopeRes.ViewIds.mimeno_fragment_money_rank_item_name);
        moneyText = (TextView) helper.getView(RedEnvelopeRes.ViewIds.mimeno_fragment_money_rank_item_money);
        int position = helper.getAdapterPosition();
        // The blessing view is a local final so that the click listener can pass this exact view
        // to sendBlessing.
        final TextView blessText = (TextView) helper.getView(RedEnvelopeRes.ViewIds.mimeno_fragment_money_rank_item_bless);
        // The item's userId is compared with the logged-in user's id. On a match the button
        // becomes INVISIBLE, which keeps its layout space; otherwise it is shown again for
        // recycled rows.
        if (item.userId == UserDataStore.getInstance().getUserInfo().userId) {
            blessText.setVisibility(View.INVISIBLE);
        } else {
            blessText.setVisibility(View.VISIBLE);
        }
        // The placeholder avatar goes in first, so an empty userIcon does not leave the previous
        // item's picture.
        headIcon.setImageResource(RedEnvelopeRes.DrawableRes.user_circle_defalut_icon);
        rankNumText.setText(position + 1 + "");
        // Positions 0 to 2 get size 15, their own colour and a visible medal drawable, and rank
        // text is position plus one.
        if (position == 0) {
            rankNumText.setTextColor(activity.getResources().getColor(RedEnvelopeRes.ColorRes.mimeno_color_fed64d));
            rankNumText.setTextSize(15);
            headIconBackground.setVisibility(View.VISIBLE);
            headIconBackground.setImageResource(RedEnvelopeRes.DrawableRes.grade_rank_first);
            if (!TextUtils.isEmpty(item.userIcon)) {
                ImageLoaderUtil.displayBitmapWithSize(activity, item.userIcon, headIcon, RedEnvelopeRes.DrawableRes.user_circle_defalut_icon, RedEnvelopeRes.DrawableRes.user_circle_defalut_icon);
            }
        } else if (position == 1) {
            rankNumText.setTextColor(activity.getResources().getColor(RedEnvelopeRes.ColorRes.mimeno_color_cccbc8));
            rankNumText.setTextSize(15);
            headIconBackground.setVisibility(View.VISIBLE);
            headIconBackground.setImageResource(RedEnvelopeRes.DrawableRes.grade_rank_second);
            if (!TextUtils.isEmpty(item.userIcon)) {
                ImageLoaderUtil.displayBitmapWithSize(activity, item.userIcon, headIcon, RedEnvelopeRes.DrawableRes.user_circle_defalut_icon, RedEnvelopeRes.DrawableRes.user_circle_defalut_icon);
            }
        } else if (position == 2) {
            rankNumText.setTextColor(activity.getResources().getColor(RedEnvelopeRes.ColorRes.mimeno_color_df821e));
            rankNumText.setTextSize(15);
            headIconBackground.setVisibility(View.VISIBLE);
            headIconBackground.setImageResource(RedEnvelopeRes.DrawableRes.grade_rank_three);
            if (!TextUtils.isEmpty(item.userIcon)) {
                ImageLoaderUtil.displayBitmapWithSize(activity, item.userIcon, headIcon, RedEnvelopeRes.DrawableRes.user_circle_defalut_icon, RedEnvelopeRes.DrawableRes.user_circle_defalut_icon);
            }
        } else {
            // Position 3 onward hides the medal with GONE and uses size 14 in a dark colour; for
            // example, position 4 shows "5".
            rankNumText.setText(position + 1 + "");
            rankNumText.setTextColor(activity.getResources().getColor(RedEnvelopeRes.ColorRes.mimeno_color_222222));
            rankNumText.setTextSize(14);
            headIconBackground.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(item.userIcon)) {
                ImageLoaderUtil.displayBitmapWithSize(activity, item.userIcon, headIcon, RedEnvelopeRes.DrawableRes.user_circle_defalut_icon, RedEnvelopeRes.DrawableRes.user_circle_defalut_icon);
            }
        }

        if (!TextUtils.isEmpty(item.userName)) {
            //如果有备注名，那么就显示备注名的信息
            nameText.setText(RemarkNameManager.getInstance().getRemarkName(String.valueOf(item.userId), item.userName));
        } else {
            // An empty userName blanks the name view instead of keeping a recycled value.
            nameText.setText("");
        }

        // Zero or negative wealth is shown as "0"; for example, -3 displays "0" and 120 displays
        // "120".
        if (item.wealthValue > 0) {
            moneyText.setText(String.valueOf(item.wealthValue));
        } else {
            moneyText.setText(String.valueOf(0));
        }

        // There is no ClickGuard on this button. Repeat taps are limited only by sendBlessing
        // disabling the view while a request is running.
        blessText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendBlessing(item.cpaUserId, blessText);
                // The statistics event is logged after sendBlessing returns, including when it
                // stopped early for lack of network. It is keyed by userId, while the request uses
                // cpaUserId.
                HashMap<String, String> map = new HashMap<>();
                map.put("userId",String.valueOf(item.userId));
                StatisticsManager.get().onDyEvent(activity, "HB_Pray", map);
            }
        });

        // ClickGuard drops rapid repeat taps, and a cpaUserId of 0 opens no profile.
        headIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickGuard.isFastClick()) {
                    return;
                }

                if (item.cpaUserId != 0) {
                    PageRouter.openUserInfo(activity, String.valueOf(item.cpaUserId));
                }
            }
        });

        // The medal behind the avatar opens the same profile as the avatar itself.
        headIconBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickGuard.isFastClick()) {
                    return;
                }

                if (item.cpaUserId != 0) {
                    PageRouter.openUserInfo(activity, String.valueOf(item.cpaUserId));
                }
            }
        });

    }

    /**
     * 发送祝福
     */
    private void sendBlessing(int cpaUserId, final View view) {
        // Without network, a toast is shown and the method returns before the dialog or the
        // clickable state is touched.
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtil.getInstance().showToastRes(RedEnvelopeRes.StringRes2.mimeno_network_not_available);
            return;
        }
        LoadingDialogManager.getInstance().show(activity);
        // The button stays unclickable while the request runs. Both callbacks below turn it back
        // on, so it is restored whether the request succeeds or fails.
        view.setClickable(false);
        // The blessing is requested for the recipient's cpaUserId, sent as a string.
        HttpClientCommon.requestBlessing(String.valueOf(cpaUserId), new PageCallback<ApiError>() {

            @Override
            public void onSuccess(ApiError data) {
                handleBlessingResult(data);
            }

            // On success, the message carried in the ApiError result is shown as the toast text.
            private void handleBlessingResult(ApiError result) {
                LoadingDialogManager.getInstance().dismiss();
                ToastUtil.getInstance().showToastText(result.message);
                view.setClickable(true);
            }

            @Override
            public void onFailure(Throwable error, int code, String message, boolean isNetError) {
                // On failure, the message argument is shown, and the dialog and button are
                // restored just as on success.
                LoadingDialogManager.getInstance().dismiss();
                ToastUtil.getInstance().showToastText(message);
                view.setClickable(true);
            }
        });
    }
}
