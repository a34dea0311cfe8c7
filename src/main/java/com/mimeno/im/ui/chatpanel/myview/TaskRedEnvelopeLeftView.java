/*
 * Left-aligned variant of the task red-envelope card: it supplies its own layout, binds the left
 * avatar view and picks left-side background drawables. updateView chooses the background from
 * three states, checked in order: received, opened, unopened. For an opened card it limits the
 * remark to one line and shows a hint saying whether the envelope was received.
 */
package com.mimeno.im.ui.chatpanel.myview;

import android.content.Context;
import android.view.View;

import com.mimeno.im.ImResource;
import com.mimeno.im.entity.StoreChatBean;

public class TaskRedEnvelopeLeftView extends TaskRedEnvelopeRelativeLayout {

    public TaskRedEnvelopeLeftView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return ImResource.ImLayout.mimeno_im_view_left_task_red_envelope;
    }

    @Override
    protected void updateView(boolean isEcPackage, StoreChatBean chatBean) {
        // A msgReadState of 1001 counts as received and a msgContent.status of 1 as opened,
        // matching the base class's bindData.
        boolean received = chatBean.msgReadState == 1001;
        boolean opened = chatBean.msgContent.status == 1;
        bgView.setBackgroundResource(getBigIconResId(isEcPackage, received, opened));
        if (opened) {
            remarkText.setMaxLines(1);
            hitText.setText(received ? ImResource.ImString.mimeno_im_chat_red_envelope_received : ImResource.ImString.mimeno_im_chat_get_red_envelope);
            hitText.setVisibility(View.VISIBLE);
        } else {
            remarkText.setMaxLines(2);
            hitText.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Sets the base class's photo field, which loadAvatar draws into.
        photo = findViewById(ImResource.ImId.im_chat_left_photo);
    }

    private int getBigIconResId(boolean isEcPackage, boolean received, boolean opened) {
        // Received takes priority over opened, so a packet that is both received and opened gets
        // the received background.
        if (isEcPackage) {
            //已领取
            return received ? ImResource.ImDrawable.mimeno_im_left_chat_ec_red_envelope_received_bg :
                    //已开启
                    opened ? ImResource.ImDrawable.mimeno_im_left_chat_ec_red_envelope_bg :
                            ImResource.ImDrawable.mimeno_im_left_chat_ec_task_red_envelope_bg;//未开启
        } else {
            return received ? ImResource.ImDrawable.mimeno_im_left_chat_red_envelope_received_bg :
                    //已开启
                    opened ? ImResource.ImDrawable.mimeno_im_left_chat_red_envelope_bg :
                            ImResource.ImDrawable.mimeno_im_left_chat_task_red_envelope_bg;//未开启
        }
    }
}
