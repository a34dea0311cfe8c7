/*
 * Right-aligned variant of the task red-envelope card that adds accept and decline buttons for an
 * unopened task. It supplies its own layout, binds the right avatar and the button row, and
 * registers both buttons on top of the base clicks. updateView sets the background from the
 * received, opened and unopened state, shows an open hint when opened, and shows the button row
 * only while status is 0. onClick drops rapid repeat taps, sends "1" for yes and "2" for no to
 * doTaskRedEnvelope, and passes other views to the base class.
 */
package com.mimeno.im.ui.chatpanel.myview;

import android.content.Context;
import android.view.View;

import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.im.ImResource;
import com.mimeno.im.entity.StoreChatBean;

public class TaskRedEnvelopeRightView extends TaskRedEnvelopeRelativeLayout {

    public TaskRedEnvelopeRightView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return ImResource.ImLayout.mimeno_im_view_right_task_red_envelope;
    }

    /**
     * Assigned in initViews during the base constructor, so it must keep no initializer or that
     * assignment would be overwritten.
     */
    private View taskLayout;

    @Override
    protected void initViews() {
        super.initViews();
        photo = findViewById(ImResource.ImId.im_chat_right_photo);
        taskLayout = findViewById(ImResource.ImId.im_chat_task_red_envelope_layout);
    }

    @Override
    protected void bindListeners() {
        // Calls super first so the close icon and background keep the base handling.
        super.bindListeners();
        findViewById(ImResource.ImId.im_chat_right_task_red_envelope_yes).setOnClickListener(this);
        findViewById(ImResource.ImId.im_chat_right_task_red_envelope_no).setOnClickListener(this);
    }

    @Override
    protected void updateView(boolean isEcPackage, StoreChatBean chatBean) {
        boolean received = chatBean.msgReadState == 1001;
        boolean opened = chatBean.msgContent.status == 1;
        bgView.setBackgroundResource(getBigIconResId(isEcPackage, received, opened));
        if (opened) {
            remarkText.setMaxLines(1);
            hitText.setText(ImResource.ImString.mimeno_im_chat_open_red_envelope);
            hitText.setVisibility(View.VISIBLE);
        } else {
            remarkText.setMaxLines(2);
            hitText.setVisibility(View.GONE);
        }
        // Only status 0 shows the buttons; an opened card (status 1) shows the hint instead.
        taskLayout.setVisibility(chatBean.msgContent.status == 0 /*未开启*/ ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        // The fast-click check covers every click here, including the close and open clicks passed
        // on to super.
        if (ClickGuard.isFastClick()) return;
        if (view.getId() == ImResource.ImId.im_chat_right_task_red_envelope_yes) {
            if (listener != null) listener.doTaskRedEnvelope(chatBean, "1");
        } else if (view.getId() == ImResource.ImId.im_chat_right_task_red_envelope_no) {
            if (listener != null) listener.doTaskRedEnvelope(chatBean, "2");
        } else super.onClick(view);
    }

    /**
     * Same priority as the other variants: received, then opened, then unopened, using right-side
     * drawables.
     */
    private int getBigIconResId(boolean isEcPackage, boolean received, boolean opened) {
        if (isEcPackage) {
            //已领取
            return received ? ImResource.ImDrawable.mimeno_im_right_chat_ec_red_envelope_received_bg :
                    //已开启
                    opened ? ImResource.ImDrawable.mimeno_im_right_chat_ec_red_envelope_bg :
                            ImResource.ImDrawable.mimeno_im_right_chat_ec_task_red_envelope_bg;//未开启
        } else {
            return received ? ImResource.ImDrawable.mimeno_im_right_chat_red_envelope_received_bg :
                    //已开启
                    opened ? ImResource.ImDrawable.mimeno_im_right_chat_red_envelope_bg :
                            ImResource.ImDrawable.mimeno_im_right_chat_task_red_envelope_bg;//未开启
        }
    }
}
