/*
 * Share target picker over recent chats, covering both friends and groups. findViews decodes the
 * share content from the JSON map in shareDataKey, caches it in ShareDataHolder and builds the
 * dialog and the three adapters that setEvent and initData rely on. In single-select mode a tap
 * sends at once through ShareSelectorSendDialog. In multi-select mode up to nine targets collect
 * in a top strip and are sent when the right button is toggled off. Search filters recent chats
 * plus the friends list delivered by FriendsListPresenter. Listeners registered in setEvent finish
 * the screen or show a dialog for a newly created group, and onDestroy removes them and clears the
 * cache.
 */
package com.mimeno.im.ui.share.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.TypeReference;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.RecyclerLayoutFactory;
import com.mimeno.app.market.util.RemarkNameManager;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.app.market.util.DensityUtil;
import com.mimeno.common.entity.FriendsListBean;
import com.mimeno.common.friends.presenter.FriendsListPresenter;
import com.mimeno.common.friends.view.FriendsListView;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.util.CommonPrefs;
import com.mimeno.common.util.PageRouter;
import com.mimeno.im.ImResource;
import com.mimeno.im.dao.ChatDataManager;
import com.mimeno.im.dialog.ShareSelectorSendDialog;
import com.mimeno.im.entity.ChatHistoryBean;
import com.mimeno.im.entity.Share2ImBean;
import com.mimeno.im.entity.ShareFriendsOrGroupsBean;
import com.mimeno.im.entity.ShareHeadImgBean;
import com.mimeno.im.event.ImCreateGroupEvent;
import com.mimeno.im.ui.share.adapter.SelectedFriendTopAdapter;
import com.mimeno.im.ui.share.adapter.SerachFriendResultAdapter;
import com.mimeno.im.ui.share.adapter.ShareSelectFriendAdapter;
import com.mimeno.im.util.ImEventDispatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分享选择界面：可选择好友或群聊，以消息形式发送分享内容。
 */
public class ShareSelectorPeopleActivity extends BaseActivity implements View.OnClickListener, FriendsListView {
    private ShareSelectorSendDialog shareDialog;

    private ListenerRegistry.SuccessListener finishListener;
    private ListenerRegistry.WindowListener closeListener;
    private ImEventDispatcher.GroupListener groupCreateListener;
    private FriendsListPresenter presenter;
    private ImCreateGroupEvent createGroupEvent;
    /**
     * recentChats is filled synchronously in initData and backs the main list. friendsList arrives
     * later through setFriendsListData and is used only by search, which skips it while it is
     * still null.
     */
    private List<ChatHistoryBean> recentChats;
    private List<FriendsListBean> friendsList;
    /**
     * shareDataKey is filled by ARouter injection with a JSON object whose values are all strings.
     */
    String shareDataKey;
    int objectType;
    int aboutData;
    private String shareImgUrl;
    private String shareTitle;
    private String shareContent;
    private String shareDynamicId;
    private String commentContent;
    private int lyricId;
    private String musicUrl;
    //UI 元素
    private LinearLayout titleLayout;
    private LinearLayout searchLayout;//搜索结果布局
    private LinearLayout selectedContainer;//选择容器
    private TextView rightView;
    private TextView returnView;

    private TextView friendsTab;
    private TextView groupChatTab;
    private TextView startGroupChatButton;
    private EditText searchEdit;

    private SelectedFriendTopAdapter selectedFriendAdapter;
    private ShareSelectFriendAdapter friendListAdapter;
    private SerachFriendResultAdapter searchResultAdapter;
    /**
     * multiSelectMode is flipped by the right title button. groupCreated is true while the dialog
     * shows a group from a creation event and is reset on dismiss. searching is true while results
     * are visible and changes what the return button does.
     */
    private boolean multiSelectMode = false;
    private boolean groupCreated = false;
    private boolean searching = false;

    @Override
    protected int getLayoutResId() {
        return ImResource.ImLayout.mimeno_im_activity_share_selector_people;
    }

