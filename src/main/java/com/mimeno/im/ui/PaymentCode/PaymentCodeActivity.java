/*
 * Shows a receive-payment QR code fetched through CashService, optionally for a fixed amount and
 * message chosen in PaymentSettingMoneyActivity. It also lets the user save the code to the
 * gallery, open the change web page, or open the options dialog. loadPaymentCode is the one fetch
 * path: initData calls it with the amount in moneyText, a result for request code 1 calls it with
 * the returned amount, and clearing the amount calls it with an empty string. Each successful
 * fetch displays the image and also keeps a Bitmap copy in qrBitmap, which the save button
 * compresses to a JPEG on demand. The settingMoneyText label doubles as state, deciding whether a
 * click sets or clears the amount.
 */
package com.mimeno.im.ui.PaymentCode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.util.AsyncTaskUtil;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.app.redenvelope.api.RedEnvelopeUrls;
import com.mimeno.cash.CashService;
import com.mimeno.common.entity.PaymentCodeDataBean;
import com.mimeno.common.util.PageRouter;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.im.ImResource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

public class PaymentCodeActivity extends BaseActivity implements View.OnClickListener {

    private TextView moneyText;
    private TextView settingMoneyText;
    private RelativeLayout settingMoneyLayout;
    private CommonTitleView titleBar;
    private ImageView qrCodeImage;
    private TextView saveImageButton;
    private TextView cashMoneyButton;
    private TextView moreButton;

    /**
     * Message sent with each code request. It starts empty and is replaced by the "msg" extra
     * whenever an amount is set.
     */
    private String paymentMessage = "";
    /**
     * Bitmap copy of the latest code, filled asynchronously by Glide. It stays null until the
     * first load finishes, and the save button reads it.
     */
    private Bitmap qrBitmap;

    @Override
    protected int getLayoutResId() {
        return ImResource.ImLayout.mimeno_im_payment_code_activity;
    }

    @Override
    protected void initUI() {
    }

    @Override
    protected void findViews() {
        // Works out to 192 × (1/255) ≈ 0.75 of full brightness for this window.
        setWindowBrightness(this, 192);

        titleBar = (CommonTitleView) findViewById(ImResource.ImId.personal_details_title);
        this.titleView = titleBar;

        moneyText = (TextView) findViewById(ImResource.ImId.money_edit);
        settingMoneyText = (TextView) findViewById(ImResource.ImId.setting_money);
        settingMoneyLayout = (RelativeLayout) findViewById(ImResource.ImId.setting_money_rela);
        qrCodeImage = (ImageView) findViewById(ImResource.ImId.code);
        saveImageButton = (TextView) findViewById(ImResource.ImId.sava_img);
        cashMoneyButton = (TextView) findViewById(ImResource.ImId.cash_money);
        moreButton = (TextView) findViewById(ImResource.ImId.more);

        titleBar.setCenterTextColor(getResources().getColor(ImResource.ImColors.white));
        titleBar.setTitleReturnVisibility(true);
        titleBar.setBackgroundColor(getResources().getColor(ImResource.ImColors.transparent));
        titleBar.setTitleReturnImg(ImResource.Drawable2.mimeno_common_back_white_selector);
    }

