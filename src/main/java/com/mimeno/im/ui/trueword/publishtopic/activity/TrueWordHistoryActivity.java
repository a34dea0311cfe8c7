/*
 * Lists the past true-word questions for a group and opens the red-envelope detail for a row.
 * TrueWordHistoryPresenter loads the list for groupId and calls showHistory, which passes the data
 * to the base class's paged list and toggles the empty message. The adapter forwards row clicks to
 * onClick, which reads the row's bean from the view tag.
 */
package com.mimeno.im.ui.trueword.publishtopic.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeno.app.market.base.DyBaseActivity;
import com.mimeno.app.market.util.StatusBarUtil;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.common.library.recyclerview.library.RefreshRecyclerView;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.im.ImResource;
import com.mimeno.im.entity.trueword.TrueWordHistoryBean;
import com.mimeno.im.ui.trueword.publishtopic.adapter.TrueWordHistoryListAdapter;
import com.mimeno.im.ui.trueword.publishtopic.contract.TrueWordHistoryView;
import com.mimeno.im.ui.trueword.publishtopic.presenter.TrueWordHistoryPresenter;
import com.mimeno.im.util.ImNavigator;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.HashMap;
import java.util.List;

public class TrueWordHistoryActivity extends DyBaseActivity implements View.OnClickListener,TrueWordHistoryView {

    RelativeLayout titleLayout;
    TextView emptyText;
    ImageView backButton;
    TrueWordHistoryPresenter historyPresenter;
    /**
     * Entry source passed on to the detail screen; it defaults to 2002 when the intent has no
     * "from_type" extra.
     */
    int fromType = 0;
    /**
     * Taken from the "GROUP_ID" extra. PublishTopicActivity opens this screen without extras, so
     * from there this is null and fromType is 2002.
     */
    String groupId = "";

    @Override
    protected int getLayoutResId() {
        return ImResource.ImLayout.mimeno_im_activity_trueword_history;
    }

    @Override
    protected void findViews() {
        putPageStatisticsExtData("userId", CpaOwnedSdk.getCpaUserId());
        historyPresenter = new TrueWordHistoryPresenter(this);
        historyPresenter.attach(this);
        // recyclerView, like adapter and titleView, is a field of the base activity, so the base
        // class's paging code works on these same views.
        titleView = titleLayout = (RelativeLayout) findViewById(ImResource.ImId.rl_trueword_history_title);
        backButton = (ImageView) findViewById(ImResource.ImId.iv_common_title_return);
        recyclerView = (RefreshRecyclerView) findViewById(ImResource.ImId.rv_tureword_history);
        emptyText = (TextView) findViewById(ImResource.ImId.tv_empty);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void setEvent() {
        backButton.setOnClickListener(this);
    }

    @Override
    protected void initUI() {
        // Intent extras are read here, before initData, which uses groupId.
        fromType = getIntent().getIntExtra("from_type", 2002);
        groupId = getIntent().getStringExtra("GROUP_ID");
        adapter = new TrueWordHistoryListAdapter(this);
        ((TrueWordHistoryListAdapter)adapter).setClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        historyPresenter.loadHistory(groupId);
    }

    @Override
    public void onClick(View view) {
        if(view == backButton){
            finish();
        }
        // Each "look" view carries its history row as its tag; the cast assumes the adapter sets a
        // TrueWordHistoryBean there.
        if(view.getId() == ImResource.ImId.tv_look){
            TrueWordHistoryBean bean = (TrueWordHistoryBean) view.getTag();
            //去查看红包详情页面
            ImNavigator.getInstance().startTrueWordRedEnvelopeDetail(this,bean,fromType);

            HashMap<String,String> params = new HashMap<>();
            params.put("type","1");
            StatisticsManager.get().onDyEvent(this,"QuestionHistory_Click",params);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (historyPresenter != null){
            historyPresenter.detach();
        }
    }

    @Override
    public void showSuccess(String successMsg) {

    }

    @Override
    public void showFailure(int errorCode,String errorMsg) {
        ToastUtil.getInstance().showToast(errorMsg);
    }

    @Override
    public void showHistory(List<TrueWordHistoryBean> datas) {
        // A non-empty list is passed to the base class's page loader and the list is redrawn; an
        // empty or null list only shows the empty message.
        if (datas != null && datas.size() > 0) {
            onPageLoaded(false, datas, false);
            adapter.notifyDataSetChanged();
            emptyText.setVisibility(View.GONE);
        } else {
            emptyText.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        StatusBarUtil.initStatusBar(this);
    }

    @Override
    protected boolean needUpdateStatusBar() {
        return false;
    }
}