    @Override
    protected void findViews() {
        // Injection must happen before the null check below, because it is what sets shareDataKey.
        ARouter.getInstance().inject(this);
        if(shareDataKey!=null){
           Map<String,String> map = JsonHelper.getInstance().fromJson(shareDataKey,new TypeReference<Map<String, String>>() {});
            if(map!=null){
                shareImgUrl = map.get("shareImgUrl");
                shareTitle = map.get("shareTitle");
                shareContent = map.get("shareContent");
                shareDynamicId = map.get("shareDynamicId");
                // The map must hold numeric objectType and aboutData, or Integer.parseInt throws
                // NumberFormatException. lyricId is optional and stays 0 when absent.
                objectType = Integer.parseInt(map.get("objectType"));
                aboutData = Integer.parseInt(map.get("aboutData"));
                commentContent = map.get("commentContent");
                musicUrl = map.get("musicUrl");
                if(map.get("lyricId")!=null){
                    lyricId = Integer.parseInt(map.get("lyricId"));
                }
            }
        }
        shareDialog = new ShareSelectorSendDialog(this);
        Log.i("分享好友","1"+shareImgUrl+shareTitle+shareContent+shareDynamicId+objectType+aboutData);
        // The bean is built and cached even when shareDataKey is null, with null strings and zero
        // numbers.
        Share2ImBean shareBean = new Share2ImBean();
        shareBean.shareImgUrl = shareImgUrl;
        shareBean.shareTitle = shareTitle;
        shareBean.shareContent = shareContent;
        shareBean.shareDynamicId = shareDynamicId;
        shareBean.objectType = objectType;
        shareBean.aboutData = aboutData;
        shareBean.commentContent = commentContent;
        shareBean.musicUrl = musicUrl;
        shareBean.lyricId = lyricId;
        //将分享内容放入单例缓存
        ShareDataHolder.getInstance().setShareBean(shareBean);

        searchLayout = (LinearLayout) findView(ImResource.ImId.ll_serach_firends_layout);
        selectedContainer = (LinearLayout) findView(ImResource.ImId.ll_contain_selected_rv);
        // titleView is a BaseActivity field and receives the same title layout.
        titleView = titleLayout = (LinearLayout) findView(ImResource.ImId.ll_title);
        RecyclerView selectedFriendList = (RecyclerView) findView(ImResource.ImId.rv_selected_friend);
        RecyclerView friendList = (RecyclerView) findView(ImResource.ImId.rv_friend_list);
        RecyclerView serachResultList = (RecyclerView) findView(ImResource.ImId.rv_serach_result_list);

        friendList.setLayoutManager(RecyclerLayoutFactory.createLinearLayoutManager(this));
        friendListAdapter = new ShareSelectFriendAdapter();
        friendList.setAdapter(friendListAdapter);

        selectedFriendList.setLayoutManager(RecyclerLayoutFactory.createHorizontalLayoutManager(this));
        selectedFriendAdapter = new SelectedFriendTopAdapter();
        selectedFriendList.setAdapter(selectedFriendAdapter);

        serachResultList.setLayoutManager(RecyclerLayoutFactory.createLinearLayoutManager(this));
        searchResultAdapter = new SerachFriendResultAdapter();
        serachResultList.setAdapter(searchResultAdapter);

        rightView = (TextView) findView(ImResource.ImId.tv_title_right);
        returnView = (TextView) findView(ImResource.ImId.tv_title_return);

        friendsTab = (TextView) findView(ImResource.ImId.tv_selector_friends);
        groupChatTab = (TextView) findView(ImResource.ImId.tv_selector_group_chat);
        startGroupChatButton = (TextView) findView(ImResource.ImId.tv_start_group_chat);
        searchEdit = (EditText) findView(ImResource.ImId.edt_search_friends);
    }

