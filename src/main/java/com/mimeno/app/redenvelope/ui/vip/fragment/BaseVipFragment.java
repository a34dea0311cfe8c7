/*
 * Base screen for one VIP tier. It inflates a shared privilege layout, runs a three-slot tier tab
 * strip with "bought" badges, and drives the purchase flow. initData finds the views, binds a
 * VipPrivilegeAdapter to the grid and then calls the subclass's initPresenter, which starts the
 * privilege load for its tier. When that load returns, the subclass fills the protected fields
 * (currentLevel, vipName, price, exclusivePrivilege) and then calls updateTabs. Tapping the open
 * button makes the presenter create an order from those fields. The order comes back to payOrder,
 * and a successful payment is confirmed through queryOrder; only after that does the fragment show
 * awards, reload through initPresenter and refresh user and task data.
 */
package com.mimeno.app.redenvelope.ui.vip.fragment;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeno.app.market.fragment.BaseFragment;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.app.redenvelope.api.RedEnvelopeRequests;
import com.mimeno.app.redenvelope.common.entity.ReceiveAwardBean;
import com.mimeno.app.redenvelope.entity.vip.GoodsOrderDataBean;
import com.mimeno.app.redenvelope.entity.vip.VipAnimationDataSC;
import com.mimeno.app.redenvelope.entity.vip.VipLevelInfosEntity;
import com.mimeno.app.redenvelope.entity.vip.VipPrivilegeDataBean;
import com.mimeno.app.redenvelope.entity.vip.VipPrivilegeEntity;
import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;
import com.mimeno.app.redenvelope.ui.vip.adapter.VipPrivilegeAdapter;
import com.mimeno.app.redenvelope.ui.vip.listener.VipTabListener;
import com.mimeno.app.redenvelope.ui.vip.presenter.VipDataCache;
import com.mimeno.app.redenvelope.ui.vip.presenter.VipPrivilegePresenter;
import com.mimeno.app.redenvelope.util.FontFormat;
import com.mimeno.app.redenvelope.util.RedEnvelopeDialogs;
import com.mimeno.app.redenvelope.util.RedEnvelopeManager;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.cpa.pay.ali.DYPaySDK;
import com.mimeno.cpa.pay.listener.DYOnlinePayResultListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/*
 * VIP权益/特权
 */
public abstract class BaseVipFragment extends BaseFragment implements View.OnClickListener {

    protected GridView privilegeGrid;
    protected VipPrivilegeAdapter adapter;
    protected RelativeLayout openVipLayout;
    protected TextView openVipButton;
    protected TextView vipTipText;
    protected TextView haveBoughtMsg;
    protected VipPrivilegePresenter presenter;
    /**
     * Order type passed unchanged to createOrder; no shown code ever changes it from this initial
     * value.
     */
    protected int payType = 1001;
    protected ArrayList<VipPrivilegeEntity> privileges = new ArrayList<>();
    /**
     * Tier level of this screen, set by subclasses in initPresenter; it is sent as the goods id
     * when creating an order and as the level when fetching award animations.
     */
    protected int selectedLevel;
    /**
     * Quantity sent with each order; subclasses reset it to 1 on every reload.
     */
    protected int buyCount = 1;
    protected String vipName;
    protected String vipDescribe;
    /**
     * Amount sent to createOrder, copied by subclasses from the cached level entry's buyMoney; it
     * stays 0 until such an entry has been found.
     */
    protected double price;
    protected VipPrivilegeDataBean privilegeData;
    protected int surplusDay;
    /**
     * The -1 start value matches no case in updateBadges, so the badges keep their layout state
     * until the first privilege load sets a real level.
     */
    protected int currentLevel = -1; //VIP类型，0不是vip，1白银vip，2黄金vip，3白金vip
    protected String exclusivePrivilege;
    protected TextView privilegeNumberText;
    protected TextView livenessText;
    /**
     * Prints at least one and at most two decimals, e.g. 3 gives "3.0" and 2.456 gives "2.46".
     */
    protected DecimalFormat decimalFormat = new DecimalFormat("0.0#");
    protected int livenessNum;
    /**
     * Captured in createView so the award dialog, opened from a network callback, still has a
     * context.
     */
    private Context context;

    @Override
    public View createView() {
        context = getActivity();
        return inflateView(RedEnvelopeRes.LayoutRes2.mimeno_fragment_silver_vip_privilege);
    }

    @Override
    protected void initData() {
        findViews();
        // Built after findViews because it needs privilegeGrid to exist.
        adapter = new VipPrivilegeAdapter(getActivity(), privilegeGrid, RedEnvelopeRes.LayoutRes2.mimeno_itme_vip_privilege);
        privilegeGrid.setAdapter(adapter);
        // Runs last, because the presenter's reply writes into the adapter and views found above.
        initPresenter();
    }

