/*
 * Shows the messages of one conversation, passed in as JSON, lets the user search within it, and
 * opens the chat at a tapped message. fetchArgsFromIntent parses the record, and initUI shows its
 * name and avatar. initData asks ImSearchPresenter for the user or group details; the presenter's
 * show callbacks fill userInfoMap with names and avatars and then reload the record's messages. A
 * search queries ChatDataManager against the record's table on an IO thread, and its hits replace
 * the list on the main thread.
 */
package com.mimeno.app.market.ui.unitysearch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mimeno.app.market.MarketResources;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.ui.unitysearch.adapter.UnityChatHistoryAdapter;
import com.mimeno.app.market.ui.unitysearch.presenter.ImSearchPresenter;
import com.mimeno.app.market.ui.unitysearch.view.ChatSettingView;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.RecyclerLayoutFactory;
import com.mimeno.app.market.util.RemarkNameManager;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.util.AvatarUtils;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.view.CompositionAvatarView;
import com.mimeno.common.view.SearchView;
import com.mimeno.cpa.entity.PluginCPAUserInfo;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.im.dao.ChatDataManager;
import com.mimeno.im.entity.ChatTableInforBean;
import com.mimeno.im.entity.ChatUserInfo;
import com.mimeno.im.entity.SearchChatHistoryBean;
import com.mimeno.im.entity.UserInfoBean;
import com.mimeno.im.entity.UserInfoSC;
import com.mimeno.im.ui.groupmanagement.entity.GroupManagementSC;
import com.mimeno.im.util.ImHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 聊天记录查看页面
 */
public class SearchChatRecordActivity extends BaseActivity implements ChatSettingView {

    private SearchView searchView;
    private CompositionAvatarView avatarView;
    private TextView nameView;
    private RecyclerView recyclerView;

    /**
     * Parsed once from the intent. It supplies the chat id, name, types, table name, image and the
     * messages shown before any search.
     */
    private SearchChatHistoryBean chatRecord;
    private UnityChatHistoryAdapter historyAdapter;
    /**
     * Keyed by user id as a string. It is created in initData, filled by both show callbacks, and
     * handed whole to the adapter.
     */
    private Map<String, ChatUserInfo> userInfoMap;

    private ImSearchPresenter presenter;

    /**
     * The extra key "char_record_json" must match the key read in fetchArgsFromIntent.
     */
    public static Intent newIntent(Context context, String chatRecordJson) {
        Intent intent = new Intent(context, SearchChatRecordActivity.class);
        intent.putExtra("char_record_json", chatRecordJson);
        return intent;
    }

    @Override
    protected void fetchArgsFromIntent(Bundle savedInstanceState) {
        String chatRecordJson = getIntent().getStringExtra("char_record_json");
        chatRecord = JsonHelper.getInstance().fromJsonClass(chatRecordJson, SearchChatHistoryBean.class);
    }

    @Override
    protected int getLayoutResId() {
        return MarketResources.Layout2.mimeno_main_activity_search_chat_record;
    }

    @Override
    protected void findViews() {
        searchView = findView(MarketResources.Id.mimeno_main_view_search_chat_record);
        titleView = searchView;
        avatarView = findView(MarketResources.Id.mimeno_main_search_chat_record_iv_head);
        nameView = findView(MarketResources.Id.mimeno_main_search_chat_record_tv_name);
        recyclerView = findView(MarketResources.Id.mimeno_main_search_chat_record_rv_data);

        recyclerView.setLayoutManager(RecyclerLayoutFactory.createLinearLayoutManager(this));
        historyAdapter = new UnityChatHistoryAdapter(false);
        recyclerView.setAdapter(historyAdapter);
    }

