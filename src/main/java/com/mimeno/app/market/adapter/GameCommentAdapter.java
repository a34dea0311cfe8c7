/*
 * Shows the comment list on the game detail page: avatar, nickname, star rating, collapsible text,
 * gender icon and a like toggle. Tapping the like area first checks that the user is logged in,
 * then calls praise. praise sends the request, and togglePraise flips the comment's like state and
 * count locally once the request succeeds. A single praising flag shared by all rows allows only
 * one like request at a time. currentView holds whichever item view was inflated most recently.
 */
package com.mimeno.app.market.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mimeno.res.AppResources;
import com.mimeno.app.market.adapter.base.BaseRecyclerAdapter;
import com.mimeno.app.market.adapter.base.BaseViewHolder;
import com.mimeno.app.market.entity.GameDetailCommentList;
import com.mimeno.app.market.http.HttpClient;
import com.mimeno.app.market.myview.ExpandableTextView;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.LoginUtil;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;

/**
 * 游戏详情页评论适配器
 */

public class GameCommentAdapter extends BaseRecyclerAdapter<GameDetailCommentList> {
    private Context context;
    /**
     * True while a like request is in flight; it is cleared on failure and in togglePraise after
     * success.
     */
    private boolean praising;
    private View currentView;

    public GameCommentAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public View getCurrentView() {
        return currentView;
    }

    @Override
    public BaseViewHolder<GameDetailCommentList> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Overwritten on every inflate, so getCurrentView returns only the most recently created
        // item view.
        currentView = mInflater.inflate(AppResources.Layout2.mimeno_detail_comment_new_item, parent, false);
        return new CommentViewHolder(currentView);
    }

    private class CommentViewHolder extends BaseViewHolder<GameDetailCommentList> {
        private ImageView userIcon;
        private TextView userName;
        private RatingBar ratingBar;
        private ExpandableTextView contentView;

        private LinearLayout praiseLayout;
        private ImageView praiseIcon;
        private TextView praiseNum;
        private ImageView sexIcon;

        public CommentViewHolder(View view) {
            super(view);
            userIcon = (ImageView) view.findViewById(AppResources.Id.iv_comment_user_icon);
            userName = (TextView) view.findViewById(AppResources.Id.tv_comment_user_name);
            ratingBar = (RatingBar) view.findViewById(AppResources.Id.ratingbar_comment_start);
            contentView = (ExpandableTextView) view.findViewById(AppResources.Id.tv_comment_content);
            praiseLayout = (LinearLayout) view.findViewById(AppResources.Id.ll_comment_praise_content);
            praiseIcon = (ImageView) view.findViewById(AppResources.Id.iv_comment_praise_icon);
            sexIcon = (ImageView) view.findViewById(AppResources.Id.iv_user_sex);
            praiseNum = (TextView) view.findViewById(AppResources.Id.tv_comment_praise_num);
        }

        @Override
        public void bind(int position, final GameDetailCommentList data) {
            // A missing avatar path shows the default head directly; a failed load also falls back
            // to the same drawable.
            if (!TextUtils.isEmpty(data.getHead_path())) {
                Glide.with(context).load(CdnUrlUtils.resolveUrl(data.getHead_path()))
                        .placeholder(AppResources.Drawable2.mimeno_game_circle_default_head)
                        .error(AppResources.Drawable2.mimeno_game_circle_default_head)
                        .into(userIcon);
            } else {
                userIcon.setImageResource(AppResources.Drawable2.mimeno_game_circle_default_head);
            }
            userName.setText(data.getNickname());
            // Integer division turns the score into stars, so a score of 7 becomes 3 stars and 10
            // becomes 5.
            int score = data.getScore() / 2;
            ratingBar.setRating(score);
            // Collapses the comment text to three lines.
            contentView.setMaxLineNumber(3);
            contentView.setContentText(data.getContent());
            contentView.setContentText(data.getContent());
            // "M" picks the male icon and any other non-empty value the female icon. An empty
            // value clears the icon.
            if (!TextUtils.isEmpty(data.getSex())) {
                sexIcon.setImageResource(data.getSex().equals("M") ? AppResources.Drawable2.mimeno_im_user_info_man_icon : AppResources.Drawable2.mimeno_im_user_info_woman_icon);
            } else {
                sexIcon.setImageDrawable(null);
            }
            // An isPraise value of 0 shows the not-liked icon, and any other value shows the liked
            // icon.
            praiseIcon.setImageResource(data.getIsPraise() == 0 ? AppResources.Drawable2.mimeno_comment_praise : AppResources.Drawable2.mimeno_comment_ispraise);
            praiseNum.setText(String.valueOf(data.getPraiseNum()));
            // The click listener captures this row's views and comment, so a new one is set on
            // every bind to follow recycled rows.
            praiseLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!LoginUtil.checkLogin(context)){
                        return;
                    }
                    praise(praiseIcon, praiseNum, data);
                }
            });
        }
    }

    private void praise(final ImageView icon, final TextView numView, final GameDetailCommentList comment) {
        // With no network, a toast is shown and no request is made, so praising stays unchanged.
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtil.getInstance().showToast(AppResources.StringRes2.mimeno_network_not_available);  // R.string.mimeno_network_not_available
            return;
        }
        if (praising) {
            return;
        }
        praising = true;
        // Requests the opposite of the current state: 1 to like when not yet liked, 0 to unlike.
        int praise = 0;
        //是否已经点赞 0暂未点赞 1已点赞
        if (comment.getIsPraise() == 0) {
            praise = 1;
        } else {
            praise = 0;
        }
        // The local state changes only in the success callback. The displayed count therefore
        // moves only after the server call succeeds.
        HttpClient.sendCommentPraise(comment.getId(), praise, new PageCallback<ApiError>() {
            @Override
            public void onSuccess(ApiError data) {
                onPraiseSucceeded(data);
            }

            public void onPraiseSucceeded(ApiError data) {
                togglePraise(icon, numView, comment);
            }

            @Override
            public void onFailure(Throwable error, int errorCode, String msg, boolean localData) {
                // Reset here so that a failed request does not block any later taps.
                praising = false;
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.getInstance().showToast(msg);
                }
            }
        });
    }

    /**
     * Flips isPraise and moves the stored count by one. Example: count 4 and not liked becomes 5
     * and liked; unliking from 0 stores -1.
     */
    private void togglePraise(ImageView icon, TextView numView, GameDetailCommentList comment) {
        if (comment.getIsPraise() == 0) {
            comment.setIsPraise(1);
            int praiseNum = comment.getPraiseNum() + 1;
            comment.setPraiseNum(praiseNum);
            icon.setImageResource(AppResources.Drawable2.mimeno_comment_ispraise); // mimeno_comment_ispraise
            numView.setText(String.valueOf(comment.getPraiseNum()));
            praising = false;
        } else {
            comment.setIsPraise(0);
            int praiseNum = comment.getPraiseNum() - 1;
            comment.setPraiseNum(praiseNum);
            icon.setImageResource(AppResources.Drawable2.mimeno_comment_praise); // mimeno_comment_praise
            // A negative count is shown as "0", while the stored value stays negative.
            numView.setText(comment.getPraiseNum() < 0 ? "0" : "" + comment.getPraiseNum());
            praising = false;
        }
    }
}
