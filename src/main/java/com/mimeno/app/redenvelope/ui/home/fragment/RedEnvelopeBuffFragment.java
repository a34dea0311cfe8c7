/*
 * Shows four buff icons (gold VIP, bless, collect prop and rob prop), each with a QBadgeView red
 * dot. setBuffData keeps the bean, saves it as JSON in RedEnvelopePrefs and sets each icon's image
 * level from its status. updateReddots shows or hides the dots by son type. Tapping an icon clears
 * its dot, notifies BuffListener once all four dots are cleared, and, when buff data is present,
 * opens a RedEnvelopeBuffDialog whose title, button text and target page depend on that buff's
 * status. initData must run before any other method, since all of them use the icons or badges.
 */
package com.mimeno.app.redenvelope.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;

import com.mimeno.app.market.fragment.BaseFragment;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.redenvelope.entity.NewEditionReddot;
import com.mimeno.app.redenvelope.entity.RedEnvelopeBuffBean;
import com.mimeno.app.redenvelope.entity.RedEnvelopeBuffEntity;
import com.mimeno.app.redenvelope.myview.RedEnvelopeBuffDialog;
import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;
import com.mimeno.app.redenvelope.util.RedEnvelopePrefs;
import com.mimeno.common.library.badgeview.QBadgeView;

import java.util.List;

public class RedEnvelopeBuffFragment extends BaseFragment implements View.OnClickListener {
    private View rootView6;
    private ImageView goldVipIcon;
    private ImageView blessIcon;
    private ImageView collectIcon;
    private ImageView snatchIcon;
    /**
     * Null until setBuffData receives a non-null bean. While null, taps only clear dots and open
     * no dialog.
     */
    private RedEnvelopeBuffBean buffBean;
    private QBadgeView goldVipBadge;
    private QBadgeView blessBadge;
    private QBadgeView collectBadge;
    private QBadgeView snatchBadge;
    /**
     * Optional; when it is null, checkAllRead sends no notification.
     */
    private BuffListener listener;

    @Override
    public View createView() {
        rootView6 = inflateView(RedEnvelopeRes.LayoutRes2.mimeno_fragment_redenvelope_buff);
        return rootView6;
    }

    @Override
    protected void initData() {
        findViews();
        // The null checks create each badge only once per fragment instance and bind it to its
        // icon.
        if(goldVipBadge == null){
            goldVipBadge = new QBadgeView(getActivity());
            goldVipBadge.bindTarget(goldVipIcon);
        }
        if(blessBadge == null){
            blessBadge = new QBadgeView(getActivity());
            blessBadge.bindTarget(blessIcon);
        }
        if(collectBadge == null){
            collectBadge = new QBadgeView(getActivity());
            collectBadge.bindTarget(collectIcon);
        }
        if(snatchBadge == null){
            snatchBadge = new QBadgeView(getActivity());
            snatchBadge.bindTarget(snatchIcon);
        }
    }

    private void findViews() {
        goldVipIcon = (ImageView) rootView6.findViewById(RedEnvelopeRes.ViewIds.iv_gold_vip);
        blessIcon = (ImageView) rootView6.findViewById(RedEnvelopeRes.ViewIds.iv_bless);
        collectIcon = (ImageView) rootView6.findViewById(RedEnvelopeRes.ViewIds.iv_collect);
        snatchIcon = (ImageView) rootView6.findViewById(RedEnvelopeRes.ViewIds.iv_snatch);
        goldVipIcon.setOnClickListener(this);
        blessIcon.setOnClickListener(this);
        collectIcon.setOnClickListener(this);
        snatchIcon.setOnClickListener(this);
    }


    public void setBuffData(RedEnvelopeBuffBean buffBean) {
        // A null bean is ignored, so the previous bean, the saved JSON and the icon levels stay as
        // they were.
        if (buffBean != null) {
            this.buffBean = buffBean;
            RedEnvelopePrefs.getInstance().setBuffInfo(JsonHelper.getInstance().toJson(this.buffBean));
            // The status integer is passed unchanged as the drawable level, so each status value
            // selects a different look for the icon.
            goldVipIcon.setImageLevel(buffBean.vipStatus);
            blessIcon.setImageLevel(buffBean.blessStatus);
            collectIcon.setImageLevel(buffBean.propCollectStatus);
            snatchIcon.setImageLevel(buffBean.propRobStatus);
        }
    }

