package com.mimeno.circle.ui.favort.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.TypeReference;
import com.mimeno.app.market.base.DyBaseActivity;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.app.redenvelope.api.RedEnvelopeUrls;
import com.mimeno.app.redenvelope.common.entity.WebViewPageData;
import com.mimeno.circle.CircleResources;
import com.mimeno.circle.api.CircleRequests;
import com.mimeno.circle.dynamic.DynamicDetailAdParams;
import com.mimeno.circle.entity.favort.RecruitBean;
import com.mimeno.circle.entity.favort.RecruitContentBean;
import com.mimeno.circle.entity.favort.RecruitTitleBean;
import com.mimeno.circle.ui.favort.adapter.RecruitAdapter;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.RefreshRecyclerView;
import com.mimeno.common.library.recyclerview.library.entity.MultiItemEntity;
import com.mimeno.common.library.recyclerview.library.listener.ActionListener;
import com.mimeno.common.util.PageRouter;
import com.mimeno.component.share.modelmsg.CGMediaMessage;
import com.mimeno.component.share.utils.CGMediaMessageAssembleUtil;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 招聘大厅
 * */
public class RecruitActivity extends DyBaseActivity implements View.OnClickListener {

    private CommonTitleView titleView;
    private TextView productValueView;
    private TextView productCalculationView;
    private TextView productTodoView;
    private TextView applyView;
    private RelativeLayout shareFriendLayout;
    private RelativeLayout shareCircleLayout;

    // Set by RecruitActivity$$ARouter$$Autowired from the "arouter_object_key" extra
    String argsJson;
    /**
     * Stays null when no argsJson was routed in or when the JSON has no contentId key;
     * openRecruitWebPage then does nothing, and shareRecruit puts null into its params.
     */
    private String contentId;
    /**
     * Shadows the inherited adapter field; findViews assigns the same RecruitAdapter to both.
     */
    private RecruitAdapter adapter;

