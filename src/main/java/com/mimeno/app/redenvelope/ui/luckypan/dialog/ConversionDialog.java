/*
 * Lets the user trade diamonds for gold coins (type 1) or blue tickets (type 2) at a rate given as
 * an "a:b" string, starting from the smallest exchange that covers a required amount. The
 * constructor parses the rate, binds the views, sets text and icon by type and fills the starting
 * counts, in that order, because each step reads what the one before it set. After that, the three
 * number text views are the only counter state. The plus and minus buttons parse and rewrite them,
 * and the purchase button reads them to check the user's allPlatformCoin balance. A short balance
 * leads to a recharge prompt; otherwise the exchange request runs, and on success the listener
 * gets the unit count.
 */
package com.mimeno.app.redenvelope.ui.luckypan.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.app.market.util.LogUtil;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.app.redenvelope.api.RedEnvelopeRequests;
import com.mimeno.app.redenvelope.entity.UserInfo;
import com.mimeno.app.redenvelope.resource.RedEnvelopeRes;
import com.mimeno.app.market.util.DensityUtil;
import com.mimeno.app.redenvelope.util.RedEnvelopeDialogs;
import com.mimeno.app.redenvelope.util.RedEnvelopeNavigator;
import com.mimeno.app.redenvelope.util.UserDataStore;
import com.mimeno.common.dialog.RedEnvelopeOptionDialog;
import com.mimeno.cpa.helper.ScreenUtil;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;

    /**
 * Description：钻石兑换弹窗
 */
public class ConversionDialog extends Dialog implements View.OnClickListener {

    private Activity activity;
    private int conversionType;//兑换类型:1金币,2蓝券
    private ImageView closeButton;//关闭按钮
    private TextView contentText;//内容文字
    private TextView diamondCountText;//消耗钻石
    private TextView equivalentCountText;//金币/道具
    private ImageView reduceButton;//减少按钮
    private ImageView addButton;//增加按钮
    private TextView countText;//兑换数量
    private TextView cancelButton;//取消按钮
    private TextView purchaseButton;//兑换按钮

    /**
     * Diamonds per unit, a divided by b from the "a:b" string. Every count calculation branches on
     * whether this is at most 1.
     */
    private float rate;
    /**
     * Amount the starting exchange must reach. Only refreshCounts reads it.
     */
    private int totalAmount;
    /**
     * Optional. purchase checks it for null, so leaving it unset only skips the callback.
     */
    private ConversionListener listener;

    public interface ConversionListener{
        /**
         * 兑换成功
         */
        void onConverted(int count);
    }

    /**
     * rate must have the form "a:b" with numeric parts, because parseRate splits on the colon and
     * parses both sides as floats.
     */
    public ConversionDialog(Activity activity, int type,String rate,int totalAmount) {
        super(activity, RedEnvelopeRes.StyleRes.mimeno_CustomDialog);
        this.activity = activity;
        this.conversionType = type;
        this.totalAmount = totalAmount;
        this.parseRate(rate);
        this.initViews();
        this.initIcon();
        this.refreshCounts();
    }

    private void parseRate(String rate) {
        String[] num = rate.split(":");
        // For example, "1:2" gives 0.5, so each unit costs half a diamond. A string with no colon
        // makes num[1] throw ArrayIndexOutOfBoundsException.
        this.rate = Float.valueOf(num[0]) / Float.valueOf(num[1]);
    }

    private void initViews() {
        setContentView(RedEnvelopeRes.LayoutRes2.red_envelope_conversion_dialog);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // The width is 80% of the screen width, for example 864 px on a 1080 px screen. The height
        // stays as the window attributes already give it.
        layoutParams.width = (int) (ScreenUtil.getInstance(activity).getScreenWidth() * 0.8);
        dialogWindow.setAttributes(layoutParams);
        setCanceledOnTouchOutside(false);
        closeButton = findViewById(RedEnvelopeRes.ViewIds.mimeno_conversion_close_img);
        contentText = findViewById(RedEnvelopeRes.ViewIds.mimeno_conversion_content);
        diamondCountText = findViewById(RedEnvelopeRes.ViewIds.mimeno_conversion_diamond_count);
        equivalentCountText = findViewById(RedEnvelopeRes.ViewIds.mimeno_conversion_equivalent_count);
        reduceButton = findViewById(RedEnvelopeRes.ViewIds.mimeno_conversion_reduce_img);
        addButton = findViewById(RedEnvelopeRes.ViewIds.mimeno_conversion_add_img);
        countText = findViewById(RedEnvelopeRes.ViewIds.mimeno_conversion_count);
        cancelButton = findViewById(RedEnvelopeRes.ViewIds.mimeno_conversion_cancel);
        purchaseButton = findViewById(RedEnvelopeRes.ViewIds.mimeno_conversion_purchase);

        closeButton.setOnClickListener(this);
        reduceButton.setOnClickListener(this);
        // refreshCounts enables it only when the starting count is above 1. A starting count of 0
        // leaves it disabled.
        reduceButton.setEnabled(false);//默认false
        addButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        purchaseButton.setOnClickListener(this);
    }

