/*
 * Screen for publishing a "true word" question into a group, with the reward either paid by the
 * system or paid by the user as a red envelope. On start it reads the group id and chat type,
 * builds the views and asks PublishTopicPresenter for a question. The presenter answers through
 * showTopicInfo, which caches the data in topicInfo and renders it. Pressing send calls
 * presenter.changeQuestion; its success arrives as hideLoading, which runs submitTopic, and a
 * successful publish arrives as showLoading, which logs and closes the screen. The radio groups
 * set answerMode and visibility: answerMode goes with each load and publish, visibility with each
 * publish.
 */
package com.mimeno.im.ui.trueword.publishtopic.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.TypeReference;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.im.ImResource;
import com.mimeno.im.dialog.PaymentDialog;
import com.mimeno.im.entity.PayParamsBean;
import com.mimeno.im.entity.trueword.AnswerBean;
import com.mimeno.im.entity.trueword.PublishTopicInfoData;
import com.mimeno.im.ui.trueword.publishtopic.contract.PublishTopicView;
import com.mimeno.im.ui.trueword.publishtopic.presenter.PublishTopicPresenter;
import com.mimeno.im.util.DecimalDigitsFilter;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublishTopicActivity extends BaseActivity implements View.OnClickListener,
        View.OnTouchListener, RadioGroup.OnCheckedChangeListener,PublishTopicView {

    private CommonTitleView titleBar;
    private LinearLayout answersLayout;
    private LinearLayout rootLayout,moneyLayout,bottomMoneyLayout;

    private RadioGroup typeGroup,visibilityGroup;
    private EditText titleEdit,redEnvelopeNumEdit,moneyEdit;
    private TextView recordText,switchText,payText,moneyBottomText,sendText;
    private ImageView deleteImage;

    /**
     * JSON object of string values, parsed in findViews; only the keys group_id and
     * group_chat_type are read from it.
     */
    String paramsJson;

    private String groupId = "";// 发布群的id
    /**
     * Stays 0 when the parameter is missing or empty; only the value 2 keeps the visibility choice
     * on screen.
     */
    private int groupChatType;//群聊天类型

    private int answerMode = 3;// 答案方式（3：答案选择；4；自由回答）
    /**
     * Can only change from 1 while visibilityGroup is shown, that is when groupChatType is 2.
     */
    private int visibility = 1;// 谁可见（1-全部可见，2-自己可见）
    private PaymentDialog payDialog;
    /**
     * Last question delivered by the presenter, or null until a load succeeds; it is reused when
     * returning to choice mode and is what submitTopic publishes.
     */
    private PublishTopicInfoData topicInfo;
    /**
     * Labels for the first nine answers; addAnswerViews shows any further answers without a label.
     */
    private String[] items = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I"};
    private PublishTopicPresenter presenter;

    public PublishTopicActivity() {
    }

    @Override
    protected int getLayoutResId() {
        return ImResource.ImLayout.mimeno_im_activity_trueword_public_topic;
    }

    @Override
    protected void findViews() {
        ARouter.getInstance().inject(this);
        // With no paramsJson, or a map that can't be parsed, groupId keeps "" and groupChatType
        // keeps 0.
        if(paramsJson != null){
            Map<String,String> map = JsonHelper.getInstance().fromJson(paramsJson,new TypeReference<Map<String,String>>(){});
            if(map != null){
                groupId = map.get("group_id");
                String chatType  = map.get("group_chat_type");
                if(!TextUtils.isEmpty(chatType)){
                    groupChatType = Integer.parseInt(chatType);
                }
            }
        }


        putPageStatisticsExtData("userId", CpaOwnedSdk.getCpaUserId());
        // The presenter must exist here, because initData calls loadTopicInfo on it right after
        // setup.
        presenter = new PublishTopicPresenter(this);
        presenter.attach(this);
        // The base class's titleView field is pointed at the same view as titleBar.
        titleView = titleBar = (CommonTitleView) findViewById(ImResource.ImId.rl_trueword_tipic_title);
        rootLayout = (LinearLayout) findView(ImResource.ImId.mimeno_im_activity_trueword_public_topic_layout);
        titleBar.setCenterTitle("红包真心话");
        titleBar.setTitleReturnVisibility(true);
        titleBar.setTitleReturnImg(ImResource.Drawable2.mimeno_common_back_white_selector);
        titleBar.setBackgroundResource(ImResource.ImColors.mimeno_color_2a223c);
        titleBar.setTitleBarBackgroundResource(ImResource.ImColors.mimeno_color_2a223c);
        titleBar.setCenterTextColor(getResources().getColor(ImResource.ImColors.white));

        recordText = (TextView) findViewById(ImResource.ImId.tv_redenvelope_record);
        answersLayout = (LinearLayout) findViewById(ImResource.ImId.ll_tipic_answers);
        moneyLayout = (LinearLayout) findViewById(ImResource.ImId.ll_money_layout);
        bottomMoneyLayout = (LinearLayout) findViewById(ImResource.ImId.ll_bottom_moeny_layout);
        typeGroup = (RadioGroup) findViewById(ImResource.ImId.radiogroup_1);
        visibilityGroup  = (RadioGroup) findViewById(ImResource.ImId.radiogroup_2);
        titleEdit = (EditText) findViewById(ImResource.ImId.edt_tipic_title);
        redEnvelopeNumEdit = (EditText) findViewById(ImResource.ImId.edt_redenvelope_num);
        moneyEdit = (EditText) findViewById(ImResource.ImId.edt_redenvelope_money);
        switchText = (TextView) findViewById(ImResource.ImId.tv_switch_tipic);
        deleteImage = (ImageView) findViewById(ImResource.ImId.img_delete_tipic_title);
        payText = (TextView) findViewById(ImResource.ImId.tv_mimeno_system_pay);
        moneyBottomText = (TextView) findViewById(ImResource.ImId.tv_money_bottom);
        sendText = (TextView) findViewById(ImResource.ImId.tv_send);

        // Hiding the group means onCheckedChanged never sees the visibility ids, so publishing
        // sends the default visibility of 1.
        if (groupChatType != 2) {
            visibilityGroup.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setEvent() {
        moneyEdit.setFilters(new InputFilter[]{new DecimalDigitsFilter()});
        typeGroup.setOnCheckedChangeListener(this);
        visibilityGroup.setOnCheckedChangeListener(this);
        switchText.setOnClickListener(this);
        deleteImage.setOnClickListener(this);
        sendText.setOnClickListener(this);
        recordText.setOnClickListener(this);
        // Mirrors the typed amount into the bottom total, showing "0.00" while the field is empty.
        moneyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                DyLog.logInfo("money","金额改变");
                String money = s.toString();
                if(TextUtils.isEmpty(money)){
                    moneyBottomText.setText("0.00");
                }else {
                    moneyBottomText.setText(money);
                }
            }
        });
        // A tap on empty background closes the keyboard opened by any of the edit fields.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        });
        // Lets a long multi-line title scroll inside its own box; see onTouch.
        titleEdit.setOnTouchListener(this);
        titleBar.setMainClickListener(new CommonTitleView.TitleClickListener() {
            @Override
            public void OnSubmitClick() {

            }

            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {


            }

            @Override
            public void onSecondRightClick() {


            }
        });
    }

    @Override
    protected void initUI() {

        // Keeps the keyboard closed on entry and resizes the window when it opens, so the bottom
        // send bar stays reachable.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

    }

    @Override
    protected void initData() {

        // First load in the default choice mode (3); the result comes back through showTopicInfo.
        presenter.loadTopicInfo(groupId,answerMode);
    }

    /**
     * Reads payType from the topicInfo field rather than from data; every caller passes that same
     * field, so the two match.
     */
    private void bindTopicInfo(PublishTopicInfoData data) {
        if (data != null) {
            // System-paid question. The counter shows used/total: with sumSubNum 3 and
            // surplusSubNum 1 the text ends "(2/3)".
            if(topicInfo.payType == 1) {
                moneyLayout.setVisibility(View.GONE);
                bottomMoneyLayout.setVisibility(View.GONE);
                payText.setVisibility(View.VISIBLE);
                int sumSubNum = data.sumSubNum;
                int peopleCount = (sumSubNum - data.surplusSubNum);
                payText.setText("房间前" + sumSubNum+"道题，系统帮你付费(" +peopleCount+"/"+ sumSubNum + ")");
            }else {
                moneyLayout.setVisibility(View.VISIBLE);
                bottomMoneyLayout.setVisibility(View.VISIBLE);
                payText.setVisibility(View.GONE);
            }
            titleEdit.setText(data.questName);
            // In choice mode the title is the server's question and can't be edited; in free mode
            // the user may rewrite it, so it gets focus.
            if (answerMode == 3) {
                 titleEdit.setFocusable(false);
                titleEdit.setFocusableInTouchMode(false);
            } else {
                titleEdit.setFocusableInTouchMode(true);
                titleEdit.setFocusable (true);
                titleEdit.requestFocus();
            }
            // Clearing first stops repeated binds (switching question or mode) from stacking
            // answer rows.
            answersLayout.removeAllViews();
            // Answers are added even in free mode (4); the layout is only hidden, so switching
            // back to mode 3 shows them again.
            if (data.answers != null && data.answers.size() > 0) {
                if (answerMode == 3) {
                    answersLayout.setVisibility(View.VISIBLE);
                }else {
                    answersLayout.setVisibility(View.GONE);
                }
                addAnswerViews(data.answers);
            } else {
                answersLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Adds one wrap-content TextView per answer, each with a 10px bottom margin, in list order.
     */
    private void addAnswerViews(List<AnswerBean> answers) {
        for (int i = 0; i < answers.size(); i++) {
            TextView textView = new TextView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, 10);
            textView.setLayoutParams(params);
            textView.setTextColor(getResources().getColor(ImResource.ImColors.common_content));
            // Index 0 gives "A、…" and index 8 gives "I、…"; index 9 and above show only the answer
            // text.
            if (i < items.length) {
                textView.setText(items[i] + "、" + answers.get(i).answer);
            } else {
                textView.setText("" + answers.get(i).answer);
            }
            answersLayout.addView(textView);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkId) {

        if (checkId == ImResource.ImId.rb_select_tipic) {
            deleteImage.setVisibility(View.GONE);
            answerMode = 3;
            // Returning to choice mode reuses the cached question if it has answers; otherwise it
            // fetches one in mode 3.
            if (topicInfo!= null && topicInfo.answers != null && topicInfo.answers.size() > 0) {
                bindTopicInfo(topicInfo);
            }else {
                presenter.loadTopicInfo(groupId,answerMode);
            }
            if(topicInfo != null){
                HashMap<String,String> params = new HashMap<>();
                params.put("questionId",topicInfo.questionId);
                StatisticsManager.get().onDyEvent(this,"Room_SelectAnswer",params);
            }
        }
        if (checkId == ImResource.ImId.rb_free_tipic) {
            deleteImage.setVisibility(View.VISIBLE);
            answerMode = 4;
            // Free mode re-renders the cached question with an editable title; with no cached
            // question, bindTopicInfo does nothing.
            bindTopicInfo(topicInfo);
            StatisticsManager.get().onDyEvent(this,"Room_FreeAnswer");
        }
        if(checkId == ImResource.ImId.rb_all_visible){
            visibility = 1;
            StatisticsManager.get().onDyEvent(this,"Room_QuestionPublic");
        }
        if(checkId == ImResource.ImId.rb_self_visible){
            visibility = 2;
            StatisticsManager.get().onDyEvent(this,"Room_QuestionPrivate");
        }
    }

    @Override
    public void onClick(View view) {
        // Send starts a two-step chain: changeQuestion's success calls hideLoading, which runs
        // submitTopic.
        if(view == sendText){
            presenter.changeQuestion(groupId);
        }
        if(view == recordText){
            Intent historyIntent = new Intent(this,TrueWordHistoryActivity.class);
            startActivity(historyIntent);
        }
        if(view == switchText){
            // Fetches another question for the current answer mode; the result replaces topicInfo
            // through showTopicInfo.
            presenter.loadTopicInfo(groupId,answerMode);
        }
        if(view == deleteImage){
            titleEdit.setText("");
        }
    }

    /**
     * Does nothing when no question has loaded. The title must hold a non-blank character; the
     * user's text, not info's question name, is what gets published.
     */
    public void submitTopic(final PublishTopicInfoData info){
        if(info == null){
            return;
        }
        final String title = titleEdit.getText().toString();
        if(TextUtils.isEmpty(title.trim())){
            ToastUtil.getInstance().showToast("请输入真心话问题!");
            return;
        }
        final int payType = info.payType;
        // A user-paid envelope must be between 1 and 200 inclusive: "0.5" and "200.01" are
        // rejected, while "1" and "200" pass. Any other payType publishes with no money.
        if(payType == 2){
            final String money = moneyEdit.getText().toString();
            if(TextUtils.isEmpty(money)){
                ToastUtil.getInstance().showToast("请输入红包金额!");
                return;
            }
            float moneyFloat = Float.valueOf(money);
            if(moneyFloat < 1){
                ToastUtil.getInstance().showToast("红包金额最小金额为1元!");
                return;
            }
            if(moneyFloat > 200){
                ToastUtil.getInstance().showToast("红包金额最大为200元!");
                return;
            }


            PayParamsBean payParamsBean = new PayParamsBean();
            payParamsBean.money = String.valueOf(money);
            payParamsBean.goodsName = "发真心话题目";
            payParamsBean.goodsDesc = "发真心话题目";

             // Publishing waits for payment: the dialog supplies the source type and order number
             // once the user confirms.
             payDialog = new PaymentDialog(PublishTopicActivity.this,payParamsBean) {
                @Override
                protected void onPayConfirmed() {
                    // The dialog's confirm button is passed along so the presenter can make it
                    // clickable again if publishing fails.
                    presenter.publishTopic(payParams.sourceType,payParams.orderNo,info.questionId,title,groupId, money,payType,answerMode,visibility,confirmButton);
                }
            };
            payDialog.show();
        }else {
            // Publishes at once, with empty payment fields and no button to restore.
            presenter.publishTopic("","",info.questionId,title,groupId, "",payType,answerMode,visibility,null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the view from the presenter and closes any open payment dialog when the screen
        // goes away.
        if (presenter != null){
            presenter.detach();
        }
        if(payDialog != null){
            payDialog.dismiss();
            payDialog = null;
        }
    }

    @Override
    public void showSuccess(String successMsg) {

    }

    @Override
    public void showFailure(int errorCode,String errorMsg) {
        ToastUtil.getInstance().showToast(errorMsg);
    }

    @Override
    public void showTopicInfo(PublishTopicInfoData topicInfo) {
        this.topicInfo = topicInfo;
        bindTopicInfo(topicInfo);
        if(this.topicInfo != null){
            HashMap<String,String> params = new HashMap<>();
            params.put("questionId",this.topicInfo.questionId);
            StatisticsManager.get().onDyEvent(this,"Room_ChangeQuestion",params);
        }
    }

    @Override
    public void showLoading() {

        if(topicInfo != null){
            HashMap<String,String> params = new HashMap<>();
            params.put("questionId",topicInfo.questionId);
            params.put("roomId",groupId);
            StatisticsManager.get().onDyEvent(this,"Room_SendQuestion",params);
        }
        finish();
    }

    @Override
    public void hideLoading() {
        submitTopic(topicInfo);

    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == ImResource.ImId.edt_tipic_title) {
            if(isTitleScrollable(titleEdit)){
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP){
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        return false;
    }


    /**
     * EditText竖直方向是否可以滚动
     * @param editText  需要判断的EditText
     * @return  true：可以滚动   false：不可以滚动
     */
    private boolean isTitleScrollable(EditText editText){
        // Compares the text layout's height with the visible height inside the padding.
        int scrollY = editText.getScrollY();
        int scrollRange = editText.getLayout().getHeight();
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() -editText.getCompoundPaddingBottom();
        // With a 300px layout, a 200px view and 10px top and bottom padding, the extent is 180 and
        // the difference is 120. A negative difference means the text fits.
        int scrollDifference = scrollRange - scrollExtent;

        if(scrollDifference == 0) {
            return false;
        }

        // True unless the text is pinned at both ends. With difference 120, scrollY 0 gives true
        // (0 < 119); with difference -80, scrollY 0 gives false.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    @Override
    protected boolean needUpdateStatusBar() {
        return true;
    }
}