    @Override
    protected void setEvent() {
        moreButton.setOnClickListener(this);
        settingMoneyText.setOnClickListener(this);
        cashMoneyButton.setOnClickListener(this);
        if (titleBar != null) {
            titleBar.setTitleReturnVisibility(true);
            titleBar.setCenterTitle("二维码收款");
            titleBar.setMainClickListener(new CommonTitleView.TitleClickListener() {
                @Override
                public void onSecondRightClick() {

                }

                @Override
                public void onLeftClick() {
                    PaymentCodeActivity.this.finish();
                }

                @Override
                public void onRightClick() {
                }

                @Override
                public void OnSubmitClick() {
                }
            });
        }

        // Saving writes the kept qrBitmap, not the ImageView's drawable, to a JPEG in the public
        // DCIM folder named by System.currentTimeMillis(), so saves in different milliseconds get
        // different files.
        saveImageButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                final long timeStamp = System.currentTimeMillis();
                String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + File.separator + timeStamp + ".jpg";
                // A one-element array lets the anonymous callback's run and onResult share the
                // outcome, since a captured local must be effectively final. It becomes true only
                // when compress reports success.
                final boolean[] saved = {false};
                // 首先保存图片
                AsyncTaskUtil.executeWithCallback(new AsyncTaskUtil.ResultCallback() {
                    @Override
                    public void onResult(Object result) {
                        // On failure nothing is scanned. On success the media scanner is given the
                        // new path so the gallery can list the file.
                        if (!saved[0]) {
                            ToastUtil.getInstance().show("图片保存失败");
                            return;
                        }
                        MediaScannerConnection.scanFile(PaymentCodeActivity.this, new String[]{path.toString()}, null, null);
                        ToastUtil.getInstance().show("图片已保存至本地相册");
                    }

                    @Override
                    public void run() {
                        File f = new File(path);
                        FileOutputStream fileOutputStream = null;
                        try {
                            fileOutputStream = new FileOutputStream(f);
                            // 100 is the highest JPEG quality. If qrBitmap is still null here the
                            // call throws, the catch leaves saved false, and the finally deletes
                            // the file.
                            boolean ok = qrBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                            fileOutputStream.flush();
                            fileOutputStream.close();
                            // Nulling the stream after closing it keeps the finally block from
                            // closing it a second time.
                            fileOutputStream = null;
                            saved[0] = ok;
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            if (fileOutputStream != null) {
                                try {
                                    fileOutputStream.close();
                                } catch (Exception ignored) {
                                }
                            }
                            // Any failure, including compress returning false, removes the partly
                            // written file so nothing unreadable is left in DCIM.
                            if (!saved[0]) {
                                f.delete();
                            }
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void initData() {

        // Reads moneyText, so it depends on findViews having already bound that view.
        loadPaymentCode(moneyText.getText().toString());

    }

    /**
     * Requests a code for amount together with the current paymentMessage. Callers pass an empty
     * string to drop a previously set amount.
     */
    private void loadPaymentCode(String amount) {
        CashService.generateReceiveCode(amount, paymentMessage, new PageCallback() {
            @Override
            public void onSuccess(Object o) {
                PaymentCodeDataBean result = (PaymentCodeDataBean) o;
                handlePaymentCodeData(result);
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg, boolean isNetError) {
                ToastUtil.getInstance().show("获取收款二维码失败");
            }

            public void handlePaymentCodeData(PaymentCodeDataBean bean) {
                // A missing bean or Data leaves the previous image and bitmap in place without any
                // message.
                if (bean == null || bean.Data == null) {
                    return;
                }
                String codeUrl = bean.Data.url;
                // The URL is loaded twice: once into the ImageView for display, and once by Glide
                // as a raw Bitmap so the save button has pixels to write.
                ImageLoaderUtil.display(PaymentCodeActivity.this, codeUrl, qrCodeImage);

                // keep the bitmap so it can be saved to the gallery
                Glide.with(PaymentCodeActivity.this)
                        .load(codeUrl)
                        .asBitmap()
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
                                // Replaced on every load. Right after an amount change, until
                                // Glide finishes, a save still writes the previous code.
                                qrBitmap = resource;
                            }
                        });
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The label acts as the toggle. The set-amount text opens PaymentSettingMoneyActivity with
        // request code 1. Any other non-empty text hides the amount row, empties moneyText,
        // refetches with an empty amount and restores the set-amount label.
        if (view == settingMoneyText) {
            String text = settingMoneyText.getText().toString();
            if (!TextUtils.isEmpty(text)) {
                if (text.equals("设置金额")) {
                    startActivityForResult(new Intent(PaymentCodeActivity.this, PaymentSettingMoneyActivity.class), 1);
                } else {
                    settingMoneyLayout.setVisibility(View.GONE);
                    moneyText.setText("");
                    loadPaymentCode("");
                    settingMoneyText.setText("设置金额");
                }
            }


        } else if (view == cashMoneyButton) {
            PageRouter.openTransparentWebviewWithHeader((Context) this, RedEnvelopeUrls.getUrl("change"), 6, (Map) null);

        } else if (view == moreButton) {
            // A new dialog is built on each click, so it reads the voice-reminder preference
            // afresh every time.
            new PaymentQrOptionsDialog(this).show();
        }
    }

    /*
     * 更改屏幕亮度值（0-255）
     */
    private void setWindowBrightness(Activity activity, int brightness) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // 0 到 1.0
        lp.screenBrightness = Float.valueOf(brightness) * (1f / 255f);
        // Overrides brightness for this activity's window only, not the system setting, for as
        // long as the window uses these attributes.
        window.setAttributes(lp);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed return from the amount screen leaves the current code and label
        // unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 1) {
            // These "money" and "msg" extras are the ones PaymentSettingMoneyActivity puts on
            // confirm. An empty amount returns early, so the label only switches to clear once an
            // amount exists.
            String money = data.getStringExtra("money");
            if (TextUtils.isEmpty(money)) {
                return;
            }
            paymentMessage = data.getStringExtra("msg");

            settingMoneyLayout.setVisibility(View.VISIBLE);
            moneyText.setText(money);
            settingMoneyText.setText("清除金额");
            // paymentMessage is assigned before this call because loadPaymentCode reads it when
            // building the request.
            loadPaymentCode(money);
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
