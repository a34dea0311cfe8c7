/*
 * Binds the "people you may know" list: each row shows a user's avatar and name, a source or level
 * line, an add-friend button and, when there are mutual friends, a small grid of them. The grid is
 * collapsed to two entries by default and can be expanded in place. The open state lives on each
 * MayKnowList item, so it survives rebinding. onAgreeAdd, called with a row's item, records a
 * statistics event and flips that row to its applied state. It then calls refreshUserInfo, which
 * reloads the current user's info to cache red-dot data and show page popups.
 */
package com.mimeno.app.redenvelope.ui.friend.adapter;

import android.app.Activity;
import android.support.constraint.Group;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.app.market.adapter.common.GridAdapter;
import com.mimeno.app.market.adapter.common.GridViewHolder;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.redenvelope.api.RedEnvelopeRequests;
import com.mimeno.app.redenvelope.res.RedEnvelopeRes;
import com.mimeno.app.redenvelope.entity.UserInfo;
import com.mimeno.app.redenvelope.entity.UserInfoSC;
import com.mimeno.app.redenvelope.entity.friend.FriendMayKnowCommonData;
import com.mimeno.app.redenvelope.entity.friend.MayKnowList;
import com.mimeno.app.redenvelope.myview.NoScrollGridView;
import com.mimeno.app.redenvelope.util.RedEnvelopeDialogs;
import com.mimeno.app.redenvelope.util.RedEnvelopePrefs;
import com.mimeno.app.redenvelope.util.UrlUtils;
import com.mimeno.app.redenvelope.util.UserDataStore;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.mimeno.common.util.PageRouter;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @ClassName : FriendMayKnowAdapter
 * @Display : 可能认识的好友的adapter
 */