    @Override
    protected void setEvent() {
        searchView.setSearchViewListener(new SearchView.SearchViewListener() {
            @Override
            public void onContentCleared() {

            }

            @Override
            public void onSearch(String content) {
                // Each submit starts its own query, and the returned disposable is not kept.
                loadChatRecords(content);
            }

            @Override
            public void onBackClick() {
                finish();
            }
        });

        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SearchChatHistoryBean recordBean = historyAdapter.getItem(position);
                if (recordBean != null) {
                    // The message id goes last, so the chat panel opens at that message.
                    PageRouter.openChatPanelWithMessageId(SearchChatRecordActivity.this, recordBean.chatId,
                            recordBean.chatName, recordBean.chatType, recordBean.groupType,
                            recordBean.groupAdminId, recordBean.id);
                }
            }
        });
    }

    private void loadChatRecords(final String keyword) {
        Observable.create(new ObservableOnSubscribe<List<SearchChatHistoryBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<SearchChatHistoryBean>> emitter) throws Exception {
                // The query is limited to this conversation's table.
                List<SearchChatHistoryBean> list = ChatDataManager.getInstance().searchChatHistory(keyword, chatRecord.tableName);
                emitter.onNext(list);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<SearchChatHistoryBean>>() {
                    @Override
                    public void accept(List<SearchChatHistoryBean> searchChatHistoryBeans) throws Exception {
                        // The list changes only when exactly one entry comes back, and that
                        // entry's dataList holds the hits. Zero entries, or a null list, leave
                        // whatever was shown before.
                        if (searchChatHistoryBeans != null && searchChatHistoryBeans.size() == 1) {
                            SearchChatHistoryBean data = searchChatHistoryBeans.get(0);
                            historyAdapter.setNewData(data.dataList);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed search leaves the list unchanged.
                    }
                });
    }

    @Override
    protected void initUI() {
        String showName;
        // A group type of 2 shows the stored chat name. Any other group type asks
        // RemarkNameManager for a name by chatId, passing chatName along.
        if (chatRecord.groupType == 2) {
            showName = chatRecord.chatName;
        } else {
            showName = RemarkNameManager.getInstance().getRemarkName(chatRecord.chatId, chatRecord.chatName);
        }
        searchView.setContent(showName);
        // The name is placed into a string-resource format rather than shown bare.
        nameView.setText(getResources().getString(MarketResources.Strings.mimeno_main_chat_record_name_format, showName));
        AvatarUtils.setAvatarsFromString(avatarView, chatRecord.imageUrl);
    }

    @Override
    protected void initData() {
        userInfoMap = new HashMap<>();

        presenter = new ImSearchPresenter(this);
        presenter.attach(this);
        // Chat type 1 looks up a user and 2 looks up a group. Any other value starts no request,
        // so no callback fills userInfoMap or refreshes the list from here.
        if (chatRecord.chatType == 1) {
            presenter.searchUsers(chatRecord.chatId);
        } else if (chatRecord.chatType == 2) {
            presenter.searchGroups(chatRecord.chatId);
        }
    }

    @Override
    public void showGroupInfo(GroupManagementSC infoData, ChatTableInforBean tableBean){
        List<GroupManagementSC.GroupMemberBean> memberBeans = infoData.Data.groupMemberList;
        if(memberBeans != null){
            for(GroupManagementSC.GroupMemberBean groupMemberBean : memberBeans) {

                ChatUserInfo userInfo = null;
                // The numeric id is turned into a string to match the keys showUserInfo uses.
                String userId = String.valueOf(groupMemberBean.cpaUserId);

                final String nickName = groupMemberBean.userName;
                // A label derived from the chat's group type, which resolveRemarkName takes with
                // the id and nickname.
                String firstLetterStr = ImHelper.Companion.groupTypeLabel(chatRecord.groupType);;

                String userName = RemarkNameManager.getInstance().resolveRemarkName(userId, nickName, firstLetterStr);

                userInfo = new ChatUserInfo();
                userInfo.userName = userName;
                userInfo.userHead = groupMemberBean.icon;
                userInfoMap.put(userId, userInfo);

                // Called inside the loop, so each member added reloads the whole record; a
                // 30-member group reloads it 30 times.
                refreshAdapter();
            }
        }
    }

    @Override
    public void showUserInfo(UserInfoSC sc) {
        if (sc != null && sc.Data != null) {
            UserInfoBean.SimpleUserBean simpleUser = sc.Data.simpleUser;
            if (simpleUser != null) {

                ChatUserInfo userInfo = null;

                // Chooses between the remark name set for this user and their own user name.
                String userName = RemarkNameManager.getInstance().firstNonEmpty(sc.Data.thisUserRemarkName, simpleUser.userName);
                userInfo = new ChatUserInfo();
                userInfo.userName = userName;
                userInfo.userHead = simpleUser.userImages;
                userInfoMap.put(String.valueOf(simpleUser.id), userInfo);

                // A second entry from CpaOwnedSdk is stored under its own user id, so messages
                // from that id also get a name and avatar.
                PluginCPAUserInfo pluginCPAUserInfo = CpaOwnedSdk.getPluginCPAUserInfo();
                userInfo = new ChatUserInfo();
                userInfo.userName = pluginCPAUserInfo.userName;
                userInfo.userHead = pluginCPAUserInfo.userIcon;
                userInfoMap.put(String.valueOf(pluginCPAUserInfo.userId), userInfo);

                refreshAdapter();
            }
        }
    }

    /**
     * The map is set before the data so rows bind with names available. Reloading
     * chatRecord.dataList replaces any search results currently shown.
     */
    private void refreshAdapter() {
        historyAdapter.setUserInfoMap(userInfoMap);
        historyAdapter.setNewData(chatRecord.dataList);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is still null if the activity is destroyed before initData runs.
        if (presenter != null) {
            presenter.detach();
        }
    }

    /**
     * Both presenter status callbacks are ignored, so a failed lookup leaves the list without
     * names.
     */
    @Override
    public void showFailure(int code, String msg) {
    }

    @Override
    public void showSuccess(String msg) {
    }
}
