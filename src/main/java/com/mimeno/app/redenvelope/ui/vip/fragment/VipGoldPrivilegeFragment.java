/*
 * Gold-tier (level 2) screen. It loads level-2 privileges through VipPrivilegePresenter. When they
 * arrive, it copies the level the user holds, the days left and the cached tier name, description
 * and price into the base fields, selects the middle tab and rebuilds the header. The header
 * estimates the liveness value from the cached rate entity. It then shows an open prompt, a renew
 * prompt with the days left, or a notice when the user holds a higher level. Ordering and payment
 * go through the base class.
 */
package com.mimeno.app.redenvelope.ui.vip.fragment;

import android.text.SpannableStringBuilder;
import android.view.View;

import com.mimeno.app.market.entity.ActivityToEcRateEntity;
import com.mimeno.app.redenvelope.entity.vip.GoodsOrderDataBean;
import com.mimeno.app.redenvelope.entity.vip.VipLevelInfosEntity;
import com.mimeno.app.redenvelope.entity.vip.VipPrivilegeDataBean;
import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;
import com.mimeno.app.redenvelope.ui.vip.presenter.VipDataCache;
import com.mimeno.app.redenvelope.ui.vip.presenter.VipPrivilegePresenter;
import com.mimeno.app.redenvelope.ui.vip.view.VipPrivilegeView;
import com.mimeno.app.redenvelope.util.FontFormat;

/*
 * VIP权益/特权
 */
public class VipGoldPrivilegeFragment extends BaseVipFragment implements VipPrivilegeView {
    /**
     * Used both as the level to fetch and as selectedLevel, the goods id for orders.
     */
    int vipLevel = 2;

    @Override
    void initPresenter() {
        // Also runs after each confirmed payment, creating and attaching a new presenter each
        // time.
        selectedLevel = vipLevel;
        buyCount = 1;
        presenter = new VipPrivilegePresenter(getActivity());
        presenter.attach(this);
        presenter.loadPrivileges(vipLevel);
    }

    @Override
    public void showPrivileges(VipPrivilegeDataBean vipPrivilege) {
        this.privilegeData = vipPrivilege;
        // A null list leaves the adapter's current items in place.
        if (vipPrivilege.vipPrivileges != null) {
            adapter.clear();
            adapter.addAll(vipPrivilege.vipPrivileges);
        }
        livenessNum = vipPrivilege.showLivenessNum;
        surplusDay = vipPrivilege.surplusDay;
        // This is the level the user holds, as reported by the server, and not this tab's level.
        currentLevel = vipPrivilege.vipLevel;
        exclusivePrivilege = vipPrivilege.exclusivePrivilege;
        VipLevelInfosEntity info = VipDataCache.getInstance().getVipLevel(vipLevel);
        // Without a cached level-2 entry, the name, description and price keep their previous
        // values (null and 0 on first load).
        if (info != null) {
            vipDescribe = info.vipDescribe;
            vipName = info.vipName;
            price = info.buyMoney;
        }
        // Index 1 puts gold in the middle slot; this runs after exclusivePrivilege is set so
        // updateTabs can show it.
        updateTabs(1);
        refreshHeader();
    }

    @Override
    public void showOrder(GoodsOrderDataBean order) {
        payOrder(order);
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
     * Rebuilds the liveness line and the buy area from the fields set in showPrivileges.
     */
    private void refreshHeader() {
        livenessText.setVisibility(View.VISIBLE);
        double liveessPrice;
        ActivityToEcRateEntity rateEntity = VipDataCache.getInstance().getActivityEntity();
        if (rateEntity != null && rateEntity.getData() != null) {
            // Value is liveness × rate × yesterday's price; for example 100 × 0.01 × 2.5 gives
            // 2.5, shown as "2.5".
            liveessPrice = livenessNum * rateEntity.getData().getActivityToEcRate() * rateEntity.getData().getYesterdayEcPrice();
        } else {
            liveessPrice = 0;
        }
        // A value of 0, either from missing rate data or from zero liveness, drops the money part
        // of the text.
        if (liveessPrice > 0) {
            livenessText.setText("预期可累计获得活跃度" + livenessNum + "(价值" + decimalFormat.format(liveessPrice) + "元)");
        } else {
            livenessText.setText("预期可累计获得活跃度" + livenessNum);
        }
        FontFormat format = new FontFormat();
        // Levels below 2 get the open prompt, exactly 2 gets the renew prompt with surplusDay, and
        // higher levels hide the buy row and the liveness line. For example, currentLevel 3 shows
        // only the already-bought message.
        if (currentLevel < 2) {
            openVipLayout.setVisibility(View.VISIBLE);
            haveBoughtMsg.setVisibility(View.INVISIBLE);
            openVipButton.setText("立即开通");
            SpannableStringBuilder tip = format.build(getResources().getColor(RedEnvelopeRes.ColorRes.mimeno_color_ff0101),
                    "", "开通VIP", "" + vipDescribe);
            vipTipText.setText(tip);
        } else if (currentLevel == 2) {
            openVipLayout.setVisibility(View.VISIBLE);
            haveBoughtMsg.setVisibility(View.INVISIBLE);
            openVipButton.setText("立即续费");
            SpannableStringBuilder spannableStringBuilder = format.build(getResources().getColor(RedEnvelopeRes.ColorRes.mimeno_color_ff0101),
                    "您的黄金VIP将于", "天后过期", "" + surplusDay);
            vipTipText.setText(spannableStringBuilder);
        } else {
            openVipLayout.setVisibility(View.INVISIBLE);
            haveBoughtMsg.setVisibility(View.VISIBLE);
            haveBoughtMsg.setText("您已是白金VIP，享受黄金VIP的全部特权");
            livenessText.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Breaks the presenter's link to this view; the presenter's callbacks only call mView when
        // it is non-null.
        presenter.detach();
    }
}
