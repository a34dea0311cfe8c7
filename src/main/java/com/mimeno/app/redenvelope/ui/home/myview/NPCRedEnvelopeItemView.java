/*
 * Shows one NPC envelope, with its name and photo. On click, it asks
 * ReceiveNPCRedEnvelopePresenter to claim that envelope and logs an HB_HomeGrabHB event with type
 * 4. It also acts as the presenter's NPCRedEnvelopeView. After a claim or a reload, updateNpcData
 * lowers the NPC count kept in RedEnvelopePrefs. While envelopes remain, the item is hidden; once
 * none remain, the count is reset and RedEnvelopeManager is notified. Success and failure messages
 * from the presenter appear as toasts.
 */
package com.mimeno.app.redenvelope.ui.home.myview;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeno.cpa.login.view.CircleImageView;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.app.redenvelope.entity.home.NPCRedEnvelopeInfoBean;
import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;
import com.mimeno.app.redenvelope.ui.home.presenter.ReceiveNPCRedEnvelopePresenter;
import com.mimeno.app.redenvelope.ui.home.view.NPCRedEnvelopeView;
import com.mimeno.app.redenvelope.util.RedEnvelopeManager;
import com.mimeno.app.redenvelope.util.RedEnvelopePrefs;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.HashMap;

public class NPCRedEnvelopeItemView extends RelativeLayout implements NPCRedEnvelopeView {

    private Activity activity;
    private View rootView;
    private CircleImageView headIcon;
    private TextView nameText;
    private ReceiveNPCRedEnvelopePresenter grabController;

    public NPCRedEnvelopeItemView(Activity context) {
        super(context);
        this.activity = context;
        initView();
    }

    private void initView() {
        rootView = LayoutInflater.from(activity).inflate(RedEnvelopeRes.LayoutRes2.mimeno_npc_red_envelope_item_grab_layout, this);
        headIcon = rootView.findViewById(RedEnvelopeRes.ViewIds.npc_red_envelope_grab_head_icon);
        nameText = rootView.findViewById(RedEnvelopeRes.ViewIds.npc_red_envelope_grab_name);
        // Each item makes its own presenter and attaches itself, so the presenter's callbacks
        // reach the methods below.
        grabController = new ReceiveNPCRedEnvelopePresenter(activity);
        grabController.attach(this);

    }

    /**
     * An empty name or photo leaves the current text or image unchanged. The click listener
     * captures info, so each click claims that envelope's id.
     */
    public void bindData(final NPCRedEnvelopeInfoBean info) {
        if (!TextUtils.isEmpty(info.base_name)) {
            nameText.setText(info.base_name);
        }
        if (!TextUtils.isEmpty(info.base_photo)) {
            ImageLoaderUtil.displayWithSize(activity, info.base_photo, headIcon, RedEnvelopeRes.DrawableRes.user_circle_defalut_icon, RedEnvelopeRes.DrawableRes.user_circle_defalut_icon);
        }
        rootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isFastClick())
                    return;
                grabController.receiveNpcRedEnvelope(info.id, rootView);
                HashMap<String, String> map = new HashMap<>();
                map.put("type", String.valueOf(4));
                StatisticsManager.get().onDyEvent(getContext(), "HB_HomeGrabHB", map);
            }
        });
    }

    @Override
    public void setReceiveNPCRedEnvelopeData() {
        updateNpcData();
    }

    @Override
    public void reload() {
        updateNpcData();
    }

    /**
     * Example: a stored count of 3 becomes 2, so this item is hidden and 2 is saved. A stored
     * count of 1 becomes 0, so 0 is saved and the manager is notified, and the item stays visible.
     * A stored count of 0 or less also takes that finished path.
     */
    private void updateNpcData() {
        DyLog.logDebug("dev_tag","updateNPCData");
        int showNpcValue = RedEnvelopePrefs.getInstance().getNpcRedEnvelopeCount();
        showNpcValue = showNpcValue - 1;
        if (showNpcValue <= 0) {
            RedEnvelopePrefs.getInstance().setNpcRedEnvelopeCount(0);
            RedEnvelopeManager.getInstance().notifyNpcRedEnvelopeFinished();
        } else {
            rootView.setVisibility(View.GONE);
            RedEnvelopePrefs.getInstance().setNpcRedEnvelopeCount(showNpcValue);
        }
    }

    @Override
    public void showSuccess(String tip) {
        ToastUtil.getInstance().showToast(tip);
    }

    @Override
    public void showFailure(int errorCode, String message) {
        ToastUtil.getInstance().showToast(message);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
