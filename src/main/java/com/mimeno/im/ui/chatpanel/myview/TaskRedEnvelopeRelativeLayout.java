/*
 * Abstract chat card for a task red envelope, shared by the left and right variants. The
 * constructor inflates the subclass layout and then calls initViews and bindListeners, so
 * subclasses override those to add views and clicks. bindData decides whether the message is shown
 * at all, picks ec or normal styling from the extend JSON, and lets the subclass set the
 * background and hint through updateView. It then fills the icon, type label, amount and task
 * text. The close icon records the message in ImPreferences and notifies the listener. The
 * background asks the listener to open the envelope.
 */
package com.mimeno.im.ui.chatpanel.myview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.im.ImResource;
import com.mimeno.im.entity.ChatUserInfo;
import com.mimeno.im.entity.StoreChatBean;
import com.mimeno.im.entity.TaskRedEnvelopeBean;
import com.mimeno.im.util.ImPreferences;

/**
 * 任务卡片式红包
 *
 */
public abstract class TaskRedEnvelopeRelativeLayout extends RelativeLayout
        implements View.OnClickListener, LayoutProvider {

    public void setTaskRedEnvelopeListener(RedEnvelopeTaskListener listener) {
        this.listener = listener;
    }

    /**
     * May be null, and every click path checks it before calling.
     */
    protected RedEnvelopeTaskListener listener;
    private String chatId;
    private TextView typeText;
    private TextView moneyText;
    /**
     * Null until bindData accepts a message. onClick reads its msgId and passes it to the
     * listener.
     */
    protected StoreChatBean chatBean;
    protected ImageView photo;
    protected TextView hitText;
    protected View bgView;
    protected TextView remarkText;
    private ImageView imgView;

    public TaskRedEnvelopeRelativeLayout(Context context) {
        super(context);
        // init runs from this constructor, before subclass field initializers. A subclass field
        // assigned in initViews must therefore have no initializer, or the initializer would
        // overwrite it.
        init();
    }

    private void init() {
        // Inflates the subclass layout with this view as root, so every id used below must exist
        // in that layout.
        LayoutInflater.from(getContext()).inflate(getLayoutResId(), this);
        initViews();
        bindListeners();
    }

    protected void initViews() {
        findViewById(ImResource.ImId.im_chat_time).setVisibility(View.GONE);
        bgView = findViewById(ImResource.ImId.im_chat_red_envelope_bg);
        imgView = findViewById(ImResource.ImId.im_chat_red_envelope_img);
        remarkText = findViewById(ImResource.ImId.im_chat_red_envelope_remark);
        hitText = findViewById(ImResource.ImId.im_chat_red_envelope_hit);
        typeText = findViewById(ImResource.ImId.im_chat_red_envelope_type);
        moneyText = findViewById(ImResource.ImId.im_chat_red_envelope_money);
    }

    protected void bindListeners() {
        findViewById(ImResource.ImId.mimeno_im_task_red_envelope_close_img).setOnClickListener(this);
        bgView.setOnClickListener(this);
    }

    public void loadAvatar(ChatUserInfo sender) {
        // A null sender shows the current user's own icon from CpaOwnedSdk instead.
        String userIcon = sender != null ? sender.userHead : CpaOwnedSdk.getPluginCPAUserInfo().userIcon;
        ImageLoaderUtil.displayRounded(getContext()
                , userIcon
                , photo
                , ImResource.ImDrawable.mimeno_game_circle_default_head
                , ImResource.ImDrawable.mimeno_game_circle_default_head
                , 6);
    }

    /**
     * @return 是否绑定并显示了该红包
     */
    public boolean bindData(String chatId, StoreChatBean chatBean) {
        int packetState = chatBean.msgContent.status;
        boolean received = chatBean.msgReadState == 1001;

        // In this case the method returns false without storing chatId or chatBean or touching any
        // view, so the card keeps whatever it showed before.
        boolean unExists = packetState == 2 || packetState == 3 || received;
        if (unExists) {
            //状态为 2、3 或已领取时不显示，记录该消息
            ImPreferences.getInstance().setTaskRedEnvelope(chatId, chatBean.msgId);
            return false;
        }

        this.chatId = chatId;
        this.chatBean = chatBean;

        //payType 为 8 时按 ec 红包样式显示
        boolean isEcPackage;
        JSONObject extendJson;
        String extend = chatBean.msgContent.extend;
        // ec styling applies only when extend is non-empty, parses to an object, and its payType
        // reads as the string "8". A missing extend or any other payType gives the normal style.
        if (!TextUtils.isEmpty(extend) && (extendJson = JSONObject.parseObject(extend)) != null
                && extendJson.containsKey("payType")) {
            isEcPackage = "8".equals(extendJson.getString("payType"));
        } else isEcPackage = false;

        // Runs before the icon and texts are set. Subclasses set the background and hint there
        // from the same received and opened rules.
        updateView(isEcPackage, chatBean);
        imgView.setImageResource(getBigIconResId(isEcPackage, received, chatBean.msgContent.status == 1));
        typeText.setText(ImResource.ImString.mimeno_im_task_red_envelope);
        moneyText.setVisibility(View.VISIBLE);
        // msgContent.msg holds the task JSON. If it yields null, the amount and remark keep their
        // previous text while the amount view is still made visible.
        TaskRedEnvelopeBean taskInfo = JsonHelper.getInstance().fromJsonClass(chatBean.msgContent.msg, TaskRedEnvelopeBean.class);

        if (taskInfo != null) {
            // The format string is chosen by style, and the task's money is inserted as its
            // argument.
            moneyText.setText(getContext().getString(isEcPackage ?
                            ImResource.ImString.mimeno_im_equity_currency_format : ImResource.ImString.mimeno_im_money_format,
                    taskInfo.money));
            remarkText.setText(taskInfo.taskContent);
        }
        return true;
    }

    /**
     * Uses the same priority as the subclasses (received, then opened, then unopened), but picks
     * the image for imgView rather than the background.
     */
    private int getBigIconResId(boolean isEcPackage, boolean received, boolean opened) {
        if (isEcPackage) {
            //已领取
            return received ? ImResource.ImDrawable.mimeno_im_chat_ec_red_envelope_received_big_icon :
                    //已开启
                    opened ? ImResource.ImDrawable.mimeno_im_chat_ec_red_envelope_big_icon :
                            ImResource.ImDrawable.mimeno_im_chat_ec_task_red_envelope_big_icon;//未开启
        } else {
            return received ? ImResource.ImDrawable.mimeno_im_chat_red_envelope_received_big_icon :
                    //已开启
                    opened ? ImResource.ImDrawable.mimeno_im_chat_red_envelope_big_icon :
                            ImResource.ImDrawable.mimeno_im_chat_task_red_envelope_big_icon;//未开启
        }
    }

    @Override
    public void onClick(View v) {
        // Records this chat's message id in ImPreferences even when no listener is set.
        if (v.getId() == ImResource.ImId.mimeno_im_task_red_envelope_close_img) {
            ImPreferences.getInstance().setTaskRedEnvelope(chatId, chatBean.msgId);
            if (listener != null) listener.close();
        } else if (v.getId() == ImResource.ImId.im_chat_red_envelope_bg) {
            if (listener == null) return;
            listener.openTaskRedEnvelope(chatBean);
        }
    }

    /**
     * Receives the style already computed by bindData. Implementations set the bgView background
     * and the hint text and its visibility.
     */
    protected abstract void updateView(boolean isEcPackage, StoreChatBean chatBean);
}
