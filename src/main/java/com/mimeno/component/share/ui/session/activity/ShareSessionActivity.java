/*
 * Lets the user choose chat sessions as targets for shared content, then hands the choice to a
 * Share2ImDialog. findViews injects mJsonText and parses it into shareType, shareContent,
 * actionType and id, then creates the three lists and their adapters. setEvent relies on those
 * adapters and views, and registers the click, search and registry listeners. initData fills the
 * session list from ChatDataManager. In single-select mode a tap opens the dialog at once. In
 * multi-select mode up to nine targets collect in the top strip, and the dialog opens when the
 * title-right button is pressed again. Listeners added to ListenerRegistry and ImEventDispatcher
 * in setEvent are removed in onDestroy.
 */
package com.mimeno.component.share.ui.session.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.TypeReference;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.RecyclerLayoutFactory;
import com.mimeno.app.market.util.RemarkNameManager;
import com.mimeno.app.market.util.DensityUtil;
import com.mimeno.common.friends.presenter.FriendsListPresenter;
import com.mimeno.common.friends.view.FriendsListView;
import com.mimeno.common.entity.FriendsListBean;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.util.CommonPrefs;
import com.mimeno.common.util.PageRouter;
import com.mimeno.component.share.util.CGMediaMessageUtil;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.im.ImResource;
import com.mimeno.im.dao.ChatDataManager;
import com.mimeno.im.dialog.Share2ImDialog;
import com.mimeno.im.entity.ChatHistoryBean;
import com.mimeno.im.entity.ShareFriendsOrGroupsBean;
import com.mimeno.im.entity.ShareHeadImgBean;
import com.mimeno.im.event.ImCreateGroupEvent;
import com.mimeno.im.ui.share.activity.ShareDataHolder;
import com.mimeno.im.ui.share.activity.ShareFriendsListActivity;
import com.mimeno.im.ui.share.adapter.SelectedFriendTopAdapter;
import com.mimeno.im.ui.share.adapter.SerachFriendResultAdapter;
import com.mimeno.im.ui.share.adapter.ShareSelectFriendAdapter;
import com.mimeno.im.util.ImEventDispatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareSessionActivity extends BaseActivity implements View.OnClickListener,FriendsListView {
    private ShareSelectFriendAdapter mSelectAdapter;
    private SelectedFriendTopAdapter selectedFriendTopAdapter;
    private LinearLayout ll_contain_selected_rv, ll_serach_firends_layout;
    private TextView tv_selector_friends, tv_selector_group_chat, tv_start_group_chat, tv_return, tv_title_right;
    private SerachFriendResultAdapter serachFriendResultAdapter;
    private EditText edt_search_friends;
    private ImCreateGroupEvent imCreateGroupEvent;
    /**
     * serachTag is true while the search panel is showing and makes tv_return cancel the search
     * instead of finishing. isMoreSeclect picks multi-select mode. toChatChanel marks a share to a
     * just-created group, so that success then opens that group's chat.
     */
    private boolean serachTag = false, isMoreSeclect = false, toChatChanel = false;
    private List<Object> serachList = new ArrayList<>();//搜索结果集合
    /**
     * Keyed by chatUserId, so each id appears at most once in a search result; serachList is
     * rebuilt from its values.
     */
    private HashMap<String,Object> searchResultMap = new HashMap<>();//搜索结果集合
    private ListenerRegistry.SuccessListener shareToImSucceedListener;//分享成功的监听
    private ImEventDispatcher.GroupListener creatChatPanelSucceedListener;
    /**
     * Filled from mJsonText in findViews. All three stay 0 when the data is absent.
     */
    private int shareType, actionType,id;
    private String shareContent;
    private LinearLayout mCommonTitleView;
    private FriendsListPresenter mFriendListPresenter;
    /**
     * Null when the chat store returned null; searchFriends then finds nothing.
     */
    private List<ChatHistoryBean> chatHistoryList;
    private ListenerRegistry.WindowListener mDialogCloseListener;
    String mJsonText;

    @Override
    protected int getLayoutResId() {
        return ImResource.ImLayout.mimeno_im_activity_share_selector_people;
    }

    @Override
    protected void initUI() {

    }

    @Override
    protected void findViews() {
        // Injection has to come first: it sets mJsonText from the intent before it is parsed
        // below.
        ARouter.getInstance().inject(this);
        if (!(null == mJsonText)) {
            // The payload must be a flat string-to-string map with the keys share_type,
            // share_content and action_type.
            final Map<String, String> itemMap = JsonHelper.getInstance().fromJson(mJsonText, new TypeReference<Map<String, String>>() {
            });
            if (null != itemMap) {
                String shareTypeId = itemMap.get("share_type");
                // A missing or empty share_type leaves shareType at 0; a non-numeric value makes
                // parseInt throw NumberFormatException.
                if (!TextUtils.isEmpty(shareTypeId))
                    shareType = Integer.parseInt(shareTypeId);
                String json = itemMap.get("share_content");
                shareContent = json;
                // action_type is parsed whenever the key is present; if it is absent, actionType
                // stays 0 and the success listener skips the video report.
                if (itemMap.get("action_type") != null)
                    actionType = Integer.parseInt(itemMap.get("action_type"));
                // id is read from the parsed media object only for share types 4, 3 and 2. Any
                // other type keeps id at 0.
                if (shareType == 4)
                    id = CGMediaMessageUtil.getVideoObject(json).mediaObject.videoId;
                else if (shareType == 3)
                    id = CGMediaMessageUtil.getMusicObject(json).mediaObject.musicId;
                else if (shareType == 2)
                    id = CGMediaMessageUtil.getMovieObject(json).mediaObject.movieId;
            }
        }

        ll_serach_firends_layout = (LinearLayout) findView(ImResource.ImId.ll_serach_firends_layout);
        ll_contain_selected_rv = (LinearLayout) findView(ImResource.ImId.ll_contain_selected_rv);
        mCommonTitleView = (LinearLayout) findView(ImResource.ImId.ll_title);
        titleView = mCommonTitleView;
        RecyclerView rvSelectedChat = (RecyclerView) findView(ImResource.ImId.rv_selected_friend);
        RecyclerView rvFriendlist = (RecyclerView) findView(ImResource.ImId.rv_friend_list);
        RecyclerView rvSerachResultList = (RecyclerView) findView(ImResource.ImId.rv_serach_result_list);

        // Full session list, vertical.
        rvFriendlist.setLayoutManager(RecyclerLayoutFactory.createLinearLayoutManager(this));
        mSelectAdapter = new ShareSelectFriendAdapter();
        rvFriendlist.setAdapter(mSelectAdapter);

        // Horizontal strip showing the targets chosen in multi-select mode.
        rvSelectedChat.setLayoutManager(RecyclerLayoutFactory.createHorizontalLayoutManager(this));
        selectedFriendTopAdapter = new SelectedFriendTopAdapter();
        rvSelectedChat.setAdapter(selectedFriendTopAdapter);

        // Search results, shown in ll_serach_firends_layout only while a search is active.
        rvSerachResultList.setLayoutManager(RecyclerLayoutFactory.createLinearLayoutManager(this));
        serachFriendResultAdapter = new SerachFriendResultAdapter();
        rvSerachResultList.setAdapter(serachFriendResultAdapter);

        tv_title_right = (TextView) findView(ImResource.ImId.tv_title_right);
        tv_return = (TextView) findView(ImResource.ImId.tv_title_return);
        tv_selector_friends = (TextView) findView(ImResource.ImId.tv_selector_friends);
        tv_selector_group_chat = (TextView) findView(ImResource.ImId.tv_selector_group_chat);
        tv_start_group_chat = (TextView) findView(ImResource.ImId.tv_start_group_chat);
        edt_search_friends = (EditText) findView(ImResource.ImId.edt_search_friends);
    }

    @Override
    protected void setEvent() {
        tv_return.setOnClickListener(this);
        tv_title_right.setOnClickListener(this);
        tv_selector_friends.setOnClickListener(this);
        tv_selector_group_chat.setOnClickListener(this);
        tv_start_group_chat.setOnClickListener(this);

        // Only taps on the row body (rl_content) react. In single mode a tap shares straight to
        // that session; in multi mode it toggles the session in and out of the selection.
        mSelectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == ImResource.ImId.rl_content) {
                    ChatHistoryBean chatHistoryBean = (ChatHistoryBean) mSelectAdapter.getItem(position);
                    if (!isMoreSeclect)//单选状态
                        showSingleSelectorDialog(chatHistoryBean);
                    else {
                        if (chatHistoryBean != null) {
                            CheckBox ck_status = (CheckBox) view.findViewById(ImResource.ImId.cb_friend_selected_status);
                            // The checkbox state before the tap decides the direction: checked
                            // means deselect, unchecked means select.
                            boolean isSelected = ck_status.isChecked();
                            if (isSelected) {//从选中状态变成未选中状态
                                mSelectAdapter.deselectChat(chatHistoryBean);
                                // Lookup relies on ChatHistoryBean equality, because the strip
                                // holds the same bean objects the list adapter gave out.
                                if (selectedFriendTopAdapter.getData().contains(chatHistoryBean)) {
                                    int index = selectedFriendTopAdapter.getData().indexOf(chatHistoryBean);
                                    selectedFriendTopAdapter.remove(index);
                                }
                            } else {
                                // More than 8 means nine are already chosen; a tenth tap only
                                // shows the toast and returns, so the row is not redrawn.
                                if (selectedFriendTopAdapter.getDataCount() > 8) {
                                    toast("一次最多选择9个好友或者群组分享!");
                                    return;
                                }
                                mSelectAdapter.selectChat(chatHistoryBean);
                                if (!selectedFriendTopAdapter.getData().contains(chatHistoryBean))
                                    selectedFriendTopAdapter.addData(chatHistoryBean);
                            }
                        }
                        // Redraw the row's checkbox, resize the strip and refresh the count on the
                        // "完成" button.
                        mSelectAdapter.notifyItemChanged(position);
                        int dataCount = selectedFriendTopAdapter.getDataCount();
                        setSearchLayoutWidth(dataCount);
                        if (isMoreSeclect)
                            tv_title_right.setText("完成(" + dataCount + ")");
                    }
                }
            }
        });

        serachFriendResultAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Result rows may be ChatHistoryBean or FriendsListBean. A friend is turned into a
                // fresh ChatHistoryBean carrying its numeric id as a string, its name and its
                // photo, and then goes through the same add path.
                Object object = serachFriendResultAdapter.getData().get(position);
                ChatHistoryBean chatHistoryBean;
                if (object instanceof ChatHistoryBean) {
                    chatHistoryBean = (ChatHistoryBean) object;
                    addSelectedFriendsData(chatHistoryBean);
                } else if (object instanceof FriendsListBean) {
                    FriendsListBean friendsListBean = (FriendsListBean) object;
                    chatHistoryBean = new ChatHistoryBean();
                    chatHistoryBean.chatUserId = friendsListBean.id + "";
                    chatHistoryBean.title = friendsListBean.userName;
                    chatHistoryBean.chatPhotoUrl = friendsListBean.userImages;
                    addSelectedFriendsData(chatHistoryBean);
                }
                if (isMoreSeclect)
                    tv_title_right.setText("完成(" + selectedFriendTopAdapter.getDataCount() + ")");
            }
        });
        // Tapping a chip in the strip drops it from the selection. The whole list is refreshed
        // because the row's position in the main list is not known here.
        selectedFriendTopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mSelectAdapter.deselectChat((ChatHistoryBean) selectedFriendTopAdapter.getData().get(position));
                mSelectAdapter.notifyDataSetChanged();
                selectedFriendTopAdapter.remove(position);
                int dataCount = selectedFriendTopAdapter.getDataCount();
                setSearchLayoutWidth(dataCount);
                tv_title_right.setText("完成(" + dataCount + ")");
            }
        });

        // Run through ListenerRegistry after a share succeeds. For actionType 1 with a video
        // (shareType 4), the videoId is reported to the server and both callbacks ignore the
        // outcome. If the share went to a group just created here, that group's chat opens. The
        // activity then finishes either way.
        shareToImSucceedListener = new ListenerRegistry.SuccessListener() {
            @Override
            public void onSucceed() {
                //分享成功回调
                if (actionType == 1 && shareType == 4) {
                    HttpClientCommon.transmitSmallVideoImMessage(id + "", new PageCallback<ApiError>() {
                        @Override
                        public void onSuccess(ApiError data) {

                        }

                        @Override
                        public void onFailure(Throwable error, int statusCode, String msg, boolean isNetError) {

                        }
                    });
                }
                // Both conditions hold only between a group-created event and the dismissal of its
                // share dialog.
                if (toChatChanel && imCreateGroupEvent != null)
                    PageRouter.openGroupChat(ShareSessionActivity.this, imCreateGroupEvent.groupId, imCreateGroupEvent.groupName
                            , imCreateGroupEvent.groupType, imCreateGroupEvent.adminId);
                finish();
            }
        };
        ListenerRegistry.getInstance().addSuccessListener(shareToImSucceedListener);
        // Fired after a new group is created from this screen. Its work goes through runOnUiThread
        // because it shows a toast or a dialog.
        creatChatPanelSucceedListener = new ImEventDispatcher.GroupListener() {
            @Override
            public void onSucceed(final ImCreateGroupEvent event) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (event == null)
                            toast("创建房间信息数据异常!");
                        else {
                            toChatChanel = true;
                            imCreateGroupEvent = event;
                            // Remember the group for the success listener, then offer to share to
                            // that single group.
                            showShareDialog(disposeShareToUserData2(event));
                        }
                    }
                });
            }

            @Override
            public void showDialog(ShareFriendsOrGroupsBean shareFriendsOrGroupsBean) {
                showShareDialog(shareFriendsOrGroupsBean);
            }
        };
        ImEventDispatcher.getInstance().addGroupListener(creatChatPanelSucceedListener);//创建群组成功回调监听

        // Clearing the text hides the panel in onTextChanged. afterTextChanged then calls
        // searchFriends, which returns early on an empty key, so the panel stays hidden.
        edt_search_friends.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (TextUtils.isEmpty(charSequence))
                    ll_serach_firends_layout.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String searchKey = editable.toString();
                searchFriends(searchKey);
            }
        });

        // Registered only under this CommonPrefs flag; a closeWindow with type 0 finishes the
        // activity.
        if (CommonPrefs.getInstance().isCommentOrForwardOrPublish()) {
            mDialogCloseListener = new ListenerRegistry.WindowListener() {
                @Override
                public void closeWindow(int type) {
                    if (type == 0)
                        finish();
                }
            };
            ListenerRegistry.getInstance().addWindowListener(mDialogCloseListener);
        }
    }


    /**
     * 弹出分享对话框
     */
    private void showShareDialog(ShareFriendsOrGroupsBean shareFriendsOrGroupsBean) {
        // The dialog is attached to whatever BaseApplication reports as the current activity, not
        // necessarily this one.
        Share2ImDialog dialog = new Share2ImDialog(BaseApplication.getInstance().getCurrentActivity());
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Reset on every dismissal, so a later success does not reopen a group chat from
                // an earlier group creation.
                toChatChanel = false;
            }
        });
        dialog.showDialog(shareType, shareContent, id, shareFriendsOrGroupsBean);
    }


    /**
     * 搜索好友
     */
    private void searchFriends(String searchKey) {
        // An empty key leaves the panel, serachTag and earlier results untouched.
        if (TextUtils.isEmpty(searchKey))
            return;
        ll_serach_firends_layout.setVisibility(View.VISIBLE);
        serachTag = true;
        tv_return.setText("取消");
        String title, chatUserId;
        // Results are rebuilt from scratch on every keystroke.
        serachList.clear();
        searchResultMap.clear();
        if (chatHistoryList != null) {
            for (ChatHistoryBean chatHistoryBean : chatHistoryList) {
                // Type 2 entries are matched on their own title. Other entries use the remark name
                // that RemarkNameManager returns for the id and title.
                if (chatHistoryBean.type == 2)
                    title = chatHistoryBean.title;
                else
                    title = RemarkNameManager.getInstance().getRemarkName(chatHistoryBean.chatUserId, chatHistoryBean.title);
                chatUserId = chatHistoryBean.chatUserId;
                // && binds tighter than ||, so an id match counts even with an empty title. For
                // example, key "12" matches chatUserId "5123" whatever the title is.
                if (!TextUtils.isEmpty(title) && title.contains(searchKey) || chatUserId.contains(searchKey))
                    searchResultMap.put(chatHistoryBean.chatUserId, chatHistoryBean);
            }
        }
        // HashMap values come back in no fixed order, so results need not follow the history
        // order.
        serachList.addAll(searchResultMap.values());
        serachFriendResultAdapter.setNewData(serachList);
    }

    private void addSelectedFriendsData(ChatHistoryBean chatHistoryBean) {
        // In single mode a search hit is shared straight away, as with a tap in the main list.
        if (!isMoreSeclect) {//单选状态
            showSingleSelectorDialog(chatHistoryBean);
            return;
        }
        // Duplicates are detected by chatUserId rather than by equality. This catches a friend
        // bean converted from search that matches a session already chosen.
        for (ChatHistoryBean topHistoryBean : (List<ChatHistoryBean>) selectedFriendTopAdapter.getData()) {
            if (topHistoryBean.chatUserId.equals(chatHistoryBean.chatUserId)) {
                toast("已选择该发送对象!");
                return;
            }
        }
        // Same nine-target cap as the main list. The caller refreshes the "完成" count afterwards.
        if (selectedFriendTopAdapter.getDataCount() > 8) {
            toast("一次最多选择9个好友或者群组分享!");
            return;
        }
        mSelectAdapter.selectChat(chatHistoryBean);
        // Full refresh, because the bean's row position in the main list is not known here.
        mSelectAdapter.notifyDataSetChanged();
        selectedFriendTopAdapter.addData(chatHistoryBean);
        setSearchLayoutWidth(selectedFriendTopAdapter.getDataCount());
    }

    private void showSingleSelectorDialog(ChatHistoryBean chatHistoryBean) {
        List<ChatHistoryBean> toChatBeans = new ArrayList<>();
        toChatBeans.add(chatHistoryBean);
        showShareDialog(disposeShareToUserData(toChatBeans));
    }

    /**
     * 重新设置搜索条的宽度
     */
    private void setSearchLayoutWidth(int dataCount) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll_contain_selected_rv.getLayoutParams();
        // The strip grows with the selection only up to 5 chips, then stays fixed. For example, 7
        // selected gives 5 × 46dp, and 0 selected gives width 0.
        if (dataCount > 5)
            dataCount = 5;
        params.width = dataCount * DensityUtil.dp2px(this, 46.0F);
        ll_contain_selected_rv.setLayoutParams(params);
    }

    @Override
    protected void initData() {
        // Must run after findViews, because it fills mSelectAdapter.
        queryAllChatHistoryData();
        mFriendListPresenter = new FriendsListPresenter(this);
        // The presenter is attached here and detached in onDestroy.
        mFriendListPresenter.attach(this);
        mFriendListPresenter.loadFriendsList();
        if (CommonPrefs.getInstance().isCommentOrForwardOrPublish()) {
            PageRouter.doNothing(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mFriendListPresenter != null)
            mFriendListPresenter.detach();
        // Each listener is removed and its field nulled, so the shared registries no longer hold
        // this destroyed activity.
        if (creatChatPanelSucceedListener != null) {
            ImEventDispatcher.getInstance().removeGroupListener(creatChatPanelSucceedListener);
            creatChatPanelSucceedListener = null;
        }
        if (shareToImSucceedListener != null) {
            ListenerRegistry.getInstance().removeSuccessListener(shareToImSucceedListener);
            shareToImSucceedListener = null;
        }
        if (mDialogCloseListener != null) {
            ListenerRegistry.getInstance().removeWindowListener(mDialogCloseListener);
            mDialogCloseListener = null;
        }
        // Clears the shared selection holder used by the other share screens.
        ShareDataHolder.getInstance().clear();
    }

    private void queryAllChatHistoryData() {
        // Only sessions matching flag 3001 are offered. A null result leaves the list empty and
        // disables search.
        chatHistoryList = ChatDataManager.getInstance().getChatHistoryListWithFlag(3001);
        if (chatHistoryList != null) {
            mSelectAdapter.setNewData(chatHistoryList);
        }
    }

    @Override
    public void setFriendsListData(List<FriendsListBean> result, int max) {
    }

    @Override
    public void showSuccess(String msg) {

    }

    @Override
    public void showFailure(int code, String msg) {

    }


    @Override
    public void onClick(View v) {
        if (v == tv_return) {
            // While searching, the return button cancels the search. Clearing the text also hides
            // the panel through the text watcher.
            if (serachTag) {
                ll_serach_firends_layout.setVisibility(View.GONE);
                tv_return.setText("关闭");
                edt_search_friends.setText("");
                serachTag = false;
            } else
                finish();
        } else if (v == tv_title_right) {
            // The first press enters multi mode. The second press leaves it and opens the dialog
            // with the current selection; the strip is not cleared.
            isMoreSeclect = !isMoreSeclect;
            mSelectAdapter.setSelectMode(isMoreSeclect);
            if (isMoreSeclect)
                tv_title_right.setText("完成");
            else {//多选状态执行确定事件
                tv_title_right.setText("多选");
                showShareSelectorDialog();
            }
        } else if (v == tv_selector_friends) {//点击弹出好友列表
            Intent intent = new Intent(this, ShareFriendsListActivity.class);
            // share_type 1 is passed to the friends list screen as an intent extra.
            intent.putExtra("share_type", 1);
            startActivity(intent);

        } else if (v == tv_selector_group_chat) {
            PageRouter.openGroupChatList(this, 1, 1);
        } else if (v == tv_start_group_chat) {
            // Opens group management with request code 10 and an empty id list. Group creation is
            // reported back through creatChatPanelSucceedListener.
            PageRouter.openGroupManagementForResult(ShareSessionActivity.this, 1,
                    "",new ArrayList<Integer>(), 10);
        }
    }

    private void showShareSelectorDialog() {
        // This local list hides the chatHistoryList field; it holds the strip's selected targets.
        List<ChatHistoryBean> chatHistoryList = selectedFriendTopAdapter.getData();
        if (!chatHistoryList.isEmpty())
            showShareDialog(disposeShareToUserData(chatHistoryList));
        else
            toast("未选择发送的好友！");
    }

    /**
     * 获取选中的群组id,和p2p好友id,以及头像集合
     */
    private ShareFriendsOrGroupsBean disposeShareToUserData(List<ChatHistoryBean> chatHistoryList) {
        // Splits targets into comma-joined group ids (type 2) and friend ids, and adds one
        // head-image entry per target in list order. For example, [group g1, friend u1, group g2]
        // gives groupIds "g1,g2", toFriendIds "u1" and 3 head entries.
        ShareFriendsOrGroupsBean data = new ShareFriendsOrGroupsBean();
        StringBuilder toGroupIds = new StringBuilder();
        StringBuilder toFriendIds = new StringBuilder();
        ShareHeadImgBean shareHeadImgBean;
        for (int i = 0; i < chatHistoryList.size(); i++) {
            ChatHistoryBean chatHistoryBean = chatHistoryList.get(i);
            shareHeadImgBean = new ShareHeadImgBean();
            shareHeadImgBean.type = chatHistoryBean.type;
            shareHeadImgBean.groupType = chatHistoryBean.groupType;
            shareHeadImgBean.headImgUrl = chatHistoryBean.chatPhotoUrl;
            // groupId holds chatUserId for friends and groups alike.
            shareHeadImgBean.groupId = chatHistoryBean.chatUserId;
            if (chatHistoryBean.type == 2) {
                shareHeadImgBean.name = chatHistoryBean.title;
                // A comma separates ids within each kind only.
                if (toGroupIds.length() > 0)
                    toGroupIds.append(",");
                toGroupIds.append(chatHistoryBean.chatUserId);
            } else {
                shareHeadImgBean.name = RemarkNameManager.getInstance().getRemarkName(chatHistoryBean.chatUserId, chatHistoryBean.title);
                if (toFriendIds.length() > 0)
                    toFriendIds.append(",");
                toFriendIds.append(chatHistoryBean.chatUserId);
            }
            data.headImgUrlList.add(shareHeadImgBean);
        }
        data.toFriendIds = toFriendIds.toString();
        data.groupIds = toGroupIds.toString();
        return data;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Builds a single-group target from the creation event with type forced to 2; toFriendIds is
     * not assigned here.
     */
    private ShareFriendsOrGroupsBean disposeShareToUserData2(ImCreateGroupEvent userEvent) {
        ShareFriendsOrGroupsBean data = new ShareFriendsOrGroupsBean();
        ShareHeadImgBean shareHeadImgBean = new ShareHeadImgBean();
        shareHeadImgBean.name = userEvent.groupName;
        shareHeadImgBean.type = 2;
        shareHeadImgBean.groupType = userEvent.groupType;
        shareHeadImgBean.groupId = userEvent.groupId;
        shareHeadImgBean.headImgUrl = userEvent.photoUrl;
        data.headImgUrlList.add(shareHeadImgBean);
        data.groupIds = userEvent.groupId;
        return data;
    }

}
