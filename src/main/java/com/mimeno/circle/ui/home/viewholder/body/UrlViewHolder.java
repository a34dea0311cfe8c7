/*
 * Binds a link card: inflateBody replaces the ViewStub with the link layout and caches its icon
 * and title views, and bind must follow it. bind hides the whole card when urlInfo has neither an
 * icon nor a title. Otherwise it loads the icon through Glide with center crop and a shared
 * placeholder/error drawable, and shows the title. A tap is routed on the item's own objectType,
 * not on urlInfo: some types open the content through the host holder, and type 10 sends a
 * page-open broadcast.
 */
package com.mimeno.circle.ui.home.viewholder.body;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mimeno.app.circle.entity.CircleTabItem;
import com.mimeno.app.market.pageaction.PageNavigator;
import com.mimeno.app.market.receiver.pushbean.OpenPageBean;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.circle.CircleResources;
import com.mimeno.circle.ui.home.viewholder.BaseViewHolder2;
import com.mimeno.circle.ui.home.viewholder.CircleContentViewHolder;

public final class UrlViewHolder extends BaseViewHolder2 {
    private ImageView iconView;
    private TextView titleView;
    private LinearLayout rootLayout;

    public UrlViewHolder(CircleContentViewHolder circleContentViewHolder) {
        super(circleContentViewHolder);
    }

    public void inflateBody(int position, ViewStub viewStub) {
        if (viewStub == null) {
            throw new IllegalArgumentException("viewStub is null...");
        }
        viewStub.setLayoutResource(CircleResources.Layout2.mimeno_circle_tab_viewstub_urlbody);
        View root = viewStub.inflate();

        // Child views are looked up only when this root exists; otherwise all three fields stay
        // null.
        LinearLayout rootLayout = (LinearLayout) root.findViewById(CircleResources.Id.urlBody);
        if (rootLayout != null) {
            this.rootLayout = rootLayout;
            iconView = (ImageView) root.findViewById(CircleResources.Id.urlImageIv);
            titleView = (TextView) root.findViewById(CircleResources.Id.urlContentTv);
        }
    }

    public void bind(final CircleTabItem item, int position) {

        // Both fields empty means there is nothing to show, so the card is hidden with GONE
        // instead of showing an empty row.
        if (TextUtils.isEmpty(item.urlInfo.urlIcon) && TextUtils.isEmpty(item.urlInfo.urlTitle)) {
            rootLayout.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(item.urlInfo.urlIcon)) {
                String icon = CdnUrlUtils.resolveUrl(item.urlInfo.urlIcon);
                // The resolved CDN URL is loaded with center crop; the same drawable covers
                // loading and failure.
                Glide.with(contentHolder.getHostContext()).load(icon).centerCrop().placeholder(CircleResources.ColorRes.mimeno_circle_no_link)
                        .error(CircleResources.ColorRes.mimeno_circle_no_link).into(iconView);
            } else {
                // Without an icon, the placeholder is set directly so that no image from a
                // previous item remains.
                iconView.setImageResource(CircleResources.ColorRes.mimeno_circle_no_link);
            }
            titleView.setText(item.urlInfo.urlTitle);
            rootLayout.setVisibility(View.VISIBLE);
            // The listener captures this item and is replaced on every bind.
            rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickGuard.isFastClick()) {
                        return;
                    }

                    boolean hasLink = !TextUtils.isEmpty(item.urlInfo.urlLink);
                    // Types 2 and 3 need a non-empty link, while type 4 opens without one; all
                    // three go through contentHolder.openContent with the item id as a string.
                    if ((item.objectType == 2 && hasLink)
                            || (item.objectType == 3 && hasLink)
                            || item.objectType == 4) {
                        contentHolder.openContent(String.valueOf(item.id),item);
                    } else if(item.objectType == 10) {
                        // The bean is built with fixed arguments (4, 0, 0) and sent with the
                        // action string below; any other objectType makes the tap do nothing.
                        OpenPageBean openPageBean = new OpenPageBean(4, 0, 0);
                        PageNavigator pageNavigator = new PageNavigator();
                        pageNavigator.sendOpenPageBroadcast(contentHolder.getHostContext(),
                                "com.mimeno.app.market.activity.MainTab_Receiver_REDENVELOPE",
                                openPageBean);
                    }
                }
            });
        }
    }
}