    /**
     * 更新选择项
     */
    private void addSelectedChat(ChatHistoryBean chat) {
        // Used for taps on search results. Outside multi-select mode the chat is sent on its own
        // right away.
        if (!multiSelectMode) {
            sendSingle(chat);
            return;
        }
        List<ChatHistoryBean> sevenChats = selectedFriendAdapter.getData();
        if (sevenChats != null) {
            for (ChatHistoryBean c : sevenChats) {
                // Duplicates are matched by chatUserId rather than by object, because chats built
                // from search-result friends are new objects each time.
                if (c.chatUserId.equals(chat.chatUserId)) {
                    ToastUtil.getInstance().showToast("已选择该发送对象!");
                    return;
                }
            }
        }
        // The check runs before adding, so nine entries (size 9 > 8) reject a tenth and the strip
        // never exceeds nine.
        if (selectedFriendAdapter.getData().size() > 8) {
            ToastUtil.getInstance().showToast("一次最多选择9个好友或者群组分享!");
            return;
        }
        // The chat is also marked in the main list so its checkbox matches the top strip.
        friendListAdapter.selectChat(chat);
        friendListAdapter.notifyDataSetChanged();
        selectedFriendAdapter.addData(chat);
    }

    @Override
    protected void setEvent() {
        returnView.setOnClickListener(this);
        rightView.setOnClickListener(this);
        friendsTab.setOnClickListener(this);
        groupChatTab.setOnClickListener(this);
        startGroupChatButton.setOnClickListener(this);
        shareDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Resetting this here keeps a later success broadcast from opening the chat of a
                // group whose dialog was already closed.
                groupCreated = false;
            }
        });

        friendListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the row's rl_content child are handled. Other child views are
                // ignored.
                if (view.getId() == ImResource.ImId.rl_content) {
                    ChatHistoryBean historyBean = (ChatHistoryBean) friendListAdapter.getItem(position);
                    if (!multiSelectMode) {
                        //单选模式下，直接发送给当前对象
                        sendSingle(historyBean);
                        return;
                    }
                    //多次点击切换选择状态
                    if (historyBean != null) {
                        CheckBox checkBox = view.findViewById(ImResource.ImId.cb_friend_selected_status);
                        // The row's checkbox state is treated as the current selection, so a
                        // second tap deselects the chat and removes it from the top strip.
                        if (checkBox.isChecked()) {
                            //之前选择状态，取消选择
                            friendListAdapter.deselectChat(historyBean);
                            //删除当前项
                            if (selectedFriendAdapter.getData().contains(historyBean)) {
                                // Removal goes by index, and contains and indexOf locate the item
                                // through equals.
                                selectedFriendAdapter.remove(selectedFriendAdapter.getData().indexOf(historyBean));
                            }
                        } else {
                            if(selectedFriendAdapter.getData().size() > 8){
                                ToastUtil.getInstance().showToast("一次最多选择9个好友或者群组分享!");
                                return;
                            }
                            //选中该项
                            friendListAdapter.selectChat(historyBean);
                            //将当前项添加到顶部
                            if (!selectedFriendAdapter.getData().contains(historyBean)) {
                                selectedFriendAdapter.addData(historyBean);
                            }
                        }
                    }
                    // The row, the strip width and the count label are refreshed after every
                    // handled tap, whether it selected or deselected.
                    friendListAdapter.notifyItemChanged(position);
                    int size = selectedFriendAdapter.getData().size();
                    updateSelectedWidth(size);
                    if(multiSelectMode){
                        rightView.setText("完成("+selectedFriendAdapter.getData().size()+")");
                    }
                }
            }
        });
        searchResultAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // Results mix ChatHistoryBean entries from recent chats with FriendsListBean
                // entries from the friends list. A friend is wrapped in a new ChatHistoryBean
                // keyed by its id so both share one selection path.
                Object item = searchResultAdapter.getData().get(i);
                if (item instanceof ChatHistoryBean) {
                    //添加好友聊天或群聊
                    ChatHistoryBean chat = (ChatHistoryBean) item;
                    addSelectedChat(chat);
                } else if (item instanceof FriendsListBean) {
                    //添加好友
                    FriendsListBean friend = (FriendsListBean) item;
                    ChatHistoryBean chat = new ChatHistoryBean();
                    chat.chatUserId = friend.id + "";
                    chat.title = friend.userName;
                    chat.chatPhotoUrl = friend.userImages;
                    addSelectedChat(chat);
                }
                updateSelectedWidth(selectedFriendAdapter.getData().size());
                if (multiSelectMode) {
                    rightView.setText("完成("+selectedFriendAdapter.getData().size()+")");
                }
            }
        });

        // Tapping an item in the top strip removes it and clears its mark in the main list.
        selectedFriendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                //点击删除该项
                friendListAdapter.deselectChat((ChatHistoryBean) selectedFriendAdapter.getData().get(i));
                friendListAdapter.notifyDataSetChanged();
                selectedFriendAdapter.remove(i);
                int size = selectedFriendAdapter.getData().size();
                updateSelectedWidth(size);
                rightView.setText("完成("+selectedFriendAdapter.getData().size()+")");
            }
        });
        // After a success broadcast, if the dialog was showing a newly created group, that group's
        // chat panel opens before this screen finishes.
        finishListener = new ListenerRegistry.SuccessListener() {
            @Override
            public void onSucceed() {
                if (groupCreated && createGroupEvent != null) {
                    PageRouter.openChatPanelWithType(ShareSelectorPeopleActivity.this, createGroupEvent.groupId,
                            createGroupEvent.groupName, createGroupEvent.groupType, createGroupEvent.adminId);
                }
                //发送之后，将本界面关闭
                finish();
            }
        };
        ListenerRegistry.getInstance().addSuccessListener(finishListener);
        //监听群聊创建的事件
        groupCreateListener = new ImEventDispatcher.GroupListener() {
            @Override
            public void onSucceed(final ImCreateGroupEvent event) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (event == null) {
                            ToastUtil.getInstance().showToast("创建房间信息数据异常!");
                            return;
                        }
                        shareDialog.showShareData(buildGroupShareBean(event));
                        groupCreated = true;
                        createGroupEvent = event;
                    }
                });

            }

            @Override
            public void showDialog(ShareFriendsOrGroupsBean chooseMemberVoiceSore) {

            }
        };
        ImEventDispatcher.getInstance().addGroupListener(groupCreateListener);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Clearing the text only hides the results here. afterTextChanged still calls
                // search, which returns early on empty text.
                if (TextUtils.isEmpty(charSequence)) {
                    searchLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = editable.toString();
                search(s);
            }
        });
        // The window listener is registered only when this CommonPrefs flag is set, and only close
        // type 0 finishes the screen.
        if (CommonPrefs.getInstance().isCommentOrForwardOrPublish()) {
            closeListener = new ListenerRegistry.WindowListener() {
                @Override
                public void closeWindow(int type) {
                    //关闭分享界面
                    if (type == 0) {
                        finish();
                    }
                }
            };
            ListenerRegistry.getInstance().addWindowListener(closeListener);
        }
    }

    /**
     * The width is min(size, 5) times 46dp. For example, seven selections give 5 × 46 = 230dp
     * converted to pixels, and zero selections give width 0.
     */
    private void updateSelectedWidth(int size) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) selectedContainer.getLayoutParams();
        if(size>5){
            size = 5;
        }
        lp.width = size * DensityUtil.dpToPx(this,46f);
        selectedContainer.setLayoutParams(lp);
    }


    @Override
    protected void initData() {
        // Recent chats load synchronously before the friends list is requested. The friends list
        // comes back through setFriendsListData.
        loadRecentChats();
        //加载好友列表
        presenter = new FriendsListPresenter(this);
        presenter.attach(this);
        presenter.loadFriendsList();
        if (CommonPrefs.getInstance().isCommentOrForwardOrPublish()) {
            PageRouter.doNothing(this);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == returnView) {
            // While searching, the return button cancels the search: it hides the results,
            // restores the "关闭" label, clears the text and leaves search mode. Otherwise it closes
            // the screen.
            if (searching) {
                searchLayout.setVisibility(View.GONE);
                returnView.setText("关闭");
                searchEdit.setText("");
                searching = false;
            } else {
                finish();
            }
        }
        if (view == rightView) {
            //多选模式
            multiSelectMode = !multiSelectMode;
            friendListAdapter.setSelectMode(multiSelectMode);
            if (multiSelectMode) {
                rightView.setText("完成");
            } else {
                rightView.setText("多选");
                sendSelected();
            }
        }
        if (view == friendsTab) {
            // No share_type extra is passed, so ShareFriendsListActivity uses its own send dialog.
            startActivity(new Intent(this, ShareFriendsListActivity.class));

        }
        if (view == groupChatTab) {
            PageRouter.openGroupChatList(this,1,0);
        }
        if (view == startGroupChatButton) {
            PageRouter.openGroupManagementForResult((Context) this, 1, "", new ArrayList<>(), 10);

        }
    }

    /**
     * 将选中的内容，发送给所有人
     */
    private void sendSelected() {
        List<ChatHistoryBean> selectedFriends = selectedFriendAdapter.getData();
        // An empty selection shows a message instead of opening the dialog.
        if (selectedFriends.size() > 0) {
            shareDialog.showShareData(buildShareBean(selectedFriends));
        } else {
            ToastUtil.getInstance().showToast("未选择发送的好友！");
        }
    }

    /**
     * 直接发送给当前对象
     */
    private void sendSingle(ChatHistoryBean history) {
        List<ChatHistoryBean> list = new ArrayList<>();
        list.add(history);
        shareDialog.showShareData(buildShareBean(list));
    }

    private void search(String searchContent) {
        if (TextUtils.isEmpty(searchContent)) {
            return;
        }
        searchLayout.setVisibility(View.VISIBLE);
        searching = true;
        returnView.setText("取消");
        // Results are rebuilt on every text change. The map is keyed by id, and friends are
        // scanned after recent chats, so a friend whose id equals a recent chat's chatUserId
        // replaces that chat in the results. values() gives no defined order.
        searchResults.clear();
        searchResultMap.clear();
        //搜索好友和群聊
        if (recentChats != null) {
            for (ChatHistoryBean chat : recentChats) {
                String remarkName;
                // Type 2 entries are treated as groups, as in buildShareBean, and show their title
                // without a remark-name lookup.
                if (chat.type == 2) {
                    remarkName = chat.title;
                } else {
                    remarkName = RemarkNameManager.getInstance().getRemarkName(chat.chatUserId, chat.title);
                }
                // An entry matches when its remark name or its id contains the text, using
                // case-sensitive String.contains. For example, "12" matches id "3124".
                if ((!TextUtils.isEmpty(remarkName) && remarkName.contains(searchContent)) || chat.chatUserId.contains(searchContent)) {
                    searchResultMap.put(chat.chatUserId, chat);
                }
            }
        }
        if (friendsList != null) {
            for (FriendsListBean friend : friendsList) {
                String remarkName = RemarkNameManager.getInstance().getRemarkName(String.valueOf(friend.id), friend.userName);
                if ((!TextUtils.isEmpty(remarkName) && remarkName.contains(searchContent)) || (friend.id + "").contains(searchContent)) {
                    searchResultMap.put(friend.id + "", friend);
                }
            }
        }
        searchResults.addAll(searchResultMap.values());
        searchResultAdapter.setNewData(searchResults);

    }

    /**
     * Both collections are reused across searches, and search clears them at the start of each
     * one.
     */
    List<Object> searchResults = new ArrayList<>();
    HashMap<String, Object> searchResultMap = new HashMap<>();

    /**
     * 将选中的好友或群聊转换为分享会话人bean
     */
    private ShareFriendsOrGroupsBean buildShareBean(List<ChatHistoryBean> selectedFriends) {
        // Ids are split by type into two comma lists. For example, friend "5", group "g1" and
        // friend "7" give toFriendIds "5,7" and groupIds "g1". A separator is written only when
        // the list already has content.
        ShareFriendsOrGroupsBean dataBean = new ShareFriendsOrGroupsBean();
        StringBuffer friendBuffer = new StringBuffer();
        StringBuffer groupBuffer = new StringBuffer();
        for (int i = 0; i < selectedFriends.size(); i++) {
            ChatHistoryBean chat = selectedFriends.get(i);
            ShareHeadImgBean shareHeadImgBean = new ShareHeadImgBean();
            if (chat.type == 2) {
                shareHeadImgBean.name = chat.title;
            } else {
                shareHeadImgBean.name = RemarkNameManager.getInstance().getRemarkName(chat.chatUserId, chat.title);
            }
            shareHeadImgBean.type = chat.type;
            shareHeadImgBean.groupType = chat.groupType; /*群组分享，组类型*/
            shareHeadImgBean.headImgUrl = chat.chatPhotoUrl;
            if(chat.type == 2){
                //群组
                if (groupBuffer.length() > 0) {
                    groupBuffer.append(",");
                }
                groupBuffer.append(chat.chatUserId);
            }else {
                //好友
                if (friendBuffer.length() > 0) {
                    friendBuffer.append(",");
                }
                friendBuffer.append(chat.chatUserId);
            }
            dataBean.headImgUrlList.add(shareHeadImgBean);
        }
        dataBean.toFriendIds = friendBuffer.toString();
        dataBean.groupIds = groupBuffer.toString();
        return dataBean;
    }

    /**
     * 将新建的群聊转换为分享会话人bean
     */
    private ShareFriendsOrGroupsBean buildGroupShareBean(ImCreateGroupEvent event) {
        // A new group becomes a single type 2 entry, and only groupIds is set on the bean.
        ShareFriendsOrGroupsBean dataBean = new ShareFriendsOrGroupsBean();
        ShareHeadImgBean shareHeadImgBean = new ShareHeadImgBean();
        shareHeadImgBean.name = event.groupName;
        shareHeadImgBean.type = 2;
        shareHeadImgBean.groupType = event.groupType;
        shareHeadImgBean.headImgUrl = event.photoUrl;
        dataBean.headImgUrlList.add(shareHeadImgBean);
        dataBean.groupIds = event.groupId;
        Log.i("img",event.photoUrl);
        return dataBean;
    }


    /**
     * 加载近期聊天记录
     */
    private void loadRecentChats() {
        recentChats = ChatDataManager.getInstance().getChatHistoryList(3001);
        // The adapter keeps its data only when the history query returns a list.
        if (recentChats != null) {
            friendListAdapter.setNewData(recentChats);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Every listener registered in setEvent is removed here so the singletons drop this
        // activity. Clearing ShareDataHolder then makes isEmpty true.
        if (presenter != null) {
            presenter.detach();
        }
        if (finishListener != null) {
            ListenerRegistry.getInstance().removeSuccessListener(finishListener);
            finishListener = null;
        }
        if (groupCreateListener != null) {
            ImEventDispatcher.getInstance().removeGroupListener(groupCreateListener);
            groupCreateListener = null;
        }
        if (closeListener != null) {
            ListenerRegistry.getInstance().removeWindowListener(closeListener);
            closeListener = null;
        }

        //清空分享数据缓存
        ShareDataHolder.getInstance().clear();
    }


    @Override
    public void setFriendsListData(List<FriendsListBean> friendsList, int total) {
        // This presenter callback stores the list for search only. It is not shown in the main
        // list.
        this.friendsList = friendsList;
    }

    @Override
    protected void initUI() {

    }

    @Override
    public void showFailure(int code, String message) {

    }

    @Override
    public void showSuccess(String message) {

    }
}
