package com.mimeno.im.ui.transfermoney;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.common.entity.TransferDataBean;
import com.mimeno.common.util.PageRouter;
import com.mimeno.im.ImResource;
import com.mimeno.im.util.DateTimeUtil;

/**
 * 确认收款
 */
public class TransMoneyConfirmActivity extends BaseActivity implements TransferView {

  private CommonTitleView titleBar;
  /**
   * Read from the intent only when sourceType is 1. In the other modes it stays false.
   */
  boolean isMyself = false;
  /**
   * 是退还 还是 已收款
   */
  private int receiveStatus;
  private TextView userNameText;
  private ImageView statusImage;
  private TextView titleText;
  private TextView contentText;
  private TextView moneyText;
  private TextView sureView;
  private TextView refuseView;
  private TextView refuseTipText;
  private TextView cashMoneyText;
  private TextView refundTimeText;
  private RelativeLayout refundLayout;
  private TextView sendOkText;
  private TextView transferTimeText;
  private TextView paymentUserText;
  private ImageView userIconView;

  private String msgId;
  private String dataId;
  private TransferPresenter presenter;
  private long dataTime;
  private String timeText;

  /**
   * 1 loads the transfer by data_id and shows its state. 2 shows "waiting for confirmation" from
   * the money and name extras. 3 shows payment success and also reads user_icon.
   */
  private int sourceType;
  private double money;
  private String userNick;
  private String userIcon;

  @Override
  protected int getLayoutResId() {
    return ImResource.ImLayout.mimeno_im_activity_transmoneyconfirm;
  }

  @Override
  protected void findViews() {
    Intent intent = getIntent();
    if (intent != null) {
      sourceType = intent.getIntExtra("source_type", 0);
      if (sourceType == 1) {
        dataId = intent.getStringExtra("data_id");
        msgId = intent.getStringExtra("msg_id");
        dataTime = intent.getLongExtra("data_time", 0L);
        timeText = DateTimeUtil.formatChatTime(dataTime);
        isMyself = intent.getBooleanExtra("is_myself", false);
        // The loading dialog is dismissed in onTransferLoaded.
        LoadingDialogManager.getInstance().show(this);
      } else {
        money = intent.getDoubleExtra("money",0.0);
        userNick = intent.getStringExtra("name");
        if (sourceType == 3) {
          userIcon = intent.getStringExtra("user_icon");
        }
      }
    }
    // The presenter is attached here, but the load starts only after every view below is found,
    // because its callback writes to those views.
    presenter = new TransferPresenter(this);
    presenter.attach(this);
    // The base class's titleView field gets the same title view.
    titleView = titleBar = (CommonTitleView) findView(ImResource.ImId.title_bar);
    statusImage = findViewById(ImResource.ImId.status_img);
    titleText = (TextView) findView(ImResource.ImId.title);
    contentText = findViewById(ImResource.ImId.content);
    moneyText = findViewById(ImResource.ImId.money);
    sureView = findViewById(ImResource.ImId.sure);
    refuseView = findViewById(ImResource.ImId.refuse);
    refuseTipText = findViewById(ImResource.ImId.refuse_tip);
    cashMoneyText = findViewById(ImResource.ImId.cash_money);
    refundTimeText = findViewById(ImResource.ImId.refuse_time);
    refundLayout = findViewById(ImResource.ImId.tuihua_re);
    sendOkText = findViewById(ImResource.ImId.send_ok);
    transferTimeText = findViewById(ImResource.ImId.transfer_time);
    userNameText = findViewById(ImResource.ImId.user_name);
    paymentUserText = findViewById(ImResource.ImId.payment_user);
    userIconView = findViewById(ImResource.ImId.user_icon);
    // Any other sourceType, including 0 when the extra is absent, leaves the layout as inflated.
    if (sourceType == 1) {
      presenter.loadTransferInfo(dataId);
    } else if (sourceType == 2) {
      showWaitingConfirm();
    } else if (sourceType == 3) {
      showPaySuccess();
    }
  }

