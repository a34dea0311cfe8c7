/*
 * Fills each row of the alphabetical friend list in a recycler adapter from a FriendsListBean.
 * convert resolves the display name through RemarkNameManager and stores it on the bean, shows a
 * letter header on the first row of each initial, loads the avatar and VIP badge, and wires clicks
 * whose target depends on isMyself: 2 marks a friend and 3 the current user. A long press on a
 * friend row opens a delete confirmation; a confirmed delete goes through RedEnvelopeRequests and
 * then RedEnvelopeManager.
 */
package com.mimeno.app.redenvelope.ui.friend.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.RemarkNameManager;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.app.redenvelope.api.RedEnvelopeRequests;
import com.mimeno.app.redenvelope.res.RedEnvelopeRes;
import com.mimeno.app.redenvelope.util.RedEnvelopeDialogs;
import com.mimeno.app.redenvelope.util.RedEnvelopeManager;
import com.mimeno.common.dialog.RedEnvelopeOptionDialog;
import com.mimeno.common.entity.FriendsListBean;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.mimeno.common.util.PageRouter;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.HashMap;
import java.util.Map;

public class FriendsListAdapter extends BaseQuickAdapter<FriendsListBean, BaseViewHolder> {
    private Activity activity;
    /**
     * Views of the row being bound, reassigned at the start of each convert call; the listeners
     * capture the bean rather than reading these fields later.
     */
    private LinearLayout catalogTitleLayout;
    private TextView catalogText;
    private RelativeLayout contentLayout;
    private ImageView headIcon;
    private TextView nameText;
    private TextView gradeText;

