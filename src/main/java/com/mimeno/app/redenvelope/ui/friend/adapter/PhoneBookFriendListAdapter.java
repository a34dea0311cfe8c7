/*
 * Fills each row of a phone contacts list with a name, an optional app avatar and account name, a
 * letter header, and an invite button whose text, colour and enabled state follow invitedStatus.
 * Taps on the button are reported through the adapter's child-click mechanism rather than handled
 * in convert. The public methods sendInvite, agreeAdd and markInvited each act on one bean;
 * sendInvite picks the SMS text from the share settings given to the constructor and hands it to
 * sendSms, while the other two change the bean's status and rebind the whole list.
 */
package com.mimeno.app.redenvelope.ui.friend.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.PermissionHelper;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.app.redenvelope.res.RedEnvelopeRes;
import com.mimeno.app.redenvelope.entity.friend.SyncContactsListBean;
import com.mimeno.app.redenvelope.ui.friend.activity.InvitePhoneBookFriendsActivity;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.HashMap;
import java.util.Map;

public class PhoneBookFriendListAdapter extends BaseQuickAdapter<SyncContactsListBean, BaseViewHolder> {
    /**
     * Runtime permission requested before the SMS composer is opened.
     */
    private static final String[] SMS_PERMISSIONS = new String[] { "android.permission.SEND_SMS" };
    private Activity activity;
    private PermissionHelper permissionChecker;
    private TextView nameText;
    private TextView catalogText;
    /**
     * An inviteFlag of "1" hides every invite button; shareUrl and customInviteText decide the SMS
     * text in sendInvite.
     */
    private String inviteFlag;
    private String shareUrl;
    private String customInviteText;
    private InvitePhoneBookFriendsActivity.AdapterCallback inviteListener;

    public PhoneBookFriendListAdapter(Activity activity, String shareUrl,
                                      String customInviteText, String inviteFlag,
                                      InvitePhoneBookFriendsActivity.AdapterCallback inviteListener) {
        super(RedEnvelopeRes.LayoutRes2.mimeno_activity_invite_phone_book_friends_item);
        this.activity = activity;
        this.shareUrl = shareUrl;
        this.customInviteText = customInviteText;
        permissionChecker = new PermissionHelper(activity);
        this.inviteFlag = inviteFlag;
        this.inviteListener = inviteListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, final SyncContactsListBean bean) {
        // Registers the invite label for the adapter's item-child click callback, so taps on it
        // are delivered outside convert.
        holder.addOnClickListener(RedEnvelopeRes.ViewIds.red_envelope_phone_book_invite_txt);
        nameText = holder.getView(RedEnvelopeRes.ViewIds.mimeno_invite_phone_book_friends_name);
        catalogText = holder.getView(RedEnvelopeRes.ViewIds.mimeno_invite_phone_book_friends_catalog);
        TextView inviteText = holder.getView(RedEnvelopeRes.ViewIds.red_envelope_phone_book_invite_txt);
        int pos = holder.getPosition();
        // The row's own catalog initial is searched among the uppercased initials of all rows, and
        // the header shows only when the first match is this row: with catalogs A, A, C, rows 0
        // and 2 get headers.
        int position = findCatalogPosition(getCatalogChar(pos));
        if (pos == position) {
            catalogText.setVisibility(View.VISIBLE);
            catalogText.setText(bean.catalog);
        } else {
            catalogText.setVisibility(View.GONE);
        }
        nameText.setText(bean.friendName);
        // This visibility is set before the status chain, which can only switch the button off, so
        // statuses 1, 4, 3, -1 and 5 keep whatever the flag chose here.
        if (!TextUtils.isEmpty(inviteFlag) && inviteFlag.equals("1")) {
            inviteText.setVisibility(View.GONE);
        } else {
            inviteText.setVisibility(View.VISIBLE);
        }
        ImageView headImage = holder.getView(RedEnvelopeRes.ViewIds.iv_head);
        TextView userNameText = holder.getView(RedEnvelopeRes.ViewIds.mimeno_invite_phone_book_friends_name_desc);
        // The avatar and the name line appear only when userImages or userName is non-empty; each
        // is hidden when its own field is empty.
        if (TextUtils.isEmpty(bean.userImages)) {
            headImage.setVisibility(View.GONE);
        } else {
            headImage.setVisibility(View.VISIBLE);
            ImageLoaderUtil.displayCircle(mContext, bean.userImages, headImage);
        }
        if (TextUtils.isEmpty(bean.userName)) {
            userNameText.setVisibility(View.GONE);
        } else {
            userNameText.setVisibility(View.VISIBLE);
            userNameText.setText("星河好友：" + bean.userName);
        }
        // Statuses 1, 3 and -1 show a grey, disabled label with no background; 4 shows an
        // outlined, enabled button and 5 a solid one with white text; 2 and any other value hide
        // the button.
        if (bean.invitedStatus == 1) {
            inviteText.setText("已添加");
            inviteText.setBackgroundResource(0);
            inviteText.setTextColor(activity.getResources().getColor(RedEnvelopeRes.ColorRes.mimeno_color_cccccc));
            inviteText.setEnabled(false);
        } else if (bean.invitedStatus == 4) {//可以邀请
            inviteText.setText("邀请");
            inviteText.setTextColor(activity.getResources().getColor(RedEnvelopeRes.ColorRes.mimeno_color_ff5548));
            inviteText.setBackgroundResource(RedEnvelopeRes.DrawableRes.mimeno_common_rectangle_stroke_ff5548_r4);
            inviteText.setEnabled(true);
        } else if (bean.invitedStatus == 3) {
            inviteText.setText("已申请");
            inviteText.setBackgroundResource(0);
            inviteText.setTextColor(activity.getResources().getColor(RedEnvelopeRes.ColorRes.mimeno_color_cccccc));
            inviteText.setEnabled(false);
        } else if (bean.invitedStatus == -1) {
            inviteText.setText("已邀请");
            inviteText.setBackgroundResource(0);
            inviteText.setTextColor(activity.getResources().getColor(RedEnvelopeRes.ColorRes.mimeno_color_cccccc));
            inviteText.setEnabled(false);
        } else if (bean.invitedStatus == 5) {
            inviteText.setText("添加");
            inviteText.setTextColor(Color.WHITE);
            inviteText.setBackgroundResource(RedEnvelopeRes.DrawableRes.mimeno_common_rectangle_solid_ff5548_r4);
            inviteText.setEnabled(true);
        } else if (bean.invitedStatus == 2) {
            inviteText.setVisibility(View.GONE);
        } else {
            inviteText.setVisibility(View.GONE);
        }
    }