    protected void findViews() {
        privilegeGrid = (GridView) findView(RedEnvelopeRes.ViewIds.gr_vip_privilege);
        openVipLayout = (RelativeLayout) findView(RedEnvelopeRes.ViewIds.rl_vip_open);
        openVipButton = (TextView) findView(RedEnvelopeRes.ViewIds.txt_open_vip);
        vipTipText = (TextView) findView(RedEnvelopeRes.ViewIds.txt_vip_tip);
        haveBoughtMsg = (TextView) findView(RedEnvelopeRes.ViewIds.txt_have_bought_vip_msg);
        livenessText = (TextView) findView(RedEnvelopeRes.ViewIds.tv_liveness);
        // Only the open button gets this listener, so onClick checks that single id.
        openVipButton.setOnClickListener(this);

        tab1Image = (ImageView) findView(RedEnvelopeRes.ViewIds.img_vip_tab1);
        tab2Image = (ImageView) findView(RedEnvelopeRes.ViewIds.img_vip_tab2);
        tab3Image = (ImageView) findView(RedEnvelopeRes.ViewIds.img_vip_tab3);
        tab1Title = (TextView) findView(RedEnvelopeRes.ViewIds.txt_vip_tab1);
        tab2Title = (TextView) findView(RedEnvelopeRes.ViewIds.txt_vip_tab2);
        tab3Title = (TextView) findView(RedEnvelopeRes.ViewIds.txt_vip_tab3);
        privilegeNumberText = (TextView) findView(RedEnvelopeRes.ViewIds.txt_vip_privilege_number);

        haveBoughtLeft = (TextView) findView(RedEnvelopeRes.ViewIds.tv_have_bought_left);
        haveBoughtMid = (TextView) findView(RedEnvelopeRes.ViewIds.tv_have_bought_mid);
        haveBoughtRight = (TextView) findView(RedEnvelopeRes.ViewIds.tv_have_bought_right);
        // At first each badge alias points at the view in the same physical slot; updateTabs later
        // remaps the aliases when it reorders the tiers.
        leftBadge = haveBoughtLeft;
        midBadge = haveBoughtMid;
        rightBadge = haveBoughtRight;
    }

    /**
     * Fixed badge views for the left, middle and right slots of the tab strip.
     */
    private TextView haveBoughtLeft;
    private TextView haveBoughtMid;
    private TextView haveBoughtRight;
    /**
     * leftBadge, midBadge and rightBadge are the badges of levels 1, 2 and 3 respectively, each
     * pointed at whichever physical slot currently shows that level.
     */
    private TextView leftBadge;
    private TextView midBadge;
    private TextView rightBadge;
    private ImageView tab1Image;
    private ImageView tab2Image;
    private ImageView tab3Image;
    private TextView tab1Title;
    private TextView tab2Title;
    private TextView tab3Title;

