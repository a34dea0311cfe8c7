/*
 * Shows the user's synced phone-book contacts in a letter-indexed list, and lets the user invite a
 * contact or open an already linked contact's page. Launch arguments arrive as a JSON map in
 * serializedArgs, filled by the generated ARouter injector. findViews builds the adapter from
 * fromType, smsTemplate and showInvitation, so fetchArgsFromIntent must have run first. initData
 * asks SyncContactsPresenter to sync only when contacts access is granted, and the result comes
 * back through onContactsSynced. Taps record selectedContact and selectedTime; an SMS content
 * observer and onActivityResult later update that contact's status. When showInvitation is "1", a
 * row tap instead hands the contact to RedEnvelopeManager and closes the screen.
 */
package com.mimeno.app.redenvelope.ui.friend.activity;

import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.TypeReference;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.myview.SideBar;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.RecyclerLayoutFactory;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.app.redenvelope.resource.RedEnvelopeRes;
import com.mimeno.app.redenvelope.entity.friend.SyncContactsListBean;
import com.mimeno.app.redenvelope.ui.friend.adapter.PhoneBookFriendListAdapter;
import com.mimeno.app.redenvelope.ui.friend.presenter.SyncContactsPresenter;
import com.mimeno.app.redenvelope.ui.friend.view.SyncContactsView;
import com.mimeno.app.redenvelope.util.RedEnvelopeManager;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.util.ContactsPermissionHelper;
import com.mimeno.common.util.PageRouter;

import java.util.List;
import java.util.Map;

/**
 * 通讯录邀请好友
 */
public class InvitePhoneBookFriendsActivity extends BaseActivity implements SyncContactsView {

    private CommonTitleView commonTitleView;
    private RecyclerView recyclerView;
    private TextView dialogTextView;
    private SideBar sideBar;
    private ImageView emptyView;
    private SyncContactsPresenter presenter;
    private PhoneBookFriendListAdapter adapter;
    private String fromType;
    private String smsTemplate;
    /**
     * Raw JSON of the launch arguments, written by the generated injector from the
     * "arouter_object_key" extra. It is package-private so that injector can assign it.
     */
    String serializedArgs;

    /**
     * Registered in initUI and unregistered in onDestroy.
     */
    private ContentObserver smsObserver;
    /**
     * Contact from the last row or invite tap. onActivityResult and the SMS observer both act on
     * this one contact.
     */
    private SyncContactsListBean selectedContact;
    /**
     * Milliseconds of the last tap, and 0 until the first tap. The SMS observer only queries
     * outbox messages dated at or after this time.
     */
    private long selectedTime;
    /**
     * Starts as "0". fetchArgsFromIntent overwrites it with the "showInvitation" argument, which
     * is null when the map lacks that key.
     */
    private String showInvitation= "0";

    /**
     * Empty interface; findViews passes an anonymous instance of it to the adapter.
     */
    public interface AdapterCallback{

    }

