/*
 * Binds each entry of an income ranking list into a row showing rank number, avatar, display name
 * and income. It reuses the grade-rank row layout and view ids, and puts the income text into the
 * view the grade list uses for levels. convert hands each item to bindRankItem, which styles
 * positions 0 to 2 with medal images and resets all later positions to a plain look. The view
 * fields are overwritten on every bind, so they only refer to the last bound row. Tapping the
 * avatar or its medal opens the profile for the item's cpaUserId.
 */
package com.mimeno.app.redenvelope.ui.rank.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.RemarkNameManager;
import com.mimeno.app.redenvelope.entity.rank.IncomeRankListDataSC;
import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.mimeno.common.util.PageRouter;

public class IncomeRankAdapter extends BaseQuickAdapter<IncomeRankListDataSC.IncomeRankListBean, BaseViewHolder> {

    private TextView rankNumText;
    private ImageView headIcon;
    private ImageView headIconBackground;
    private TextView nameText;
    private TextView incomeText;
    private Activity activity;

    public IncomeRankAdapter(Activity activity) {
        // The grade rank item layout is used here, so the ids looked up below all belong to that
        // layout.
        super(RedEnvelopeRes.LayoutRes2.mimeno_fragment_grade_rank_item,null);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeRankListDataSC.IncomeRankListBean item) {
        bindRankItem(helper, item);
    }

    /**
     * Every visual property touched in any branch is set again on each bind, because rows are
     * recycled between items at different positions.
     */
    protected void bindRankItem(BaseViewHolder helper, final IncomeRankListDataSC.IncomeRankListBean item) {
        rankNumText = (TextView) helper.getView(RedEnvelopeRes.ViewIds.mimeno_fragment_grade_rank_item_num);
        headIcon = (ImageView) helper.getView(RedEnvelopeRes.ViewIds.mimeno_fragment_grade_rank_item_head_icon_sp);
        headIconBackground = (ImageView) helper.getView(RedEnvelopeRes.ViewIds.mimeno_fragment_grade_rank_item_head_icon_sp_bkg);
        nameText = (TextView) helper.getView(RedEnvelopeRes.ViewIds.mimeno_fragment_grade_rank_item_name);
        incomeText = (TextView) helper.getView(RedEnvelopeRes.ViewIds.mimeno_fragment_grade_rank_item_grade);
        // The displayed rank comes from the adapter position, not from a field of the item;
        // position 0 shows "1".
        int position = helper.getAdapterPosition();
        // The default avatar is applied first, so an item without userIcon does not inherit a
        // recycled row's picture.
        headIcon.setImageResource(RedEnvelopeRes.DrawableRes.user_circle_defalut_icon);

        rankNumText.setText(position + 1 + "");
        // The top three rows get size 15, a position-specific colour and a visible medal drawable
        // behind the avatar.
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
            // From position 3 on, the medal view is GONE and the number uses size 14 in a dark
            // colour; for example, position 9 reads "10".
            rankNumText.setText(position + 1 + "");
            rankNumText.setTextColor(activity.getResources().getColor(RedEnvelopeRes.ColorRes.mimeno_color_222222));
            rankNumText.setTextSize(14);
            headIconBackground.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(item.userIcon)) {
                ImageLoaderUtil.displayBitmapWithSize(activity, item.userIcon, headIcon, RedEnvelopeRes.DrawableRes.user_circle_defalut_icon, RedEnvelopeRes.DrawableRes.user_circle_defalut_icon);
            }
        }

        // The name lookup uses userId, while the profile link below uses cpaUserId.
        if (!TextUtils.isEmpty(item.userName)) {
            //如果有备注名，那么就显示备注名的信息
            nameText.setText(RemarkNameManager.getInstance().getRemarkName(String.valueOf(item.userId), item.userName));
        } else {
            // Clearing the name here stops a recycled row from showing the previous user's name.
            nameText.setText("");
        }

        // The income is concatenated after a ￥ sign exactly as stored, so an inComeValue of 88
        // shows "￥88".
        incomeText.setText("￥" + item.inComeValue);

        // ClickGuard discards rapid repeat taps before navigation. An item whose cpaUserId is 0
        // opens no profile.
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

        // The medal image shares the avatar's behaviour, so a tap on either opens the same page.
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
}
