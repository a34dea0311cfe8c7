/*
 * Shows the author row of a dynamic detail page: avatar, name, posting time, signature, attention
 * button, share-more icon and income label. The constructor stores a showAttention flag, inflates
 * the layout, applies padding and wires a single click listener. That listener maps the attention
 * and share-more views to their callbacks and sends any other tap, on the avatar or the row
 * itself, to onHeadClick. setData fills in the text and avatar and chooses which views are visible
 * from showAttention, the data's objectType and the user's userType.
 */
package com.mimeno.circle.ui.favort.myview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeno.app.circle.entity.CircleUserInfo;
import com.mimeno.app.circle.entity.DynamicDetailData;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.RemarkNameManager;
import com.mimeno.app.market.util.DensityUtil;
import com.mimeno.circle.CircleResources;
import com.mimeno.circle.dynamic.CircleViewUtils;

public class CircleDetailUserInfoView extends RelativeLayout {
    private TextView attentionText;
    private ImageView shareMoreIcon;
    private TextView timeText;
    private TextView idiographText;
    private ImageView headIcon;
    private TextView nameText;
    private UserInfoEventListener listener;
    /**
     * Fixed at construction. It is separate from setData's showAttent argument, which only decides
     * whether the time is written.
     */
    private boolean showAttention;
    private TextView topIncomeText;

    public CircleDetailUserInfoView(Context context, boolean showAttention) {
        super(context);
        this.showAttention = showAttention;
        init();
    }

    public void init() {
        LayoutInflater.from(getContext()).inflate(CircleResources.Layout2.mimeno_circle_userinfo_head, this);
        bindView();
        bindEvent();
    }

    private void bindView() {
        // Pads 12dp on the left, top and right with no bottom padding, converted for the screen
        // density.
        setPadding(DensityUtil.dip2px(getContext(), 12), DensityUtil.dip2px(getContext(), 12),
                DensityUtil.dip2px(getContext(), 12), 0);
        shareMoreIcon = (ImageView) findViewById(CircleResources.Id.img_userinfo_share_more);
        headIcon = (ImageView) findViewById(CircleResources.Id.mimeno_circle_tab_item_head_img);
        nameText = (TextView) findViewById(CircleResources.Id.mimeno_circle_tab_item_named);
        timeText = (TextView) findViewById(CircleResources.Id.mimeno_circle_tab_item_timeTv);
        idiographText = (TextView) findViewById(CircleResources.Id.mimeno_circle_tab_item_label);
        attentionText = (TextView) findViewById(CircleResources.Id.mimeno_circle_tab_item_attention);
        topIncomeText = (TextView) findViewById(CircleResources.Id.video_top_income);
    }

    private void bindEvent() {
        OnClickListener mOnClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    if (v == attentionText) {
                        listener.onAttentionClick(attentionText);
                    } else if (v == shareMoreIcon) {
                        // The income label is hidden before the listener is told about the
                        // share-more tap.
                        topIncomeText.setVisibility(GONE);
                        listener.onShareMoreClick(shareMoreIcon);
                    } else if (v == headIcon){
                        listener.onHeadClick(headIcon);
                    } else {
                        listener.onHeadClick(headIcon);
                    }
                }
            }
        };
        CircleDetailUserInfoView.this.setOnClickListener(mOnClickListener);
        attentionText.setOnClickListener(mOnClickListener);
        shareMoreIcon.setOnClickListener(mOnClickListener);
        headIcon.setOnClickListener(mOnClickListener);
    }

    public void setUserInfoEventListener(UserInfoEventListener listener) {
        this.listener = listener;
    }

    public interface UserInfoEventListener {
        void onAttentionClick(TextView attentionText);

        void onShareMoreClick(ImageView shareMoreIcon);

        void onHeadClick(ImageView headIcon);
    }

    /**
     * data must be non-null because userInfo is read from it directly. A null userInfo skips all
     * profile fields, but the time can still be set.
     */
    public void setData(DynamicDetailData data, boolean showAttent) {
        CircleUserInfo userInfo = data.userInfo;
        if (null != userInfo) {
            String nickName = "";
            String headPath = "";
            String userId = userInfo.userId;
            if (userInfo.isAnonymous == 1) {
                // The anonymous name gets a fixed prefix, and the signature view is not touched,
                // so any earlier text stays.
                nickName = "【匿名】" + userInfo.anonymousName;
                headPath = userInfo.anonymousIcon;
            } else {
                nickName = RemarkNameManager.getInstance().getRemarkName(userId, userInfo.nickName);
                headPath = userInfo.headPath;
                // An empty signature does not clear text set by an earlier call.
                if (!TextUtils.isEmpty(userInfo.idiograph)) {
                    idiographText.setText(userInfo.idiograph);
                }
            }
            // With showAttention on, only the attention button changes, shown for userType 2. With
            // it off and objectType 6, the attention button follows the same rule but the avatar
            // and name are hidden. Otherwise the attention button, avatar, name and time are all
            // hidden. For example, showAttention off, objectType 6 and userType 2 shows the
            // attention button and hides the avatar.
            if (showAttention) {
                if (userInfo.userType != 2) {
                    attentionText.setVisibility(View.GONE);
                } else {
                    attentionText.setVisibility(View.VISIBLE);
                }
            } else if (data.objectType == 6) {
                if (userInfo.userType != 2) {
                    attentionText.setVisibility(View.GONE);
                } else {
                    attentionText.setVisibility(View.VISIBLE);
                }
                headIcon.setVisibility(View.GONE);
                nameText.setVisibility(View.GONE);
            } else {
                attentionText.setVisibility(View.GONE);
                headIcon.setVisibility(View.GONE);
                nameText.setVisibility(View.GONE);
                timeText.setVisibility(View.GONE);
            }
            String nickNameFinal = nickName;
            String headPathFinal = headPath;
            nameText.setText(nickNameFinal);
            if (!TextUtils.isEmpty(headPathFinal)) {
                // Unlike the title-bar strip, every non-empty avatar path here is passed through
                // CdnUrlUtils.resolveUrl.
                String fullUrl = CdnUrlUtils.resolveUrl(headPathFinal);
                ImageLoaderUtil.displayCircle(getContext(), fullUrl, headIcon);
            } else {
                headIcon.setImageResource(CircleResources.ColorRes.mimeno_game_circle_default_head);
            }
        }
        // The time view is written only when showAttent is true. It is still written in the case
        // above where the time view was hidden.
        if (showAttent) {
            setCreateTime(data);
        }
    }

    /**
     * Shorthand that always writes the creation time as well.
     */
    public void setData(DynamicDetailData data) {
        setData(data, true);
    }

    public void setCreateTime(DynamicDetailData data) {
        String createTimeDesc = data.createTimeDesc;
        timeText.setText(CircleViewUtils.formatRelativeTime(createTimeDesc));
    }

    public TextView getAttentionView() {
        return attentionText;
    }

    public void setVideoTopIncome(double topIncomeAmount) {
        topIncomeText.setVisibility(View.VISIBLE);
        // Joins the fullwidth yen sign with the double's default string form, so 12.5 shows as
        // "￥12.5" and 3.0 as "￥3.0".
        topIncomeText.setText("\uffe5" + topIncomeAmount);
    }

    public void setShareMoreVisibility(int visibility) {
        shareMoreIcon.setVisibility(visibility);
    }

}
