/*
 * Renders one question message in a chat panel as a card with a countdown and reports user actions
 * to a TrueWordsQuestionListener. Subclasses supply the layout through getLayoutResId, which the
 * constructor inflates before looking up the views and attaching click handlers. bindMessage
 * parses the message JSON into a TrueWordsBean, starts the countdown and chooses between a list of
 * options and a single answer button. A successful parse must come before option clicks or
 * updateAnswerState, because both dereference the parsed bean. The card asks the listener to close
 * when the close image is tapped or the countdown ends.
 */
package com.mimeno.im.ui.chatpanel.myview;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.TimeFormatter;
import com.mimeno.common.library.chat.util.EmojiUtil;
import com.mimeno.im.R;
import com.mimeno.im.adapter.TrueWordsOptionAdapter;
import com.mimeno.im.entity.ChatUserInfo;
import com.mimeno.im.entity.ReceiverMsgContent;
import com.mimeno.im.entity.StoreChatBean;
import com.mimeno.im.entity.TrueWordsBean;
import com.mimeno.im.util.DateTimeUtil;
import com.mimeno.im.util.ImPreferences;

import java.util.List;

/**
 * 爱心问答或者红包问答
 */

public abstract class TrueWordsQuestionRelativeLayout extends RelativeLayout implements View.OnClickListener, LayoutProvider {

    private ImageView userIconView;
    private TextView questionContentText;
    private ImageView trueIconView;
    private ImageView redEnvelopeIcon;
    private ImageView questionTypeIcon;
    private TextView countDownText;
    private ListView optionsListView;
    private TextView answerButton;
    private ImageView closeImage;
    private TextView moneyText;

    /**
     * At most one timer runs per view, because bindMessage cancels the previous one before it
     * starts another.
     */
    private CountDownTimer countDownTimer;

    private TrueWordsQuestionListener listener;

    /**
     * sessionId, msgId and sendUserId come from the last bindMessage call, even one that returned
     * false, and are passed to the listener or to ImPreferences on clicks.
     */
    private String sessionId;

    private String msgId;

    /**
     * Null until a bindMessage call parses the JSON; it is replaced even when the countdown has
     * already run out.
     */
    private TrueWordsBean trueWordsBean;

    private TrueWordsOptionAdapter optionAdapter;

    private static final int ANSWER_STATE_OFF = 0;
    private static final int ANSWER_STATE_ON = 1;

    /**
     * 裡面是否正在回答爱心問題
     */
    private int answerState = ANSWER_STATE_OFF;

    private String sendUserId;

    /**
     * Calls the overridable getLayoutResId while the subclass is still being constructed, so
     * implementations should return a constant and not read subclass fields.
     */
    public TrueWordsQuestionRelativeLayout(Context context) {
        super(context);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(getLayoutResId(), this);
        initViews();
        bindListeners();

    }

    protected void initViews() {
        userIconView = findViewById(R.id.mimeno_im_true_words_user_icon);
        questionContentText = findViewById(R.id.mimeno_im_true_words_question_content);
        trueIconView = findViewById(R.id.mimeno_im_true_words_question_true);
        redEnvelopeIcon = findViewById(R.id.mimeno_im_true_words_question_red_envelope);
        questionTypeIcon = findViewById(R.id.mimeno_im_true_words_question_type);

        countDownText = findViewById(R.id.mimeno_im_true_words_question_count_down);

        optionsListView = findViewById(R.id.mimeno_im_true_words_question_options_lv);

        answerButton = findViewById(R.id.mimeno_im_true_words_question_answer_btn);
        closeImage = findViewById(R.id.mimeno_im_true_words_question_close_img);
        moneyText = findViewById(R.id.mimeno_im_true_words_question_money);

        // The cast throws ClassCastException unless the view was created with an Activity context.
        optionAdapter = new TrueWordsOptionAdapter((Activity) getContext(), optionsListView);
        optionsListView.setAdapter(optionAdapter);

    }