    /**
     * In this code a badge number of -1 means the dot is showing and 0 means it is cleared. Son
     * types 10101 to 10104 map to the VIP, bless, collect and snatch badges in that order, and any
     * other type is ignored. The list must be non-null.
     */
    public void updateReddots(List<NewEditionReddot.BuffReddotBean.SonReddotVoListBean> buffReddots) {
        for(NewEditionReddot.BuffReddotBean.SonReddotVoListBean bean:buffReddots){
            if(bean.getSonType() == 10101){
                if(bean.isIsShow()){
                    goldVipBadge.setBadgeNumber(-1);
                }else {
                    goldVipBadge.setBadgeNumber(0);
                }
            }else if(bean.getSonType() == 10102){
                if(bean.isIsShow()){
                    blessBadge.setBadgeNumber(-1);
                }else {
                    blessBadge.setBadgeNumber(0);
                }
            }else if(bean.getSonType() == 10103){
                if(bean.isIsShow()){
                    collectBadge.setBadgeNumber(-1);
                }else {
                    collectBadge.setBadgeNumber(0);
                }
            }else if(bean.getSonType() == 10104){
                if(bean.isIsShow()){
                    snatchBadge.setBadgeNumber(-1);
                }else {
                    snatchBadge.setBadgeNumber(0);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == RedEnvelopeRes.ViewIds.iv_gold_vip) {
            // Only a showing dot is cleared, so any other badge value is left alone.
            if(goldVipBadge.getBadgeNumber() == -1){
                goldVipBadge.setBadgeNumber(0);
            }
            // The all-read check runs before the null check on buffBean, so a tap can notify the
            // listener even when no dialog opens.
            checkAllRead();
            if (buffBean != null) {
                // Tab ids are looked up by vipStatus minus one. For example, vipStatus 3 gives
                // index 2 and tabId 1, while 0 or anything above 4 falls back to index 0 and tabId
                // 0.
                int[] gold_levelTabId = {0, 0, 1, 2};
                RedEnvelopeBuffEntity entity = new RedEnvelopeBuffEntity();
                entity.buffType = 1;
                entity.dialogTitle = "VIP特权";
                // Status 1 gets one button label and every other status gets the other.
                entity.dialogButtonText = buffBean.vipStatus == 1 ? "查看详情" : "前往续费";
                int index = buffBean.vipStatus - 1;
                entity.tabId = gold_levelTabId[index < 0 || index >= gold_levelTabId.length ? 0 : index];
                entity.toPage = 3;
                new RedEnvelopeBuffDialog(getActivity(), entity);
            }
        } else if (v.getId() == RedEnvelopeRes.ViewIds.iv_bless) {
            if(blessBadge.getBadgeNumber() == -1){
                blessBadge.setBadgeNumber(0);
            }
            checkAllRead();
            if (buffBean != null) {
                // Titles are looked up by blessStatus minus one, so status 3 picks the third
                // title, and out-of-range values pick the first.
                String[] bless_levelTitle = {"白银赐福", "白银赐福", "黄金赐福", "白金赐福"};
                RedEnvelopeBuffEntity entity = new RedEnvelopeBuffEntity();
                entity.buffType = 2;
                int index = buffBean.blessStatus - 1;
                entity.dialogTitle = bless_levelTitle[index < 0 || index >= bless_levelTitle.length ? 0 : index];
                entity.dialogButtonText = buffBean.blessStatus == 1 ? "向好友求福" : "继续求福";
                entity.toPage = 1;
                new RedEnvelopeBuffDialog(getActivity(), entity);
            }
        } else if (v.getId() == RedEnvelopeRes.ViewIds.iv_collect) {
            if(collectBadge.getBadgeNumber() == -1){
                collectBadge.setBadgeNumber(0);
            }
            checkAllRead();
            if (buffBean != null) {
                RedEnvelopeBuffEntity entity = new RedEnvelopeBuffEntity();
                entity.buffType = 3;
                entity.dialogTitle = "收红包道具赐福";
                entity.dialogButtonText = buffBean.propCollectStatus == 1 ? "购买道具" : "去使用道具";
                entity.toPage = 2;
                // Status 1 pairs the buy-prop label with tab 1, and any other status pairs the
                // use-prop label with tab 0.
                entity.tabId = buffBean.propCollectStatus == 1 ? 1 : 0;
                new RedEnvelopeBuffDialog(getActivity(), entity);
            }
        } else if (v.getId() == RedEnvelopeRes.ViewIds.iv_snatch) {
            if(snatchBadge.getBadgeNumber() == -1){
                snatchBadge.setBadgeNumber(0);
            }
            checkAllRead();
            if (buffBean != null) {
                RedEnvelopeBuffEntity entity = new RedEnvelopeBuffEntity();
                entity.buffType = 4;
                entity.dialogTitle = "抢红包道具赐福";
                entity.dialogButtonText = buffBean.propRobStatus == 1 ? "购买道具" : "去使用道具";
                entity.toPage = 2;
                // Same status mapping as the collect buff, applied to propRobStatus.
                entity.tabId = buffBean.propRobStatus == 1 ? 1 : 0;
                new RedEnvelopeBuffDialog(getActivity(), entity);
            }
        }
    }

    private void checkAllRead() {
        // All four badges must read 0. A dot still at -1 blocks the notice, and once all are
        // cleared, every later tap sends the notice again.
        if(goldVipBadge.getBadgeNumber() == 0 && collectBadge.getBadgeNumber() == 0 && blessBadge.getBadgeNumber() == 0 && snatchBadge.getBadgeNumber() == 0){
            if(listener != null){
                listener.onAllRead();
            }
        }
    }

    public void setListener(BuffListener listener) {
        this.listener = listener;
    }

    /**
     * Callback that this fragment fires when no buff dot remains.
     */
    public interface BuffListener{
        void onAllRead();
    }
}