    private void initIcon(){
        Drawable drawable = null;
        if(conversionType == 1){
            contentText.setText("金币不足，是否使用钻石兑换金币？");
            drawable = activity.getResources().getDrawable(RedEnvelopeRes.DrawableRes.red_envelope_card_gold_icon);
            // setCompoundDrawables draws using the bounds set on the drawable, so each icon needs
            // explicit bounds, converted here from dp.
            drawable.setBounds(0, 0, DensityUtil.dp2px(activity, 18), DensityUtil.dp2px(activity, 20));
        }else if(conversionType == 2) {
            contentText.setText("蓝券不足，是否使用钻石购买蓝券？");
            drawable = activity.getResources().getDrawable(RedEnvelopeRes.DrawableRes.lucky_pan_lottery_ticket);
            drawable.setBounds(0, 0, DensityUtil.dp2px(activity, 23), DensityUtil.dp2px(activity, 17));
        }
        // For a type other than 1 or 2 the drawable is still null. That clears the top icon and
        // leaves the layout's own content text.
        equivalentCountText.setCompoundDrawables(null,drawable,null,null);
    }

    /**
     * Sets the starting amounts so the exchange covers totalAmount. When rate <= 1 the counter
     * holds diamonds, rounded up to whole diamonds with a minimum of 1. For example, rate 0.5 and
     * totalAmount 5 give mod 2, so 3 diamonds buy 6 units. When rate > 1 the counter holds units,
     * and the diamonds are totalAmount * rate, rounded up.
     */
    private void refreshCounts(){
        float result;
        if (rate <= 1) {
            // Units per diamond, truncated. Rate 0.5 gives 2, so totalAmount 4 starts at 2
            // diamonds for 4 units, and totalAmount 1 gives 1 / 2 = 0, so the minimum of 1 diamond
            // still buys 2 units.
            int mod = (int) (1 / rate);
            if (totalAmount / mod == 0) {//不足一份时按1份计算
                result = 1;
            } else {
                if (totalAmount % mod > 0) {//有余数就+1
                    result = (float) (totalAmount / mod) + 1;
                } else if (totalAmount % mod == 0) {//整除情况
                    result = (float) (totalAmount / mod);
                } else {
                    result = 0;//默认0
                }
            }
            diamondCountText.setText(String.valueOf((int) result));
            equivalentCountText.setText(String.valueOf((int) (result / rate)));
            countText.setText(String.valueOf((int) result));
        } else {
            // Rate 1.5 and totalAmount 3 show 5 diamonds (4.5 rounded up) for 3 units.
            diamondCountText.setText(String.valueOf((int) Math.ceil(totalAmount * rate)));
            equivalentCountText.setText(String.valueOf(totalAmount));
            countText.setText(String.valueOf(totalAmount));
        }
        // A count of 0 or less matches neither branch, so the minus button keeps the disabled
        // state set in initViews.
        if (Integer.valueOf(countText.getText().toString()) == 1) {
            reduceButton.setEnabled(false);
        } else if (Integer.valueOf(countText.getText().toString()) > 1) {
            reduceButton.setEnabled(true);
        }
    }