  private void showPaySuccess() {
    statusImage.setBackgroundResource(ImResource.Drawable2.mimeno_im_yishoukuan);
    titleText.setVisibility(View.VISIBLE);
    titleText.setText("支付成功");
    cashMoneyText.setVisibility(View.GONE);
    sureView.setVisibility(View.GONE);
    refundLayout.setVisibility(View.GONE);
    refundTimeText.setVisibility(View.GONE);
    transferTimeText.setVisibility(View.GONE);
    sendOkText.setVisibility(View.VISIBLE);
    paymentUserText.setVisibility(View.VISIBLE);
    userNameText.setVisibility(View.VISIBLE);
    userNameText.setText(userNick);
    userIconView.setVisibility(View.VISIBLE);
    // Concatenating a double uses Double.toString, so 12.5 shows "12.5" and 10 shows "10.0".
    moneyText.setText(money+"");
    ImageLoaderUtil.displayCircle(this, userIcon, userIconView);
  }

  private void showWaitingConfirm() {
    statusImage.setBackgroundResource(ImResource.Drawable2.mimeno_im_yishoukuan);
    contentText.setText("待" + userNick + "确认收款");
    cashMoneyText.setVisibility(View.GONE);
    sureView.setVisibility(View.GONE);
    refundLayout.setVisibility(View.GONE);
    refundTimeText.setVisibility(View.GONE);
    transferTimeText.setVisibility(View.GONE);
    moneyText.setText(money + "");
    sendOkText.setVisibility(View.VISIBLE);
    titleBar.setTitleReturnVisibility(false);
  }


  @Override
  protected void initUI() {

  }

  @Override
  protected void initData() {
  }

