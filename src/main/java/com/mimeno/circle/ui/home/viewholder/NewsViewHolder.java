/*
 * Binds a news-style feed row. inflateContentStub attaches a pooled news layout to contentLayout,
 * passes its nested ViewStub to the subclass, then finds the name, comment, time, author and tag
 * views across the whole itemView. onBindProduct stores the item in currentItem and fills those
 * views, choosing a tag from getLabelType and either a relative or a release time. The
 * not-interested button reads currentItem and the position when it is clicked, so it acts on the
 * row's last bound item, and onViewClick ignores every click routed to it.
 */
package com.mimeno.circle.ui.home.viewholder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeno.app.circle.entity.CircleTabItem;
import com.mimeno.app.circle.entity.CircleUserInfo;
import com.mimeno.app.market.span.SpanSelectMovement;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.RemarkNameManager;
import com.mimeno.app.market.util.TimeFormatter;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.viewpool.LayoutParamsProvider;
import com.mimeno.app.market.util.viewpool.ViewPoolManager;
import com.mimeno.circle.CircleResources;
import com.mimeno.circle.dynamic.CircleViewUtils;
import com.mimeno.circle.ui.favort.myview.NoInterestingListPopup;
import com.mimeno.circle.ui.home.myview.CircleExpandTextView;
import com.mimeno.circle.ui.home.presenter.CircleHomePresenter;
import com.mimeno.common.util.NumberFormatter;

public abstract class NewsViewHolder extends CircleContentViewHolder {
    private ImageView authorIcon;
    private TextView nameView;
    private TextView tagView;
    private TextView commentView;
    private TextView timeView;
    private TextView authorNameView;
    public LinearLayout notInterestLayout;
    private TextView noInterestView;
    /**
     * The same presenter passed to super, kept here for the not-interested tag request and popup.
     */
    private CircleHomePresenter itemCallback;
    /**
     * Set in onBindProduct and null before the first bind; the not-interested click passes it on
     * as is.
     */
    private CircleTabItem currentItem;

    public NewsViewHolder(View itemView, int type, CircleHomePresenter presenter) {
        super(itemView, type, presenter);
        itemCallback = presenter;
    }

    @Override
    protected void inflateContentStub(int type, ViewStub viewStub) {
        if (viewStub == null) {
            throw new IllegalArgumentException("viewStub is null...");
        }
        View stub = ViewPoolManager.getInstance()
                .obtainView((Activity) getHostContext(), CircleResources.Layout2.mimeno_circle_tab_viewstub_news,
                        new LayoutParamsProvider() {
                            @Override
                            public ViewGroup.LayoutParams createLayoutParams(View view) {
                                return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT);
                            }
                        });
        contentLayout.addView(stub);

        expandTextView = (CircleExpandTextView) stub.findViewById(CircleResources.Id.mimeno_circle_tab_item_expendTv);

