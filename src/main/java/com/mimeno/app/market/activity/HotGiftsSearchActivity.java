/*
 * Lets the user filter a list of hot gift packs that arrives as JSON in the intent extra
 * "list_data". onCreate parses the list first, then finds the views, attaches the adapter and
 * binds the listeners, because the listeners use both the adapter and the parsed list. Every text
 * change clears the adapter and reruns a substring match on game_name without feedback. Pressing
 * the keyboard's search action does the same match but shows a toast when there is no data, no
 * input or no match. Tapping cancel closes the page.
 */
package com.mimeno.app.market.activity;

import android.app.Activity;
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

import com.alibaba.fastjson.TypeReference;
import com.mimeno.res.AppResources;
import com.mimeno.app.market.adapter.HotGiftsAdapter;
import com.mimeno.app.market.entity.AllHotGiftsListSC;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.ToastUtil;

import java.util.List;

/**
 * 热门礼包搜索界面
 */
public class HotGiftsSearchActivity extends Activity implements View.OnClickListener {
    /**
     * Stays null when the extra is missing, empty or fails to parse; the listeners then only clear
     * the adapter, so the result list stays empty.
     */
    private List<AllHotGiftsListSC.AllHotGiftsListData> giftList;

    private EditText searchEdit;
    private TextView cancelText;//取消
    private ListView resultList;
    private HotGiftsAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.Layout2.mimeno_activity_hot_gifts_search);

        parseListData();
        initViews();
        initAdapter();
        bindListeners();
    }

    protected void parseListData() {
        if (getIntent() != null && getIntent().hasExtra("list_data")) {
            String stringExtra = getIntent().getStringExtra("list_data");
            if (!TextUtils.isEmpty(stringExtra)) {
                try {
                    // A parse failure is only printed, so giftList stays null and the page still
                    // opens.
                    this.giftList = JsonHelper.getInstance().fromJson(stringExtra, new TypeReference<List<AllHotGiftsListSC.AllHotGiftsListData>>(){});
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 初始化
     */
    private void initViews() {
        searchEdit = (EditText) findViewById(AppResources.Id.red_envelope_friend_search_cancel_edt);
        cancelText = (TextView) findViewById(AppResources.Id.red_envelope_friend_search_cancel);
        resultList = (ListView) findViewById(AppResources.Id.red_envelope_friend_search_lv);

    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {
        // Focuses the search field so that typing goes there as soon as the page opens.
        searchEdit.requestFocus();
        adapter = new HotGiftsAdapter(this, resultList, AppResources.Layout2.mimeno_hot_gifts_item_layout);
        resultList.setAdapter(adapter);
    }

    /**
     * 初始化监听
     */
    private void bindListeners() {
        searchEdit.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing comes before the early returns, so results from the previous query go
                // away even when the new text is empty.
                adapter.clear();
                if (giftList == null || giftList.isEmpty()) {
                    return;
                }
                if (TextUtils.isEmpty(s.toString())) {
                    //没输入任何内容
                    return;
                }
                // false keeps live typing silent: no toast appears while a partial query matches
                // nothing.
                searchGifts(s.toString(), false);
            }
        });
        cancelText.setOnClickListener(this);

        searchEdit.setOnEditorActionListener(
            new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    switch (actionId) {
                        case EditorInfo.IME_ACTION_SEARCH:
                            // Starts each search from an empty adapter, so pressing search twice
                            // does not add the same matches twice.
                            adapter.clear();
                            if (giftList == null || giftList.isEmpty()) {
                                ToastUtil.getInstance().showToast("还没有热门礼包哦！");
                            } else {
                                if (!TextUtils.isEmpty(v.getText().toString())) {
                                    searchGifts(v.getText().toString(), true);
                                } else {
                                    ToastUtil.getInstance().showToast("请输入游戏名称！");
                                }
                            }
                            break;
                    }
                    // Returns true for every action id, reporting each editor action as handled,
                    // including ones other than search.
                    return true;
                }
            }
        );
    }

    /**
     * 搜索
     * @param s 搜索关键字
     * @param isShowToast 无结果时是否提示
     */
    private void searchGifts(String s, boolean isShowToast) {
        // Linear scan with a case-sensitive String.contains match, for example the query "Run"
        // matches "Temple Run" but not "temple run"; matches are added in list order.
        for (int i = 0; i < giftList.size(); i ++) {
            if (giftList.get(i).game_name.contains(s)) {
                adapter.add(giftList.get(i));
            }
        }
        // The count covers only this search, because both callers clear the adapter before
        // calling.
        if (isShowToast && adapter.getCount() == 0) {
            ToastUtil.getInstance().showToast("目前没有您想要的礼包！");
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == AppResources.Id.red_envelope_friend_search_cancel) {
            finish();
            return;
        }
    }
}
