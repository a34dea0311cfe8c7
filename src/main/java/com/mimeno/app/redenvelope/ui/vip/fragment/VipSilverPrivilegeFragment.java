/*
 * Shows the silver VIP privilege page on top of the shared base VIP page. initPresenter fills the
 * description, name and price from the cache for level 1, then asks the presenter for the
 * privilege list. The presenter answers through showPrivileges, which stores the server data in
 * the base page's fields and then redraws the buy area with refreshPrivilegeView. A created order
 * comes back through showOrder and goes to the base page's payOrder, and onDestroy detaches the
 * presenter created in initPresenter.
 */
package com.mimeno.app.redenvelope.ui.vip.fragment;

import android.text.SpannableStringBuilder;
import android.view.View;

import com.mimeno.app.market.entity.ActivityToEcRateEntity;
import com.mimeno.app.redenvelope.res.RedEnvelopeRes;
import com.mimeno.app.redenvelope.entity.vip.GoodsOrderDataBean;
import com.mimeno.app.redenvelope.entity.vip.VipLevelInfosEntity;
import com.mimeno.app.redenvelope.entity.vip.VipPrivilegeDataBean;
import com.mimeno.app.redenvelope.ui.vip.presenter.VipDataCache;
import com.mimeno.app.redenvelope.ui.vip.presenter.VipPrivilegePresenter;
import com.mimeno.app.redenvelope.ui.vip.view.VipPrivilegeView;
import com.mimeno.app.redenvelope.util.FontFormat;

/**
 * 白银VIP特权页
 */
public class VipSilverPrivilegeFragment extends BaseVipFragment implements VipPrivilegeView {

    /**
     * This page always describes the silver tier; level 1 is used for the cache lookup, the
     * privilege request and, through the base page's field, the order.
     */
    {
        selectedLevel = 1;
    }

    @Override
    void initPresenter() {
        // The cache may have no entry for this level, in which case the description, name and
        // price keep whatever values they held before.
        VipLevelInfosEntity entity = VipDataCache.getInstance().getVipLevel(selectedLevel);
        if (entity != null) {
            vipDescribe = entity.vipDescribe;
            vipName = entity.vipName;
            price = entity.buyMoney;
        }
        // Until the server answers, the user's level is taken to be the page's own level, 1;
        // showPrivileges replaces it with data.vipLevel.
        currentLevel = selectedLevel;
        buyCount = 1;
        presenter = new VipPrivilegePresenter(getActivity());
        // The presenter is attached before loadPrivileges, so its callbacks on this view have a
        // target.
        presenter.attach(this);
        presenter.loadPrivileges(selectedLevel);
    }

    @Override
    public void showPrivileges(VipPrivilegeDataBean data) {
        this.privilegeData = data;
        // A null list leaves the adapter's current rows in place; a non-null list replaces them
        // all.
        if (data.vipPrivileges != null) {
            adapter.clear();
            adapter.addAll(data.vipPrivileges);
        }
        // These server values drive refreshPrivilegeView: the liveness figure and its value, the
        // days left shown in the renew text, and which switch branch runs.
        livenessNum = data.showLivenessNum;
        surplusDay = data.surplusDay;
        currentLevel = data.vipLevel;

        exclusivePrivilege = data.exclusivePrivilege;

        // The cache is read again after the response, so the description, name and price are set
        // even if the entry was absent when initPresenter ran.
        VipLevelInfosEntity entity = VipDataCache.getInstance().getVipLevel(selectedLevel);
        if (entity != null) {
            vipDescribe = entity.vipDescribe;
            vipName = entity.vipName;
            price = entity.buyMoney;
        }
        updateTabs(0);
        refreshPrivilegeView();
    }

    @Override
    public void showOrder(GoodsOrderDataBean bean) {
        payOrder(bean);
    }

    @Override
    public void showOrderFailure(int code, String msg) {

    }

    @Override
    public void showFailure(int code, String msg) {

    }

    @Override
    public void showSuccess(String msg) {

    }

    /**
     * Shows the expected liveness, with its value in yuan when a rate is cached, and sets up the
     * buy area for the user's level.
     */
    private void refreshPrivilegeView() {
        livenessText.setVisibility(View.VISIBLE);
        ActivityToEcRateEntity entity = VipDataCache.getInstance().getActivityEntity();
        double yuan = 0;
        if (entity != null && entity.getData() != null) {
            // The value is liveness × rate × yesterday's price, e.g. 100 × 0.5 × 2.0 = 100.0,
            // which appends "(价值100元)" with the base page's decimalFormat; a missing entity or
            // data leaves it at 0.
            yuan = livenessNum * entity.getData().getActivityToEcRate() * entity.getData().getYesterdayEcPrice();
        }

        // A zero or negative value, for example with no cached rate, shows only the liveness
        // number.
        if (yuan > 0) {
            livenessText.setText("预期可累计获得活跃度" + livenessNum + "(价值" + decimalFormat.format(yuan) + "元)");
        } else {
            livenessText.setText("预期可累计获得活跃度" + livenessNum);
        }

        FontFormat fontFormat = new FontFormat();
        // 0 means no VIP and offers to open one; 1 is silver and offers renewal with the days
        // left; 2 and 3 already include silver, so the buy layout and liveness text are hidden and
        // a tip is shown; any other level leaves the views as they are.
        switch (currentLevel) {
            case 0: {
                openVipLayout.setVisibility(View.VISIBLE);
                vipTipText.setVisibility(View.INVISIBLE);
                openVipButton.setText("立即开通");
                SpannableStringBuilder builder = fontFormat.build(getResources()
                        .getColor(RedEnvelopeRes.ColorRes.mimeno_color_ff0101), "", "开通VIP", "" + vipDescribe);
                haveBoughtMsg.setText(builder);
            }
            break;

            case 1: {
                openVipLayout.setVisibility(View.VISIBLE);
                vipTipText.setVisibility(View.INVISIBLE);
                openVipButton.setText("立即续费");
                SpannableStringBuilder builder = fontFormat.build(getResources()
                        .getColor(RedEnvelopeRes.ColorRes.mimeno_color_ff0101), "您的白银VIP将于", "天后过期"
                        , "" + surplusDay);
                haveBoughtMsg.setText(builder);
            }
            break;

            case 2: {
                openVipLayout.setVisibility(View.INVISIBLE);
                vipTipText.setVisibility(View.VISIBLE);
                vipTipText.setText("您已是黄金VIP，享受白银VIP的全部特权");
                livenessText.setVisibility(View.INVISIBLE);
            }
            break;

            case 3: {
                openVipLayout.setVisibility(View.INVISIBLE);
                vipTipText.setVisibility(View.VISIBLE);
                vipTipText.setText("您已是白金VIP，享受白银VIP的全部特权");
                livenessText.setVisibility(View.INVISIBLE);
            }
            break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base class's own teardown; the presenter exists only if initPresenter has
        // run.
        presenter.detach();
    }

}
