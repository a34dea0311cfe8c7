/*
 * Renders a circle post with one thumbnail, a nickname, a comment count, a time and an optional
 * author badge, and repositions the tag and user rows once the text's line count is known.
 * inflateContentStub attaches a pooled layout and looks up the views, including the superclass's
 * expandTextView and tagLayout. onBindContent picks the image URL and fills the text fields.
 * onBindProduct arms a one-shot pre-draw listener. On the next pre-draw, after the text has been
 * laid out, that listener reads the line count, rewrites RelativeLayout rules on the tag layout
 * and the user row, and then removes itself.
 */
package com.mimeno.circle.ui.home.viewholder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeno.app.circle.entity.CirclePhotoInfo;
import com.mimeno.app.circle.entity.CircleTabItem;
import com.mimeno.app.market.span.SpanSelectMovement;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.TimeFormatter;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.viewpool.LayoutParamsProvider;
import com.mimeno.app.market.util.viewpool.ViewPoolManager;
import com.mimeno.circle.R;
import com.mimeno.circle.ui.favort.myview.NoInterestingListPopup;
import com.mimeno.circle.ui.home.myview.CircleExpandTextView;
import com.mimeno.circle.ui.home.myview.CircleTagLayout;
import com.mimeno.circle.ui.home.presenter.CircleHomePresenter;
import com.mimeno.circle.dynamic.CircleViewUtils;

import java.util.List;

/**
 * 挂载单张图片的ViewHolder
 */

public class SingleImageViewHolder extends CircleContentViewHolder {
    //图片
    private ImageView image;
    //没有关注的用户布局
    private LinearLayout notAttentionLayout;
    //用户昵称
    private TextView nameText;
    //评论条数
    private TextView commentCountText;
    //时间
    private TextView timeText;
    private ImageView authorIcon;
    private TextView authorName;
    /**
     * Holds the last bound item. The no-interest click reads it when the tap happens, not when the
     * listener was created.
     */
    private CircleTabItem item;
    private TextView noInterestText;
    private CircleHomePresenter listener;
    /**
     * Intentionally empty for this card.
     */
    @Override
    protected void onViewClick(View view, CircleTabItem item) {}

    /**
     * One instance is reused across binds. onBindProduct re-arms it by resetting pending and item
     * and adding it again.
     */
    private PreDrawLayoutListener preDrawListener = new PreDrawLayoutListener();