    /**
     * Shows one badge at most, on the tier the user holds, by going through the level-mapped
     * aliases. Level 0 hides the three physical views, which are the same three views the aliases
     * point at. Example: with currentLevel 2 after updateTabs(2), midBadge is haveBoughtRight, so
     * the badge appears on the right slot, where gold sits.
     */
    private void updateBadges() {
        switch (currentLevel) {
            case 0:
                // 非VIP
                haveBoughtLeft.setVisibility(View.INVISIBLE);
                haveBoughtMid.setVisibility(View.INVISIBLE);
                haveBoughtRight.setVisibility(View.INVISIBLE);
                break;
            case 1:
                // 白银VIP
                leftBadge.setVisibility(View.VISIBLE);
                midBadge.setVisibility(View.INVISIBLE);
                rightBadge.setVisibility(View.INVISIBLE);
                break;
            case 2:
                // 黄金VIP
                leftBadge.setVisibility(View.INVISIBLE);
                midBadge.setVisibility(View.VISIBLE);
                rightBadge.setVisibility(View.INVISIBLE);
                break;
            case 3:
                // 铂金VIP
                leftBadge.setVisibility(View.INVISIBLE);
                midBadge.setVisibility(View.INVISIBLE);
                rightBadge.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * The selected level always sits in the middle slot and the other two keep ascending order
     * around it. tabIndex 0 shows levels 2,1,3; tabIndex 1 shows 1,2,3; tabIndex 2 shows 1,3,2.
     * The middle title uses mimeno_color_ff0101 and the side titles red_light. Any other tabIndex
     * changes no slot but still refreshes the badges and notifies the listener.
     */
    protected void updateTabs(int tabIndex) {
        // All three lookups hit the shared cache; a missing entry leaves that slot's previous
        // title in place.
        FontFormat format = new FontFormat();
        VipLevelInfosEntity whiteVip = VipDataCache.getInstance().getVipLevel(1);
        VipLevelInfosEntity goldVip = VipDataCache.getInstance().getVipLevel(2);
        VipLevelInfosEntity blatinum = VipDataCache.getInstance().getVipLevel(3);
        switch (tabIndex) {
            case 0:
                // An empty exclusivePrivilege leaves the earlier text showing; the same check
                // repeats in every case.
                if (!TextUtils.isEmpty(exclusivePrivilege))
                    privilegeNumberText.setText(exclusivePrivilege);
                tab1Image.setImageResource(RedEnvelopeRes.DrawableRes.tab_gold_normal);
                tab2Image.setImageResource(RedEnvelopeRes.DrawableRes.tab_silver_selector);
                tab3Image.setImageResource(RedEnvelopeRes.DrawableRes.tab_platina_normal);
                if (goldVip != null) {
                    SpannableStringBuilder goldDescribe = format.build(getResources().getColor(RedEnvelopeRes.ColorRes.red_light), goldVip.vipName, "", goldVip.vipDescribe);
                    tab1Title.setText(goldDescribe);
                }
                if (whiteVip != null) {
                    SpannableStringBuilder whiteDescribe = format.build(getResources().getColor(RedEnvelopeRes.ColorRes.mimeno_color_ff0101), whiteVip.vipName, "", whiteVip.vipDescribe);
                    tab2Title.setText(whiteDescribe);
                }
                if (blatinum != null) {
                    SpannableStringBuilder blatinumDescribe = format.build(getResources().getColor(RedEnvelopeRes.ColorRes.red_light), blatinum.vipName, "", blatinum.vipDescribe);
                    tab3Title.setText(blatinumDescribe);
                }
                // Silver moves to the middle and gold to the left, so level 1's badge becomes the
                // middle view and level 2's becomes the left view.
                leftBadge = haveBoughtMid;
                midBadge = haveBoughtLeft;
                rightBadge = haveBoughtRight;
                break;
            case 1:
                if (!TextUtils.isEmpty(exclusivePrivilege))
                    privilegeNumberText.setText(exclusivePrivilege);
                tab1Image.setImageResource(RedEnvelopeRes.DrawableRes.tab_silver_normal);
                tab2Image.setImageResource(RedEnvelopeRes.DrawableRes.tab_gold_selector);
                tab3Image.setImageResource(RedEnvelopeRes.DrawableRes.tab_platina_normal);
                if (whiteVip != null) {
                    SpannableStringBuilder whiteDescribe = format.build(getResources().getColor(RedEnvelopeRes.ColorRes.red_light), whiteVip.vipName, "", whiteVip.vipDescribe);
                    tab1Title.setText(whiteDescribe);
                }
                if (goldVip != null) {
                    SpannableStringBuilder goldDescribe = format.build(getResources().getColor(RedEnvelopeRes.ColorRes.mimeno_color_ff0101), goldVip.vipName, "", goldVip.vipDescribe);
                    tab2Title.setText(goldDescribe);
                }
                if (blatinum != null) {
                    SpannableStringBuilder blatinumDescribe = format.build(getResources().getColor(RedEnvelopeRes.ColorRes.red_light), blatinum.vipName, "", blatinum.vipDescribe);
                    tab3Title.setText(blatinumDescribe);
                }
                // Natural order, so every alias points back at its own physical slot.
                leftBadge = haveBoughtLeft;
                midBadge = haveBoughtMid;
                rightBadge = haveBoughtRight;
                break;
            case 2:
                if (!TextUtils.isEmpty(exclusivePrivilege))
                    privilegeNumberText.setText(exclusivePrivilege);
                tab1Image.setImageResource(RedEnvelopeRes.DrawableRes.tab_silver_normal);
                tab2Image.setImageResource(RedEnvelopeRes.DrawableRes.tab_platina_selector);
                tab3Image.setImageResource(RedEnvelopeRes.DrawableRes.tab_gold_normal);
                if (whiteVip != null) {
                    SpannableStringBuilder whiteDescribe = format.build(getResources().getColor(RedEnvelopeRes.ColorRes.red_light), whiteVip.vipName, "", whiteVip.vipDescribe);
                    tab1Title.setText(whiteDescribe);
                }
                if (blatinum != null) {
                    SpannableStringBuilder blatinumDescribe = format.build(getResources().getColor(RedEnvelopeRes.ColorRes.mimeno_color_ff0101), blatinum.vipName, "", blatinum.vipDescribe);
                    tab2Title.setText(blatinumDescribe);
                }
                if (goldVip != null) {
                    SpannableStringBuilder goldDecribe = format.build(getResources().getColor(RedEnvelopeRes.ColorRes.red_light), goldVip.vipName, "", goldVip.vipDescribe);
                    tab3Title.setText(goldDecribe);
                }
                // Platinum moves to the middle and gold to the right, so level 2's badge is the
                // right view and level 3's is the middle view.
                leftBadge = haveBoughtLeft;
                midBadge = haveBoughtRight;
                rightBadge = haveBoughtMid;
                break;
        }
        // Runs after the remap so the badge lands on the tier's new slot rather than its old
        // position.
        updateBadges();
        // The listener may be unset; when present it receives the chosen index and the level the
        // user holds.
        if (tabListener != null) {
            tabListener.onTabChanged(tabIndex, currentLevel);
        }
    }

    /**
     * Package-private, so subclasses must live in this package. Implementations set selectedLevel
     * and buyCount, create and attach a presenter and start the privilege load. It runs on first
     * load and again after each confirmed payment.
     */
    abstract void initPresenter();

    @Override
    public void onClick(View v) {
        // The order uses whatever vipName, vipDescribe and price the last privilege load copied
        // in; before that load they are still null and 0.
        if (v.getId() == RedEnvelopeRes.ViewIds.txt_open_vip) {
            if (presenter != null)
                presenter.createOrder(payType, vipName, vipDescribe, selectedLevel, buyCount, price);
        }
    }

    /**
     * Hands the server-built order to the pay SDK, passing the arguments in the SDK's order, with
     * money placed before goodsDesc.
     */
    protected void payOrder(GoodsOrderDataBean order) {
        // Kept in an effectively final local so the pay callback can pass it to queryOrder.
        String orderNo = order.orderNo;
        String extend = order.extend;
        String notifyUrl = order.notifyUrl;
        String goodsName = order.goodsName;
        String goodsDesc = order.goodsDesc;
        double money = order.money;
        DYPaySDK.payOrder(getActivity(), orderNo, extend, notifyUrl, goodsName, money, goodsDesc, new DYOnlinePayResultListener() {
            @Override
            public void onSuccess(String result) {
                // A success report from the SDK is not taken as final; the server's order status
                // is checked next.
                queryOrder(orderNo);
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    /**
     * Any successful reply counts as paid: the ApiError result is cast but its fields are never
     * read before awards and reloads start.
     */
    private void queryOrder(String orderNo) {
        RedEnvelopeRequests.queryOrderStatus(orderNo, new PageCallback() {
            @Override
            public void onSuccess(Object result) {
                onQuerySuccess((ApiError) result);
            }

            public void onQuerySuccess(ApiError result) {
                showVipAwards();
                // Builds a fresh presenter and reloads this tier, so the badges and the renew
                // prompt reflect the newly bought level.
                initPresenter();
                //刷新用户信息
                RedEnvelopeManager.getInstance().refreshUserInfo();
                //刷新本地任务数据
                RedEnvelopeManager.getInstance().refreshTasks();
            }

            @Override
            public void onFailure(Throwable apiError, int code, String msg, boolean isNetError) {
                // A failed status check only shows a toast; no awards are shown and no reload
                // happens.
                ToastUtil.getInstance().show("查询订单失败!");
            }
        });
    }

    /**
     * Fetches the award animations for the tier just bought, using selectedLevel.
     */
    private void showVipAwards() {
        RedEnvelopeRequests.getVipAnimation(selectedLevel, new PageCallback() {
            @Override
            public void onSuccess(Object result) {
                onAwardsReceived((VipAnimationDataSC) result);
            }

            public void onAwardsReceived(VipAnimationDataSC result) {
                // Nothing is shown when the reply or its list is null or empty.
                if (result == null || result.Data == null || result.Data.isEmpty())
                    return;
                List<ReceiveAwardBean> bs = new ArrayList<>();
                for (int i = 0; i < result.Data.size(); i++) {
                    // Only rewardIds 1002 and 1004 become dialog entries, as award types 2 and 5
                    // with their image and reward; any other id is skipped. For example, ids
                    // [1002, 1003] yield one entry of type 2.
                    if (result.Data.get(i).rewardId == 1002) {
                        bs.add(new ReceiveAwardBean(2, result.Data.get(i).animationImg, result.Data.get(i).reward));
                    } else if (result.Data.get(i).rewardId == 1004) {
                        bs.add(new ReceiveAwardBean(5, result.Data.get(i).animationImg, result.Data.get(i).reward));
                    }
                }
                // Called even when no id matched, in which case the dialog receives an empty list.
                RedEnvelopeDialogs.showAwardDialog(context, bs);
            }

            @Override
            public void onFailure(Throwable apiError, int code, String msg, boolean isNetError) {
            }
        });
    }

    /**
     * Set it before the first load completes, because updateTabs only notifies a listener that is
     * already present.
     */
    public void setVipTabListener(VipTabListener tabListener) {
        this.tabListener = tabListener;
    }

    private VipTabListener tabListener;
}
