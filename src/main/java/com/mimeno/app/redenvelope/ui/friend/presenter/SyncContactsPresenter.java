package com.mimeno.app.redenvelope.ui.friend.presenter;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.mimeno.app.market.base.callback.BasePresenter;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.redenvelope.api.RedEnvelopeRequests;
import com.mimeno.app.redenvelope.entity.friend.PhoneBookListData;
import com.mimeno.app.redenvelope.entity.friend.PhoneBookListSC;
import com.mimeno.app.redenvelope.entity.friend.SyncContactsListBean;
import com.mimeno.app.redenvelope.entity.friend.SyncContactsListDataSC;
import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;
import com.mimeno.app.redenvelope.ui.friend.view.SyncContactsView;
import com.mimeno.app.redenvelope.util.RedEnvelopePrefs;
import com.mimeno.app.redenvelope.util.SyncContactsComparator;
import com.mimeno.common.util.StringUtils;
import com.mimeno.data.paging.PageCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SyncContactsPresenter extends BasePresenter<SyncContactsView> {

    private Context context;

    public SyncContactsPresenter(Context context) {
        this.context = context;
    }

    /**
     * The device contacts are shown first. Then comes either a full upload, while no phone book is
     * flagged, or a diff against the cached JSON.
     */
    public void syncContacts() {
        loadLocalContacts();
        // The flag is set only after an upload returns non-empty data. Until then, every call
        // repeats the full upload.
        if (!RedEnvelopePrefs.getInstance().hasPhoneBook()) {
            List<PhoneBookListData> contactList = new ArrayList<>();
            // Needs READ_CONTACTS, without which the resolver throws SecurityException. There is
            // one row per phone number, so a contact with two numbers yields two rows.
            Cursor phones = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY);
            if (phones != null) {
                while (phones.moveToNext()) {
                    String contactId = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
                    String phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    if (TextUtils.isEmpty(phoneNumber)) {
                        continue;
                    }
                    phoneNumber = normalizePhone(phoneNumber);
                    // Only 11-character results are kept. For example, "+86 138-0000-0000" becomes
                    // "13800000000" and passes.
                    if (phoneNumber.length() != 11) {
                        continue;
                    }
                    String phoneName = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    PhoneBookListData phoneBean = new PhoneBookListData();
                    phoneBean.friendName = phoneName;
                    phoneBean.friendPhone = phoneNumber;
                    // The key joins contact id and number, so each number is tracked separately
                    // and a changed number counts as a new entry.
                    phoneBean.contactId = contactId + "_" + phoneNumber;
                    // Type 1 marks entries sent as current. Type 2 marks cached entries being
                    // replaced or removed.
                    phoneBean.type = 1;
                    contactList.add(phoneBean);
                }
                phones.close();
            }

            if (contactList.size() > 0) {
                PhoneBookListSC sc = new PhoneBookListSC();
                sc.Data = contactList;
                String json = JsonHelper.getInstance().toJson(sc);
                // The upload goes out before the cache is written. The cache is stored whatever
                // the upload result, but the flag still depends on the server reply.
                uploadContacts(contactList, "1");
                DyLog.logDebug("jdoe", "通讯录数据保存=" + json);
                RedEnvelopePrefs.getInstance().setPhoneBookData(json);
            } else {
                // Even with no usable numbers, an empty list is uploaded. Nothing is cached in
                // that case.
                uploadContacts(new ArrayList<PhoneBookListData>(), "1");
            }
        } else {
            DyLog.logDebug("jdoe", "进行增删改查的操作");
            syncWithCachedContacts();
        }
    }

    /**
     * An empty result leaves the view untouched, so earlier content stays.
     */
    public void loadLocalContacts() {
        List<SyncContactsListBean> contactList = new ArrayList<>();
        Cursor phones = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY);
        if (phones != null) {
            while (phones.moveToNext()) {
                String contactId = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
                String phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                if (TextUtils.isEmpty(phoneNumber)) {
                    continue;
                }
                phoneNumber = normalizePhone(phoneNumber);
                if (phoneNumber.length() != 11) {
                    continue;
                }
                String phoneName = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                // The provider sort key is stored as friendNamePinyin.
                String sortKey = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY));
                SyncContactsListBean phoneBean = new SyncContactsListBean();
                phoneBean.friendName = phoneName;
                phoneBean.friendNamePinyin = sortKey;
                phoneBean.friendPhone = phoneNumber;
                contactList.add(phoneBean);

            }
            phones.close();
        }

        DyLog.logDebug("jdoe", "显示手机通讯录联系人:size=" + contactList.size());

        if (contactList.size() > 0) {
            SyncContactsComparator comparator = new SyncContactsComparator();
            List<SyncContactsListBean> contactCatalogModelList = new ArrayList<>();
            contactCatalogModelList.addAll(buildCatalogList(contactList));
            // Every bean gets its catalog letter before sorting.
            Collections.sort(contactCatalogModelList, comparator);

            if (mView != null) {
                mView.onContactsSynced(contactCatalogModelList);
            }
        }
    }

    /**
     * 增删改查
     */
    private void syncWithCachedContacts() {
        String json = RedEnvelopePrefs.getInstance().getPhoneBookData();
        DyLog.logDebug("jdoe", "通讯录数据读取=" + json);

        PhoneBookListSC phoneBookListData = JsonHelper.getInstance().fromJsonClass(json, PhoneBookListSC.class);
        Map<String, PhoneBookListData> cachePhoneMap = new HashMap<>();
        Map<String, PhoneBookListData> newPhoneMap = new HashMap<>();
        // A missing or unparsable cache ends the sync with no upload.
        if (phoneBookListData == null || phoneBookListData.Data == null) {
            return;
        }

        List<PhoneBookListData> cachePhones = phoneBookListData.Data;
        if (cachePhones != null && cachePhones.size() > 0) {
            for (PhoneBookListData data : cachePhones) {
                // Duplicate contactId values collapse, and the later cached entry wins.
                cachePhoneMap.put(data.contactId, data);
            }
        }

        List<PhoneBookListData> newBookList = new ArrayList<>();
        List<PhoneBookListData> changeBookList = new ArrayList<>();
        Cursor phones = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY);
        if (phones != null) {
            while (phones.moveToNext()) {
                String contactId = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
                String phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                if (TextUtils.isEmpty(phoneNumber)) {
                    continue;
                }
                phoneNumber = normalizePhone(phoneNumber);
                if (phoneNumber.length() != 11) {
                    continue;
                }
                String phoneName = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                PhoneBookListData phoneBean = new PhoneBookListData();
                phoneBean.friendName = phoneName;
                phoneBean.friendPhone = phoneNumber;
                phoneBean.contactId = contactId + "_" + phoneNumber;

                if (cachePhoneMap.containsKey(phoneBean.contactId)) {
                    PhoneBookListData cacheData = cachePhoneMap.get(phoneBean.contactId);
                    if (cacheData == null || TextUtils.isEmpty(cacheData.friendName) || TextUtils.isEmpty(cacheData.friendPhone)) {
                        // A row whose cached entry lacks a name or phone is skipped. Because it
                        // never reaches newPhoneMap, the loop below reports it as removed and
                        // leaves it out of the new cache.
                        continue;
                    }
                    // Because the key holds the number, in practice only a name change gets here.
                    // It is sent as the old entry (type 2) followed by the new one (type 1).
                    if (!cacheData.friendName.equals(phoneName) || !cacheData.friendPhone.equals(phoneNumber)) {
                        cacheData.type = 2;
                        changeBookList.add(cacheData);
                        phoneBean.type = 1;
                        changeBookList.add(phoneBean);
                    }
                } else {
                    phoneBean.type = 1;
                    changeBookList.add(phoneBean);
                }

                // Unchanged entries are recorded too, so they are not reported as deleted and they
                // stay in the rewritten cache.
                newPhoneMap.put(phoneBean.contactId, phoneBean);
                newBookList.add(phoneBean);
            }
            phones.close();
        }

        // The new cache is built even when no number remains, and is stored once the upload
        // succeeds.
        PhoneBookListSC sc = new PhoneBookListSC();
        sc.Data   = newBookList;
        String newJson = JsonHelper.getInstance().toJson(sc);

        // Cached keys missing from this scan are reported with type 2.
        for (Map.Entry<String, PhoneBookListData> entry : cachePhoneMap.entrySet()) {
            if (!newPhoneMap.containsKey(entry.getKey())) {
                PhoneBookListData cacheData = entry.getValue();
                cacheData.type = 2;
                changeBookList.add(cacheData);
            }
        }

        // "2" goes with a non-empty change list. "0" goes with an empty list when nothing changed.
        if (!changeBookList.isEmpty()) {
            uploadContacts(changeBookList, "2", newJson);
        } else {
            DyLog.logDebug("jdoe", "联系人无变化");
            uploadContacts(new ArrayList<PhoneBookListData>(), "0", newJson);
        }
    }

    /**
     * The full upload writes the cache regardless of whether this upload is sent or succeeds.
     * The incremental sync writes it only after the upload succeeds.
     */
    public void uploadContacts(List<PhoneBookListData> contacts, String needResult) {
        uploadContacts(contacts, needResult, null);
    }

    private void uploadContacts(List<PhoneBookListData> contacts, String needResult, final String cacheJson) {
        if (!NetworkUtil.isNetworkAvailable()) {
            if (mView != null) {
                mView.showFailure(-1, context.getResources().getString(RedEnvelopeRes.StringRes.mimeno_network_not_available));
            }
            return;
        }
        String data = JsonHelper.getInstance().toJson(contacts);
        DyLog.logDebug("ContactWatcherService", "data:" + data + ", dataType:" + needResult);
        // The dialog opens only after the network check passes. Both callbacks dismiss it.
        LoadingDialogManager.getInstance().show(context);
        RedEnvelopeRequests.uploadContacts(data, needResult,new PageCallback(){
            public void onSuccess(Object o) {
                SyncContactsListDataSC sc = (SyncContactsListDataSC)o;
                LoadingDialogManager.getInstance().dismiss();
                if (cacheJson != null) {
                    RedEnvelopePrefs.getInstance().setPhoneBookData(cacheJson);
                }
                // The flag is set only for a non-empty reply. An empty reply leaves it false, so
                // the next sync does a full upload again.
                if (sc != null && sc.Data != null && sc.Data.size() > 0) {
                    RedEnvelopePrefs.getInstance().setPhoneBook(true);

                    SyncContactsComparator comparator = new SyncContactsComparator();
                    List<SyncContactsListBean> contactCatalogModelList = new ArrayList<>();
                    contactCatalogModelList.addAll(buildCatalogList(sc.Data));
                    Collections.sort(contactCatalogModelList, comparator);

                    if (mView != null && contactCatalogModelList.size() > 0) {
                        mView.onContactsSynced(contactCatalogModelList);
                    }
                }
            }

            public void onFailure(Throwable t, int errorNo, String strMsg, boolean netWorkError) {
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) {
                    mView.showFailure(errorNo, strMsg);
                }
            }
        });
    }

    /**
     * The beans are changed in place by setting catalog. The returned list holds the same objects.
     */
    private List<SyncContactsListBean> buildCatalogList(List<SyncContactsListBean> contactListSC) {
        List<SyncContactsListBean> contactCatalogModelList = new ArrayList<>();
        for (int i = 0; i < contactListSC.size(); i++) {
            SyncContactsListBean bean = contactListSC.get(i);
            bean.catalog = StringUtils.getIndexLetter(com.github.promeg.pinyinhelper.Pinyin.toPinyin(bean.friendName, ""));
            contactCatalogModelList.add(bean);
        }

        return contactCatalogModelList;
    }

    /**
     * Only spaces and hyphens are stripped. Other characters, or a "0086" prefix, remain and
     * usually fail the 11-character check.
     */
    private String normalizePhone(String phoneNumber) {
        phoneNumber = phoneNumber.replaceAll(" ", "");
        phoneNumber = phoneNumber.replaceAll("-", "");
        phoneNumber = phoneNumber.trim();
        if (phoneNumber.startsWith("+86")) {
            // Removes every "+86" occurrence, though the check looks only at the start.
            phoneNumber = phoneNumber.replace("+86", "");
        }
        return phoneNumber;
    }
}