    public void sendInvite(SyncContactsListBean bean) {
        // The default text puts the user name from CpaOwnedSdk into invite_content; a non-empty
        // shareUrl replaces it with customInviteText, or with invite_content2 when that text is
        // empty.
        String content = String.format(
                activity.getResources().getString(RedEnvelopeRes.StringRes2.invite_content),
                CpaOwnedSdk.getUserName());
        if (!TextUtils.isEmpty(shareUrl)) {
            if (!TextUtils.isEmpty(customInviteText)) {
                content = customInviteText;
            } else {
                content = activity.getResources().getString(RedEnvelopeRes.StringRes2.invite_content2);
            }
        }
        sendSms(bean, content);
    }

    public void sendSms(SyncContactsListBean bean, String content) {
        // The composer opens only when requestPermissions returns true; otherwise a toast reports
        // the missing SMS permission and nothing is sent.
        if (this.permissionChecker.requestPermissions(activity, SMS_PERMISSIONS)) {
            // SENDTO with an smsto: URI opens an SMS app addressed to friendPhone with the text
            // prefilled in sms_body; the message is not sent from here.
            Intent intent2 = new Intent("android.intent.action.SENDTO");
            intent2.setData(Uri.parse("smsto:" + bean.friendPhone));
            intent2.putExtra("sms_body", content);
            activity.startActivity(intent2);
        } else {
            ToastUtil.getInstance().showToast("没有发短信的权限");
        }
    }

    public void agreeAdd(SyncContactsListBean bean) {
        Map<String, String> map = new HashMap<>();
        map.put("toUserId", String.valueOf(bean.friendUserId));
        StatisticsManager.get().onDyEvent(activity, "NewFriend_AgreeAdd", map);
        // After logging NewFriend_AgreeAdd, the row moves to status 3, so on rebind its button
        // becomes the grey, disabled 已申请 label.
        bean.invitedStatus = 3;
        notifyDataSetChanged();
    }

    /**
     * After the SMS invitation comes back sent, the row shows "已邀请" (status -1).
     */
    public void markInvited(SyncContactsListBean bean) {
        bean.invitedStatus = -1;
        notifyDataSetChanged();
    }

    public int getCatalogChar(int pos) {
        // Returns the first char of the row's catalog without a case change; an empty catalog
        // makes charAt(0) throw.
        return getData().get(pos).catalog.charAt(0);
    }

    /**
     * Returns the first index whose uppercased catalog initial equals catalog, or -1 when no row
     * matches.
     */
    public int findCatalogPosition(int catalog) {
        int length = getDataCount();
        for (int i = 0; i < length; i++) {
            SyncContactsListBean bean = getData().get(i);
            if (bean.catalog.toUpperCase().charAt(0) == catalog) {
                return i;
            }
        }
        return -1;
    }
}
