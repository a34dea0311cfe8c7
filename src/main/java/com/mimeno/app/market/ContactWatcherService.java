/*
 * Service that keeps phone contacts synced while the user is logged in. It syncs once on creation,
 * then again whenever the ContactObserver reports a vCard URI change through onContactChanged or a
 * login-state broadcast arrives. Every trigger funnels into sync, which checks login, contacts
 * permission and the stored per-user opt-in before running one reused SyncContactsPresenter.
 */
package com.mimeno.app.market;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.IBinder;
import android.provider.ContactsContract;
import android.support.annotation.Nullable;

import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.LoginUtil;
import com.mimeno.app.market.util.contact.ContactObserver;
import com.mimeno.app.market.util.uri.UriCallback;
import com.mimeno.app.redenvelope.ui.friend.presenter.SyncContactsPresenter;
import com.mimeno.common.util.CommonPrefs;
import com.mimeno.common.util.ContactsPermissionHelper;
import com.mimeno.cpa.openapi.CpaOwnedSdk;

/**
 * 检测手机通信录变化的通知
 */
public class ContactWatcherService extends Service implements UriCallback{

    private ContactObserver contactObserver;
    private SyncContactsPresenter syncTask;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        contactObserver = new ContactObserver(this);
        if (ContactsPermissionHelper.getInstance().hasContactsAccess()) {
            // Registered only if permission is held at creation; permission granted later does not
            // add the observer while the service lives.
            getApplicationContext().getContentResolver().registerContentObserver(ContactsContract.Contacts.CONTENT_VCARD_URI, false, contactObserver);
        }
        sync();

        //注册广播
        registerReceiver(loginReceiver, new IntentFilter("com.mimeno.app.market.ContactWatcherService.loginstate"));
    }

    @Override
    public void onContactChanged(Uri uri) {
        DyLog.logDebug("ContactWatcherService", "onContactChanged:" + uri);
        sync();
    }

    private void sync(){
        DyLog.logDebug("ContactWatcherService", "sync");
        if (!LoginUtil.isLoggedIn()){
            return;
        }
        boolean hasAccess = ContactsPermissionHelper.getInstance().hasContactsAccess();
        Boolean contactMatch = CommonPrefs.getInstance().getContactMatch(CpaOwnedSdk.getCpaUserId());
        // The preference is a Boolean that may be null; null or false both skip the sync.
        if (hasAccess && contactMatch != null && contactMatch){
            // Created lazily on the first allowed sync and reused for later ones.
            if (syncTask == null){
                syncTask = new SyncContactsPresenter(this);
            }
            syncTask.syncContacts();
        }
    }

    //注册接收登录状态的广播
    BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The intent's contents are ignored; any broadcast with the registered action just
            // reruns sync's checks.
            sync();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        getApplicationContext().getContentResolver().unregisterContentObserver(contactObserver);
        if (loginReceiver != null) {
            unregisterReceiver(loginReceiver);
            // Nulling the field stops a repeated onDestroy from unregistering the same receiver
            // twice.
            loginReceiver = null;
        }
    }
}
