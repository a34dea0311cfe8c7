/*
 * Hosts a search screen that swaps a search page fragment and a results fragment in one container.
 * The fragment, the hints and what happens after a search all depend on an integer entrance read
 * from a JSON route argument. Searches from the search box, history and hot-word picks, and
 * paired-text events from ListenerRegistry all go through doSearch. doSearch either opens a parsed
 * link in the browser page or switches to results and broadcasts the text. Shared static holders
 * (GlobalState, UnityServiceDataHelper, CirclePrefs) are set on the way in and cleared in
 * onDestroy, and browser URL changes come back through a registered callback as a content-service
 * result.
 */
package com.mimeno.app.market.ui.unitysearch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.TypeReference;
import com.mimeno.app.market.MarketResources;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.ui.unitysearch.fragment.UnitySearchFragment;
import com.mimeno.app.market.ui.unitysearch.fragment.UnitySearchResultFragment;
import com.mimeno.app.market.ui.unitysearch.fragment.UnitySearchServiceManagerFragment;
import com.mimeno.app.market.ui.unitysearch.listener.SearchListener;
import com.mimeno.app.market.ui.unitysearch.presenter.HotWordsPresenter;
import com.mimeno.app.market.ui.unitysearch.presenter.TagPresenter;
import com.mimeno.app.market.ui.unitysearch.view.UnitySearchHotWordsView;
import com.mimeno.app.market.ui.unitysearch.view.UnitySearchTagView;
import com.mimeno.app.market.util.AppUtils;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.GlobalState;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.RecentListUtils;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.app.redenvelope.entity.CustomerContentBean;
import com.mimeno.app.circle.playback.CirclePrefs;
import com.mimeno.browser.MainActivity;
import com.mimeno.browser.callback.BrowserListenerManager;
import com.mimeno.browser.config.BrowserConfig;
import com.mimeno.browser.util.LinkUtil;
import com.mimeno.circle.dynamic.CircleEventDispatcher;
import com.mimeno.circle.dynamic.CircleViewUtils;
import com.mimeno.circle.entity.home.CircleSearchHotWordsBean;
import com.mimeno.common.entity.CircleContentServicesBean;
import com.mimeno.common.entity.UnitySearchTagEntity;
import com.mimeno.common.util.MainHandler;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.util.UnityServiceDataHelper;
import com.mimeno.common.view.SearchView;
import com.mimeno.movie.entity.WeSearchDataBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UnitySearchActivity extends BaseActivity implements SearchListener, UnitySearchTagView, UnitySearchHotWordsView {

    private SearchView searchView;
    private FragmentManager fragmentManager;
    private Fragment currentFragment;
    private UnitySearchResultFragment resultFragment;
    /**
     * Its loadTags is called from initData and onBackClick; this activity is also the tag view
     * whose showTags receives channel tags.
     */
    private TagPresenter searchPresenter;
    private HotWordsPresenter tagPresenter;
    /**
     * Parsed from the route's "content" entry; when set, restoreSearchState runs an extra search
     * from its searchKey and searchType.
     */
    private CustomerContentBean customerContent;
    private String groupId;
    private String searchType;
    private String keyword;
    /**
     * Initial fragment tag from the route; when empty, restoreSearchState shows the search page.
     */
    private String fragmentTag;
    private ListenerRegistry.PairTextListener searchCallback;
    private BrowserListenerManager.BrowserCallback browserCallback;

    private final String logTag = "UnitySearchActivity.class";
    /**
     * Channel tags as last passed to showTags, or the three fixed ones for entrance 7; handed to
     * the results fragment when it is first created.
     */
    private List<UnitySearchTagEntity.DataBean> tagList = new ArrayList<>();
    /**
     * Route-supplied mode, 0 when absent. 1 shows the service manager as the search page, 2 sets
     * service limit 2, 3 to 6 select a channel after each search, and 7 broadcasts the text and
     * uses fixed tags.
     */
    private int entrance = 0;
    /**
     * First hot word, either cached in CirclePrefs or fetched through showHotWords;
     * searchAndSwitch uses it when its key is empty.
     */
    private String defaultKeyword;
    /**
     * Last service name reported by the browser callback, copied into the bean built by
     * returnContentService.
     */
    private String serviceName = "";
    /**
     * True while onBackClick runs, so onContentCleared ignores clears that happen during it,
     * including the one from searchView.clearText().
     */
    private boolean backClicking = false;


    /**
     * Raw JSON route argument written by the generated ARouter injector from the
     * "arouter_object_key" extra, which is why it is package-private.
     */
    String routeKey;
    @Override
    protected void fetchArgsFromIntent(Bundle args) {
        // Injection must come first so routeKey is set before it is parsed below.
        ARouter.getInstance().inject(this);
        if (routeKey != null){
            // Expects a flat JSON object of string values; missing or empty keys leave the
            // matching field at its default.
            Map<String , String> map = JsonHelper.getInstance().fromJson(routeKey, new TypeReference<Map<String, String>>() {
            });
            if (map != null){
                if (!TextUtils.isEmpty(map.get("entrance"))){
                    // A non-numeric entrance makes Integer.parseInt throw NumberFormatException.
                    entrance = Integer.parseInt(map.get("entrance"));
                }
                if (!TextUtils.isEmpty(map.get("content"))){
                    customerContent = JsonHelper.getInstance().fromJsonClass(map.get("content"), CustomerContentBean.class);
                    if (customerContent != null && !TextUtils.isEmpty(customerContent.userName)){
                        // Saved in shared prefs; onDestroy resets it to an empty string.
                        CirclePrefs.getInstance().setSearchAwakenUserName(customerContent.userName);
                    }
                }
                if (!TextUtils.isEmpty(map.get("group"))){
                    groupId = map.get("group");
                }
                if (!TextUtils.isEmpty(map.get("searchType"))){
                    searchType = map.get("searchType");
                }
                if (!TextUtils.isEmpty(map.get("fragmentTag"))){
                    fragmentTag = map.get("fragmentTag");
                }

                if (!TextUtils.isEmpty(map.get("keyword"))){
                    keyword = map.get("keyword");
                }
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return MarketResources.Layout2.mimeno_main_activity_unity_search;
    }

    @Override
    protected void findViews() {
        searchView = (SearchView) findView(MarketResources.Id.mimeno_main_search_view);
        titleView = searchView;

        searchView.focusAndShowInput(this, searchView.getContentEt());
    }

    @Override
    protected void setEvent() {
        searchView.setSearchViewListener(new SearchView.SearchViewListener() {
            @Override
            public void onBackClick() {
                UnitySearchActivity.this.onBackClick(false);
            }

            @Override
            public void onSearch(String content) {
                // 防暴击拦截
                if (ClickGuard.isFastClick()) {
                    // ClickGuard drops a search fired too soon after the previous one.
                    return;
                }

                // Only with the default entrance does an empty box search the cached hot word,
                // which is also the hint initData shows for entrance 0.
                if (android.text.TextUtils.isEmpty(content) && entrance == 0) {
                    content = CirclePrefs.getInstance().getSearchAwakenHotRecord();
                }

                // Still empty, because no hot word is cached or the entrance is not 0: show a
                // toast and stop.
                if (android.text.TextUtils.isEmpty(content)) {
                    ToastUtil.getInstance().showToast("");
                    return;
                }

                doSearch(content);
            }

            @Override
            public void onContentCleared() {
                if (backClicking) {
                    return;
                }

                // Entrance 1 keeps the page and reopens the keyboard when the text is cleared.
                // Other entrances treat clearing as a back step with isFromCancel true, which
                // never finishes the activity.
                if (entrance == 1) {
                    if (!isKeyboardVisible()) {
                        CircleViewUtils.showKeyboard(UnitySearchActivity.this, searchView);
                    }
                } else {
                    UnitySearchActivity.this.onBackClick(true);
                }
            }
        });

        // Added in onResume and removed in onPause, so paired-text events reach this activity only
        // while it is in the foreground.
        searchCallback = new ListenerRegistry.PairTextListener() {
            @Override
            public void onPairTextBoth(String tag, String text) {
                // An empty tag falls back to the text now in the search box; the second value is
                // used as the channel code.
                String mTag = android.text.TextUtils.isEmpty(tag) ? searchView.getContentEt().getText().toString() : tag;
                searchAndSwitch(mTag, text);
            }

            @Override
            public void onPairTextSingle(String text) {
                String url = "" + text;
                // Opens the text as a page with request code 13; onActivityResult passes its OK
                // result back to this activity's caller.
                MainActivity.openPage(UnitySearchActivity.this, url, UnityServiceDataHelper.getServiceLimit(), 13);
            }
        };

        browserCallback = new BrowserListenerManager.BrowserCallback() {
            @Override
            public void onUrlChanged(String url, String serviceName) {
                // serviceName must be stored before returnContentService runs, because it copies
                // the field into the result bean.
                UnitySearchActivity.this.serviceName = serviceName;
                returnContentService(url);
            }
        };

        // Removed again in onDestroy.
        BrowserListenerManager.getInstance().addBrowserListener(browserCallback);
    }

    @Override
    protected void initData() {
        long start = System.currentTimeMillis();
        fragmentManager = getSupportFragmentManager();

        searchPresenter = new TagPresenter(this);
        searchPresenter.attach(this);
        searchPresenter.loadTags();

        tagPresenter = new HotWordsPresenter(this);
        tagPresenter.attach(this);

        // Service limit 2 makes showTags keep only content and video tags, and makes onDestroy
        // reset the limit and send a stop notification.
        if (entrance == 2) {
            UnityServiceDataHelper.setServiceLimit(2);
        }

        // Without a cached hot word, loadHotWords fetches one and showHotWords later calls
        // restoreSearchState. With a cached word, the state is restored at once. A null or empty
        // hot-word list means restoreSearchState is not reached this way.
        if (TextUtils.isEmpty(CirclePrefs.getInstance().getSearchAwakenHotRecord())){
            tagPresenter.loadHotWords();
        }else {
            defaultKeyword = CirclePrefs.getInstance().getSearchAwakenHotRecord();
            restoreSearchState();
            if (entrance == 0){
                searchView.setContentHint(defaultKeyword);
            }
        }
        DyLog.logDebug(logTag, "initData cost time :" + (System.currentTimeMillis() - start));
    }

    /**
     * Shows the route's initial fragment, or the search page by default. Then it runs the route's
     * keyword search if searchType was given, and then a search from customerContent if one was
     * passed and a default keyword exists. Both searches can run in the same call.
     */
    private void restoreSearchState() {
        if (!TextUtils.isEmpty(fragmentTag)){
            switchFragment(fragmentTag);
        } else {
            switchFragment("SEARCH_TAG");
        }

        if (!TextUtils.isEmpty(searchType)){
            searchAndSwitch(keyword , searchType);
        }

        if (customerContent != null && !TextUtils.isEmpty(defaultKeyword)) {
            searchFromContent();
        }
    }

    /**
     * Every search path ends here. Text that LinkUtil parses into a link opens in the browser page
     * with request code 13 and is not searched or recorded.
     */
    private void doSearch(String content) {
        String link = LinkUtil.parseLink(content);
        if (!TextUtils.isEmpty(link)) {
            MainActivity.openPage(this, link, entrance, 13);
            CircleViewUtils.hideKeyboard(this, searchView);
        } else {
            // 切换fragment到resultFragment
            if (currentFragment != null
                    && "SEARCH_TAG".equals(currentFragment.getTag())) {
                // Only the search page is swapped for results; if results are already shown they
                // stay in place.
                switchFragment("RESULT_TAG");
            }

            // The text is stored globally before notifyOp, so the listeners notified next can read
            // it.
            GlobalState.setCurrentText(content);
            ListenerRegistry.getInstance().notifyOp();

            CircleViewUtils.hideKeyboard(this, searchView);

            // Records the text in the recent list kept under "search_history_record".
            RecentListUtils.addRecentItem(20, content, "search_history_record");

            // Entrances 3 to 6 select a channel by code after the search; entrance 7 broadcasts
            // the text instead.
            if (entrance == 3) {
                selectChannelByCode("movie");
            }else if (entrance == 4){
                selectChannelByCode("smallVideo");
            }else if (entrance == 5){
                selectChannelByCode("");
            }else if (entrance == 6){
                selectChannelByCode("content");
            }else if (entrance == 7){
                ListenerRegistry.getInstance().notifyTextValue(content);
            }
        }
    }

    /**
     * Detaches the current fragment rather than removing it, so it stays in the manager with its
     * state, and later switches find it by tag and reattach it. A fragment is only created the
     * first time its tag is shown.
     */
    private void switchFragment(String tag) {
        if (entrance == 1) {
            if ("RESULT_TAG".equals(tag)) {
                searchView.setContentHint("搜索你想使用服务的关键词");
            } else {
                searchView.setContentHint("可直接搜索想使用的服务");
            }
        } else if (entrance == 2) {

        }
        searchView.setContentHint("");

        // Records which page is shown; onDestroy sets it to "NULL_TAG".
        UnityServiceDataHelper.setSearchTagKey(tag); // 记录当前页面标识

        long start = System.currentTimeMillis();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        if (currentFragment != null) {
            transaction.detach(currentFragment);
        }

        Fragment target = fragmentManager.findFragmentByTag(tag);
        // A tag other than RESULT_TAG or SEARCH_TAG that is not already present leaves target
        // null, so nothing is added and currentFragment becomes null.
        if (target == null) {
            if (tag.equals("RESULT_TAG")) {
                // resultFragment is only assigned here, on first creation; onBackClick reaches the
                // inner page through it.
                target = resultFragment = UnitySearchResultFragment.newInstance(tagList);
                transaction.add(MarketResources.Id.fl_fragment_container, target, "RESULT_TAG");
            } else if (tag.equals("SEARCH_TAG")) {
                if (entrance == 1) {
                    // The service manager gets a JSON group argument, "9" when the route gave no
                    // group.
                    Map<String, String> map = new HashMap<>();
                    // 进入指定服务组
                    map.put("group" , TextUtils.isEmpty(groupId) ? "9" : groupId);

                    target = UnitySearchServiceManagerFragment.newInstance(JsonHelper.getInstance().toJson(map), 1);
                    UnitySearchServiceManagerFragment mFragment = (UnitySearchServiceManagerFragment) target;
                    mFragment.setSearchCallback(this);
                } else if (entrance == 2) {
                    target = new UnitySearchFragment();
                    UnitySearchFragment mFragment = (UnitySearchFragment) target;
                    mFragment.setSearchListener(this);
                } else if (entrance == 3) {
                    target = UnitySearchFragment.newInstance(entrance);
                    UnitySearchFragment mFragment = (UnitySearchFragment) target;
                    mFragment.setSearchListener(this);
                }else if (entrance == 4) {
                    target = UnitySearchFragment.newInstance(entrance);
                    UnitySearchFragment mFragment = (UnitySearchFragment) target;
                    mFragment.setSearchListener(this);
                }else if (entrance == 7){
                    target = new UnitySearchFragment();
                    UnitySearchFragment mFragment = (UnitySearchFragment) target;
                    mFragment.setSearchListener(this);
                    // Entrance 7 also sets service limit 7 when its search page is first built.
                    UnityServiceDataHelper.setServiceLimit(7);
                }else {
                    target = new UnitySearchFragment();
                    UnitySearchFragment mFragment = (UnitySearchFragment) target;
                    mFragment.setSearchListener(this);
                }

                transaction.add(MarketResources.Id.fl_fragment_container, target, "SEARCH_TAG");
            }
        } else {
            // A reattached fragment also has onResume called directly.
            transaction.attach(target);
            target.onResume();
        }
        currentFragment = target;

        if (transaction != null) {
            // commitAllowingStateLoss avoids an IllegalStateException when switching after the
            // activity state is saved; the transaction is executed later on the main thread, not
            // at once.
            transaction.commitAllowingStateLoss();
        }
        DyLog.logDebug(logTag, tag + ":switchFragment cost time :" + (System.currentTimeMillis() - start));
    }

    @Override
    public void onBackPressed() {
        onBackClick(false);
    }

    /**
     * isFromCancel is true when clearing the box triggered the back step; then being on the search
     * page does not finish the activity.
     */
    private void onBackClick(boolean isFromCancel) {
        backClicking = true;
        long start = System.currentTimeMillis();
        // 若在全网搜索，返回百度，
        if (GlobalState.active) {
            // When GlobalState.active is set, the results fragment's inner fragment gets the first
            // chance to go back; if its goBack returns true the method stops here.
            if (resultFragment != null
                    && resultFragment.getBaiduFragment() != null
                    && resultFragment.getBaiduFragment().goBack()) {
                return;
            }
        }
        DyLog.logDebug(logTag, ":onBackClick isBaidu cost time :" + (System.currentTimeMillis() - start));

        // 返回按钮，若位于搜索页，则退完activity
        if (currentFragment != null
                && "SEARCH_TAG".equals(currentFragment.getTag())
                || UnityServiceDataHelper.getSearching()) {
            // Reached on the search page, or on any page while UnityServiceDataHelper reports
            // searching, since && binds tighter than || in the condition above.
            if (!isFromCancel) {
                finish();
            }
        } else {
            // 返回按钮，若位于结果页，退至搜索页
            if (GlobalState.selectedTags.size() == 0 && searchPresenter != null) {
                // Tags are reloaded only if the shared selection map is empty.
                searchPresenter.loadTags();
            }
            switchFragment("SEARCH_TAG");

            searchView.clearText();

            // notifyReady is sent 1000 ms later through the main handler rather than at once.
            MainHandler.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ListenerRegistry.getInstance().notifyReady();
                }
            }, 1000);
        }
        backClicking = false;
        DyLog.logDebug(logTag, ":onBackClick cost time :" + (System.currentTimeMillis() - start));
    }

    private void searchFromContent() {
        if (customerContent != null) {
            // Falls back to defaultKeyword for an empty searchKey and to the "content" channel for
            // an empty searchType.
            searchAndSwitch(TextUtils.isEmpty(customerContent.searchKey) ? defaultKeyword : customerContent.searchKey , TextUtils.isEmpty(customerContent.searchType) ?
                    "content" : customerContent.searchType);
        }
    }

    /**
     * Puts the key in the box, searches it, then selects the channel whose code equals cType; an
     * empty key becomes defaultKeyword first.
     */
    private void searchAndSwitch(String searchKey, String cType) {
        if (TextUtils.isEmpty(searchKey)) {
            searchKey = defaultKeyword;
        }

        searchView.setContentText(searchKey);
        doSearch(searchKey);

        selectChannelByCode(cType);
    }

    private void selectChannelByCode(String channelCode){
        // Runs 100 ms later, after any fragment transaction doSearch committed has been executed.
        // Every key in GlobalState.selectedTags whose channel code matches is sent through
        // notifyNumber. For example, {0: content, 1: video} with code "video" notifies 1, and a
        // code with no match notifies nothing.
        MainHandler.postToMainDelayed(new Runnable() {
            @Override
            public void run() {
                if (GlobalState.selectedTags.size() > 0) {
                    for (int number : GlobalState.selectedTags.keySet()) {
                        if (channelCode.equals(GlobalState.selectedTags.get(number).getChannelCode())) {
                            ListenerRegistry.getInstance().notifyNumber(number);
                        }
                    }
                }
            }
        } , 100);
    }

    @Override
    protected void onResume() {
        super.onResume();
        DyLog.logDebug("UnitySearchActivity.class" , "onResume , entrance :" + entrance);
        // Paired with removal in onPause, so the shared registry only calls back while this screen
        // is resumed.
        if (searchCallback != null) {
            ListenerRegistry.getInstance().addPairTextListener(searchCallback);
        }
        if (searchView != null) {
            DyLog.logDebug(logTag, "onResume:" + searchView.getSearchText());
            // Copies the box text into GlobalState and BrowserConfig so both match what the screen
            // shows when it resumes.
            GlobalState.setCurrentText(searchView.getSearchText());
            BrowserConfig.setLastSearch(searchView.getSearchText());
        }


    }

    @Override
    protected void onPause() {
        super.onPause();
        if (searchCallback != null) {
            ListenerRegistry.getInstance().removePairTextListener(searchCallback);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DyLog.logDebug(logTag, "onDestroy()");
        // Clears the shared search state, including the tag map filled by showTags, so the next
        // search screen starts empty.
        GlobalState.selectedTags.clear();
        GlobalState.setCurrentText("");
        GlobalState.clearValues();
        UnityServiceDataHelper.setSearchTagKey("NULL_TAG");

        if (searchPresenter != null) {
            searchPresenter.detach();
        }

        if (tagPresenter != null) {
            tagPresenter.detach();
        }

        if (browserCallback != null) {
            BrowserListenerManager.getInstance().removeBrowserListener(browserCallback);
        }

        // 清除深圳号搜索深圳号信息
        CirclePrefs.getInstance().setSearchAwakenUserName("");

        // Only limit 2, which entrance 2 sets, is reset here, together with a stop notification.
        if (UnityServiceDataHelper.getServiceLimit() == 2) {
            UnityServiceDataHelper.setServiceLimit(0);
            CircleEventDispatcher.getInstance().notifyStop();
        }
    }

    @Override
    protected void initUI() {

    }

    @Override
    public void showTags(List<UnitySearchTagEntity.DataBean> tags) {
        // A null list is ignored and earlier tags are kept.
        if (tags != null) {
            tagList.clear();
            // Entrance 7 replaces the list with three fixed channel codes and returns before the
            // shared map or the results fragment is updated.
            if (entrance == 7){//仅使用深圳号服务
                UnitySearchTagEntity.DataBean mDataBean = new UnitySearchTagEntity.DataBean();
                mDataBean.setChannelName("");
                mDataBean.setChannelCode("shenZhenHao");
                tagList.add(mDataBean);

                UnitySearchTagEntity.DataBean mDataBean1 = new UnitySearchTagEntity.DataBean();
                mDataBean1.setChannelName("");
                mDataBean1.setChannelCode("shenzhenhaoarticle");
                tagList.add(mDataBean1);

                UnitySearchTagEntity.DataBean mDataBean2 = new UnitySearchTagEntity.DataBean();
                mDataBean2.setChannelName("");
                mDataBean2.setChannelCode("shenzhenhaoquestion");
                tagList.add(mDataBean2);

                return;
            }
            tagList.addAll(tags);

            // Kept tags go into GlobalState.selectedTags under consecutive keys from 0, and tags
            // with an empty code are skipped. For example, codes [content, chat, movie] give {0:
            // content, 1: movie} under limit 1, {0: content} under limit 2, and keys 0 to 2
            // otherwise.
            int count = 0;
            for (int ii = 0; ii < tags.size(); ii++) {
                if (!TextUtils.isEmpty(tags.get(ii).getChannelCode())) {
                    if (UnityServiceDataHelper.getServiceLimit() == 1) {
                        // 屏蔽私聊和用户选项
                        if (!tags.get(ii).getChannelCode().equals("chat") && !tags.get(ii).getChannelCode()
                                .equals("user")) {
                            GlobalState.selectedTags.put(count, tags.get(ii));
                            count++;
                        }
                    } else if (UnityServiceDataHelper.getServiceLimit() == 2) {
                        // 仅保留内容和视频选项
                        if (tags.get(ii).getChannelCode().equals("content") ||
                                tags.get(ii).getChannelCode().equals("video")) {
                            GlobalState.selectedTags.put(count, tags.get(ii));
                            count++;
                        }
                    } else {
                        GlobalState.selectedTags.put(count, tags.get(ii));
                        count++;
                    }
                }
            }

            // An existing results fragment gets the full list passed in, not only the kept tags.
            if (fragmentManager != null) {
                Fragment fragment = fragmentManager.findFragmentByTag("RESULT_TAG");
                if (fragment != null) {
                    UnitySearchResultFragment resultFragment = (UnitySearchResultFragment) fragment;
                    resultFragment.updateTags(tags);
                }
            }
        }
    }

    @Override
    public void showFailure(int code , String message) {

    }

    @Override
    public void showSuccess(String data) {

    }



    @Override
    public void showSearchData(WeSearchDataBean data) {

    }

    @Override
    public void onHistoryWordSelected(String keyword) {
        // Shows the chosen word in the box before searching it; the same holds for hot words
        // below.
        if (searchView != null) {
            searchView.setContentEt(keyword);

            doSearch(keyword);
        }
    }

    @Override
    public void onHotWordSelected(String keyword) {
        if (searchView != null) {
            searchView.setContentEt(keyword);

            doSearch(keyword);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results of request 13 are handled. doSearch, returnContentService and the
        // paired-text listener all use that code, and each such result is handed to this
        // activity's caller before it closes.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == 13) {
            // 把数据返回给调用方
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void showHotWords(List<CircleSearchHotWordsBean> data) {
        if (data != null && !data.isEmpty()) {
            // The first hot word becomes the default keyword and is cached in CirclePrefs, so the
            // next initData skips loadHotWords.
            defaultKeyword = data.get(0).searchContent;
            CirclePrefs.getInstance().setSearchAwakenHotRecord(data.get(0).searchContent);
            restoreSearchState();
        }
    }

    /**
     * Wraps a browser URL in a content-service bean with type id 14, the last reported service
     * name and a JSON param list [url, "1"]. While searching, the bean goes back to the caller
     * under "ContentServices" and the activity finishes. Otherwise the service manager opens with
     * request code 13, and its OK result is forwarded by onActivityResult.
     */
    public void returnContentService(String url) {
        List<String> params = new ArrayList<>();
        params.add(url);
        params.add("1");

        CircleContentServicesBean contentServicesBean = new CircleContentServicesBean();
        contentServicesBean.serviceTypeId = 14;
        contentServicesBean.serviceName = serviceName;
        contentServicesBean.content = url;
        contentServicesBean.param = JsonHelper.getInstance().toJson(params);

        if (UnityServiceDataHelper.getSearching()) {
            // Clears every registered browser listener, not only browserCallback, before
            // finishing.
            BrowserListenerManager.getInstance().clearBrowserListeners();
            Intent intent = new Intent();
            intent.putExtra("ContentServices", contentServicesBean);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            PageRouter.openSearchServiceManager(this, JsonHelper.getInstance().toJson(contentServicesBean), contentServicesBean.content, -1, "", 13);
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch down, a focused EditText loses the keyboard when the touch is outside it;
        // the event always goes on to super.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isTouchInsideEditText(view, ev)) {
                hideKeyboard(view.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true when the touch is outside the view's window bounds, and false for a null or
     * non-EditText view. The bounds are open, so an edge counts as outside: an EditText at left
     * 100 with width 200 contains x 150 but not x 300.
     */
    private boolean isTouchInsideEditText(View view, MotionEvent event) {
        if (view != null && view instanceof EditText) {
            int[] location = {0, 0};
            view.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int right = left + view.getWidth();
            int bottom = top + view.getHeight();
            return !(event.getX() > left && event.getX() < right &&
                    event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    private void hideKeyboard(IBinder token) {
        // A null token does nothing.
        if (token != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    private boolean isKeyboardVisible() {
        // Takes the navigation bar height off the decor height and compares the result with the
        // bottom of the visible frame; any difference counts as showing. For example, decor 2000
        // and bar 100 give 1900, so a visible bottom of 1200 gives 700 and true, and 1900 gives 0
        // and false.
        int statusBarHeight = AppUtils.getNavigationBarHeight(this);
        int screenHeight = getWindow().getDecorView().getHeight() - statusBarHeight;//屏幕高度
        //获取屏幕的可见区域高度
        Rect r = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int heightDifference = screenHeight - r.bottom;
        return heightDifference != 0;
    }

}