  @Override
  protected void setEvent() {
    sendOkText.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Finishes with an OK result that carries no extras.
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
      }
    });
    cashMoneyText.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        PageRouter.openMyWallet(TransMoneyConfirmActivity.this);
      }
    });
    sureView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        presenter.confirmTransfer(dataId, msgId);
      }
    });

    refuseView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        RefuseTransferDialog refuseTransferDialog = new RefuseTransferDialog(
            TransMoneyConfirmActivity.this, dataId, msgId, presenter, userNick);
        refuseTransferDialog.show();
      }
    });

    if (titleBar != null) {
      titleBar.setTitleReturnVisibility(true);
      titleBar.setCenterTitle("");
      titleBar.setMainClickListener(new CommonTitleView.TitleClickListener() {
        @Override
        public void OnSubmitClick() {

        }

        @Override
        public void onLeftClick() {
          Intent intent = new Intent();
          // Mode 1 returns an empty OK result. The other modes return msgId and receiveStatus
          // under "msgId" and "status".
          if (sourceType == 1) {
            setResult(RESULT_OK, intent);
          } else {
            intent.putExtra("msgId",msgId);
            intent.putExtra("status",receiveStatus);
            setResult(RESULT_OK, intent);
          }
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
  }

  @Override
  public void onDestroy() {
    // Builds the same result as onLeftClick.
    Intent intent = new Intent();
    if (sourceType == 1) {
      setResult(RESULT_OK, intent);
    } else {
      intent.putExtra("msgId",msgId);
      intent.putExtra("status",receiveStatus);
      setResult(RESULT_OK, intent);
    }
    // Detaching before super.onDestroy stops the presenter from calling back into this activity.
    if (presenter != null) {
      presenter.detach();
    }
    super.onDestroy();
  }

  @Override
  public void onTransferLoaded(TransferDataBean transferDataBean) {
    LoadingDialogManager.getInstance().dismiss();
    // 0 pending, 1 received, 2 refunded, 3 expired. Any other value leaves the layout as inflated,
    // except for the transfer time below.
    receiveStatus = transferDataBean.Data.receiveType;
    // Kept so that the refuse dialog opened later shows this name.
    userNick = transferDataBean.Data.userNick;
    if (receiveStatus == 0) {
      showPending(transferDataBean);
    } else if (receiveStatus == 1) {
      showReceived(transferDataBean);
    } else if (receiveStatus == 2) {
      showRefunded(transferDataBean);
    } else if (receiveStatus == 3) {
      showExpired(transferDataBean);
    }
    transferTimeText.setText("转账时间:" + transferDataBean.Data.createTime);
  }

  @Override
  public void showFailure(int code, String message) {
  }

  @Override
  public void showSuccess(String message) {
  }

  @Override
  public void onTransferConfirmed(TransferDataBean transferDataBean) {
    // Reuses showReceived, which also sets receiveStatus to 1, so the returned result reports the
    // transfer as received.
    showReceived(transferDataBean);
  }

  @Override
  public void onTransferRefused(TransferDataBean transferDataBean) {
    // A null result is ignored, and the page keeps its current state.
    if (transferDataBean == null) {
      return;
    }
    showRefunded(transferDataBean);
  }

  private void showExpired(TransferDataBean bean) {
    statusImage.setBackgroundResource(ImResource.Drawable2.mimeno_im_guoqi);
    contentText.setText("已退还(过期)");
    cashMoneyText.setVisibility(View.VISIBLE);
    sureView.setVisibility(View.GONE);
    titleText.setVisibility(View.GONE);
    refundLayout.setVisibility(View.GONE);
    refundTimeText.setText("退还时间" + bean.Data.refundTime);
    // Shown as Double.toString of the amount, e.g. "10.0".
    moneyText.setText("" + bean.Data.money);
  }

  private void showRefunded(TransferDataBean bean) {
    statusImage.setBackgroundResource(ImResource.Drawable2.mimeno_im_yituihuan);
    if (bean.Data.userNick == null) {
      contentText.setText("已退还");
    } else {
      contentText.setText(bean.Data.userNick + "已退还");
    }
    refuseTipText.setText("已退款到零钱");
    cashMoneyText.setVisibility(View.VISIBLE);
    sureView.setVisibility(View.GONE);
    titleText.setVisibility(View.GONE);
    refuseView.setVisibility(View.GONE);
    moneyText.setText("" + bean.Data.money);
    refundTimeText.setText("退还时间" + bean.Data.refundTime);
  }

  private void showReceived(TransferDataBean bean) {
    if (bean == null) {
      return;
    }
    statusImage.setBackgroundResource(ImResource.Drawable2.mimeno_im_transfer_success);
    if (bean.Data.userNick != null) {
      contentText.setText(bean.Data.userNick + "已收钱");
    } else {
      contentText.setText("已收钱");
    }
    sureView.setVisibility(View.GONE);
    cashMoneyText.setVisibility(View.VISIBLE);
    refundLayout.setVisibility(View.GONE);
    titleText.setVisibility(View.GONE);
    // This is forced to 1 so that onLeftClick and onDestroy report "received" after a confirm as
    // well as after a load.
    receiveStatus = 1;
    refundTimeText.setVisibility(View.GONE);
    if (bean.Data != null) {
      moneyText.setText("" + bean.Data.money);
    }
  }

  private void showPending(TransferDataBean bean) {
    TransferDataBean.TransferData data = bean.Data;
    if (data == null) {
      return;
    }
    // The sender's page hides the return block (refuse and refuse_tip), so the resend words and
    // notice set there stay unseen. The receiver keeps the confirm button and the return block.
    if (isMyself) {
      statusImage.setBackgroundResource(ImResource.Drawable2.mimeno_im_daishou);
      moneyText.setText("" + data.money);
      contentText.setText("待" + data.userNick + "确认收款");
      sureView.setVisibility(View.GONE);
      refundLayout.setVisibility(View.GONE);
      refuseTipText.setText("1天内朋友未确认将退还给你");
      refuseView.setText("重发转账消息");
      cashMoneyText.setVisibility(View.GONE);
    } else {
      moneyText.setText("" + data.money);
      contentText.setText("待确认收款");
      titleText.setVisibility(View.GONE);
      cashMoneyText.setVisibility(View.GONE);
    }
    titleText.setVisibility(View.GONE);
    // Sets the same text that onTransferLoaded writes after this call.
    transferTimeText.setText("转账时间:" + data.createTime);
    refundTimeText.setVisibility(View.GONE);
    // Always 0 here, because showPending is reached only from the receiveType == 0 branch.
    receiveStatus = data.receiveType;
  }

}
