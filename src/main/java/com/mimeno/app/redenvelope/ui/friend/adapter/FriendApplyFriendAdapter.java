/*
 * Binds friend-request rows: each row shows the requester's avatar, name, a shortened invite
 * message and an accept button whose look and enabled state follow inviteStatus. convert hands
 * each item to bindItem, which stores the row's views in fields and then calls bindData to fill
 * them. The two must therefore run in that order for the same row.
 */
package com.mimeno.app.redenvelope.ui.friend.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.mimeno.cpa.login.view.CircleImageView;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.redenvelope.res.RedEnvelopeRes;
import com.mimeno.app.redenvelope.entity.friend.FriendApplyBean;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;

public class FriendApplyFriendAdapter extends BaseQuickAdapter {
    private int viewType = 0;
    private Activity activity;
    /**
     * Overwritten on every bind and only valid for the row being bound at that moment.
     */
    private CircleImageView avatarView;
    private TextView nameView;
    private TextView tipView;

    public FriendApplyFriendAdapter(Activity activity, int viewType) {
        super(RedEnvelopeRes.LayoutRes2.mimeno_fragment_friend_apply_item, null);
        this.activity = activity;
        this.viewType = viewType;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (FriendApplyBean) item);
    }

    protected void bindItem(BaseViewHolder helper, final FriendApplyBean item) {
        // Registers the accept button with the base adapter's child-click handling; the click
        // itself goes to whoever listens on this adapter.
        helper.addOnClickListener(RedEnvelopeRes.ViewIds.red_envelope_friend_apply_item_agree);

        final int adapterPosition = helper.getAdapterPosition();
        avatarView = (CircleImageView) helper.getView(RedEnvelopeRes.ViewIds.red_envelope_friend_apply_item_head_icon);
        nameView = (TextView) helper.getView(RedEnvelopeRes.ViewIds.red_envelope_friend_apply_item_name);
        TextView button = (TextView) helper.getView(RedEnvelopeRes.ViewIds.red_envelope_friend_apply_item_agree);
        tipView = (TextView) helper.getView(RedEnvelopeRes.ViewIds.applay_tip);

        bindData(item, adapterPosition, button);
    }


    private void bindData(final FriendApplyBean item, int adapterPosition, TextView button) {
        // An empty or null URL skips loading and shows the default head drawable directly.
        if (!TextUtils.isEmpty(item.userImages)) {
            ImageLoaderUtil.displayRoundedNoAnim(activity, item.userImages,
                    avatarView, RedEnvelopeRes.DrawableRes.mimeno_game_circle_default_head,
                    RedEnvelopeRes.DrawableRes.mimeno_game_circle_default_head, 5);
        } else {
            avatarView.setImageResource(RedEnvelopeRes.DrawableRes.mimeno_game_circle_default_head);
        }

        // inviteVerifiTips must be non-null here. A longer tip is cut to its first 15 characters,
        // which the format string ends with an ellipsis.
        if (item.inviteVerifiTips.length() > 15) {//限制显示15个字符
            String tips = item.inviteVerifiTips.substring(0, 15);
            tipView.setText(activity.getResources().getString(RedEnvelopeRes.StringRes2.mimeno_red_envelop_invite_verifi_tips, tips));
        } else {
            tipView.setText(item.inviteVerifiTips);
        }
        nameView.setText(item.userName);
        // Rows are recycled, so both branches set text, colour, enabled state and background.
        // inviteStatus 1 gives a disabled grey button on a transparent background; any other value
        // gives an enabled white-text button on the primary background.
        boolean isRawApply = item.inviteStatus == 1;
        button.setText(isRawApply ? "已添加" : "接受");
        button.setTextColor(mContext.getResources().getColor(isRawApply ? RedEnvelopeRes.ColorRes.mimeno_color_cccccc : RedEnvelopeRes.ColorRes.mimeno_color_ffffff));
        button.setEnabled(!isRawApply);
        if (isRawApply) {
            button.setBackgroundColor(Color.TRANSPARENT);
        } else {
            button.setBackgroundResource(RedEnvelopeRes.DrawableRes.mimeno_common_color_primary_btn_bg);
        }
    }

}