    @Override
    protected void fetchArgsFromIntent(Bundle intent) {
        super.fetchArgsFromIntent(intent);
        // inject must run before argsJson is read, since it is the injection that fills that field
        // from the intent.
        ARouter.getInstance().inject(this);
        if (argsJson != null) {
            // argsJson is read as a flat JSON object of string values, such as {"contentId":"42"},
            // from which only contentId is taken.
            Map<String, String> argsMap = JsonHelper.getInstance().fromJson(
                    argsJson, new TypeReference<Map<String, String>>() {
                    });
            if (argsMap != null) {
                contentId = argsMap.get("contentId");
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return CircleResources.Layout2.mimeno_circle_recruit_activity;
    }

    @Override
    protected void findViews() {
        // The base activity keeps its own references to the title view and the adapter
        super.titleView = titleView = (CommonTitleView) findViewById(CircleResources.Id.rl_dynamic_detail_title);
        recyclerView = (RefreshRecyclerView) findView(CircleResources.Id.recruit_rv);
        super.adapter = adapter = new RecruitAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        productValueView = (TextView) findView(CircleResources.Id.product_value);
        productCalculationView = (TextView) findView(CircleResources.Id.product_calculation);
        productTodoView = (TextView) findView(CircleResources.Id.product_todo);
        applyView = (TextView) findView(CircleResources.Id.applay);
        shareFriendLayout = (RelativeLayout) findViewById(CircleResources.Id.share_friend);
        shareCircleLayout = (RelativeLayout) findViewById(CircleResources.Id.share_circle);
    }

    @Override
    protected void setEvent() {
        shareFriendLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareRecruit(true);
            }
        });
        shareCircleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareRecruit(false);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the tip hides that view in place; no data on the row's bean is changed.
                if (view.getId() == CircleResources.Id.recruit_tip) {
                    view.setVisibility(View.GONE);
                } else if (view.getId() == CircleResources.Id.iv_recruit_user_head) {
                    // Only content rows carry a user id; header rows fail the instanceof check and
                    // are ignored.
                    MultiItemEntity multiItemEntity = RecruitActivity.this.adapter.getItem(position);
                    if (multiItemEntity instanceof RecruitContentBean) {
                        RecruitContentBean bean = (RecruitContentBean) multiItemEntity;
                        PageRouter.openUserInfoById(RecruitActivity.this, String.valueOf(bean.fromUserId));
                    }
                }
            }
        });
        titleView.setMainClickListener(new CommonTitleView.TitleClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
            }

            @Override
            public void OnSubmitClick() {
                // Has no effect when contentId was not routed in, because openRecruitWebPage
                // checks it first.
                openRecruitWebPage();
            }

            @Override
            public void onSecondRightClick() {

            }
        });
        // Load-more re-runs resetAdapter. It requests the current pageIndex at the same pageSize;
        // the adapter is not recreated.
        recyclerView.setLoadMoreListener(new ActionListener() {
            @Override
            public void onActionListener() {
                resetAdapter();
            }
        });
        adapter.setEnableLoadMore(true);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MultiItemEntity multiItemEntity = RecruitActivity.this.adapter.getItem(position);
                // Item type 1 is treated as a content row and cast to RecruitContentBean; null
                // items and header rows are skipped.
                if (multiItemEntity != null && multiItemEntity.getItemType() == 1) {
                    RecruitContentBean bean = (RecruitContentBean) multiItemEntity;
                    // The sharer's user id is stored in the DynamicDetailAdParams singleton before
                    // the detail page is opened.
                    DynamicDetailAdParams.getInstance().setFromUserShareSource(String.valueOf(bean.fromUserId));
                    PageRouter.openDynamicDetailByCircle(RecruitActivity.this, String.valueOf(bean.circleContentId));
                }
            }
        });
        productValueView.setOnClickListener(this);
        productCalculationView.setOnClickListener(this);
        productTodoView.setOnClickListener(this);
        applyView.setOnClickListener(this);
    }

    private void shareRecruit(boolean shareFriend) {
        // The only data carried is contentId as JSON, for example {"contentId":"42"}, together
        // with the route path; the two empty strings are left blank.
        Map<String, String> params = new HashMap<>();
        params.put("contentId", contentId);
        CGMediaMessage message = CGMediaMessageAssembleUtil.getProtocolObject("点击进入生态建设者的招募大厅，瓜分百万",
                "",
                "",
                "/circle/toRecruitPage",
                JsonHelper.getInstance().toJson(params));
        // The two share rows differ only in this flag: true sends to a chat session and false
        // sends to the timeline.
        if (shareFriend) {
            PageRouter.shareMediaToSession(RecruitActivity.this, message);
        } else {
            PageRouter.shareMediaToTimeLine(RecruitActivity.this, message);
        }
    }

    @Override
    protected void initUI() {
        titleView.setCenterTitle("生态建设者");
        titleView.setRightTitle("生态经济");
        titleView.setTitleReturnVisibility(true);
    }

    @Override
    protected void initData() {
        // The first page uses the same request as load-more, after prepareLoad(true).
        prepareLoad(true);
        resetAdapter();
    }

    private void resetAdapter() {
        // Every page asks for 10 items, as the server pages by index and size: a first page of
        // another size would make the next pages skip items. The first page's top three are ranked.
        pageSize = 10;
        // The callback is the only way back: success goes to showRecruitData, while failure shows
        // any server message and ends the load through onLoadMoreResult with the isLoadMore flag
        // the callback reports.
        CircleRequests.fetchRecruits(pageIndex, pageSize, new PageCallback() {
            @Override
            public void onSuccess(Object result) {
                // Unchecked cast; a null result passes it and is handled by the null checks in
                // showRecruitData.
                onRecruitSuccess((RecruitBean) result);
            }

            public void onRecruitSuccess(RecruitBean result) {
                showRecruitData(result);
            }

            @Override
            public void onFailure(Throwable t, int resultCode, String resultMsg, boolean isLoadMore) {
                if (!TextUtils.isEmpty(resultMsg)) {
                    toast(resultMsg);
                }
                onLoadMoreResult(isLoadMore);
            }
        });
    }

    private void applyForService() {
        CircleRequests.requestExclusiveService(new PageCallback() {
            @Override
            public void onSuccess(Object result) {
                onApplySuccess((ApiError) result);
            }

            public void onApplySuccess(ApiError apiError) {
                // Only resultCode 200 opens the support chat; a success callback with any other
                // code shows nothing.
                if (apiError.resultCode == 200) {
                    PageRouter.openChatPanelBasic(RecruitActivity.this,"1219893","专属客服-小助手");
                }
            }

            @Override
            public void onFailure(Throwable t, int resultCode, String resultMsg, boolean isLoadMore) {
                // Every failure shows the same fixed toast; the server's resultMsg is not shown.
                ToastUtil.getInstance().showToast("申请失败,稍后再试");
            }
        });
    }

    private void showRecruitData(RecruitBean result) {
        // Null at any level ends the load with no new rows and no more pages.
        if (result == null || result.Data == null) {
            onPageLoaded(false, new ArrayList<MultiItemEntity>(), false);
            return;
        }
        List<RecruitContentBean> list = result.Data.dataList;
        if (list == null) {
            onPageLoaded(false, new ArrayList<MultiItemEntity>(), false);
            return;
        }
        List<MultiItemEntity> newList = new ArrayList<>();
        // A first page of 10 items becomes 12 rows: a header, items ranked 1 to 3, a second
        // header, then items 4 to 10. A first page of three or fewer items, and every later page,
        // is added unchanged, with no ranks or headers.
        if (pageIndex == 1 && list.size() > 3) {
            // subList is a view of the fetched list, so the ranks are written onto the beans
            // themselves.
            List<RecruitContentBean> topList = list.subList(0, 3);
            int i = 0;
            for (RecruitContentBean bean : topList) {
                bean.rank = ++i;
            }
            RecruitTitleBean titleBean= new RecruitTitleBean();
            titleBean.title = "昨日最佳生态内容";
            titleBean.desc = "生态内容奖励，立即存入零钱钱包";
            // The two headers differ in action (1 and 0), and only the first has a desc.
            titleBean.action = 1;
            RecruitTitleBean titleBean2 = new RecruitTitleBean();
            titleBean2.title = "往昔优质生态内容";
            titleBean2.action = 0;
            newList.add(titleBean);
            newList.addAll(topList);
            newList.add(titleBean2);
            newList.addAll(list.subList(3, list.size()));
        } else {
            newList.addAll(list);
        }
        // More pages are reported when a full page came back: 10 items gives true and 7 gives
        // false. The count comes from the fetched list, not from newList with its headers.
        // isRefresh is false for every page, the first included.
        onPageLoaded(false, newList, list.size() >= pageSize);
    }

    private void openRecruitWebPage() {
        // A null or empty contentId leaves this action with no effect.
        if (!TextUtils.isEmpty(contentId)) {
            WebViewPageData pageData = new WebViewPageData();
            pageData.url = RedEnvelopeUrls.getRecruitUrl(contentId, 1);
            pageData.webBussiness = 11;
            PageRouter.openWebViewPage(this, pageData, 11);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == productValueView) {
            PageRouter.openDynamicDetailByCircle(this, "33466755");
        } else if (v == productCalculationView) {
            PageRouter.openDynamicDetailByCircle(this, "27380975");
        } else if (v == productTodoView) {
            PageRouter.openTodoPage(this, "401", null, "", "chigua");
        } else if (v == applyView) {
            applyForService();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter is created in findViews, so release is skipped only if the activity is
        // destroyed before that has run.
        if (adapter != null) {
            adapter.release();
        }
    }
}
