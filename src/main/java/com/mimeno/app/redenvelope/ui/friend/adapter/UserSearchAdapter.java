/*
 * Fills each row of a user search result list and tracks which result the user last asked to add.
 * bindItem sets the top strip, chooses between the add button, the added label or neither, and
 * wires the avatar and the row to the profile page. A tap on the add button records that result in
 * selectedUserId and selectedData before opening the add-friend verification page. markAsAdded
 * later reads those two fields to log the event and flip the row to added.
 */
package com.mimeno.app.redenvelope.ui.friend.adapter;

import android.app.Activity;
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
import com.mimeno.app.redenvelope.entity.friend.UserSearchData;
import com.mimeno.common.util.PageRouter;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.HashMap;
import java.util.Map;

public class UserSearchAdapter extends CommonAdapter<UserSearchData> {
    private Activity activity;
    private ImageView headIcon;
    private TextView nameText;
    private TextView userIdText;
    private TextView addFriend1Text;
    private TextView addedText;
    private RelativeLayout contentLayout;
    private View topView;
    /**
     * Id of the signed-in user, read once in the constructor; a search hit with the same id shows
     * neither the add button nor the added label.
     */
    private String currentCpaUserId;
    /**
     * Set only by an add click and read by markAsAdded; before any click they stay 0 and null.
     */
    private int selectedUserId;
    private UserSearchData selectedData;

    public UserSearchAdapter(Activity context, AbsListView listView, int layoutId) {
        super(context, listView, layoutId);
        this.activity = context;
        currentCpaUserId = CpaOwnedSdk.getCpaUserId();
    }

    @Override
    protected void convert(CommonViewHolder holder, UserSearchData item, int position) {
        bindItem(holder, item, position);
    }


    protected void bindItem(CommonViewHolder holder, final UserSearchData data, int position) {
        topView = holder.getView(RedEnvelopeRes.ViewIds.red_envelope_user_search_item_top_view);
        contentLayout = (RelativeLayout) holder.getView(RedEnvelopeRes.ViewIds.red_envelope_user_search_item_content);
        headIcon = (ImageView) holder.getView(RedEnvelopeRes.ViewIds.red_envelope_user_search_item_head_icon);
        nameText = (TextView) holder.getView(RedEnvelopeRes.ViewIds.red_envelope_user_search_item_name);
        userIdText = (TextView) holder.getView(RedEnvelopeRes.ViewIds.mimeno_fragment_user_search_item_user_id);
        addFriend1Text = (TextView) holder.getView(RedEnvelopeRes.ViewIds.mimeno_fragment_user_search_item_add_friend);
        addedText = (TextView) holder.getView(RedEnvelopeRes.ViewIds.mimeno_fragment_user_search_item_added);

        // Only the first result shows the top strip; the else branch clears it on a row view that
        // showed it at position 0.
        if (position == 0) {
            topView.setVisibility(View.VISIBLE);
        } else {
            topView.setVisibility(View.GONE);
        }

        // The own-account check comes first, so the user's own entry never shows the added label
        // even if isFriend is 1; otherwise isFriend 1 shows the added label and any other value
        // shows the add button.
        if (String.valueOf(data.id).equals(currentCpaUserId)) {
            addedText.setVisibility(View.GONE);
            addFriend1Text.setVisibility(View.GONE);
        } else if (data.isFriend == 1) {
            addedText.setVisibility(View.VISIBLE);
            addFriend1Text.setVisibility(View.GONE);
        } else {
            addedText.setVisibility(View.GONE);
            addFriend1Text.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(data.userImages)) {
            ImageLoaderUtil.displayBitmapWithSize(activity, data.userImages, headIcon, RedEnvelopeRes.DrawableRes.user_circle_defalut_icon, RedEnvelopeRes.DrawableRes.user_circle_defalut_icon);
        } else {
            headIcon.setImageResource(RedEnvelopeRes.DrawableRes.user_circle_defalut_icon);
        }
        headIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isFastClick())
                    return;
                PageRouter.openUserInfoById(activity, String.valueOf(data.id));
            }
        });
        nameText.setText(data.userName);
        // A userCode of 1024 displays as (ID:1024).
        userIdText.setText("(ID:" + data.userCode + ")");

        addFriend1Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is stored before navigation; an add click on another row
                // overwrites it before any markAsAdded call. The verification page gets the fixed
                // arguments 1 and "4".
                selectedUserId = data.id;
                selectedData = data;
                PageRouter.openAddFriendVerification(getActivity(), 1, String.valueOf(selectedUserId),"4");
            }
        });

        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isFastClick())
                    return;
                PageRouter.openUserInfoById(activity, String.valueOf(data.id));
            }
        });

    }

    /**
     * Marks the item of the last add click as a friend and rebinds the list. The reported id is the
     * last one stored by an add click.
     */
    public void markAsAdded() {
        Map<String, String> map = new HashMap<>();
        map.put("toUserId", String.valueOf(selectedUserId));
        StatisticsManager.get().onDyEvent(activity, "NewFriend_AgreeAdd", map);
        // Without a prior add click the event is still logged with id 0, but no row changes.
        if (selectedData != null) {
            selectedData.isFriend = 1;
            notifyDataSetChanged();
        }
    }

}
