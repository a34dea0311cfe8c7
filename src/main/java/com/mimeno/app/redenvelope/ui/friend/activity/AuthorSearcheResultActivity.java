/*
 * Searches a friend list for the text typed into a SearchView and shows the matches in a
 * RecyclerView, switching between an empty view and a tip. The friend list is fetched once from
 * RedEnvelopeHelper in findViews and kept in allFriends. Each search runs resetAdapter, which
 * filters that list by remark name or ID into searchResults and hands the list to the adapter.
 * Both the search bar's own action text and its onSearch callback start the same filter; only
 * onSearch checks for fast clicks first.
 */
package com.mimeno.app.redenvelope.ui.friend.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mimeno.app.circle.entity.AttentionAuthorDataSC;
import com.mimeno.app.market.base.DyBaseActivity;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.app.redenvelope.res.RedEnvelopeRes;
import com.mimeno.app.redenvelope.ui.friend.adapter.FriendsListAdapter;
import com.mimeno.app.redenvelope.util.RedEnvelopeHelper;
import com.mimeno.common.entity.FriendsListBean;
import com.mimeno.common.view.SearchView;

import java.util.ArrayList;
import java.util.List;

public class AuthorSearcheResultActivity extends DyBaseActivity {
    private RecyclerView recyclerView3;
    private FriendsListAdapter adapter11;
    private SearchView searchView;
    public List<FriendsListBean> allFriends;
    public List<FriendsListBean> searchResults;
    private TextView emptyView3;
    private TextView tipView;
    private AttentionAuthorDataSC dataList;

    @Override
    protected int getLayoutResId() {
        return RedEnvelopeRes.layout.mimeno_activity_author_result;
    }

    @Override
    protected void findViews() {
        recyclerView3 = (RecyclerView) findView(RedEnvelopeRes.id.mimeno_main_message_search_rv_list);
        searchView = (SearchView) findView(RedEnvelopeRes.id.friend_search);
        // titleView is not declared here, so it is inherited from DyBaseActivity; the search bar
        // is stored there as this screen's title view.
        titleView = searchView;
        recyclerView3.setLayoutManager(new LinearLayoutManager(this));
        // adapter is also inherited, and the same FriendsListAdapter instance is held in both
        // adapter and adapter11.
        adapter = adapter11 = new FriendsListAdapter(this);
        emptyView3 = (TextView) findViewById(RedEnvelopeRes.id.empty_view);
        tipView = (TextView) findViewById(RedEnvelopeRes.id.tip);
        recyclerView3.setAdapter(adapter);
        allFriends = RedEnvelopeHelper.getFriends();
        searchResults = new ArrayList<>();
        dataList = (AttentionAuthorDataSC) getIntent().getSerializableExtra("datalist");

        // The action text inside the search bar runs the filter directly, without the ClickGuard
        // check that onSearch applies.
        TextView textView = (TextView) searchView.findViewById(RedEnvelopeRes.id.mimeno_common_search_tv_action);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetAdapter();
            }
        });
    }

    /**
     * The adapter is cleared before the query is checked, so an empty query leaves the list blank.
     * The toast path returns before the empty and tip views are updated, so those views keep their
     * previous state.
     */
    private void resetAdapter() {
        adapter.clearData();
        String content = searchView.getSearchText();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.getInstance().show("请输入搜索内容");
            return;
        }

        // Matching is a plain substring test on remarkName and on the string form of id. For
        // content "12", a friend with id 3120 matches because "3120" contains "12".
        if (allFriends != null && allFriends.size() > 0) {
            for (FriendsListBean friendsListBean : allFriends) {
                //备注名或ID包含搜索内容
                if (!TextUtils.isEmpty(content) && (friendsListBean.remarkName.contains(content) || (friendsListBean.id + "").contains(content))) {
                    searchResults.add(friendsListBean);
                    adapter.setNewData(searchResults);
                }
            }
        }

        // The result views follow the adapter's row count: zero rows shows emptyView3 and hides
        // tipView, and any rows do the reverse.
        if (adapter.getDataCount() == 0) {
            emptyView3.setVisibility(View.VISIBLE);
            tipView.setVisibility(View.GONE);
        } else {
            emptyView3.setVisibility(View.GONE);
            tipView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initUI() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setEvent() {
        searchView.setContentHint("请输入你要搜索的昵称");
        // Gives the input field focus and raises the keyboard as soon as the events are wired up.
        searchView.focusAndShowInput(this, searchView.getContentEt());
        searchView.setSearchViewListener(new SearchView.SearchViewListener() {
            @Override
            public void onSearch(String content) {
                // A repeated onSearch call in quick succession is dropped, so the filter does not
                // run twice for one tap.
                if (ClickGuard.isFastClick()) {
                    return;
                }
                resetAdapter();
            }

            @Override
            public void onContentCleared() {

            }

            @Override
            public void onBackClick() {
                // The back control in the search bar closes the screen.
                finish();
            }
        });
    }
}
