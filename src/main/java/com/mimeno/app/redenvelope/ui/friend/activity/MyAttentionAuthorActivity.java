/*
 * Lists the authors the user follows, grouped by index letter, with tap-to-open and a search
 * entry. initData requests the followed authors only when the network is available. On success,
 * each author becomes a FriendsListBean whose catalog letter comes from the pinyin of the
 * nickname. The list is then given to FriendsListAdapter and sorted with FriendsListComparator. A
 * null, missing or empty result, or any request failure, shows the empty view and hides the side
 * bar and search row. The search row passes the built friendsList to RedEnvelopeHelper before
 * starting AuthorSearcheResultActivity.
 */
package com.mimeno.app.redenvelope.ui.friend.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.promeg.pinyinhelper.Pinyin;
import com.mimeno.app.circle.entity.AttentionAuthorDataSC;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.myview.SideBar;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.redenvelope.api.RedEnvelopeRequests;
import com.mimeno.app.redenvelope.resource.RedEnvelopeRes;
import com.mimeno.app.redenvelope.ui.friend.adapter.FriendsListAdapter;
import com.mimeno.app.redenvelope.util.RedEnvelopeHelper;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.common.entity.FriendsListBean;
import com.mimeno.common.friends.comparator.FriendsListComparator;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyAttentionAuthorActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private FriendsListAdapter adapter;
    private CommonTitleView commonTitleView;
    /**
     * List of converted authors. It is handed to the adapter and also shared with the search
     * screen through RedEnvelopeHelper.
     */
    private List<FriendsListBean> friendsList;
    private RelativeLayout searchLayout;
    private TextView dialogTextView;
    private SideBar sideBar;
    private TextView emptyView;
    @Override
    protected int getLayoutResId() {
        return RedEnvelopeRes.LayoutRes2.mimeno_activity_atttention_author;
    }

    @Override
    protected void findViews() {
        recyclerView = (RecyclerView) findView(RedEnvelopeRes.ViewIds.author_info_recyclerview);
        commonTitleView = (CommonTitleView) findView(RedEnvelopeRes.ViewIds.mimeno_my_author_more_common_title);
        titleView = commonTitleView;
        commonTitleView.setCenterTitle("我关注的作者");
        commonTitleView.setTitleReturnVisibility(true);
        emptyView= (TextView) findViewById(RedEnvelopeRes.ViewIds.empty_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FriendsListAdapter(this);
        searchLayout = (RelativeLayout) findViewById(RedEnvelopeRes.ViewIds.my_author_search_rl);
        // Uses the phone-book friend view ids for the letter popup and side bar, so this layout
        // must contain views with those ids.
        dialogTextView = (TextView) findViewById(RedEnvelopeRes.ViewIds.mimeno_invite_phone_book_friend_dialog);
        sideBar = (SideBar) findViewById(RedEnvelopeRes.ViewIds.mimeno_invite_phone_book_friend_sidebar);
        sideBar.setDialogTextView(dialogTextView);
        recyclerView.setAdapter(adapter);
        // Created here so the request callback and the search click always find a non-null list.
        friendsList = new ArrayList<>();
    }

    @Override
    protected void setEvent() {
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Only the first character of the touched string is looked up; -1 leaves the list
                // unscrolled.
                int position = adapter.findCatalogPosition(s.charAt(0));
                if (position != -1) {
                    // Scrolls to the adapter's position for the letter: a first row for "C" at 5
                    // scrolls to 5. The phone-book list uses the position as is too.
                    recyclerView.scrollToPosition(position);
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is cast to FriendsListBean. Its id, turned into text, and remarkName
                // (the author's nickname) open the author page.
                FriendsListBean bean= (FriendsListBean) adapter.getItem(position);
                PageRouter.openAuthorPage(MyAttentionAuthorActivity.this,bean.id+"",bean.remarkName);
            }
        });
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
        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the list is empty (no follows, a failed load, or a load not yet finished),
                // tapping search shows a toast instead of opening the search screen.
                if (friendsList != null && !friendsList.isEmpty()) {
                    RedEnvelopeHelper.setFriends(friendsList);
                    Intent intent = new Intent(MyAttentionAuthorActivity.this, AuthorSearcheResultActivity.class);
                    MyAttentionAuthorActivity.this.startActivity(intent);
                } else {
                    toast("您还没有关注的作者号，快去添加吧！");
                }
            }
        });
    }

    @Override
    protected void initUI() {

    }

    @Override
    protected void initData() {
        loadAttentionAuthors();
    }
    private void loadAttentionAuthors(){
        // Offline, no request is made and the views keep their layout state.
        if (!NetworkUtil.isNetworkAvailable()) return ;
        RedEnvelopeRequests.getAttentionAuthors(new PageCallback() {
            @Override
            public void onSuccess(Object response) {
                handleAuthors((AttentionAuthorDataSC) response);
            }

            public void handleAuthors(AttentionAuthorDataSC response){
                // dataList is null when either the response or its Data list is null.
                List<AttentionAuthorDataSC.AttentionAuthorListBean> dataList=response==null?null:response.Data;
                if(   response==null||dataList ==null)
                {
                    emptyView.setVisibility(View.VISIBLE);
                    sideBar.setVisibility(View.GONE);
                    searchLayout.setVisibility(View.GONE);
                    return;
                }
                // An empty list hides the same views as a missing one, but is handled as its own
                // case.
                if (dataList.size()==0)
                {
                    searchLayout.setVisibility(View.GONE);
                    sideBar.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }else {
                    emptyView.setVisibility(View.GONE);
                    for (AttentionAuthorDataSC.AttentionAuthorListBean authors:dataList){
                        FriendsListBean bean=new FriendsListBean();
                        // cpaUserId becomes the id, and the nickname fills both remarkName and
                        // userName.
                        bean.id=authors.cpaUserId;
                        bean.remarkName=authors.nickname;
                        bean.userName=authors.nickname;
                        bean.userImages=authors.headPath;
                        bean.isMyself=3;
                        // Pinyin.toPinyin joins the nickname's syllables with no separator, and
                        // getIndexLetter turns that into the catalog letter used by the side bar
                        // lookup.
                        bean.catalog= StringUtils.getIndexLetter(Pinyin.toPinyin(authors.nickname,""));
                        bean.isMyself=3;
                        friendsList.add(bean);
                    }
                    // The adapter is given friendsList itself, and its data is sorted right after.
                    adapter.setNewData(friendsList);
                    Collections.sort(adapter.getData(), new FriendsListComparator());
                }
            }

            @Override
            public void onFailure(Throwable ex, int errorNo, String errorMsg, boolean isOnCallback) {
                // Any failure is treated like an empty result, with no message shown.
                emptyView.setVisibility(View.VISIBLE);
                sideBar.setVisibility(View.GONE);
                searchLayout.setVisibility(View.GONE);
            }
        });
    }
}
