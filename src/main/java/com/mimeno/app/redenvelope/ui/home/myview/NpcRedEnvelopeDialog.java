/*
 * Shows a reward popup for an NPC card. The constructor inflates the layout and wires the two
 * buttons. bindData fills the card's icon, name and text, and reveals one row for each positive
 * reward amount. onClick decides what confirming does. When the card carries a link that parses,
 * the OK button opens it according to its pullType and skips the listener; otherwise OK and close
 * both call OnConfirmListener before dismissing. bindData has to run before OK is pressed for a
 * link to be followed, because rewardData stays null until then.
 */
package com.mimeno.app.redenvelope.ui.home.myview;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.redenvelope.common.entity.WebViewPageData;
import com.mimeno.app.redenvelope.resource.RedEnvelopeRes;
import com.mimeno.app.redenvelope.entity.RedEnvelopeUrlProtocolBean;
import com.mimeno.app.redenvelope.entity.home.ReceiveNPCRedEnvelopeData;
import com.mimeno.app.redenvelope.util.ProtocolIntentHelper;
import com.mimeno.app.redenvelope.util.RedEnvelopeNavigator;
import com.mimeno.common.util.PageRouter;
import com.mimeno.cpa.helper.ScreenUtil;

public class NpcRedEnvelopeDialog extends Dialog implements View.OnClickListener {

  private ImageView closeButton;
  private ImageView headIcon;
  private TextView nameText;
  private TextView contentText;
  private LinearLayout goldLayout;
  private TextView goldText;
  private LinearLayout experienceLayout;
  private TextView experienceText;
  private LinearLayout moneyLayout;
  private TextView moneyText;
  private LinearLayout diamondLayout;
  private TextView diamondText;
  private TextView okButton;
  private TextView describeText;

  /**
   * Notified on close, and on OK when no link is followed; may stay null, in which case only
   * dismissal happens.
   */
  private OnConfirmListener listener;
  private ReceiveNPCRedEnvelopeData rewardData;
  /**
   * Kept as an Activity because it serves both for screen sizing and as the launch context for the
   * navigation calls in onClick.
   */
  private Activity activity;

  public NpcRedEnvelopeDialog(Activity context) {
    super(context, RedEnvelopeRes.StyleRes.mimeno_CustomDialog);
    activity = context;

    setupViews();
  }

  private void setupViews() {
    setContentView(RedEnvelopeRes.LayoutRes2.mimeno_npc_red_envelope_dialog);

    Window window = getWindow();
    WindowManager.LayoutParams params = window.getAttributes();
    // Dialog width is 80% of the screen width, truncated to int; on a 1080px-wide screen that is
    // 864px, while height keeps the layout's value.
    params.width = (int) (ScreenUtil.getInstance(activity).getScreenWidth() * 0.8d);
    window.setAttributes(params);
    // Tapping outside does nothing, so only the buttons (or the back key, which cancels without
    // notifying the listener) close the dialog.
    setCanceledOnTouchOutside(false);

    closeButton = (ImageView) findViewById(RedEnvelopeRes.ViewIds.npc_red_envelope_dialog_close);
    headIcon = (ImageView) findViewById(RedEnvelopeRes.ViewIds.npc_red_envelope_dialog_head_icon);
    nameText = (TextView) findViewById(RedEnvelopeRes.ViewIds.npc_red_envelope_dialog_name);
    contentText = (TextView) findViewById(RedEnvelopeRes.ViewIds.npc_red_envelope_dialog_content);
    goldLayout = (LinearLayout) findViewById(RedEnvelopeRes.ViewIds.npc_red_envelope_dialog_award_gold_ll);
    goldText = (TextView) findViewById(RedEnvelopeRes.ViewIds.npc_red_envelope_dialog_award_gold_txt);
    experienceLayout = (LinearLayout) findViewById(RedEnvelopeRes.ViewIds.npc_red_envelope_dialog_award_experience_ll);
    experienceText = (TextView) findViewById(RedEnvelopeRes.ViewIds.npc_red_envelope_dialog_award_experience_txt);
    moneyLayout = (LinearLayout) findViewById(RedEnvelopeRes.ViewIds.npc_red_envelope_dialog_award_money_ll);
    moneyText = (TextView) findViewById(RedEnvelopeRes.ViewIds.npc_red_envelope_dialog_award_money_txt);
    diamondLayout = (LinearLayout) findViewById(RedEnvelopeRes.ViewIds.npc_red_envelope_dialog_award_diamond_ll);
    diamondText = (TextView) findViewById(RedEnvelopeRes.ViewIds.npc_red_envelope_dialog_award_diamond_txt);
    okButton = (TextView) findViewById(RedEnvelopeRes.ViewIds.npc_red_envelope_dialog_ok_btn);
    describeText = (TextView) findViewById(RedEnvelopeRes.ViewIds.npc_red_envelope_dialog_describe);

    okButton.setOnClickListener(this);
    closeButton.setOnClickListener(this);
  }