    private class PreDrawLayoutListener implements ViewTreeObserver.OnPreDrawListener {
        private boolean pending = true;
        private CircleTabItem item;
        @Override
        public boolean onPreDraw() {
            // Once its work for the current arming is done, any further call only lets the draw
            // continue.
            if (!pending) {
                return true;
            }
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tagLayout.getLayoutParams();
            int lineCount = expandTextView.getContentTextView().getLineCount();
            // Max lines is 3, so fewer than 3 lines keeps the tags to the left of the image. For
            // example, 2 lines sets LEFT_OF, while 3 lines clears the rule with 0 so the tags take
            // the full width.
            if (lineCount < 3) {
                layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.mimeno_circle_iv_image);
            } else {
                layoutParams.addRule(RelativeLayout.LEFT_OF, 0);
            }
            tagLayout.setLayoutParams(layoutParams);
            tagLayout.refreshData();
            //头像底部view调整
            RelativeLayout.LayoutParams notLayoutParams = (RelativeLayout.LayoutParams) notAttentionLayout.getLayoutParams();
            // Both rules are set in every branch, one of them to 0, because the params object is
            // reused across binds and a stale rule would otherwise remain. More than one line, or
            // any product service, puts the user row below the tags. With a single line it goes
            // below the text when the image is gone, and is aligned to the image's bottom
            // otherwise.
            if(lineCount > 1 || (item != null && item.productServiceCount > 0)){
                notLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, 0);
                notLayoutParams.addRule(RelativeLayout.BELOW, R.id.container_server_btn_tag_layout);
            } else { //只有一行文本且没有商品服务
                //判断图片是否存在
                if(image.getVisibility() == View.GONE){
                    notLayoutParams.addRule(RelativeLayout.BELOW, R.id.mimeno_circle_tab_item_expendTv);
                    notLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, 0);
                }else{
                    notLayoutParams.addRule(RelativeLayout.BELOW, 0);
                    notLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.mimeno_circle_iv_image);
                }
            }
            notAttentionLayout.setLayoutParams(notLayoutParams);
            // Disarms and unregisters the listener, and returns true so this frame still draws
            // with the new params.
            pending = false;
            expandTextView.getViewTreeObserver().removeOnPreDrawListener(this);
            return true;
        }

    }

    public SingleImageViewHolder(View itemView, CircleHomePresenter listener) {
        super(itemView, 56, listener);
        // Kept for the no-interest click listener set up during inflation.
        this.listener = listener;

    }

    @Override
    protected void inflateContentStub(int viewType, ViewStub viewStub) {
        // Fails fast on a null stub, before any pooled view is requested.
        if (viewStub == null) {
            throw new IllegalArgumentException("viewStub is null...");
        }
        // The pooled layout requires an Activity host context because of the cast, and gets full
        // width and wrap-content height.
        View rootView = ViewPoolManager.getInstance().obtainView((Activity) getHostContext(), R.layout.mimeno_circle_tab_viewstub_single_image, new LayoutParamsProvider() {
            @Override
            public ViewGroup.LayoutParams createLayoutParams(View parent) {
                return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            }
        });
        contentLayout.addView(rootView);

        image = (ImageView) rootView.findViewById(R.id.mimeno_circle_iv_image);
        expandTextView = (CircleExpandTextView) rootView.findViewById(R.id.mimeno_circle_tab_item_expendTv);
        // This cap of 3 is what the lineCount < 3 check in the pre-draw listener compares against.
        expandTextView.getContentTextView().setMaxLines(3);
        notAttentionLayout = (LinearLayout) rootView.findViewById(R.id.mimeno_circle_home_layout_not_attention_user);
        nameText = (TextView) rootView.findViewById(R.id.mimeno_circle_home_tv_name);
        commentCountText = (TextView) rootView.findViewById(R.id.mimeno_circle_home_tv_comment_num);
        timeText = (TextView) rootView.findViewById(R.id.mimeno_circle_home_tv_time);
        authorIcon = rootView.findViewById(R.id.mimeno_circle_home_szh_author_icon);
        authorName = rootView.findViewById(R.id.mimeno_circle_home_szh_author_name);
        tagLayout = (CircleTagLayout) rootView.findViewById(R.id.container_server_btn_tag_layout);
        // Looked up on itemView, not rootView, so this view belongs to the outer item layout.
        noInterestText = (TextView) itemView.findViewById(R.id.mimeno_circle_no_interesting);
        noInterestText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Taps within 1500 ms of the last accepted one are ignored. Otherwise the
                // presenter is asked for the item's tags, and a popup is opened with the item and
                // the position read at click time.
                if (ClickGuard.isFastClick(1500)) return;
                listener.loadItemTags(view, item, 56, getItemPosition());
                new NoInterestingListPopup(view, 52, item, "", listener,
                        getItemPosition());
            }
        });
    }

    @Override
    protected void onBindContent(CircleTabItem item, int position) {
        // Only the first image is used: compressImage is preferred, and circleContentImage is used
        // when it is empty. A null or empty list leaves url null.
        List<CirclePhotoInfo> infoList = item.circleContentImageList;
        String url = null;
        this.item = item;
        if (infoList != null && !infoList.isEmpty()) {
            CirclePhotoInfo photoInfo = infoList.get(0);
            String compressImg = photoInfo.compressImage;
            String circleImg = photoInfo.circleContentImage;
            url = !TextUtils.isEmpty(compressImg) ? compressImg : circleImg;
        }
        // CDN resolution is skipped when isShenZhenHaoFragment is set, so the stored URL is used
        // as is.
        if (!TextUtils.isEmpty(url) && !item.isShenZhenHaoFragment) {
            url = CdnUrlUtils.resolveUrl(url);
        }
        noInterestText.setVisibility(this.item.isShenZhenHaoFragment ? View.GONE : View.VISIBLE);
        // The image is hidden only for the isShenZhenHaoFragment case with no URL. Otherwise it
        // stays visible, and a null URL shows the hint-colour placeholder.
        if(this.item.isShenZhenHaoFragment && TextUtils.isEmpty(url)){
            image.setVisibility(View.GONE);
        }else{
            image.setVisibility(View.VISIBLE);
        }
        ImageLoaderUtil.displayWithSizeFallback(getHostContext(), url, image, R.color.im_font_color_text_hint, R.color.im_font_color_text_hint);
        isPortraitVideo(item);
    }


    @Override
    protected void onBindProduct(CircleTabItem item, SpanSelectMovement spanSelectMovement,int originPosition) {
        /**监听expendTextView tv的view高度扩大缩小 重新调整位置*/
        preDrawListener.pending = true;
        preDrawListener.item = item;
        expandTextView.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
    }

    private void isPortraitVideo(CircleTabItem item) {
        // Names longer than 6 characters are cut to 5 plus "...". For example, an 8-character name
        // becomes its first 5 characters followed by "...".
        String nick = item.userInfo.nickName;
        if (nick != null && nick.length() > 6) {
            nick = nick.substring(0, 5) + "...";
            nameText.setText(nick);
        } else {
            nameText.setText(nick);
        }
        // Zero or negative comment counts show as 0.
        int count = 0;
        if (item.commentCount > 0) {
            count = item.commentCount;
        }
        // From 10000 up, the count is divided by 10000f before formatting. For example, 25000
        // passes 2.5 to formatNumber, followed by "万评论".
        if (count >= 10000) {
            String tempStr = com.mimeno.common.util.NumberFormatter.formatNumber(count / 10000f);
            commentCountText.setText(tempStr + "万评论");
        } else {
            commentCountText.setText(count + "评论");
        }
        // In this mode the time comes from releaseTime, and names longer than 4 characters are cut
        // to 3 plus "..." in the author badge. Otherwise createTimeDesc is used and the author
        // badge is hidden.
        if (item.isShenZhenHaoFragment) {
            timeText.setText(TimeFormatter.formatTime(item.releaseTime));
            String authorNameStr = item.userInfo.nickName;
            if (!TextUtils.isEmpty(authorNameStr)) {
                authorNameStr = authorNameStr.length() > 4 ? authorNameStr.substring(0, 3) + "..." : authorNameStr;
                authorName.setText(authorNameStr);
            }
            ImageLoaderUtil.displayCircle(itemView.getContext(), item.userInfo.headPath, authorIcon);
            authorName.setVisibility(View.VISIBLE);
            authorIcon.setVisibility(View.VISIBLE);
        } else {
            timeText.setText(CircleViewUtils.formatRelativeTime(item.createTimeDesc));
            authorName.setVisibility(View.GONE);
            authorIcon.setVisibility(View.GONE);
        }
    }
}
