/*
 * Binds each entry of a grade ranking list into a row showing rank number, avatar, display name
 * and level. convert passes every item to bindRankItem, which looks up the row's views and styles
 * them by adapter position. The first three positions get their own colour, a larger number and a
 * medal image behind the avatar, and every other position is reset to the plain style. The five
 * view fields are overwritten on every bind, so they only point at the most recently bound row.
 * Taps on the avatar or its medal open the user's profile through PageRouter, keyed by cpaUserId.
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
import com.mimeno.app.redenvelope.entity.rank.GradeRankListBean;
import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.mimeno.common.util.PageRouter;

public class GradeRankAdapter extends BaseQuickAdapter<GradeRankListBean, BaseViewHolder> {
    private TextView rankNumText;
    private ImageView headIcon;
    private ImageView headIconBackground;
    private TextView nameText;
    private TextView gradeText;
    private Activity activity;

    public GradeRankAdapter(Activity activity) {
        // No initial data list is passed here, so rows appear only once data is supplied through
        // the base adapter.
        super(RedEnvelopeRes.LayoutRes2.mimeno_fragment_grade_rank_item, null);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, GradeRankListBean item) {
        bindRankItem(helper, item);
    }

    /**
     * Each call fully rewrites every property it touches, so a recycled row never keeps text,
     * colour or medal state from the item it showed before.
     */
    protected void bindRankItem(BaseViewHolder helper, final GradeRankListBean item) {
        rankNumText = (TextView) helper.getView(RedEnvelopeRes.ViewIds.mimeno_fragment_grade_rank_item_num);
        headIcon = (ImageView) helper.getView(RedEnvelopeRes.ViewIds.mimeno_fragment_grade_rank_item_head_icon_sp);
        headIconBackground = (ImageView) helper.getView(RedEnvelopeRes.ViewIds.mimeno_fragment_grade_rank_item_head_icon_sp_bkg);
        nameText = (TextView) helper.getView(RedEnvelopeRes.ViewIds.mimeno_fragment_grade_rank_item_name);
        gradeText = (TextView) helper.getView(RedEnvelopeRes.ViewIds.mimeno_fragment_grade_rank_item_grade);
        // Rank text is the adapter position plus one, so position 0 reads "1".
        int position = helper.getAdapterPosition();
        // The placeholder is set before the branches so that, when userIcon is empty, the row
        // shows the default avatar rather than the previous item's image.
        headIcon.setImageResource(RedEnvelopeRes.DrawableRes.user_circle_defalut_icon);
        rankNumText.setText(position + 1 + "");
        // Positions 0, 1 and 2 each set a colour, size 15 and a visible medal drawable, and only
        // these three positions use the medal.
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
            // Position 3 and beyond hides the medal with GONE and falls back to size 14 in a dark
            // colour; for example, position 7 shows "8".
            rankNumText.setText(position + 1 + "");
            rankNumText.setTextColor(activity.getResources().getColor(RedEnvelopeRes.ColorRes.mimeno_color_222222));
            rankNumText.setTextSize(14);
            headIconBackground.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(item.userIcon)) {
                ImageLoaderUtil.displayBitmapWithSize(activity, item.userIcon, headIcon, RedEnvelopeRes.DrawableRes.user_circle_defalut_icon, RedEnvelopeRes.DrawableRes.user_circle_defalut_icon);
            }
        }

        // An empty userName clears the text, so a recycled row does not show an old name.
        if (!TextUtils.isEmpty(item.userName)) {
            //如果有备注名，那么就显示备注名的信息
            nameText.setText(RemarkNameManager.getInstance().getRemarkName(String.valueOf(item.userId), item.userName));
        } else {
            nameText.setText("");
        }

        // The level gets a 级 suffix, so a levelStep of 5 shows "5级".
        gradeText.setText(item.levelStep + "级");

        // The listener captures this bind's item. ClickGuard drops rapid repeat taps, and a
        // cpaUserId of 0 opens nothing.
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

        // The medal image behind the avatar opens the same profile, so taps on either view behave
        // alike.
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
