package com.mimeno.app.redenvelope.ui.welfarecard.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mimeno.app.market.adapter.common.CommonAdapter;
import com.mimeno.app.market.adapter.common.ViewHolder;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.app.redenvelope.api.RedEnvelopeRequests;
import com.mimeno.app.redenvelope.entity.RedEnvelopeWelfareCardBean;
import com.mimeno.app.redenvelope.myview.WelfareCardDetailDialog;
import com.mimeno.app.redenvelope.res.RedEnvelopeRes;
import com.mimeno.data.paging.PageCallback;

/**
 * 福利卡: the user's task cards from getWelfareCards, one row each; a tap opens the card's detail
 * dialog, where its reward is received. The list is reloaded when that dialog closes.
 */
public class WelfareCardActivity extends BaseActivity {

    private CommonTitleView titleBar;
    private ListView listView;
    private TextView emptyView;
    private CommonAdapter<RedEnvelopeWelfareCardBean.WelfareCardBean> adapter;

    @Override
    protected int getLayoutResId() {
        return RedEnvelopeRes.LayoutRes2.mimeno_activity_welfare_card;
    }

    @Override
    protected void findViews() {
        titleBar = (CommonTitleView) findViewById(RedEnvelopeRes.ViewIds.welfare_card_title);
        this.titleView = titleBar;
        listView = (ListView) findViewById(RedEnvelopeRes.ViewIds.welfare_card_list);
        emptyView = (TextView) findViewById(RedEnvelopeRes.ViewIds.welfare_card_empty);
    }

    @Override
    protected void initUI() {
        titleBar.setCenterTitle(getString(RedEnvelopeRes.StringRes2.mimeno_welfare_card_title));
        titleBar.setTitleReturnVisibility(true);
        titleBar.setMainClickListener(new CommonTitleView.TitleClickListener() {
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
        adapter = new CommonAdapter<RedEnvelopeWelfareCardBean.WelfareCardBean>(this, listView,
                RedEnvelopeRes.LayoutRes2.mimeno_item_welfare_card) {
            @Override
            protected void convert(ViewHolder holder, RedEnvelopeWelfareCardBean.WelfareCardBean item, int position) {
                holder.setText(RedEnvelopeRes.ViewIds.welfare_card_item_name, item.name);
                holder.setText(RedEnvelopeRes.ViewIds.welfare_card_item_status, statusText(item.status));
                holder.setVisible(RedEnvelopeRes.ViewIds.welfare_card_item_red_dot, item.unreadRedDot == 1);
                ImageLoaderUtil.display(WelfareCardActivity.this, item.icon,
                        (ImageView) holder.getView(RedEnvelopeRes.ViewIds.welfare_card_item_icon));
            }
        };
        listView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        requestCards();
    }

    @Override
    protected void setEvent() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openDetail(adapter.getItem(position));
            }
        });
    }

    private String statusText(int status) {
        switch (status) {
            case 0:
                return getString(RedEnvelopeRes.StringRes2.mimeno_welfare_card_status_not_started);
            case 1:
                return getString(RedEnvelopeRes.StringRes2.mimeno_welfare_card_status_started);
            case 2:
                return getString(RedEnvelopeRes.StringRes2.mimeno_welfare_card_status_ended);
            default:
                return getString(RedEnvelopeRes.StringRes2.mimeno_welfare_card_status_over_limit);
        }
    }

    private void openDetail(RedEnvelopeWelfareCardBean.WelfareCardBean card) {
        WelfareCardDetailDialog dialog = new WelfareCardDetailDialog(this);
        dialog.setTaskCardId(String.valueOf(card.taskCardId));
        dialog.setDismissListener(new WelfareCardDetailDialog.DismissListener() {
            @Override
            public void onDismiss2() {
                requestCards();
            }
        });
        // The dialog shows itself once its detail has loaded.
        dialog.requestDetail();
    }

    private void requestCards() {
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtil.getInstance().showToastRes(RedEnvelopeRes.StringRes2.mimeno_network_not_available);
            return;
        }
        RedEnvelopeRequests.getWelfareCards(new PageCallback<RedEnvelopeWelfareCardBean>() {
            @Override
            public void onSuccess(RedEnvelopeWelfareCardBean result) {
                if (isFinishing()) {
                    return;
                }
                if (result != null && result.Data != null && result.Data.userTaskCardList != null) {
                    adapter.replaceAll(result.Data.userTaskCardList);
                } else {
                    adapter.clear();
                }
                emptyView.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Throwable e, int errorCode, String errorMessage, boolean isNetWorkError) {
                if (!TextUtils.isEmpty(errorMessage)) {
                    ToastUtil.getInstance().showToast(errorMessage);
                }
            }
        });
    }
}