    public FriendsListAdapter(Activity activity) {
        super(RedEnvelopeRes.LayoutRes2.mimeno_fragment_friend_grab_red_envelope_item);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, final FriendsListBean bean) {
        catalogTitleLayout = holder.getView(RedEnvelopeRes.ViewIds.red_envelope_friend_list_item_catalog_title_ll);
        catalogText = holder.getView(RedEnvelopeRes.ViewIds.red_envelope_friend_list_item_catalog);
        contentLayout = holder.getView(RedEnvelopeRes.ViewIds.red_envelope_friend_list_item_content);
        headIcon = holder.getView(RedEnvelopeRes.ViewIds.red_envelope_friends_list_item_head_icon);
        nameText = holder.getView(RedEnvelopeRes.ViewIds.red_envelope_friends_list_item_name);
        gradeText = holder.getView(RedEnvelopeRes.ViewIds.mimeno_fragment_friend_list_item_grade);

        // Recomputed on every bind and written back to the bean, so the name label and the
        // personal-circle routes all read the current remark name from there.
        bean.remarkName = RemarkNameManager.getInstance().getRemarkName(String.valueOf(bean.id), bean.userName);

        int position = holder.getClickPosition();
        // The header shows only when this row is the first index whose uppercased catalog initial
        // matches its own: for catalogs A, a, B, rows 0 and 2 get headers and row 1 does not. An
        // empty catalog string makes charAt(0) throw.
        if (position == findCatalogPosition(bean.catalog.toUpperCase().charAt(0))) {
            catalogTitleLayout.setVisibility(View.VISIBLE);
            catalogText.setText(bean.catalog);
        } else {
            catalogTitleLayout.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(bean.userImages)) {
            ImageLoaderUtil.displayBitmapWithSize(activity, bean.userImages, headIcon, RedEnvelopeRes.DrawableRes.mimeno_game_circle_default_head, RedEnvelopeRes.DrawableRes.mimeno_game_circle_default_head);
        } else {
            // Without a URL the default head drawable is still loaded through the loader rather
            // than set on the view directly.
            ImageLoaderUtil.displayResourceWithSize(activity, RedEnvelopeRes.DrawableRes.mimeno_game_circle_default_head, headIcon, RedEnvelopeRes.DrawableRes.mimeno_game_circle_default_head, RedEnvelopeRes.DrawableRes.mimeno_game_circle_default_head);
        }

        headIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isFastClick())
                    return;
                // The current user's avatar (isMyself 3) opens the personal circle under the
                // remark name; any other value opens the profile page.
                if (bean.isMyself == 3) {
                    PageRouter.openPersonalCircle(activity, String.valueOf(bean.id), bean.remarkName);
                } else {
                    PageRouter.openUserInfoById(activity, String.valueOf(bean.id));
                }

            }
        });

        nameText.setText(bean.remarkName);
        // A level of 3 shows VIP3; zero or less hides the badge with INVISIBLE, which keeps its
        // space so the name does not shift.
        if (bean.vipLevel > 0) {
            gradeText.setText("VIP" + bean.vipLevel);
            gradeText.setVisibility(View.VISIBLE);
        } else {
            gradeText.setVisibility(View.INVISIBLE);
        }

        contentLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Only friends get the delete dialog, but true is returned for every row, so the
                // long press is always consumed.
                if (bean.isMyself == 2) {
                    showDeleteDialog(bean);

                }
                return true;
            }
        });

        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isFastClick()) {
                    return;
                }
                // A friend's chat opens under userName, not the remark name, and a MSG_FriendList
                // event logs the friend's id; isMyself values other than 2 and 3 do nothing on
                // tap.
                if (bean.isMyself == 2) {//好友
                    PageRouter.openChatPanelBasic(activity, String.valueOf(bean.id), bean.userName);
                    Map<String, String> map = new HashMap<>();
                    map.put("userId", String.valueOf(bean.id));
                    StatisticsManager.get().onDyEvent(activity, "MSG_FriendList", map);
                } else if (bean.isMyself == 3) {//自己
                    PageRouter.openPersonalCircle(activity, bean.id + "", bean.remarkName);
                }

            }
        });
    }

    private void showDeleteDialog(final FriendsListBean bean) {
        // The prompt quotes the remark name looked up again here; only button index 1 sends the
        // delete request.
        RedEnvelopeDialogs.showConfirmDialog(activity, "删除联系人", "确定要删除 “" + RemarkNameManager.getInstance().getRemarkName(String.valueOf(bean.id), bean.userName) + "” 吗？", "取消", "删除", new RedEnvelopeOptionDialog.RedEnvelopeCallback() {
            @Override
            public void onButtonClick(int position) {
                if (position == 1) {
                    RedEnvelopeRequests.deleteFriendApply(String.valueOf(bean.id), new PageCallback() {
                        @Override
                        public void onSuccess(Object data) {
                            handleDeleteSuccess((ApiError) data);
                        }

                        // Logs a FriendDetail_Delete event with the friend's id, then passes the
                        // bean to RedEnvelopeManager.updateFriendStatus.
                        public void handleDeleteSuccess(ApiError data) {
                            Map<String, String> map = new HashMap<>();
                            map.put("toUserId", String.valueOf(bean.id));
                            StatisticsManager.get().onDyEvent(activity, "FriendDetail_Delete", map);
                            RedEnvelopeManager.getInstance().updateFriendStatus(1, 1, bean);
                        }

                        @Override
                        public void onFailure(Throwable error, int status, String message, boolean failUrl) {
                            // On failure only the server message is toasted, and the row is left
                            // as it was.
                            ToastUtil.getInstance().showToast(message);
                        }
                    });
                }

            }
        });
    }

    /**
     * Scans from index 0 and returns the first row whose uppercased catalog initial equals the
     * given char code, or -1 when none does; each bind runs this scan, so binding cost grows with
     * list size.
     */
    public int findCatalogPosition(int catalog) {
        int length = getDataCount();
        for (int i = 0; i < length; i++) {
            FriendsListBean bean = getData().get(i);
            if (bean.catalog.toUpperCase().charAt(0) == catalog) {
                return i;
            }
        }
        return -1;
    }
}
