/*
 * Searches friends and chat history from one search box, showing both result sets as stacked
 * sections of a vlayout RecyclerView. findViews runs ARouter injection, parses the injected
 * keyword as a JSON map to read fromPage, and finds the views. initUI then builds the two sections
 * in an order chosen by fromPage, and setEvent forwards each search to both sections. A touch that
 * starts outside the focused EditText hides the soft keyboard.
 */
package com.mimeno.app.market.ui.unitysearch;

import android.content.Context;
import android.os.IBinder;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.TypeReference;
import com.mimeno.app.market.MarketResources;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.ui.unitysearch.view.SearchChatHistoryView;
import com.mimeno.app.market.ui.unitysearch.view.SearchFriendView;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.JsonHelper;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.mimeno.common.view.SearchView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FriendSearchActivityNew extends BaseActivity {

    /**
     * Package-private so the generated injector can assign it; it holds a JSON object of strings,
     * such as {"fromPage":"1"}, not the search text.
     */
    String keyword;

    private String fromPage;
    private SearchView searchView;
    private RecyclerView recyclerView;

    private SearchChatHistoryView chatHistoryView;
    private SearchFriendView friendSearchView;
    private LinearLayout searchContainer;

    @Override
    protected int getLayoutResId() {
        return MarketResources.Layout2.mimeno_market_red_envelope_friend_search_new;
    }

    @Override
    protected void setEvent() {
        searchView.setSearchViewListener(new SearchView.SearchViewListener() {
            @Override
            public void onContentCleared() {

            }

            @Override
            public void onSearch(String content) {
                // Repeated submits that ClickGuard treats as fast clicks are dropped, so the same
                // query does not run twice in both sections.
                if (ClickGuard.isFastClick()){
                    return;
                }
                search(content);
            }

            @Override
            public void onBackClick() {
                FriendSearchActivityNew.this.finish();
            }
        });
    }

    /**
     * The parameter shadows the keyword field. The null checks cover searches that arrive before
     * initUI has created the sections.
     */
    private void search(String keyword) {
        if (friendSearchView != null) {
            friendSearchView.search(keyword);
        }
        if (chatHistoryView != null) {
            chatHistoryView.search(keyword);
        }
    }

    @Override
    protected void findViews() {
        // Injection must come first; until it runs, keyword is still null and fromPage would never
        // be read.
        ARouter.getInstance().inject(this);
        if (keyword!=null){
            Map<String,String> map = JsonHelper.getInstance().fromJson(keyword,new TypeReference<Map<String,String>>(){});
            if (map!=null){
                fromPage = map.get("fromPage");
            }
        }
        searchView = findView(MarketResources.Id.friend_search);
        // The search bar is also assigned as the inherited title view.
        titleView = searchView;
        recyclerView = findView(MarketResources.Id.mimeno_main_message_search_rv_list);
        searchContainer = findView(MarketResources.Id.search_ll);
    }


    @Override
    protected void initUI() {
        searchView.setContentHint("请输入搜索内容");
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(virtualLayoutManager);
        //构建Adapter
        DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);
        recyclerView.setAdapter(delegateAdapter);

        List<DelegateAdapter.Adapter> itemList = new ArrayList<>();
        // Only fromPage "1" puts chat history above friends. Any other value, including null or
        // empty, puts friends first; "2", for example, takes the else branch.
        if (!TextUtils.isEmpty(fromPage) && fromPage.equals("1")){
            chatHistoryView = new SearchChatHistoryView(FriendSearchActivityNew.this);
            itemList.add(DelegateAdapter.simpleAdapter(chatHistoryView));

            friendSearchView = new SearchFriendView(this);
            itemList.add(DelegateAdapter.simpleAdapter(friendSearchView));
        }else{
            friendSearchView = new SearchFriendView(this);
            itemList.add(DelegateAdapter.simpleAdapter(friendSearchView));

            chatHistoryView = new SearchChatHistoryView(FriendSearchActivityNew.this);
            itemList.add(DelegateAdapter.simpleAdapter(chatHistoryView));
        }
        // Each part takes the page's width; without params vlayout wraps it to its title.
        friendSearchView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        chatHistoryView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        // Sections appear in the order of itemList, which is the order chosen above.
        delegateAdapter.setAdapters(itemList);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {

    }

    //---------------------处理键盘覆盖问题-----------------------------

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only the start of a touch is checked, and the event is always passed on, so the touch
        // still reaches the views beneath.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // The helper returns false for a null view, so getWindowToken below is only called on
            // a non-null focus.
            if (isTouchOutsideEditText(v, event)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(event);
    }
    /**
     * 是否触摸在指定view外
     *
     */
    private boolean isTouchOutsideEditText(View v, MotionEvent event) {
        // A focus that is not an EditText counts as inside, so the keyboard is left alone.
        // Comparisons are strict, so edges count as outside: with left 10 and width 100, x = 50 is
        // inside while x = 10 or x = 110 is outside.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }

        return false;
    }

    /**
     * 隐藏键盘
     *
     */
    private void hideSoftInput(IBinder token) {
        // The token is null when the view has no window, and then the keyboard call is skipped.
        if (token != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard open if the user forced it to show.
            manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}
