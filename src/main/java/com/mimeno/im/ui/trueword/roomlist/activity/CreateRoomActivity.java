/*
 * Lets the user name a true-word room, pick a price of 10 or 20 and pay for it before the room is
 * created. Tapping the create button checks the network and the name, builds payment parameters
 * from the checked radio button and shows a PaymentDialog. Only when that dialog confirms payment
 * does the presenter's createRoom run, with the order number and source type the dialog holds. The
 * presenter answers through showRoomType, which closes the dialog, fires the shared refresh event
 * and finishes the screen. The presenter is created in findViews and detached in onDestroy.
 */
package com.mimeno.im.ui.trueword.roomlist.activity;

import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.util.AppUtils;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.data.paging.ApiError;
import com.mimeno.im.ImResource;
import com.mimeno.im.dialog.PaymentDialog;
import com.mimeno.im.entity.PayParamsBean;
import com.mimeno.im.ui.trueword.roomlist.coupon.CouponDialog;
import com.mimeno.im.ui.trueword.roomlist.presenter.CreateRoomPresenter;
import com.mimeno.im.ui.trueword.roomlist.view.RoomTypeView;
import com.mimeno.im.util.ImEventDispatcher;
import com.mimeno.statistics.api.StatisticsManager;

/**
 * Description: 创建真心话房间
 */

public class CreateRoomActivity extends BaseActivity implements View.OnClickListener, RoomTypeView {

    private ImageView closeView;
    private EditText nameInput;
    private RadioGroup radioGroup;
    private RadioButton leftRadio;
    private RadioButton rightRadio;
    private TextView moneyView;
    private RelativeLayout useCouponLayout;
    private TextView withMoneyView;

    private CreateRoomPresenter presenter;
    /**
     * Kept as a field because showRoomType dismisses it after the presenter reports success; only
     * the create button path assigns it.
     */
    private PaymentDialog payDialog;


    @Override
    protected int getLayoutResId() {
        return ImResource.ImLayout.mimeno_im_activity_create_room;
    }

    @Override
    protected void findViews() {
        putPageStatisticsExtData("userId", CpaOwnedSdk.getCpaUserId());
        presenter = new CreateRoomPresenter(this);
        presenter.attach(this);

        closeView = (ImageView) findViewById(ImResource.ImId.create_room_close);
        nameInput = (EditText) findViewById(ImResource.ImId.create_room_input_name);
        radioGroup = (RadioGroup) findViewById(ImResource.ImId.create_room_radiogroup);
        leftRadio = (RadioButton) findViewById(ImResource.ImId.create_room_radiogroup_left);
        rightRadio = (RadioButton) findViewById(ImResource.ImId.create_room_radiogroup_right);
        moneyView = (TextView) findViewById(ImResource.ImId.create_room_money);
        useCouponLayout = (RelativeLayout) findViewById(ImResource.ImId.create_room_use_coupon_ll);
        withMoneyView = (TextView) findViewById(ImResource.ImId.create_room_with_money);
    }

    @Override
    protected void setEvent() {
        closeView.setOnClickListener(this);
        useCouponLayout.setOnClickListener(this);
        withMoneyView.setOnClickListener(this);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initUI() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // This only updates the price on screen; the amount actually charged is read again
                // from the radio buttons when the create button is tapped.
                if (checkedId == ImResource.ImId.create_room_radiogroup_left) {
                    moneyView.setText(String.valueOf(10));
                } else if (checkedId == ImResource.ImId.create_room_radiogroup_right) {
                    moneyView.setText(String.valueOf(20));
                }
            }
        });
        AppUtils.setStatusBarColor(this, getResources().getColor(ImResource.ImColors.mimeno_color_2a223c));
    }

    @Override
    protected boolean needUpdateStatusBar() {
        return false;
    }

    @Override
    public void onClick(View v) {
        // A tap that ClickGuard reports as a fast click is ignored, which keeps a rapid double tap
        // from opening two payment dialogs.
        if (ClickGuard.isFastClick()){
            return;
        }
        if (v == closeView) {//关闭
            finish();
        } else if (v == useCouponLayout) {//使用优惠劵
            CouponDialog couponDialog = new CouponDialog(this, ImResource.ImStyle.mimeno_im_CouponDialog);
            couponDialog.show();
        } else if (v == withMoneyView) {//创建房间
            if (!NetworkUtil.isNetworkAvailable()) {
                ToastUtil.getInstance().showToast(getResources().getString(ImResource.ImString.mimeno_network_not_available));
                return;
            }
            // The name is trimmed, so input made only of spaces counts as empty and is rejected.
            final String name = nameInput.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtil.getInstance().showToast("请输入您的房间名称!");
                return;
            }
            // Discount and money always get the same value; if neither radio button is checked,
            // both stay 0 and the payment parameters carry a money of 0.
            int discount = 0;
            int money = 0;
            if (leftRadio.isChecked()) {
                StatisticsManager.get().onDyEvent(this, "Room_Questions10");
                discount = 10;
                money = 10;
            } else if (rightRadio.isChecked()) {
                StatisticsManager.get().onDyEvent(this, "Room_Questions20");
                discount = 20;
                money = 20;
            }
            PayParamsBean payParamsBean = new PayParamsBean();
            payParamsBean.money = String.valueOf(money);
            payParamsBean.goodsName = "创建真心话房间";
            payParamsBean.goodsDesc = "创建真心话房间";

            // Copied to final locals so the anonymous dialog subclass can capture them; their
            // values are fixed when the dialog is built.
            final int finalDiscount = discount;
            final int finalMoney = money;
            payDialog = new PaymentDialog(this, payParamsBean) {
                @Override
                protected void onPayConfirmed() {
                    presenter.createRoom(name, finalMoney, payParams.sourceType, payParams.orderNo, 2,
                            CpaOwnedSdk.getCpaUserId(), finalDiscount, confirmButton);
                }
            };
            payDialog.show();
        }
    }

    @Override
    public void showRoomType(ApiError data) {
        // Closes the payment dialog, then notifies ImEventDispatcher listeners; the listener
        // RoomListActivity registers reloads its first page, so the new room shows up once this
        // screen finishes.
        payDialog.dismiss();
        toast("创建房间成功");
        //通知刷新列表
        ImEventDispatcher.getInstance().notifyRefresh();
        finish();
    }

    @Override
    public void showSuccess(String content) {
        toast(content);
    }

    @Override
    public void showFailure(int code, String failMsg) {
        toast(failMsg);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detach();
            presenter = null;
        }
    }
}
