/*
 * A guide dialog that is shown only after a StepPresenter returns shortcut guide data for the
 * current CPA user. Callers construct it with a message and call requestShortcutInfo, and the
 * presenter then calls back through the CreateShortcutView methods. onShortcutCreated stores the
 * data, shows the dialog and records today's date in CommonPrefs. The stored shortcutInfo then
 * drives the help, customer-service and go-setting taps, and the go-setting tap submits a step
 * through the same presenter. The presenter is detached and cleared on dismiss, on failure and on
 * an empty result.
 */
package com.mimeno.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.LoginUtil;
import com.mimeno.app.market.util.TimeFormatter;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.common.entity.CreateShortcutBean;
import com.mimeno.common.presenter.StepPresenter;
import com.mimeno.common.res.R;
import com.mimeno.common.util.CommonPrefs;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.view.CreateShortcutView;
import com.mimeno.cpa.openapi.CpaOwnedSdk;

import java.util.List;
import java.util.Map;

public class CreateShortcutDialog extends Dialog
    implements View.OnClickListener,
        CreateShortcutView{
  /**
   * Null until onShortcutCreated receives data; each tap handler checks it before use.
   */
  private CreateShortcutBean.CreateShortcutInfoBean shortcutInfo;

  private ImageView closeButton;
  private ImageView helpButton;
  private ImageView customerServiceButton;
  private TextView contentText;
  private TextView goSettingText;
  private String message;
  /**
   * Created by requestShortcutInfo and set back to null by releasePresenter.
   */
  private StepPresenter presenter;

  /**
   * Sets the window attributes before onCreate inflates the layout: width wraps the content and
   * the dialog is centred.
   */
  public CreateShortcutDialog(@NonNull Context context, String message) {
    super(context, R.style.custom_dialog_style);
    this.message = message;
    Window window = getWindow();
    if (window != null) {
      window.getDecorView().setPadding(0, 0, 0, 0);
      WindowManager.LayoutParams params = window.getAttributes();
      params.width = WindowManager.LayoutParams.WRAP_CONTENT;
      params.gravity = Gravity.CENTER;
      window.setAttributes(params);
      setCanceledOnTouchOutside(false);
    }
  }

  /**
   * onCreate runs on the first show, which happens in onShortcutCreated, so the views are only
   * created once data has arrived.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    setContentView(R.layout.mimeno_dialog_float_lock);

    initViews();
    bindListeners();
    showMessage();
  }

  private void initViews(){
    closeButton = (ImageView) findViewById(R.id.dialog_close);
    helpButton = (ImageView) findViewById(R.id.dialog_help);
    customerServiceButton = (ImageView) findViewById(R.id.dialog_customer_service);
    contentText = (TextView) findViewById(R.id.dialog_context);
    goSettingText = (TextView) findViewById(R.id.dialog_go_setting);
  }

  private void bindListeners(){
    closeButton.setOnClickListener(this);
    helpButton.setOnClickListener(this);
    customerServiceButton.setOnClickListener(this);
    goSettingText.setOnClickListener(this);
    // Every dismissal, including the one after a step is submitted, detaches the presenter.
    setOnDismissListener(new OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface dialog) {
        releasePresenter();
      }
    });
  }

  private void releasePresenter(){
    if(this.presenter != null){
      this.presenter.detach();
      this.presenter = null;
    }
  }

  /**
   * Each call creates and attaches a new presenter. The result comes back through
   * onShortcutCreated or showFailure.
   */
  public void requestShortcutInfo(){
    presenter = new StepPresenter(getContext());
    presenter.attach(this);
    presenter.checkStepFinished(CpaOwnedSdk.getCpaUserId());
  }

  private void showMessage(){
    contentText.setText(message);
  }

  @Override
  public void onClick(View view) {
    if(ClickGuard.isFastClick()){
      return;
    }

    if(view == closeButton){
      dismiss();
    }else if(view == helpButton){
      if(shortcutInfo != null){
        PageRouter.openWebviewUrl(getContext(), shortcutInfo.guideDescribe);
      }
    }else if(view == customerServiceButton){
      // The extend field is parsed as JSON. The chat opens only when its "code" is "1" and its
      // nested "value" JSON holds a non-empty userId and userName.
      if(LoginUtil.checkLogin(getContext()) && shortcutInfo != null){
        JSONObject jsonObject = JSONObject.parseObject(shortcutInfo.extend);
        if(jsonObject != null){
          String code = jsonObject.getString("code");
          if(code != null && "1".equals(code)){
            String value = jsonObject.getString("value");
            JSONObject valueObject = JSONObject.parseObject(value);
            if(valueObject != null){
              String userId = valueObject.getString("userId");
              String userName = valueObject.getString("userName");

              if(!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(userName)) {
                PageRouter.openChatPanelBasic(getContext(), userId, userName);
              }
            }
          }
        }
      }
    }else if(view == goSettingText){
      // Uses the guide step stored under key "14" and its "one" next-step id. The step is
      // submitted only when it has exactly one button.
      if(shortcutInfo != null){
        String guideId = shortcutInfo.guideId;
        Map<String, CreateShortcutBean.CreateShortcutStepBean> guideStepInfos = shortcutInfo.guideStepInfos;
        if(guideStepInfos != null){
          CreateShortcutBean.CreateShortcutStepBean stepBean = guideStepInfos.get("14");
          if(stepBean != null){
            String stepId = stepBean.stepId;
            List<CreateShortcutBean.CreateShortcutStepButtonBean> buttons = stepBean.buttons;
            Map<String, String> nextStep = stepBean.nextStep;
            String nextStepId = null;
            if(nextStep != null){
              nextStepId = nextStep.get("one");
            }

            if(buttons != null && buttons.size() == 1){
              CreateShortcutBean.CreateShortcutStepButtonBean stepButtonBean = buttons.get(0);
              if(stepButtonBean != null){
                // When the button protocol has code "1" and value "go_appinfo_page", the
                // permission settings screen opens in addition to the step being submitted.
                JSONObject buttonProtocol = JSONObject.parseObject(stepButtonBean.buttonProtocol);
                if(buttonProtocol != null
                    && "1".equals(buttonProtocol.getString("code"))
                    && "go_appinfo_page".equals(buttonProtocol.getString("value"))
                ){
                      com.mimeno.app.market.util.NetworkUtil.openPermissionSettings(getContext());
                }

                String buttonId = stepButtonBean.buttonId;
                String buttonType = stepButtonBean.buttonType;
                // Submits while the presenter is still attached; the dismiss that follows detaches
                // it through the dismiss listener.
                presenter.submitStep(CpaOwnedSdk.getCpaUserId(), buttonId, buttonType, stepId, nextStepId, guideId);

                dismiss();
              }
            }
          }
        }
      }
    }
  }

  @Override
  public void showSuccess(String drawTipsMsg) {
    ToastUtil.getInstance().showToast(drawTipsMsg);
  }

  @Override
  public void showFailure(int code, String msg) {
    // A failure drops the presenter and shows the message as a toast.
    releasePresenter();
    ToastUtil.getInstance().showToast(msg);
  }

  @Override
  public void onShortcutCreated(CreateShortcutBean bean) {
    // Only a non-null Data payload shows the dialog. The date string from TimeFormatter keys the
    // flag saved in CommonPrefs.
    if(bean != null && bean.Data != null){
      this.shortcutInfo = bean.Data;
      show();
      String date = TimeFormatter.formatDate(System.currentTimeMillis());
      CommonPrefs.getInstance().setFloatLockPermissionOpen(date, true);
    }else{
      releasePresenter();
    }
  }
}
