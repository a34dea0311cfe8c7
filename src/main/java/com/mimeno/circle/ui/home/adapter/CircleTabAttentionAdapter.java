/*
 * Binds rows of recommended users (avatar, nickname, signature, fan count) and a follow button
 * whose look follows attention_status, where 1 means not followed and 2 means followed. A tap on
 * the button calls changeAttention, which checks network and login, disables the button and sends
 * CircleRequests.setAttention. On success it restyles the button, flips the bean's status and
 * moves attentionCount, then passes that count to CircleEventDispatcher.notifyTabSelected. The
 * view fields are shared by all rows and reassigned on every bind, so updateView relies on
 * bindItem having set them just before.
 */
package com.mimeno.circle.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.LoginUtil;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.circle.R;
import com.mimeno.circle.api.CircleRequests;
import com.mimeno.circle.dynamic.CircleEventDispatcher;
import com.mimeno.circle.entity.home.RecommendAttentionListBean;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;

/**
 * 圈子：关注
 */
public class CircleTabAttentionAdapter extends BaseQuickAdapter {
    /**
     * Copied from mContext at each bind; the request callback later uses it to read colours.
     */
    private Context context;

    /**
     * Views of the row being bound; each bind overwrites them, so they refer to the right row only
     * while that bind runs.
     */
    private ImageView headImage;
    private TextView  nameView;
    private TextView  labelView;
    private TextView  fansView;

    /**
     * Follows made minus unfollows made through this adapter, starting at 0; it is sent with each
     * successful change.
     */
    private int attentionCount;

    protected CircleTabAttentionAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindItem(holder, (RecommendAttentionListBean) item);
    }

    protected void bindItem(BaseViewHolder tHelper, final RecommendAttentionListBean bean) {

        context = mContext;
        headImage = tHelper.getView(R.id.mimeno_circle_tab_attention_head_path);
        nameView = tHelper.getView(R.id.mimeno_circle_tab_attention_name);
        labelView = tHelper.getView(R.id.mimeno_circle_tab_attention_label);
        fansView = tHelper.getView(R.id.mimeno_circle_tab_attention_fans);
        final TextView attentionTv = tHelper.getView(R.id.mimeno_circle_tab_attention_btn);

        updateView(bean, attentionTv);
    }

    private void updateView(final RecommendAttentionListBean bean, final TextView attentionTv) {

        // An empty head path clears the image, so a recycled row does not show the previous user's
        // avatar.
        if (!TextUtils.isEmpty(bean.headPath)) {
            ImageLoaderUtil.displayCircle(context, bean.headPath, headImage);
        } else {
            headImage.setImageDrawable(null);
        }
        nameView.setText(bean.nickName);
        labelView.setText(bean.idiograph);
        // Example: fansNum 12 shows "12粉丝".
        fansView.setText(bean.fansNum + "粉丝");

        // 1未关注，2已关注
        if (bean.attention_status == 1) {
            attentionTv.setText("+关注");
            attentionTv.setTextColor(
                    context.getResources().getColor(R.color.colorPrimary));
            attentionTv.setBackgroundResource(
                    R.drawable.mimeno_hollow_oval_green_selector_20_dp);
        } else if (bean.attention_status == 2) {
            attentionTv.setText("已关注");
            attentionTv.setTextColor(context.getResources()
                    .getColor(R.color.mimeno_color_999999));
            attentionTv.setBackgroundResource(
                    R.drawable.mimeno_hollow_oval_gray_selector_20_dp);
        }

        attentionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When ClickGuard.isFastClick returns true the tap is dropped.
                if (ClickGuard.isFastClick()) {
                    return;
                }

                // The bean's status at tap time decides the request, 1 sending a follow (1) and 2
                // an unfollow (0); the success callback updates the bean, so the next tap sends
                // the opposite request.
                if (bean.attention_status == 1) {
                    changeAttention(1, bean, attentionTv);
                } else if (bean.attention_status == 2) {
                    changeAttention(0, bean, attentionTv);
                }
            }
        });
    }

    /**
     * 关注状态变更
     *
     * @param status      变更状态，1添加关注，0取消关注
     * @param targetTv    按钮控件
     */
    public void changeAttention(final int status, final RecommendAttentionListBean bean, final TextView targetTv) {
        // Without network a toast is shown and nothing is sent; if LoginUtil.checkLogin returns
        // false the call also ends, and the button stays clickable.
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtil.getInstance().showToast(mContext.getResources()
                    .getString(R.string.mimeno_network_not_available));
            return;
        }
        if (!LoginUtil.checkLogin(mContext)) {
            return;
        }
        // The button stays unclickable until one of the callbacks re-enables it, so another tap
        // cannot start a second request while one is pending.
        targetTv.setClickable(false);
        CircleRequests.setAttention(status, bean.userId, new PageCallback<ApiError>() {
            @Override
            public void onSuccess(ApiError result) {
                targetTv.setClickable(true);
                // A follow turns the button to the grey 已关注 style, sets the bean to 2 and raises
                // the count, for example from 0 to 1.
                if (status == 1) {
                    targetTv.setText("已关注");
                    targetTv.setTextColor(context.getResources()
                            .getColor(R.color.mimeno_color_999999));
                    targetTv.setBackgroundResource(
                            R.drawable.mimeno_hollow_oval_gray_selector_20_dp);
                    bean.attention_status = 2;
                    increaseAttentionCount();
                } else if (status == 0) {
                    targetTv.setText("+关注");
                    targetTv.setTextColor(context.getResources()
                            .getColor(R.color.colorPrimary));
                    targetTv.setBackgroundResource(
                            R.drawable.mimeno_hollow_oval_green_selector_20_dp);
                    bean.attention_status = 1;
                    // An unfollow lowers the count; a count already at 0 stays 0.
                    decreaseAttentionCount();
                }
                // Runs after either branch, with the count as just updated.
                CircleEventDispatcher.getInstance().notifyTabSelected(attentionCount);
            }

            @Override
            public void onFailure(Throwable t, int code, String msg, boolean needToast) {
                // On failure the button is re-enabled and the server message shown; the bean
                // status and count stay as they were.
                targetTv.setClickable(true);
                ToastUtil.getInstance().showToast(msg);
            }
        });
    }

    public int increaseAttentionCount() {
        attentionCount++;
        return attentionCount;
    }

    public int decreaseAttentionCount() {
        // The check keeps the count from going below 0.
        if (attentionCount > 0) {
            attentionCount--;
        }
        return attentionCount;
    }
}