public class FriendMayKnowAdapter extends BaseQuickAdapter {
    private Activity activity;
    /**
     * Reassigned on every bind and only refers to the row being bound.
     */
    private ImageView avatarView;
    /**
     * The same list instance handed to the base adapter's constructor.
     */
    private List<MayKnowList> items;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (MayKnowList) item);
    }

    public FriendMayKnowAdapter(Activity activity, List<MayKnowList> items) {
        super(RedEnvelopeRes.LayoutRes2.mimeno_fragment_friend_may_know_item, items);
        this.activity = activity;
        this.items = items;
    }

    /**
     * 适配数据并绑定到各个控件上
     */
    protected void bindItem(BaseViewHolder helper, final MayKnowList item) {
        // Registers the add button for the base adapter's child-click handling. The rest of the
        // method fills the row and then the mutual-friends section, returning early when there is
        // none.
        helper.addOnClickListener(RedEnvelopeRes.ViewIds.mimeno_fragment_friend_bless_item_btn);
        avatarView = (ImageView) helper.getView(RedEnvelopeRes.ViewIds.mimeno_fragment_friend_bless_item_head_icon);
        ImageLoaderUtil.displayBitmapWithSize(activity, UrlUtils.toAbsoluteUrl(item.getUserImages()), avatarView,
                RedEnvelopeRes.DrawableRes.mimeno_game_circle_default_head, RedEnvelopeRes.DrawableRes.mimeno_game_circle_default_head);
        // Opens the user's profile by id, dropping taps that ClickGuard reports as too fast.
        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickGuard.isFastClick()) {
                    return;
                }
                PageRouter.openUserInfoById(activity, String.valueOf(item.getUserId()));
            }
        });
        helper.setText(RedEnvelopeRes.ViewIds.mimeno_fragment_friend_bless_item_name, TextUtils.isEmpty(item.getUserName()) ? "" : item.getUserName());
        // Source type 1 always shows the contacts label. Otherwise the line shows the level, e.g.
        // wealthValue "3" gives "等级：3级", and it is hidden when the value is empty.
        if (item.getExistingSourceType() == 1) {
            helper.setVisible(RedEnvelopeRes.ViewIds.mimeno_fragment_friend_bless_item_luck_value, true);
            helper.setText(RedEnvelopeRes.ViewIds.mimeno_fragment_friend_bless_item_luck_value, "来自通讯录好友");
        } else {
            if (TextUtils.isEmpty(item.getWealthValue())) {
                helper.setVisible(RedEnvelopeRes.ViewIds.mimeno_fragment_friend_bless_item_luck_value, false);
            } else {
                helper.setVisible(RedEnvelopeRes.ViewIds.mimeno_fragment_friend_bless_item_luck_value, true);
                helper.setText(RedEnvelopeRes.ViewIds.mimeno_fragment_friend_bless_item_luck_value, "等级：" + item.getWealthValue() + "级");
            }
        }
        TextView textView = (TextView) helper.getView(RedEnvelopeRes.ViewIds.mimeno_fragment_friend_bless_item_btn);
        // Both branches set text, background, colour and clickability because a recycled row may
        // carry the other state. onAgreeAdd sets applyStatus to true.
        if (item.applyStatus) {
            textView.setText("已申请");
            textView.setBackgroundResource(RedEnvelopeRes.ColorRes.transparent);
            textView.setTextColor(activity.getResources().getColor(RedEnvelopeRes.ColorRes.mimeno_color_cccccc));
            textView.setClickable(false);
        } else {
            textView.setText("加好友");
            textView.setBackgroundResource(RedEnvelopeRes.DrawableRes.mimeno_common_color_primary_btn_bg);
            textView.setTextColor(activity.getResources().getColor(RedEnvelopeRes.ColorRes.white));
            textView.setClickable(true);
        }

        //一起认识的好友
        final Group groupUnderstand = (Group) helper.getView(RedEnvelopeRes.ViewIds.group_understand);
        TextView tvFriendRecommend = (TextView) helper.getView(RedEnvelopeRes.ViewIds.tv_friend_recommend); //推荐的好友
        final TextView understandingSwitch = (TextView) helper.getView(RedEnvelopeRes.ViewIds.tv_friend_understanding_switch); //共同认识的好友展示状态
        final ImageView iv_friend_understanding_switch_icon = (ImageView) helper.getView(RedEnvelopeRes.ViewIds.iv_friend_understanding_switch_icon); //展开收起图标

        final NoScrollGridView gridViewFriendUnderstanding = (NoScrollGridView) helper.getView(RedEnvelopeRes.ViewIds.ll_friend_understanding_gridView);

        if (item.getIsFrom() == 1) {
            tvFriendRecommend.setVisibility(View.VISIBLE);
        } else {
            tvFriendRecommend.setVisibility(View.GONE);
        }

        // countSize stays 0 for a null or empty ufList, so the check below never reads an element
        // of an empty list.
        int countSize = 0;

        if (item.ufList != null && item.ufList.size() > 0) {
            countSize = item.ufList.size();
        }

        // A null first entry is treated like having no mutual friends. Both views are hidden and
        // the method returns, so the count text, toggle and grid below keep whatever the recycled
        // row last held, out of sight.
        if (countSize == 0 || item.ufList.get(0) == null) {
            groupUnderstand.setVisibility(View.GONE);
            gridViewFriendUnderstanding.setVisibility(View.GONE);
            return;
        } else {
            groupUnderstand.setVisibility(View.VISIBLE);
            gridViewFriendUnderstanding.setVisibility(View.VISIBLE);
        }

        // When the count is 0, the text is cleared.
        if (item.getKnowPersonCount() > 0) {
            helper.setText(RedEnvelopeRes.ViewIds.tv_friend_understanding_num, "你们有" +
                    item.getKnowPersonCount() + "个共同的好友");
        } else {
            helper.setText(RedEnvelopeRes.ViewIds.tv_friend_understanding_num, "");
        }

        // The toggle appears only with more than two mutual friends, because the collapsed grid
        // already shows up to two. With 5, the collapsed grid shows 2 and the expanded grid shows
        // 5.
        if (countSize > 2) {
            understandingSwitch.setVisibility(View.VISIBLE);
            iv_friend_understanding_switch_icon.setVisibility(View.VISIBLE);
        } else {
            understandingSwitch.setVisibility(View.GONE);
            iv_friend_understanding_switch_icon.setVisibility(View.GONE);
        }

        // A new grid adapter is made on each bind and captures this item, so its clicks and
        // refills act on this row's data.
        final GridAdapter gridAdapter = new GridAdapter(activity,
                gridViewFriendUnderstanding, RedEnvelopeRes.LayoutRes2.mimeno_fragment_friend_grid_view_item) {

            @Override
            protected void convert(GridViewHolder helper, Object item, int position) {
                bindGridItem(helper, (FriendMayKnowCommonData) item, position);
            }

            protected void bindGridItem(GridViewHolder helper, final FriendMayKnowCommonData data, int position) {
                ImageView headIcon = (ImageView) helper.getView(RedEnvelopeRes.ViewIds.iv_friend_understanding_first_head);
                // Entry icons resolve their URL through UrlUtils like the row avatar. Tapping one
                // opens that mutual friend's profile, again behind ClickGuard.
                ImageLoaderUtil.displayBitmapWithSize(getActivity(), UrlUtils.toAbsoluteUrl(data.getUserIcon()), headIcon,
                        RedEnvelopeRes.DrawableRes.mimeno_game_circle_default_head, RedEnvelopeRes.DrawableRes.mimeno_game_circle_default_head);

                headIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ClickGuard.isFastClick()) {
                            return;
                        }
                        PageRouter.openUserInfoById(activity, String.valueOf(data.getUserId()));
                    }
                });

                helper.setText(RedEnvelopeRes.ViewIds.iv_friend_understanding_first_name, TextUtils.isEmpty(data.getUserName()) ? "" : data.getUserName());
            }
        };

        gridAdapter.addAll(getVisibleFriends(item));

        gridViewFriendUnderstanding.setAdapter(gridAdapter);

        // Label and icon are set from the stored open state, so a recycled or rebound row shows it
        // correctly before any tap.
        if (item.isOpen()) {
            understandingSwitch.setText("收起");
            iv_friend_understanding_switch_icon.setImageResource(RedEnvelopeRes.DrawableRes.mimeno_friend_close_icon);
        } else {
            understandingSwitch.setText("展开");
            iv_friend_understanding_switch_icon.setImageResource(RedEnvelopeRes.DrawableRes.mimeno_friend_open_icon);
        }

        // Shared by the label and the icon. It flips the item's open state, updates both views and
        // refills only this grid rather than notifying the outer adapter.
        View.OnClickListener onclick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isFastClick()) {
                    return;
                }
                if (v.getId() == RedEnvelopeRes.ViewIds.tv_friend_understanding_switch || v.getId() == RedEnvelopeRes.ViewIds.iv_friend_understanding_switch_icon) {
                    item.setOpen(!item.isOpen());
                    if (item.isOpen()) {
                        understandingSwitch.setText("收起");
                        iv_friend_understanding_switch_icon.setImageResource(RedEnvelopeRes.DrawableRes.mimeno_friend_close_icon);
                    } else {
                        understandingSwitch.setText("展开");
                        iv_friend_understanding_switch_icon.setImageResource(RedEnvelopeRes.DrawableRes.mimeno_friend_open_icon);
                    }
                    gridAdapter.clear();
                    gridAdapter.addAll(getVisibleFriends(item));

                }
            }
        };

        understandingSwitch.setOnClickListener(onclick);

        iv_friend_understanding_switch_icon.setOnClickListener(onclick);



    }

    /**
     * 获取显示的数据
     */
    private List<FriendMayKnowCommonData> getVisibleFriends(MayKnowList item) {
        // Returns null for a missing or empty list. When collapsed, it copies at most the first
        // two entries into a new list. When expanded, it returns ufList itself, so the grid
        // receives the item's own list object.
        if (item.ufList == null || item.ufList.size() <= 0) {
            return null;
        }
        List<FriendMayKnowCommonData> visibleFriends = new ArrayList<>();
        if (!item.isOpen()) {
            for (int i = 0; i < item.ufList.size() && i < 2; i++) { //只显示前面2条
                visibleFriends.add(item.ufList.get(i));
            }
        } else {
            visibleFriends = item.ufList;
        }

        return visibleFriends;
    }

    public void onAgreeAdd(MayKnowList item) {
        // Logs NewFriend_AgreeAdd with the target user's id, then marks the item as applied and
        // redraws every row so its button switches to the applied state.
        Map<String, String> params = new HashMap();
        params.put("toUserId", String.valueOf(item.getUserId()));
        StatisticsManager.get().onDyEvent(activity, "NewFriend_AgreeAdd", params);
        item.applyStatus = true;
        notifyDataSetChanged();
        refreshUserInfo();
    }

    /**
     * 刷新当用户的首页信息
     */
    public void refreshUserInfo() {
        // Does nothing without a stored user or when userId is 0. Otherwise it requests that
        // user's info and acts only on the success callback.
        UserInfo userInfo = UserDataStore.getInstance().getUserInfo();
        if (userInfo != null && userInfo.userId != 0) {
            RedEnvelopeRequests.getUserInfo(userInfo.userId, new PageCallback() {
                @Override
                public void onSuccess(Object data) {
                    handleUserInfo((UserInfoSC) data);
                }

                public void handleUserInfo(UserInfoSC sc) {
                    // Red-dot data is cached as JSON under "red_envelope_red_point" only when the
                    // response, its Data, userInfo and allRedDot are all non-null. The popups call
                    // below runs on every success, with sc as received.
                    if (sc != null && sc.Data != null && sc.Data.userInfo != null
                            && sc.Data.allRedDot != null) {
                        //缓存红点信息
                        RedEnvelopePrefs.getInstance().put("red_envelope_red_point",
                                (Object) JsonHelper.getInstance().toJson(sc.Data.allRedDot));
                    }
                    //显示个人中心页面弹窗
                    RedEnvelopeDialogs.showPositionPopups(activity, sc);
                }

                @Override
                public void onFailure(Throwable error, int code, String message, boolean flag) {

                }
            });
        }
    }
}
