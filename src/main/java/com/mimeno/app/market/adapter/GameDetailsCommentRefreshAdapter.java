package com.mimeno.app.market.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.mimeno.app.market.entity.GameDetailCommentList;
import com.mimeno.app.market.http.HttpClient;
import com.mimeno.app.market.myview.ExpandableTextView;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.LoginUtil;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.res.AppResources;

/**
 * 游戏详情"评论"页的评论列表（分页刷新）。每行：头像、昵称、性别、评分、内容和点赞；
 * 点赞等服务器确认后才改图标和数字，同一时间只发一个点赞请求。
 */
public class GameDetailsCommentRefreshAdapter extends BaseQuickAdapter<GameDetailCommentList, BaseViewHolder> {
    private final Activity activity;
    private boolean praising;

    public GameDetailsCommentRefreshAdapter(Activity activity) {
        super(AppResources.Layout2.mimeno_detail_comment_new_item, null);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final GameDetailCommentList comment) {
        ImageView userIcon = (ImageView) helper.getView(AppResources.Id.iv_comment_user_icon);
        if (!TextUtils.isEmpty(comment.getHead_path())) {
            ImageLoaderUtil.display(activity, CdnUrlUtils.resolveUrl(comment.getHead_path()), userIcon);
        } else {
            userIcon.setImageResource(AppResources.Drawable2.mimeno_game_circle_default_head);
        }
        helper.setText(AppResources.Id.tv_comment_user_name, comment.getNickname());
        if (!TextUtils.isEmpty(comment.getSex())) {
            ((ImageView) helper.getView(AppResources.Id.iv_user_sex)).setImageResource("M".equals(comment.getSex())
                    ? AppResources.Drawable2.mimeno_im_user_info_man_icon : AppResources.Drawable2.mimeno_im_user_info_woman_icon);
        }
        // The score is out of 10 and the bar shows 5 stars.
        ((RatingBar) helper.getView(AppResources.Id.ratingbar_comment_start)).setRating(comment.getScore() / 2);
        ExpandableTextView contentView = (ExpandableTextView) helper.getView(AppResources.Id.tv_comment_content);
        contentView.setMaxLineNumber(3);
        contentView.setContentText(comment.getContent());
        final ImageView praiseIcon = (ImageView) helper.getView(AppResources.Id.iv_comment_praise_icon);
        final TextView praiseNum = (TextView) helper.getView(AppResources.Id.tv_comment_praise_num);
        showPraise(praiseIcon, praiseNum, comment);
        helper.getView(AppResources.Id.ll_comment_praise_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginUtil.checkLogin(activity)) {
                    return;
                }
                praise(praiseIcon, praiseNum, comment);
            }
        });
    }

    private void showPraise(ImageView icon, TextView numView, GameDetailCommentList comment) {
        icon.setImageResource(comment.getIsPraise() == 0 ? AppResources.Drawable2.mimeno_comment_praise : AppResources.Drawable2.mimeno_comment_ispraise);
        numView.setText(String.valueOf(Math.max(0, comment.getPraiseNum())));
    }

    private void praise(final ImageView icon, final TextView numView, final GameDetailCommentList comment) {
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtil.getInstance().showToast(AppResources.StringRes2.mimeno_network_not_available);
            return;
        }
        if (praising) {
            return;
        }
        praising = true;
        // 1 praises, 0 withdraws the praise
        final int praise = comment.getIsPraise() == 0 ? 1 : 0;
        HttpClient.sendCommentPraise(comment.getId(), praise, new PageCallback<ApiError>() {
            @Override
            public void onSuccess(ApiError data) {
                praising = false;
                comment.setIsPraise(praise);
                comment.setPraiseNum(comment.getPraiseNum() + (praise == 1 ? 1 : -1));
                showPraise(icon, numView, comment);
            }

            @Override
            public void onFailure(Throwable error, int errorCode, String msg, boolean localData) {
                praising = false;
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.getInstance().showToast(msg);
                }
            }
        });
    }
}
