/*
 * Shows the user's cash records in a paged, refreshable list that can be filtered by bill type
 * from a drop-down dialog. initData, the empty view and every filter change go through reloadData,
 * which calls the base class's prepareLoad and then requestBills as a refresh. The list's
 * load-more listener calls requestBills for a later page. requestBills checks the network and
 * fetchBills asks CashService for one page of the current billType; the callback either installs a
 * typed empty view or passes the rows and a has-more flag to the base class's paging. billType is
 * shared by the dialog, the requests and the empty-view text.
 */
package com.mimeno.app.market.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeno.app.market.adapter.WalletBillAdapter;
import com.mimeno.app.market.base.DyBaseActivity;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.DensityUtil;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.StatusBarUtil;
import com.mimeno.cash.CashService;
import com.mimeno.cash.entity.UserCashRecordsSC;
import com.mimeno.common.library.recyclerview.library.RefreshRecyclerView;
import com.mimeno.common.library.recyclerview.library.SpaceItemDecoration;
import com.mimeno.common.library.recyclerview.library.listener.ActionListener;
import com.mimeno.common.view.CommonEmptyView;
import com.mimeno.cpa.helper.ScreenUtil;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.res.AppResources;

public class WalletBillActivity extends DyBaseActivity implements View.OnClickListener {
    private RelativeLayout titleLayout;
    private ImageView backImage;
    private TextView detailTitleView;
    /**
     * Bill type sent to CashService and preselected in the dialog: 1, 2 or 3. It starts at 3, the
     * value the dialog reports for its all-records choice.
     */
    private int billType = 3;

    @Override
    protected int getLayoutResId() {
        return AppResources.layout.mimeno_activity_wallet_bill;
    }

    @Override
    protected void findViews() {
        titleLayout = (RelativeLayout) findView(AppResources.id.mimeno_wallet_bill_title_rl);
        backImage = (ImageView) findView(AppResources.id.mimeno_wallet_bill_back_img);
        detailTitleView = (TextView) findView(AppResources.id.mimeno_wallet_bill_detail_title);

        recyclerView = (RefreshRecyclerView) findView(AppResources.id.mimeno_refresh_recyclerview);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.recyclerView.addItemDecoration(new SpaceItemDecoration(1));
        StatusBarUtil.applyTitleBarPadding(this, titleLayout);
    }

    @Override
    protected void setEvent() {
        backImage.setOnClickListener(this);
        detailTitleView.setOnClickListener(this);
    }

    @Override
    protected void initUI() {
        // Tapping the empty view reruns a full refresh with the current filter.
        emptyView.setOnEmptyRefreshClickListener(new CommonEmptyView.EmptyRefreshListener() {
            @Override
            public void onEmptyRefresh() {
                reloadData();
            }
        });
        resetAdapter();
    }

    /**
     * The load-more listener reads billType, pageIndex and pageSize when it fires, not when it is
     * created, so it requests with the filter and page current at that moment.
     */
    private void resetAdapter() {
        this.adapter = new WalletBillAdapter(this);
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setLoadMoreListener(new ActionListener() {
            @Override
            public void onActionListener() {
                requestBills(billType, WalletBillActivity.this.pageIndex, WalletBillActivity.this.pageSize, false);
            }
        });
    }

    /**
     * The same true flag goes to prepareLoad and on to requestBills as isRefresh, so fetchBills
     * counts rows from zero for this result.
     */
    private void reloadData() {
        prepareLoad(true);
        requestBills(billType, this.pageIndex, this.pageSize, true);
    }

    @Override
    protected void initData() {
        reloadData();
    }