        // Called before the row lookups. Those lookups go through itemView rather than the stub,
        // so these ids may sit anywhere in the row.
        initStubContent(type, (ViewStub) stub.findViewById(CircleResources.Id.mimeno_circle_tab_item_view_stub_news));
        notInterestLayout = itemView.findViewById(CircleResources.Id.mimeno_circle_home_layout_not_attention_user);
        nameView = itemView.findViewById(CircleResources.Id.mimeno_circle_home_tv_name);
        commentView = itemView.findViewById(CircleResources.Id.mimeno_circle_home_tv_comment_num);
        timeView = itemView.findViewById(CircleResources.Id.mimeno_circle_home_tv_time);
        authorIcon = itemView.findViewById(CircleResources.Id.mimeno_szh_author_icon);
        authorNameView = itemView.findViewById(CircleResources.Id.mimeno_szh_author_name);
        tagLayout = itemView.findViewById(CircleResources.Id.container_server_btn_tag_layout);
        tagView = itemView.findViewById(CircleResources.Id.mimeno_circle_home_tag);
        noInterestView = itemView.findViewById(CircleResources.Id.mimeno_circle_no_interesting);
        noInterestView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps within 1500 ms are dropped. Tags are requested with code 52, and the popup
                // opens with the same code, item and position.
                if (ClickGuard.isFastClick(1500)) return;
                itemCallback.loadItemTags(v, currentItem, 52, getItemPosition());
                new NoInterestingListPopup(v, 52, currentItem, "", itemCallback, getItemPosition());
            }
        });
    }

    @Override
    protected void onViewClick(View v, CircleTabItem item) {
    }

    private void bindNewsInfo(CircleTabItem item) {
        int type = getLabelType(item);
        // The default visibility follows isShenZhenHaoFragment. Label types 1 and 2 then show a
        // tag, with fallback text when the description is empty, and hide the button either way.
        noInterestView.setVisibility(item.isShenZhenHaoFragment ? View.GONE : View.VISIBLE);
        if (type == 1) {
            tagView.setBackgroundResource(CircleResources.ColorRes.mimeno_common_rectangle_solid_ffffff_stroke_fcb497_r2);
            tagView.setTextColor(getHostContext().getResources().getColor(CircleResources.ColorValue.mimeno_color_fe7d4c));
            tagView.setText(TextUtils.isEmpty(item.topDesc) ? "置顶" : item.topDesc);//1:置顶
            tagView.setVisibility(View.VISIBLE);
            noInterestView.setVisibility(View.GONE);
        } else if (type == 2) {
            tagView.setBackgroundResource(CircleResources.ColorRes.mimeno_common_rectangle_solid_ffffff_stroke_4590e5_r2);
            tagView.setTextColor(getHostContext().getResources().getColor(CircleResources.ColorValue.mimeno_color_4590e5));
            tagView.setText(TextUtils.isEmpty(item.subjectDesc) ? "专题" : item.subjectDesc);
            tagView.setVisibility(View.VISIBLE);
            noInterestView.setVisibility(View.GONE);
        } else {
            tagView.setVisibility(View.GONE);

        }
        CircleUserInfo userInfo = item.userInfo;
        // A null user clears the name, comment count, time and author views, then returns early.
        if (userInfo == null) {
            nameView.setText("");
            commentView.setText("");
            timeView.setText("");
            authorNameView.setVisibility(View.GONE);
            authorIcon.setVisibility(View.GONE);
            return;
        }
        String userName;
        if (userInfo.isAnonymous == 1) {
            userName = "【匿名】" + userInfo.anonymousName;
        } else {
            userName = RemarkNameManager.getInstance().getRemarkName(userInfo.userId + "", userInfo.nickName);
        }
        userName = TextUtils.isEmpty(userName) ? "" : userName;
        // Names longer than six characters are cut to five plus an ellipsis; a seven-character
        // name shows its first five, while a six-character name shows whole.
        if (userName.length() > 6) {
            nameView.setText(userName.substring(0, 5) + "...");
        } else {
            nameView.setText(userName);
        }

        // Negative counts become 0. From 10000 up, the count is divided by 10000 and passed to
        // NumberFormatter before the ten-thousand suffix is added, so 25000 gives
        // formatNumber(2.5). Below that, the raw count is shown with the comment suffix.
        int commentCount = item.commentCount > 0 ? item.commentCount : 0;
        if (commentCount >= 10000) {
            float slice = (float) commentCount / 10000;
            String number = NumberFormatter.formatNumber(slice);
            commentView.setText(number + "万评论");
        } else {
            commentView.setText(commentCount + "评论");
        }
        // isShenZhenHaoFragment items show the release time plus the author name and avatar, with
        // the head path loaded without CDN rewriting. Other items show a relative time and hide
        // the author views.
        if (item.isShenZhenHaoFragment) {
            timeView.setText(TimeFormatter.formatReleaseTime(item.releaseTime));
            authorNameView.setText(item.userInfo.nickName);
            ImageLoaderUtil.displayCircle(itemView.getContext(), item.userInfo.headPath, authorIcon);
            authorNameView.setVisibility(View.VISIBLE);
            authorIcon.setVisibility(View.VISIBLE);
        } else {
            timeView.setText(CircleViewUtils.formatRelativeTime(item.createTimeDesc));
            authorNameView.setVisibility(View.GONE);
            authorIcon.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onBindProduct(CircleTabItem item, SpanSelectMovement spanSelectMovement, int type) {
        // Stored before binding so the not-interested listener uses this row's item.
        currentItem = item;
        bindNewsInfo(item);
        // Padding is reset to zero on every bind.
        expandTextView.setPadding(0, 0, 0, 0);
    }

    protected abstract void initStubContent(int type, ViewStub viewStub);

    /**
     * A news row with no body: type -1 and both content hooks left empty.
     */
    public static class DefaultNewsViewHolder extends NewsViewHolder {
        public DefaultNewsViewHolder(View itemView, CircleHomePresenter presenter) {
            super(itemView, -1, presenter);
        }

        @Override
        protected void onBindContent(CircleTabItem item, int type) {
        }

        @Override
        protected void initStubContent(int type, ViewStub viewStub) {

        }
    }
}
