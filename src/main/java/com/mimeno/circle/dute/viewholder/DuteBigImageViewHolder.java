/*
 * Shows one big-image card in the circle list. inflateContentStub builds the card from a pooled
 * layout and caches its views, and onBindContent later fills those views from a CircleTabItem. The
 * tabItem field is shared between the two: binding stores it, and the report icon's click handler
 * reads it, so a tap acts on the item bound last. Card clicks and product spans do nothing here.
 */
package com.mimeno.circle.dute.viewholder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeno.app.circle.entity.CirclePhotoInfo;
import com.mimeno.app.circle.entity.CircleTabItem;
import com.mimeno.app.market.span.SpanSelectMovement;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.TimeFormatter;
import com.mimeno.app.market.util.viewpool.LayoutParamsProvider;
import com.mimeno.app.market.util.viewpool.ViewPoolManager;
import com.mimeno.circle.R;
import com.mimeno.circle.dynamic.CircleViewUtils;
import com.mimeno.circle.ui.favort.myview.NoInterestingListPopup;
import com.mimeno.circle.ui.home.presenter.CircleHomePresenter;
import com.mimeno.circle.ui.home.viewholder.CircleContentViewHolder;

import java.util.List;

public class DuteBigImageViewHolder extends CircleContentViewHolder {

    private CircleHomePresenter callback;
    private ImageView bigImageIcon;
    private TextView titleText;
    private TextView timeText;
    private TextView commentNumText;
    /**
     * Null until the first onBindContent, so a report tap before any bind passes null.
     */
    private CircleTabItem tabItem;
    private TextView authorNameText;
    private ImageView authorIcon;

    public DuteBigImageViewHolder(View view, CircleHomePresenter callback) {
        super(view, 8, callback);
        this.callback = callback;
    }

    @Override
    protected void inflateContentStub(int index, ViewStub viewStub) {
        // The stub is only null-checked; the pooled view goes into contentLayout instead.
        if (viewStub == null) {
            throw new IllegalArgumentException("viewStub is null...");
        }
        // Casts the host context to Activity, so a non-Activity host throws ClassCastException;
        // the provider gives full-width, wrap-height LinearLayout params.
        View containerView = ViewPoolManager.getInstance().obtainView((Activity) getHostContext(), R.layout.mimeno_circle_dute_big_image, new LayoutParamsProvider() {
            @Override
            public ViewGroup.LayoutParams createLayoutParams(View container) {
                return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });
        // The view fields are set only here, so onBindContent must not run before this.
        contentLayout.addView(containerView);
        titleText = containerView.findViewById(R.id.big_image_title_tv);
        bigImageIcon = containerView.findViewById(R.id.big_image_icon_iv);
        timeText = containerView.findViewById(R.id.big_image_time_tv);
        commentNumText = containerView.findViewById(R.id.comment_num_tv);
        ImageView hundIcon = containerView.findViewById(R.id.report_icon);
        authorNameText = containerView.findViewById(R.id.big_image_szh_author_name);
        authorIcon = containerView.findViewById(R.id.big_image_szh_author_icon);
        hundIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isFastClick(1500) is true the tap is dropped: no tags load and no popup
                // opens.
                if (ClickGuard.isFastClick(1500)) {
                    return;
                }
                // Tag loading is requested first, then the popup is built with the same item and
                // position and is not kept.
                callback.loadItemTags(v, tabItem, 56, getItemPosition());
                new NoInterestingListPopup(v, 52, tabItem, "",
                        callback, getItemPosition());
            }
        });
    }

    @Override
    protected void onBindContent(CircleTabItem tabItem, int position) {
        String title = tabItem.articleTitle;
        // Cuts long titles: a 40-character title shows its first 34 characters plus "...". A null
        // articleTitle throws here.
        if (title.length() > 34) {
            title = title.substring(0, 34) + "...";
        }
        this.tabItem = tabItem;
        titleText.setText(title);

        // Shows the first image; an article with no picture (no list, or an empty one) shows none.
        List<CirclePhotoInfo> images = tabItem.circleContentImageList;
        ImageLoaderUtil.display(itemView.getContext(), images == null || images.isEmpty() ? "" : images.get(0).circleContentImage, bigImageIcon);

        String authorName = tabItem.userInfo.nickName;
        if (!TextUtils.isEmpty(authorName)) {
            // "abcde" becomes "abc..." while a 4-character name stays whole; an empty name leaves
            // the old text on a reused view.
            if (authorName.length() > 4) {
                authorName = authorName.substring(0, 3) + "...";
            }
            authorNameText.setText(authorName);
        }

        ImageLoaderUtil.displayCircle(itemView.getContext(), tabItem.userInfo.headPath, authorIcon);

        // These views are only made visible, never hidden here.
        if (tabItem.isShenZhenHaoFragment) {
            authorNameText.setVisibility(View.VISIBLE);
            authorIcon.setVisibility(View.VISIBLE);
        }
        commentNumText.setText(tabItem.commentCount + "评论");
        // Flagged items format releaseTime; others format createTimeDesc.
        timeText.setText(tabItem.isShenZhenHaoFragment ? TimeFormatter.formatReleaseTime(tabItem.releaseTime) :
                CircleViewUtils.formatRelativeTime(tabItem.createTimeDesc));
    }

    /**
     * Left empty, so tapping the card does nothing in this holder.
     */
    @Override
    protected void onViewClick(View view, CircleTabItem tabItem) {
        //to do nothing
    }

    @Override
    protected void onBindProduct(CircleTabItem tabItem, SpanSelectMovement selectMovement, int index) {
        //to do nothing
    }
}