    @Override
    public void onClick(View v) {
        // ClickGuard drops a tap that follows another too quickly, so a double tap cannot open two
        // dialogs.
        if (ClickGuard.isFastClick()) return;
        if (v == backImage) {
            finish();
        } else if (v == detailTitleView) {
            // While the dialog is open, the title shows the shrink icon; the dismiss listener
            // below restores the expand icon whether or not a filter was picked. setBounds is
            // required because setCompoundDrawables draws a drawable only within its bounds.
            Drawable drawable = getResources().getDrawable(AppResources.drawable.mimeno_shrink);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            detailTitleView.setCompoundDrawables(null, null, drawable, null);
            // The dialog gets the current billType so that the matching radio button starts
            // checked.
            FilterDialog filterDialog = new FilterDialog(this, billType);
            filterDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    Drawable drawable = getResources().getDrawable(AppResources.drawable.mimeno_expand);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    detailTitleView.setCompoundDrawables(null, null, drawable, null);
                }
            });
            filterDialog.setOnFilterSelectListener(new FilterDialog.OnFilterSelectListener() {
                @Override
                public void onFilterSelected(String text, int type) {
                    detailTitleView.setText(text);
                    switch (type) {
                        case 1://收入
                            billType = 1;
                            reloadData();
                            break;
                        case 2://支出
                            billType = 2;
                            reloadData();
                            break;
                        case 3://收支
                            billType = 3;
                            reloadData();
                            break;
                        default:
                            break;
                    }
                }
            });
            filterDialog.show();
        }
    }

    private void requestBills(int billType, int pageIndex, int pageSize, boolean isRefresh) {
        // With no network this shows a toast and returns. No request is made, but the load result is
        // still reported so the load ends.
        if (!NetworkUtil.isNetworkAvailable()) {
            toast(getResources().getString(AppResources.string.mimeno_network_not_available));
            onLoadMoreResult(isRefresh);
            return;
        }
        fetchBills(billType, pageIndex, pageSize, isRefresh);
    }

    private void fetchBills(int billType, int pageIndex, int pageSize,
                            final boolean isRefresh) {
        // CashService takes pageIndex, pageSize and then billType, which is not the order of this
        // method's parameters.
        CashService.getUserCashRecords(pageIndex, pageSize, billType, new PageCallback() {
            @Override
            public void onSuccess(Object objects) {
                bindRecords((UserCashRecordsSC) objects);
            }

            public void bindRecords(UserCashRecordsSC scResult) {
                // A null result, null Data, null list or empty list all count as no data. A
                // centered 16sp TextView is built with text picked from the activity's billType at
                // response time, not the request's, then set as the adapter's empty view, and the
                // load result is reported. Otherwise the has-more count starts from 0 on a refresh
                // and from the adapter's row count on a later page.
                if (scResult == null || scResult.Data == null || scResult.Data.dataList == null || scResult.Data.dataList.isEmpty()) {
                    TextView textView = new TextView(WalletBillActivity.this);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT);
                    String content = "";
                    if (WalletBillActivity.this.billType == 3) {
                        content = "暂无收支明细";
                    } else if (WalletBillActivity.this.billType == 1) {
                        content = "暂无收入明细";
                    } else if (WalletBillActivity.this.billType == 2) {
                        content = "暂无支出明细";
                    }
                    textView.setText(content);
                    textView.setTextSize(16.0f);
                    textView.setTextColor(getResources().getColor(AppResources.color.common_content));
                    textView.setLayoutParams(layoutParams);
                    textView.setGravity(Gravity.CENTER);
                    adapter.setEmptyView(textView);
                    onLoadMoreResult(isRefresh);
                } else {
                    // More pages are flagged while the rows loaded so far are below totalData. For
                    // example, 20 rows against a totalData of 55 gives true, and 55 against 55
                    // gives false.
                    onPageLoaded(isRefresh, scResult.Data.dataList,
                            (isRefresh ? 0 : adapter.getDataCount()) + scResult.Data.dataList.size() < scResult.Data.totalData);
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String errorMsg, boolean netWorkError) {
                // A failed request toasts the error text from the callback and reports the load
                // result, just as the offline path does.
                WalletBillActivity.this.toast(errorMsg);
                onLoadMoreResult(isRefresh);
            }
        });
    }

    /**
     * Drop-down for choosing all, income-only or expense-only records. It reports the choice as a
     * label plus type 3, 1 or 2, then closes itself. The all-records label is a fixed string,
     * while the other two labels come from their radio buttons' text.
     */
    public static class FilterDialog extends Dialog {
        private RadioGroup radioGroup;
        private RadioButton allRadio;
        private RadioButton incomeRadio;
        private RadioButton expenseRadio;
        private Activity activity;
        private int filterType;
        /**
         * Set only after construction through setOnFilterSelectListener, so it is still null while
         * initView runs.
         */
        private FilterDialog.OnFilterSelectListener listener;

        public FilterDialog(Activity activity, int filterType) {
            super(activity, AppResources.style.mimeno_CustomDialog);
            this.activity = activity;
            this.filterType = filterType;
            initView();
        }

        private void initView() {
            setContentView(AppResources.layout.mimeno_wallet_bill_detail_dialog);
            Window window = this.getWindow();
            WindowManager.LayoutParams wl = window.getAttributes();
            // With gravity LEFT|TOP, wl.y is an offset from the top of the screen (45dp through
            // DensityUtil), and the width spans the full screen width.
            window.setGravity(Gravity.LEFT | Gravity.TOP);
            wl.y = DensityUtil.dpToPx(activity, 45.0F);
            wl.width = ScreenUtil.getInstance(activity).getScreenWidth();
            window.setAttributes(wl);
            radioGroup = (RadioGroup) findViewById(AppResources.id.mimeno_wallet_bill_detail_rg);
            allRadio = (RadioButton) findViewById(AppResources.id.mimeno_wallet_bill_detail_rb_all);
            incomeRadio = (RadioButton) findViewById(AppResources.id.mimeno_wallet_bill_detail_rb_income);
            expenseRadio = (RadioButton) findViewById(AppResources.id.mimeno_wallet_bill_detail_rb_expense);

            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId == allRadio.getId()) {
                        if (listener != null) {
                            listener.onFilterSelected("收支明细", 3);
                        }
                    }
                    if (checkedId == incomeRadio.getId()) {
                        if (listener != null) {
                            listener.onFilterSelected(incomeRadio.getText().toString(), 1);
                        }
                    }
                    if (checkedId == expenseRadio.getId()) {
                        if (listener != null) {
                            listener.onFilterSelected(expenseRadio.getText().toString(), 2);
                        }
                    }
                    dismiss();
                }
            });
            // This preselection reaches onCheckedChanged while listener is still null, so the
            // starting filter is not reported as a new choice. A filterType other than 1, 2 or 3
            // leaves no option checked.
            if (filterType == 3) {
                allRadio.setChecked(true);
            } else if (filterType == 1) {
                incomeRadio.setChecked(true);
            } else if (filterType == 2) {
                expenseRadio.setChecked(true);
            }
        }

        public void setOnFilterSelectListener(FilterDialog.OnFilterSelectListener listener) {
            this.listener = listener;
        }

        interface OnFilterSelectListener {
            void onFilterSelected(String text, int type);
        }
    }
}