  /**
   * data must not be null, since it is dereferenced at once. Fields left empty in data keep
   * whatever the layout or an earlier bind set.
   */
  public void bindData(ReceiveNPCRedEnvelopeData data) {
    rewardData = data;
    if (rewardData.npcCardDetail != null) {
      if (!TextUtils.isEmpty(rewardData.npcCardDetail.cardDescImg)) {
        // The default circle icon serves as both the placeholder and the error image while the
        // card image loads.
        ImageLoaderUtil.displayBitmapWithSize(activity, rewardData.npcCardDetail.cardDescImg, headIcon, RedEnvelopeRes.DrawableRes.user_circle_defalut_icon, RedEnvelopeRes.DrawableRes.user_circle_defalut_icon);
      }
      if (!TextUtils.isEmpty(rewardData.npcCardDetail.baseName)) {
        nameText.setText(rewardData.npcCardDetail.baseName);
      }
      if (!TextUtils.isEmpty(rewardData.npcCardDetail.cardDescribe)) {
        contentText.setText(rewardData.npcCardDetail.cardDescribe);
      }
    }
    // Reward rows are only ever made visible here, never hidden, so a zero or negative amount
    // leaves a row in its layout-defined state; rewardGold 50 shows as "x50".
    if (rewardData.rewardGold > 0) {
      goldText.setText("x" + rewardData.rewardGold);
      goldLayout.setVisibility(View.VISIBLE);
    }
    if (rewardData.rewardExperience > 0) {
      experienceText.setText("x" + rewardData.rewardExperience);
      experienceLayout.setVisibility(View.VISIBLE);
    }
    if (rewardData.rewardCash > 0) {
      moneyText.setText("x" + rewardData.rewardCash);
      moneyLayout.setVisibility(View.VISIBLE);
    }
    if (rewardData.rewardPlatcoin > 0) {
      diamondText.setText("x" + rewardData.rewardPlatcoin);
      diamondLayout.setVisibility(View.VISIBLE);
    }
    if (rewardData.npcCardDetail != null && !TextUtils.isEmpty(rewardData.npcCardDetail.baseDescribe)) {
      describeText.setText(rewardData.npcCardDetail.baseDescribe);
    }
  }

  @Override
  public void onClick(View v) {
    // Taps that come too soon after the previous one are dropped, so a double tap cannot open a
    // link or notify the listener twice.
    if (ClickGuard.isFastClick()) {
      return;
    }
    if (v.getId() == RedEnvelopeRes.ViewIds.npc_red_envelope_dialog_ok_btn) {
      // The card URL is JSON parsed into RedEnvelopeUrlProtocolBean; when it is absent or does not
      // parse to an object, control falls through to the plain confirm path below.
      if (rewardData != null && rewardData.npcCardDetail != null && !TextUtils.isEmpty(rewardData.npcCardDetail.cardUrl)) {
        RedEnvelopeUrlProtocolBean urlData = JsonHelper.getInstance().fromJsonClass(rewardData.npcCardDetail.cardUrl, RedEnvelopeUrlProtocolBean.class);
        if (urlData != null) {
          // pullType picks how the android field is used: 1 opens it as a web page URL, 2 as a
          // game detail page, 3 as an intent URI; any other value opens nothing but still closes
          // the dialog.
          if (urlData.pullType == 1) {
            WebViewPageData data = new WebViewPageData();
            data.url = urlData.android;
            RedEnvelopeNavigator.getInstance().openWebPage(activity, data);
          } else if (urlData.pullType == 2) {
            PageRouter.openGameDetail(activity, urlData.android);
          } else if (urlData.pullType == 3) {
            ProtocolIntentHelper.startActivityByUri(activity, urlData.android);
          }
          // Returning here means the listener is not notified when the card's link was handled.
          dismiss();
          return;
        }
      }
      if (listener != null) {
        listener.onConfirm();
      }
      dismiss();
    }
    // Checked separately from the OK branch; close always notifies the listener and then
    // dismisses.
    if (v.getId() == RedEnvelopeRes.ViewIds.npc_red_envelope_dialog_close) {
      if (listener != null) {
        listener.onConfirm();
      }
      dismiss();
    }
  }

  public void setListener(OnConfirmListener listener) {
    this.listener = listener;
  }

  public interface OnConfirmListener {
    void onConfirm();
  }

}
