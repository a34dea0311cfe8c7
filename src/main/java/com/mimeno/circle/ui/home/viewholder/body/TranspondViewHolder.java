/*
 * Binds a forwarded-link card: inflateBody swaps the ViewStub for the card layout and keeps its
 * icon, title and content views, and bind then fills them from item.urlInfo. inflateBody must run
 * before bind, because bind writes to those views without null checks. When urlInfo is missing, or
 * it has neither an icon nor a title, the card shows a placeholder icon with a deleted-post
 * message, and tapping it only shows a toast. Otherwise a tap routes on urlInfo.urlObjectType to a
 * web view, a game detail page, a post detail page or a plain web page.
 */
package com.mimeno.circle.ui.home.viewholder.body;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeno.app.circle.entity.CircleTabItem;
import com.mimeno.app.circle.entity.CircleUrlInfo;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.circle.CircleResources;
import com.mimeno.circle.dynamic.DynamicDetailAdParams;
import com.mimeno.circle.ui.home.viewholder.BaseViewHolder2;
import com.mimeno.circle.ui.home.viewholder.CircleContentViewHolder;
import com.mimeno.common.util.PageRouter;

/**
 * description: 转发（分享）
 * ***************************************************************
 */
public final class TranspondViewHolder extends BaseViewHolder2 {
    /**
     * Stays null unless the inflated layout contains the root LinearLayout; the other view fields
     * are set in the same branch.
     */
    private ImageView iconView;
    private TextView titleView;
    private TextView contentView;
    private LinearLayout rootLayout;

    public TranspondViewHolder(CircleContentViewHolder circleContentViewHolder) {
        super(circleContentViewHolder);
    }

    public void inflateBody(int position, ViewStub viewStub) {
        if (viewStub == null) {
            throw new IllegalArgumentException("viewStub is null...");
        }
        // The layout must be set before inflate(), which replaces the stub in its parent and
        // returns the inflated root.
        viewStub.setLayoutResource(CircleResources.Layout2.mimeno_circle_tab_viewstub_transpond_body);
        View root = viewStub.inflate();

        // Only when this root is found are the child views looked up and cached.
        LinearLayout rootLayout = (LinearLayout) root.findViewById(CircleResources.Id.mimeno_circle_tab_transpond_root_ll);
        if (rootLayout != null) {
            this.rootLayout = rootLayout;
            iconView = (ImageView) root.findViewById(CircleResources.Id.mimeno_circle_tab_transpond_icon);
            titleView = (TextView) root.findViewById(CircleResources.Id.mimeno_circle_tab_transpond_title);
            contentView = (TextView) root.findViewById(CircleResources.Id.mimeno_circle_tab_transpond_content);
        }
    }

    public void bind(final CircleTabItem item, int position) {
        final CircleUrlInfo urlInfo = item.urlInfo;

        // Either no urlInfo at all, or both icon and title are empty strings or null; both cases
        // are shown as a deleted post.
        if (urlInfo == null || (TextUtils.isEmpty(urlInfo.urlIcon) && TextUtils.isEmpty(urlInfo.urlTitle))) {
            iconView.setImageResource(CircleResources.ColorRes.mimeno_circle_transpond_delete);
            contentView.setText("该动态已删除！");
            titleView.setText("");
            rootLayout.setVisibility(View.VISIBLE);
            // A new listener is set on every bind, so a recycled row never keeps the click
            // behaviour of its previous item.
            rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps that ClickGuard reports as too quick are dropped.
                    if (ClickGuard.isFastClick()) {
                        return;
                    }
                    ToastUtil.getInstance().showToast("该动态已删除！");
                }
            });

        } else {

            boolean iconExists = !TextUtils.isEmpty(urlInfo.urlIcon);
            boolean titleExists = !TextUtils.isEmpty(urlInfo.urlTitle);

            if (iconExists) {
                // The stored icon path is turned into a full URL before loading; the same resource
                // is used for both fallback drawables.
                String icon = CdnUrlUtils.resolveUrl(urlInfo.urlIcon);
                ImageLoaderUtil.displayWithSizeFallback(contentHolder.getHostContext(), icon, iconView
                        , CircleResources.ColorRes.mimeno_circle_no_link, CircleResources.ColorRes.mimeno_circle_no_link);
            } else {
                iconView.setImageResource(CircleResources.ColorRes.mimeno_circle_no_link);
            }
            // The title is set even when empty, which clears text left over from a recycled row.
            titleView.setText(urlInfo.urlTitle);
            // The content falls back to the title when no content text is given. When both are
            // empty, the content view is cleared.
            if (!TextUtils.isEmpty(urlInfo.urlContent)) {
                contentView.setText(urlInfo.urlContent);
            } else {
                if (titleExists) {
                    contentView.setText(urlInfo.urlTitle);
                } else {
                    contentView.setText("");
                }
            }
            contentView.setVisibility(View.VISIBLE);
            rootLayout.setVisibility(View.VISIBLE);

            rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Repeated fast taps are ignored here as well.
                    if (ClickGuard.isFastClick()) {
                        return;
                    }

                    // Types 2 and 3 open the same web view and differ only in the last argument, 2
                    // versus 1; both do nothing without a link.
                    if (urlInfo.urlObjectType == 2) {
                        if (!TextUtils.isEmpty(urlInfo.urlLink)) {
                            PageRouter.openActGiftsWebview(contentHolder.getHostContext()
                                    , urlInfo.urlLink
                                    , item.gameId
                                    , urlInfo.urlTitle
                                    , urlInfo.urlObjectId
                                    , 2);
                        }
                    } else if (urlInfo.urlObjectType == 3) {
                        if (!TextUtils.isEmpty(urlInfo.urlLink)) {
                            PageRouter.openActGiftsWebview(contentHolder.getHostContext()
                                    , urlInfo.urlLink
                                    , item.gameId
                                    , urlInfo.urlTitle
                                    , urlInfo.urlObjectId
                                    , 1);
                        }
                    } else if (urlInfo.urlObjectType == 1) {
                        // Type 1 needs a non-zero object id, passed on as a string.
                        if (urlInfo.urlObjectId != 0) {
                            PageRouter.openGameDetail(contentHolder.getHostContext(),String.valueOf(urlInfo.urlObjectId));
                        }
                    } else if (urlInfo.urlObjectType == 4) {
                        // Records the forwarding post's own id before opening the detail page of
                        // the referenced post.
                        DynamicDetailAdParams.getInstance().setFromContentId(String.valueOf(item.id));
                        PageRouter.openDynamicDetailByCircle(contentHolder.getHostContext(),String.valueOf(urlInfo.urlObjectId));
                    } else if (urlInfo.urlObjectType == 5) {
                        // Type 5 hands urlLink straight to the web page route; any other type
                        // makes the tap do nothing.
                        PageRouter.openWebviewUrl(contentHolder.getHostContext(),urlInfo.urlLink);
                    }
                }
            });
        }
    }
}