    private void bindListeners() {
        closeImage.setOnClickListener(this);
        answerButton.setOnClickListener(this);
        optionsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rapid repeat taps flagged by ClickGuard are dropped, as in onClick.
                if (ClickGuard.isFastClick()) {
                    return;
                }
                TrueWordsBean.TrueWordsOptionBean item = (TrueWordsBean.TrueWordsOptionBean) optionAdapter.getItem(position);
                if (listener != null) {
                    // The listener gets the tapped option with the bound question id and sender;
                    // the view does not mark the option as selected.
                    listener.answerOption(trueWordsBean.heartQuestionId, sendUserId, item);
                }
            }
        });
    }

    /**
     * Only the card bound to a matching question id reacts, so calls for other questions are
     * ignored. true sets the on state and the cancel-reply label; false sets the off state and the
     * click-reply label.
     */
    public void updateAnswerState(boolean onOff, int heartQuestionId) {
        if (trueWordsBean.heartQuestionId == heartQuestionId) {
            if (onOff) {
                answerState = ANSWER_STATE_ON;
                answerButton.setText(R.string.mimeno_im_cancel_reply);
            } else {
                answerState = ANSWER_STATE_OFF;
                answerButton.setText(R.string.mimeno_im_click_reply);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the timer so onFinish cannot call listener.close for a card that is no longer
        // attached.
        cancelCountDown();
    }

    @Override
    public void onClick(View v) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        if (v == closeImage) {
            // A close tap stores the session and message ids through ImPreferences before it stops
            // the timer; a countdown that ends calls close without storing them.
            ImPreferences.getInstance().setTrueWords(sessionId, msgId);
            cancelCountDown();
            if (listener != null) listener.close();
        } else if (v == answerButton) {
            // Sends true while answerState is off and false while it is on; answerState changes
            // only when updateAnswerState is called.
            if (listener != null) listener.answerStatus(answerState == ANSWER_STATE_OFF, msgId, sendUserId,trueWordsBean);
        }
    }

    /**
     * 设置回答爱心问题的人的头像
     */
    public void setUserIcon(ChatUserInfo chatUserInfo){
        // chatUserInfo must be non-null, because its userHead is read directly; the default head
        // drawable fills both drawable arguments.
        ImageLoaderUtil.displayRounded(
                getContext(),
                chatUserInfo.userHead,
                userIconView,
                R.drawable.mimeno_game_circle_default_head,
                R.drawable.mimeno_game_circle_default_head,
                6);
    }

    /**
     * @return 是否显示
     */
    public boolean bindMessage(String sessionId, StoreChatBean chatBean) {
        this.sessionId = sessionId;
        // These three fields are stored before any check, so they describe this message even when
        // false is returned.
        msgId = chatBean.msgId;
        this.sendUserId = chatBean.sendUserId;
        ReceiverMsgContent msgContent = chatBean.msgContent;
        if (msgContent != null) {
            // A null parse result, like a null msgContent, returns false and leaves the views as
            // an earlier bind set them.
            TrueWordsBean bean = JsonHelper.getInstance().fromJsonClass(msgContent.msg, TrueWordsBean.class);
            if (bean != null) {
                //显示奖励金额

                if(bean.money > 0){
                    moneyText.setText(getContext().getString(R.string.mimeno_im_true_words_question_money_format,bean.money));
                    moneyText.setVisibility(VISIBLE);
                }else {
                    moneyText.setVisibility(GONE);
                }
                this.trueWordsBean = bean;
                // A result of -1 is treated as not shown: the old timer is still cancelled and
                // false is returned, with trueWordsBean already replaced.
                int seconds = DateTimeUtil.remainingSeconds(chatBean.dataTime, bean.seconds);
                // Cancelling first matters when the same view is bound again, so a previous
                // message's timer cannot keep ticking or close this card.
                cancelCountDown();
                if (seconds != -1) {
                    //开始倒计时
                    startCountDown(seconds);
                    questionContentText.setText(EmojiUtil.getInstance().parseEmoji(bean.questionName));
                    // newsType 1 shows trueIconView and isRed 1 shows the red envelope icon; any
                    // other value hides the icon.
                    trueIconView.setVisibility(msgContent.newsType == 1 ? View.VISIBLE : View.GONE);
                    redEnvelopeIcon.setVisibility(bean.isRed == 1 ? View.VISIBLE : View.GONE);

                    //设置问题类型：私聊还是群聊
                    if(bean.showType == 1){
                        questionTypeIcon.setImageResource(R.drawable.mimeno_im_ic_room_public);
                    }else if(bean.showType == 2){
                        questionTypeIcon.setImageResource(R.drawable.mimeno_im_ic_room_private);
                    }
                    // A showType other than 0, 1 or 2 leaves the icon visible with whatever image
                    // it had before.
                    questionTypeIcon.setVisibility(bean.showType == 0 ? View.GONE : View.VISIBLE);

                    // questionType 3 uses the tappable option list in place of the answer button.
                    // With a null or empty list both are hidden, and the card offers no answer
                    // control.
                    if (bean.questionType == 3) {
                        answerButton.setVisibility(GONE);
                        List<TrueWordsBean.TrueWordsOptionBean> options = bean.answerList;
                        if (options != null && !options.isEmpty()) {
                            optionAdapter.replaceAll(options);
                            optionsListView.setVisibility(VISIBLE);
                        } else {
                            optionsListView.setVisibility(GONE);
                        }
                    } else {
                        optionsListView.setVisibility(GONE);
                        answerButton.setVisibility(VISIBLE);
                    }
                    return true;
                }
            }
        }
        return false;
    }

    public void setTrueWordsQuestionListener(TrueWordsQuestionListener listener) {
        this.listener = listener;
    }

    private void startCountDown(long seconds) {
        // Each tick rewrites the countdown label from the remaining milliseconds, and finishing
        // asks the listener to close the card.
        countDownTimer = new CountDownTimer(seconds, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                countDownText.setText(TimeFormatter.formatCountDown(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                if (listener != null) listener.close();
            }
        }.start();
    }

    private void cancelCountDown() {
        // Does nothing before the first timer exists; the field keeps the cancelled timer, so
        // later calls cancel it again.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

}
