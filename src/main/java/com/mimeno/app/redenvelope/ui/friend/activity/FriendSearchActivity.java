/*
 * Searches friends through FriendViewModel as the user types and lists the matches in a ListView.
 * Every text change and every IME search action goes through doSearch. doSearch disposes the
 * previous query and clears the adapter. For a non-empty keyword it then runs queryFriends on an
 * io thread and appends the result on the main thread. The view model comes from
 * ViewModelProviders with a factory from FriendRepositoryFactory, and the cancel button closes the
 * screen.
 */
package com.mimeno.app.redenvelope.ui.friend.activity;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.app.redenvelope.res.RedEnvelopeRes;
import com.mimeno.app.redenvelope.ui.friend.adapter.FriendSearchAdapter;
import com.mimeno.common.db.FriendRepositoryFactory;
import com.mimeno.common.db.persistence.Friend;
import com.mimeno.common.db.ui.FriendViewModel;
import com.mimeno.common.db.ui.FriendViewModelFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FriendSearchActivity extends BaseActivity implements View.OnClickListener {

    //搜索输入框
    private EditText searchInput;
    //取消按钮
    private TextView cancelButton;
    //结果列表
    private ListView resultList;

    //结果界面
    private FriendSearchAdapter adapter;

    private FriendViewModelFactory viewModelFactory;
    private FriendViewModel viewModel;
    /**
     * Holds the subscription of the latest query; doSearch disposes it before starting another.
     */
    private Disposable queryDisposable;


    @Override
    protected int getLayoutResId() {
        return RedEnvelopeRes.layout.mimeno_activity_red_envelope_friend_search;
    }


    @Override
    protected void fetchArgsFromIntent(Bundle intent) {

    }

    @Override
    protected void findViews() {
        viewModelFactory = FriendRepositoryFactory.createListViewModel(this);
        // ViewModelProviders scopes the view model to this activity, so the same instance is
        // returned across configuration changes.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(FriendViewModel.class);
        titleView = findViewById(RedEnvelopeRes.id.title_layout);
        searchInput = (EditText) findViewById(RedEnvelopeRes.id.red_envelope_friend_search_cancel_edt);
        cancelButton = (TextView) findViewById(RedEnvelopeRes.id.red_envelope_friend_search_cancel);
        resultList = (ListView) findViewById(RedEnvelopeRes.id.red_envelope_friend_search_lv);
        adapter = new FriendSearchAdapter(this, resultList, RedEnvelopeRes.layout.mimeno_activity_friend_search_item);
        resultList.setAdapter(adapter);
    }

    @Override
    protected void initUI() {
        // The search field takes focus as soon as the screen starts.
        searchInput.requestFocus();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setEvent() {
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including clearing the field, searches at once without a toast, so
                // an emptied field just leaves an empty list.
                doSearch(s.toString(), false);
            }
        });
        cancelButton.setOnClickListener(this);
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key passes showToast as true, so an empty query gives a warning
                // only from that key. Returning true consumes every editor action, not just
                // search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch(v.getText().toString(), true);
                }
                return true;
            }
        });
    }

    @SuppressLint("CheckResult")
    private void queryFriends(String keyword) {
        // Emits a single list and never completes. Results are delivered on the main thread via
        // AndroidSchedulers, and the subscription is kept so the next search can dispose it.
        queryDisposable = Observable.create(new ObservableOnSubscribe<List<Friend>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Friend>> emitter) throws Exception {
                // The view model query runs on the io scheduler, off the main thread.
                emitter.onNext(viewModel.queryFriends(keyword));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<Friend>>() {

            @Override
            public void accept(List<Friend> friends) throws Exception {
                addToAdapter(friends);
            }


            private void addToAdapter(List<Friend> friends) throws Exception {
                // A null or empty result adds nothing, so the list stays as doSearch cleared it.
                if (friends == null || friends.isEmpty()) {
                    return;
                }
                adapter.addAll(friends);

            }
        });
    }

    /**
     * 执行搜索逻辑
     */
    private void doSearch(String keyword, boolean showToast) {
        // Disposing first stops a result for an earlier keyword from being added after the clear.
        // For example, typing "a" then "ab" drops a still-pending "a" query.
        if (queryDisposable != null) {
            queryDisposable.dispose();
        }
        adapter.clear();
        if (!TextUtils.isEmpty(keyword)) {
            queryFriends(keyword);
        } else if (showToast) {
            ToastUtil.getInstance().show("请输入昵称/ID搜索！");
        }
    }

    @Override
    public void onClick(View v) {
        // Only the cancel button is registered with this listener; any other view ID is ignored.
        if (v.getId() != RedEnvelopeRes.id.red_envelope_friend_search_cancel) {
            return;
        }
        finish();
    }


}