    @Override
    public void onClick(View v) {
        if(v == closeButton){//关闭按钮
            dismiss();
        } else if(v == reduceButton){//减法按钮
            // The three text views are the only state. Each click parses them, moves them by one
            // step and writes them back. With rate <= 1 a step is 1 diamond and (int)(1 / rate)
            // units. With rate > 1 it is 1 unit, and the diamonds become the count times rate,
            // rounded up.
            int reduceCount = Integer.valueOf(countText.getText().toString()) - 1;
            countText.setText(String.valueOf(reduceCount));
            // Disabling at 1 keeps this button from taking the count below 1.
            if (reduceCount == 1) {
                reduceButton.setEnabled(false);
            }
            if (rate <= 1) {//兑换比例不大于1
                diamondCountText.setText(String.valueOf(Integer.valueOf(diamondCountText.getText().toString()) - 1));
                equivalentCountText.setText(String.valueOf(Integer.valueOf(equivalentCountText.getText().toString()) - (int) (1 / rate)));
            } else {//兑换比例大于1
                diamondCountText.setText(String.valueOf((int) Math.ceil(reduceCount * rate)));
                equivalentCountText.setText(String.valueOf(Integer.valueOf(equivalentCountText.getText().toString()) - 1));
            }
        } else if(v == addButton){//加法按钮
            int addCount = Integer.valueOf(countText.getText().toString()) + 1;
            countText.setText(String.valueOf(addCount));
            // Adding from a count of 1 always reaches at least 2, so minus is switched back on.
            if (addCount > 1) {
                reduceButton.setEnabled(true);
            }
            if (rate <= 1) {//兑换比例不大于1
                diamondCountText.setText(String.valueOf(Integer.valueOf(diamondCountText.getText().toString()) + 1));
                equivalentCountText.setText(String.valueOf(Integer.valueOf(equivalentCountText.getText().toString()) + (int) (1 / rate)));
            } else {//兑换比例大于1
                // The diamonds are recomputed from the new count instead of stepped, so rounding
                // never builds up. With rate 1.5, going from 3 to 4 units moves the diamonds from
                // 5 to 6.
                diamondCountText.setText(String.valueOf((int) Math.ceil(addCount * rate)));
                equivalentCountText.setText(String.valueOf(Integer.valueOf(equivalentCountText.getText().toString()) + 1));
            }
        }else if(v == cancelButton){//取消
            dismiss();
        }else if(v == purchaseButton){//兑换
            UserInfo userInfo = UserDataStore.getInstance().getUserInfo();
            LogUtil.logDebug("debug_tag","userInfo.allPlatformCoin="+userInfo.allPlatformCoin);
            int count = Integer.valueOf(countText.getText().toString());
            if(rate <= 1){
                // In this mode count is diamonds, so it is compared with the balance directly. A
                // balance equal to count is enough.
                if(count > userInfo.allPlatformCoin){
                    showRechargeDialog();
                }else {
                    purchase(count,conversionType);
                }
            }else {
                // Here count is units, so the cost is count times rate, unrounded. With rate 1.5
                // and 3 units the cost is 4.5, so a balance of 4 goes to the recharge prompt and a
                // balance of 5 goes to purchase.
                if((count * rate) > userInfo.allPlatformCoin){
                    showRechargeDialog();
                }else{
                    // purchase sends count as shown, so the request carries diamonds when rate is
                    // at most 1 and units otherwise.
                    purchase(count,conversionType);
                }
            }
        }
    }

    /**
     * 展示充值弹窗
     */
    private void showRechargeDialog() {
        // This dialog closes before the prompt opens, so cancelling the prompt does not bring it
        // back.
        this.dismiss();
        RedEnvelopeDialogs.showConfirmDialog(activity,
                "温馨提示",
                "您的钻石不足，是否前往充值？",
                "取消","充值",
                new RedEnvelopeOptionDialog.RedEnvelopeCallback() {
                    @Override
                    public void onButtonClick(int index) {
                        // Index 1 opens the wallet. Any other index does nothing here.
                        if (index == 1) {//跳钱包
                            RedEnvelopeNavigator.getInstance().openWallet(activity);
                        }
                    }
                });
    }

    /**
     * 兑换请求
     *@param count 兑换数量
     * @param type 兑换类型
     */
    private void purchase(int count, int type) {
        // Offline, only the toast shows: no loading indicator or request starts, and the dialog
        // stays open.
        if (!NetworkUtil.isAvailable()) {
            ToastUtil.getInstance().showToast(RedEnvelopeRes.StringRes2.mimeno_network_not_available);
            return;
        }
        // Both callback paths below dismiss this indicator.
        LoadingDialogManager.getInstance().show(activity);
        RedEnvelopeRequests.exchangeGoldCoins(count, type, new PageCallback() {
            @Override
            public void onSuccess(Object data) {
                // The response is only cast to ApiError. Its content is never read.
                handleSuccess((ApiError) data);
            }

            public void handleSuccess(ApiError data) {
                LoadingDialogManager.getInstance().dismiss();
                ConversionDialog.this.dismiss();
                if(listener!=null){
                    // The reported count is the unit figure read from the text view when the
                    // response arrives, not the count that was sent.
                    listener.onConverted(Integer.valueOf(equivalentCountText.getText().toString()));
                }
            }

            @Override
            public void onFailure(Throwable e, int errCode, String errMsg, boolean netWork) {
                LoadingDialogManager.getInstance().dismiss();
                // On failure only the loading indicator closes. The dialog keeps its counts, so
                // the user can try again.
                ToastUtil.getInstance().showToast(errMsg);
            }
        });
    }

    /**
     * Can be set any time before the request succeeds, because the listener is read only in the
     * success callback.
     */
    public void setListener(ConversionListener listener) {
        this.listener = listener;
    }
}
