/*
 * Displays a read-only friend list inside a pager. The list arrives through a FriendsListener
 * registered on the ListenerRegistry singleton and is shown with a footer count and a letter
 * sidebar. The public addFriend and removeFriend methods let an owning screen edit the rows in
 * place. Each edit updates the footer count. initData must run before these methods have an
 * adapter to work on. Until then, the methods that touch the adapter do nothing.
 */
package com.mimeno.app.redenvelope.ui.friend.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mimeno.app.market.fragment.BaseFragment;
import com.mimeno.app.market.myview.SideBar;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.RemarkNameManager;
import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;
import com.mimeno.app.redenvelope.ui.friend.adapter.FriendsListAdapter;
import com.mimeno.common.entity.FriendsListBean;
import com.mimeno.common.friends.comparator.FriendsListComparator;
import com.mimeno.common.service.SyncFriendsService;
import com.mimeno.common.util.StringUtils;
import com.github.promeg.pinyinhelper.Pinyin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FriendViewPagerFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private FriendsListAdapter adapter;
    /**
     * Working copy that incoming lists are copied into before being handed to the adapter.
     */
    private List<FriendsListBean> friendList;
    private View footView;
    private TextView countText;

    private SideBar sideBar;//索引栏
    private TextView letterDialogText;//弹出对话框
    private TextView emptyView;

    private ListenerRegistry.FriendsListener dataListener;

    @Override
    protected void readArguments(Bundle arguments) {
        super.readArguments(arguments);

    }

    @Override
    public View createView() {
        rootView = View.inflate(getActivity(), RedEnvelopeRes.LayoutRes2.mimeno_friend_grab_apprentice_view, null);
        return rootView;
    }

    @Override
    public void initData() {
       initViews();
        initListeners();
    }
    
    private void initViews() {
        footView = View.inflate(getActivity(), RedEnvelopeRes.LayoutRes2.mimeno_friend_grab_foot_view, null);
        countText = (TextView)footView.findViewById(RedEnvelopeRes.ViewIds.red_envelope_friend_count_txt);
        recyclerView = (RecyclerView)findView(RedEnvelopeRes.ViewIds.game_detail_info_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new FriendsListAdapter(getActivity());
        adapter.addFooterView(footView);
        recyclerView.setAdapter(adapter);
        friendList = new ArrayList<>();
        letterDialogText = (TextView)findView(RedEnvelopeRes.ViewIds.mimeno_invite_phone_book_friend_dialog);
        sideBar = (SideBar) findView(RedEnvelopeRes.ViewIds.mimeno_invite_phone_book_friend_sidebar);
        sideBar.setDialogTextView(letterDialogText);
        // The no_data view is looked up here, but no method in this class changes its visibility.
        emptyView=  (TextView)findView(RedEnvelopeRes.ViewIds.no_data);
    }
    
    private void initListeners() {
        sideBar.setOnTouchingLetterChangedListener(
                new SideBar.OnTouchingLetterChangedListener() {

                    @Override
                    public void onTouchingLetterChanged(String s) {
                        // 该字母首次出现的位置
                        int position = adapter.findCatalogPosition(s.charAt(0));
                        if (position != -1) {
                            recyclerView.scrollToPosition(position + 1);
                        }

                    }
                });
        dataListener = new ListenerRegistry.FriendsListener() {
            @Override
            public void onFriends(List<FriendsListBean> friendsListBeanList) {
                showFriends(friendsListBeanList);
            }
        };
        // Removed again in onDestroy so the registry stops delivering lists to this fragment.
        ListenerRegistry.getInstance().addFriendsListener(dataListener);

    }

    private void showFriends(List<FriendsListBean> friendsListBeanList) {
        // Lists delivered before initViews has run are ignored.
        if(adapter == null || friendList == null) {
            return;
        }
        friendList.clear();
        friendList.addAll(friendsListBeanList);
        // An empty incoming list gives the adapter a fresh empty list instead of friendList.
        if(!friendList.isEmpty()) {
            adapter.setNewData(friendList);
        } else {
            adapter.setNewData(new ArrayList<FriendsListBean>());
        }
        updateFriendCount();

    }

    public void removeFriend(int id) {

        if(adapter == null) {
            return;
        }
        // The bound is read once, and the loop breaks right after the first removal. So only the
        // first row with a matching id is removed.
        for (int i = 0, len = adapter.getDataCount(); i < len; i++) {
            if (adapter.getData().get(i).id == id) {
                adapter.remove(i);
                break;
            }
        }
        updateFriendCount();
    }

    public void addFriend(FriendsListBean data) {
        // Index fields are computed even when the adapter is still null. The sync request in this
        // method is sent in that case too.
        data.userNamePinYin = Pinyin.toPinyin(data.userName, "");
        // A non-empty remark name sets the catalog letter. Otherwise the user-name pinyin is used.
        String remarkName = RemarkNameManager.getInstance().getRemarkName(String.valueOf(data.id), null);
        if (!TextUtils.isEmpty(remarkName)) {
            data.remarkName = remarkName;
            data.remarkNamePinYin = Pinyin.toPinyin(remarkName, "");
            data.catalog = StringUtils.getIndexLetter(data.remarkNamePinYin);
        } else {
            data.catalog = StringUtils.getIndexLetter(data.userNamePinYin);
        }
        if(adapter != null) {
            adapter.getData().add(data);
            // Re-sorting after the append keeps rows grouped by letter for the sidebar lookup.
            Collections.sort(adapter.getData(), new FriendsListComparator());
            adapter.notifyDataSetChanged();
        }
        updateFriendCount();
        SyncFriendsService.startSync(getContext(), 4, JsonHelper.getInstance().toJson(data));
    }
    
    private void updateFriendCount() {
        if(adapter == null) {
            return;
        }
        // The footer shows the adapter's row count followed by "位好友". For example, 12 rows read
        // "12位好友".
        countText.setText(adapter.getDataCount()+"位好友");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dataListener != null) {
            ListenerRegistry.getInstance().removeFriendsListener(dataListener);
            dataListener = null;
        }
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Page tracking is reported here only while resumed. onResume and onPause handle the
        // visible-but-not-resumed case.
        if (isResumed()) {
            trackPageVisibility(isVisibleToUser, true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            trackPageVisibility(true, false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            trackPageVisibility(false, false);
        }
    }

    public void trackPageVisibility(boolean visible, boolean forced) {
    }
}