    @Override
    protected void fetchArgsFromIntent(Bundle bundle) {
        // Runs the generated injector so serializedArgs holds the intent extra before it is read
        // below.
        ARouter.getInstance().inject(this);
        if(serializedArgs != null){
            // Parses the JSON into a string map. A null map leaves fromType, smsTemplate and
            // showInvitation at their defaults.
            Map<String,String> args = JsonHelper.getInstance().fromJson(serializedArgs,  new TypeReference<Map<String, String>>(){});
            if(args != null){
                fromType = args.get("from_type");
                smsTemplate = args.get("sms_template");
                showInvitation = args.get("showInvitation");
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return RedEnvelopeRes.LayoutRes2.mimeno_activity_invite_phone_book_friend;
    }

    @Override
    protected void findViews() {
        // The presenter reports back through the SyncContactsView methods below, and onDestroy
        // detaches it.
        presenter = new SyncContactsPresenter(this);
        presenter.attach(this);

        commonTitleView = (CommonTitleView) findView(RedEnvelopeRes.ViewIds.mimeno_invite_phone_book_friend_common_title);
        // Also stores the title view in the inherited titleView field.
        titleView = commonTitleView;
        commonTitleView.setCenterTitle("通讯录好友");
        commonTitleView.setTitleReturnVisibility(true);

        recyclerView = (RecyclerView) findViewById(RedEnvelopeRes.ViewIds.mimeno_invite_phone_book_friend_list);
        dialogTextView = (TextView) findViewById(RedEnvelopeRes.ViewIds.mimeno_invite_phone_book_friend_dialog);
        sideBar = (SideBar) findViewById(RedEnvelopeRes.ViewIds.mimeno_invite_phone_book_friend_sidebar);
        emptyView = (ImageView) findViewById(RedEnvelopeRes.ViewIds.iv_empty);
        // The adapter gets the launch arguments as they stand now, so later changes to these
        // fields do not reach it.
        adapter = new PhoneBookFriendListAdapter(this,fromType,smsTemplate,showInvitation,new InvitePhoneBookFriendsActivity.AdapterCallback() {
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void setEvent() {
        commonTitleView.setMainClickListener(new CommonTitleView.TitleClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void OnSubmitClick() {

            }

            @Override
            public void onRightClick() {

            }

            @Override
            public void onSecondRightClick() {

            }
        });

        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Looks up only the first character of the touched index string. A result of -1
                // means no row for that letter, and the list stays where it is.
                int position = adapter.findCatalogPosition(s.charAt(0));
                if (position != -1) {
                    recyclerView.scrollToPosition(position);
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the invite text view are handled; other child views of the row do
                // nothing.
                if (view.getId() == RedEnvelopeRes.ViewIds.red_envelope_phone_book_invite_txt) {
                    selectedContact = InvitePhoneBookFriendsActivity.this.adapter.getItem(position);
                    selectedTime = System.currentTimeMillis();
                    if (null == selectedContact) return;
                    // Tapping the invite text acts on invitedStatus: 4 invites and 5 opens the
                    // user's page of the contact's account (friendUserId). Other values do nothing.
                    switch (selectedContact.invitedStatus) {
                        case 4:
                            InvitePhoneBookFriendsActivity.this.adapter.sendInvite(selectedContact);
                            break;
                        case 5:
                            PageRouter.openUserPage(InvitePhoneBookFriendsActivity.this,1, String.valueOf(selectedContact.friendUserId),String.valueOf(1));
                            break;
                    }
                }
            }
        });

        // A plain row tap invites only contacts whose invitedStatus is 1. initData may set another
        // item click listener when showInvitation is "1".
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedContact = InvitePhoneBookFriendsActivity.this.adapter.getItem(position);
                selectedTime = System.currentTimeMillis();
                if (null == selectedContact) return;
                switch (selectedContact.invitedStatus) {
                    case 1:
                        InvitePhoneBookFriendsActivity.this.adapter.sendInvite(selectedContact);
                        break;
                }
            }
        });

    }

    @Override
    protected void initUI() {
        // The side bar shows the touched letter in dialogTextView.
        sideBar.setDialogTextView(dialogTextView);
        LinearLayoutManager recyclerLayoutManager = RecyclerLayoutFactory.createLinearLayoutManager(this);
        recyclerView.setLayoutManager(recyclerLayoutManager);

        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(RedEnvelopeRes.DrawableRes.mimeno_common_list_divider));
        recyclerView.addItemDecoration(divider);

        registerSmsObserver();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, and data is only read after this check.
        if (resultCode != RESULT_OK) return;

        // Only request code 17 with a true "status" extra marks the last selected contact as
        // invited. If no contact was selected, nothing changes.
        if (requestCode == 17 &&
                data.getBooleanExtra("status", false) && selectedContact != null) {
            adapter.markInvited(selectedContact);
        }
    }

    @Override
    protected void initData() {
        // Without contacts access no sync runs, so the list and emptyView keep their initial
        // state.
        if (ContactsPermissionHelper.getInstance().hasContactsAccess()) {
            presenter.syncContacts();
        }
        // In this mode the screen acts as a contact picker: a row tap passes the contact's name
        // and phone to RedEnvelopeManager and closes the screen.
        if(!TextUtils.isEmpty(showInvitation) && "1".equals(showInvitation)){
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    SyncContactsListBean bean = InvitePhoneBookFriendsActivity.this.adapter.getItem(position);
                    if(bean != null){
                        RedEnvelopeManager.getInstance().selectContact(bean.friendName,bean.friendPhone);
                        finish();
                    }
                }
            });
        }
    }

    @Override
    public void onContactsSynced(List<SyncContactsListBean> datas) {
        // A null or empty result shows the empty image and leaves any rows already in the adapter.
        if (null == datas || datas.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        emptyView.setVisibility(View.GONE);
        // Replaces the adapter's list contents in place, then redraws every row.
        adapter.getData().clear();
        adapter.getData().addAll(datas);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showSuccess(String message) {
        ToastUtil.getInstance().showToast(message);
    }

    /**
     * errorCode is not used; only the message is shown.
     */
    @Override
    public void showFailure(int errorCode, String errMsg) {
        ToastUtil.getInstance().showToast(errMsg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null checks cover a destroy that happens before findViews or initUI set these
        // fields.
        if (null != presenter) presenter.detach();
        if (null != smsObserver) getContentResolver().unregisterContentObserver(smsObserver);
    }

    // Watches the SMS outbox to detect a sent invitation message
    private void registerSmsObserver() {
        // The observer is registered on the whole SMS provider tree with descendants included, so
        // a change to any message triggers onChange.
        Uri mSmsUri = Uri.parse("content://sms/");
        // The Handler binds to the looper of the thread running initUI, so onChange and the
        // adapter refresh run on that thread.
        smsObserver = new ContentObserver(new Handler()) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                Cursor cursor = null;
                try {
                    // Every change rescans the outbox messages dated from the latest selection on,
                    // so a matching message sent since then matches again on later changes.
                    cursor = getContentResolver().query(Uri.parse("content://sms/outbox"),
                            null, "date >= ?", new String[]{String.valueOf(selectedTime)}, null);
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            // Reads the message text from the provider's "body" column.
                            String smsContent = cursor.getString(cursor.getColumnIndex("body"));
                            // A body containing the fixed link text counts as the sent invitation
                            // unless the contact's invitedStatus is 1. In that case the status is
                            // set to -1 and the list is redrawn.
                            if (smsContent.contains("https://dwz.cn/pLSkDVZL") && selectedContact.invitedStatus != 1) {
                                selectedContact.invitedStatus = -1;
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any failure in the query or the loop is only logged, and finally still
                    // closes the cursor.
                    DyLog.logDebug("InvitePhoneBookFriendsActivity", "-------------- Exception :" + e.getMessage());
                } finally {
                    if (cursor != null)
                        cursor.close();
                }
                super.onChange(selfChange, uri);
            }
        };
        getContentResolver().registerContentObserver(mSmsUri, true, smsObserver);
    }

}
