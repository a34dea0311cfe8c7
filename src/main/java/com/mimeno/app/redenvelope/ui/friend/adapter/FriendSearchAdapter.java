/*
 * Fills each row of a friend search result list from a Friend record. convert hands off to
 * bindItem, which looks up the row's views into shared fields and toggles the top strip, then
 * calls bindContent, which reads those same fields to set the avatar, name, account and remark and
 * to attach click handlers. Tapping the avatar opens the user's profile; tapping the row opens a
 * chat with that user.
 */
package com.mimeno.app.redenvelope.ui.friend.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeno.app.market.adapter.base.CommonAdapter;
import com.mimeno.app.market.adapter.base.CommonViewHolder;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.redenvelope.res.RedEnvelopeRes;
import com.mimeno.common.db.persistence.Friend;
import com.mimeno.common.util.PageRouter;

/**
 * @des 好友搜索adapter
 */
public class FriendSearchAdapter extends CommonAdapter<Friend> {
    /**
     * View references of the row being bound; bindItem overwrites them on every bind, so
     * bindContent must run right after it, before another row binds.
     */
    private RelativeLayout contentLayout;
    private ImageView headIcon;
    private TextView nameText;
    private TextView userIdText;
    private ImageView deleteImage;
    private TextView remarkText;
    private View topView;

    public FriendSearchAdapter(Activity context, AbsListView listView, int layoutId) {
        super(context, listView, layoutId);
    }

    @Override
    protected void convert(CommonViewHolder holder, Friend friend, int position) {
        bindItem(holder, friend, position);
    }

    protected void bindItem(CommonViewHolder holder, final Friend friend, int position) {
        topView = holder.getView(RedEnvelopeRes.ViewIds.red_envelope_friend_search_item_top_view);
        contentLayout = (RelativeLayout) holder.getView(RedEnvelopeRes.ViewIds.red_envelope_friend_search_item_content);
        headIcon = (ImageView) holder.getView(RedEnvelopeRes.ViewIds.red_envelope_friends_search_item_head_icon);
        nameText = (TextView) holder.getView(RedEnvelopeRes.ViewIds.red_envelope_friends_search_item_name);
        userIdText = (TextView) holder.getView(RedEnvelopeRes.ViewIds.mimeno_fragment_friend_search_item_user_id);
        deleteImage = (ImageView) holder.getView(RedEnvelopeRes.ViewIds.mimeno_fragment_friend_search_item_delete_img);
        remarkText = (TextView) holder.getView(RedEnvelopeRes.ViewIds.red_envelope_friends_search_item_remarks);


        // Only the first result shows the top strip; the else branch clears it on a row view that
        // showed it in an earlier bind.
        if (position == 0) {
            topView.setVisibility(View.VISIBLE);
        } else {
            topView.setVisibility(View.GONE);
        }
        bindContent(friend, position);
    }

    private void bindContent(final Friend friend, int position) {
        // Without a head URL the default circle icon is set directly; with one, the same icon is
        // also passed twice to the loader.
        if (!TextUtils.isEmpty(friend.getHeadUrl())) {
            ImageLoaderUtil.displayBitmapWithSize(activity, friend.getHeadUrl(), headIcon, RedEnvelopeRes.DrawableRes.user_circle_defalut_icon, RedEnvelopeRes.DrawableRes.user_circle_defalut_icon);
        } else {
            headIcon.setImageResource(RedEnvelopeRes.DrawableRes.user_circle_defalut_icon);
        }

        headIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when ClickGuard.isFastClick reports a repeated tap.
                if (ClickGuard.isFastClick())
                    return;
                PageRouter.openUserInfoById(activity, String.valueOf(friend.getUserId()));
            }
        });

        // Username, account and remark go through Html.fromHtml, so markup in them renders as
        // styling instead of showing as tags.
        nameText.setText(Html.fromHtml(friend.getUsername()));
        if (TextUtils.isEmpty(friend.getAccount())) {
            userIdText.setVisibility(View.GONE);
        } else {
            // An account of abc shows as (ID:abc); an empty or null account hides the label.
            String user = String.format("(ID:%s)", friend.getAccount());
            userIdText.setText(Html.fromHtml(user));
            userIdText.setVisibility(View.VISIBLE);
        }
        // Only null hides the remark; an empty nickname leaves the view visible with no text.
        if (friend.getNickname() != null) {
            remarkText.setVisibility(View.VISIBLE);
            remarkText.setText(Html.fromHtml(friend.getNickname()));
        } else {
            remarkText.setVisibility(View.GONE);
        }
        // The listener captures this row's friend, so a tap opens the chat for the friend last
        // bound to this view.
        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageRouter.openChatPanelBasic(activity, String.valueOf(friend.getUserId()), friend.getUsername());
            }
        });
    }

}
