/*
 * Keeps the local friend store in step with the server and with single-friend changes, running
 * each request on the IntentService worker thread. Callers go through startSync, which packs an
 * integer action code and a JSON string into the intent. onHandleIntent dispatches on the code: 1
 * fetches the full list over HTTP, 2 applies a map of remark names, 3 deletes one friend and 4
 * saves one friend. Every write goes through the FriendDataSource created in onCreate, which the
 * service lifecycle runs before any intent is handled.
 */
package com.mimeno.common.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.fastjson.TypeReference;
import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.RemarkNameManager;
import com.mimeno.common.db.FriendDataSource;
import com.mimeno.common.db.FriendRepositoryFactory;
import com.mimeno.common.db.persistence.Friend;
import com.mimeno.common.entity.FriendsListBean;
import com.mimeno.common.entity.FriendsListDataSC;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 类描述：同步好友列表
 */

public class SyncFriendsService extends IntentService {
    /**
     * Created once per service instance in onCreate and used by every save and delete on the
     * worker thread.
     */
    private FriendDataSource dao;
    private static final String ACTION = "sync_friend_action";
    private static final String KEY_JSON = "sync_friend_json";

    /**
     * A null context is ignored without error. The json argument may be null for action 1, which
     * never reads it.
     */
    public static void startSync(Context context, int action, String json) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, SyncFriendsService.class);
        intent.putExtra(ACTION, action);
        intent.putExtra(KEY_JSON, json);
        context.startService(intent);
    }

    public SyncFriendsService() {
        super("SyncFriendsService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DyLog.logDebug("SyncFriendsService", "onCreate");
        dao = FriendRepositoryFactory.createDataSource(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DyLog.logDebug("SyncFriendsService", "onDestroy");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // Intents without the action extra are ignored. Unknown codes fall through every branch
        // and do nothing.
        if (intent != null && intent.hasExtra(ACTION)) {
            int action = intent.getIntExtra(ACTION, 0);
            DyLog.logDebug("SyncFriendsService", "action:" + action);
            String json = intent.getStringExtra(KEY_JSON);
            if (action == 1) {
                syncFriends();
            } else if (action == 2) {
                // Action 2 expects a JSON object mapping user id strings to remark names. For
                // example, {"42":"Amy"} yields a Friend with userId 42, nickname Amy and the
                // pinyin of Amy.
                Map<String, String> map = JsonHelper.getInstance().fromJson(json, new TypeReference<Map<String, String>>() {
                });
                if (map != null && !map.isEmpty()) {
                    Set<Map.Entry<String, String>> set = map.entrySet();
                    for (Map.Entry<String, String> entry : set) {
                        Friend entity = new Friend();
                        // A non-numeric key throws NumberFormatException, which is not caught
                        // here, so entries after it in this intent are not saved.
                        entity.setUserId(Integer.parseInt(entry.getKey()));
                        String remarkName = entry.getValue();
                        // With an empty remark, the entity is saved with only its user id set.
                        if (!TextUtils.isEmpty(remarkName)) {
                            entity.setNickname(remarkName);
                            entity.setNicknamePinyin(com.github.promeg.pinyinhelper.Pinyin.toPinyin(remarkName, ""));
                        }
                        saveEntity(entity);
                    }
                }
            } else if (action == 3) {
                // Actions 3 and 4 both parse a single FriendsListBean; action 3 uses only its id.
                FriendsListBean b = JsonHelper.getInstance().fromJsonClass(json, FriendsListBean.class);
                if (b != null) {
                    deleteFriend(b.id);
                }
            } else if (action == 4) {
                // The bean is saved as given, so its pinyin fields come from the JSON rather than
                // being computed here.
                FriendsListBean b = JsonHelper.getInstance().fromJsonClass(json, FriendsListBean.class);
                if (b != null) {
                    saveFriend(b);
                }
            }
        }
    }

    private void saveEntity(Friend friendsListBean) {
        dao.saveFriend(friendsListBean);
    }

    private void deleteFriend(int id) {
        dao.deleteFriend(id);
    }

    /**
     * Fetches the friend list synchronously, which is possible because onHandleIntent runs off the
     * main thread. Entries with isMyself == 1 are removed and not stored. Every other entry gets
     * pinyin for its user name, plus the local remark name and its pinyin if one exists, and is
     * then saved one at a time.
     */
    private void syncFriends() {
        FriendsListDataSC friendsList = HttpClientCommon.getUserFriendsListWithSync();
        if (friendsList != null && friendsList.Data != null && friendsList.Data.friendsList != null) {
            List<FriendsListBean> list = friendsList.Data.friendsList;
            Iterator<FriendsListBean> iterator = list.iterator();
            while (iterator.hasNext()) {
                FriendsListBean item = iterator.next();
                if (item.isMyself == 1) {
                    iterator.remove();
                } else {
                    item.userNamePinYin = com.github.promeg.pinyinhelper.Pinyin.toPinyin(item.userName, "");
                    // A locally stored remark name overrides the remark name the server returned;
                    // when none is found, the server value is kept.
                    String remarkName = RemarkNameManager.getInstance().getRemarkName(String.valueOf(item.id), null);
                    if (!TextUtils.isEmpty(remarkName)) {
                        item.remarkName = remarkName;
                        item.remarkNamePinYin = com.github.promeg.pinyinhelper.Pinyin.toPinyin(remarkName, "");
                    }
                    saveFriend(item);
                }
            }
        }
        DyLog.logDebug("SyncFriendsService", "getUserFriendsList");
    }

    /**
     * Maps the server bean onto the persisted Friend: the remark name becomes the nickname and
     * userCode becomes the account.
     */
    private void saveFriend(FriendsListBean item) {
        Friend friendsListBean = new Friend();
        friendsListBean.setHeadUrl(item.userImages);
        friendsListBean.setNickname(item.remarkName);
        friendsListBean.setNicknamePinyin(item.remarkNamePinYin);
        friendsListBean.setUsername(item.userName);
        friendsListBean.setUsernamePinyin(item.userNamePinYin);
        friendsListBean.setUserId(item.id);
        friendsListBean.setPhoneNumber(item.userMobile);
        friendsListBean.setAccount(item.userCode);
        saveEntity(friendsListBean);
    }

}
