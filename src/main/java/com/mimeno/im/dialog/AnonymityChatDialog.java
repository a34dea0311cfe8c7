/*
 * Shows a dialog built from an amount, an avatar URL, a notice and a prompt given to the
 * constructor, with close, cancel and confirm controls. onCreate inflates the layout and initViews
 * fills each view once. It hides the amount when it is 0, and hides any text or image whose string
 * is null or empty. A tap on any of the three controls dismisses the dialog and then reports 0 for
 * close, 1 for cancel or 2 for confirm to the listener.
 */
package com.mimeno.im.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.im.R;

public class AnonymityChatDialog extends Dialog implements View.OnClickListener{
    /**
     * 币种金额
     */
    private float money;
    /**
     * 对方头像地址
     */
    private String iconUrl;
    /**
     * 温馨提示
     */
    private String notice;
    /**
     * 提示文案
     */
    private String prompt;

    private Button cancelBtn,yesBtn;
    private ImageView closeImg,iconImg;
    private TextView moneyText,noticeText,promptText;

    private OnDialogButtonClickListener listener;
    
    
    /**
     * All displayed values are fixed here and there are no setters for them, so a different amount
     * or text needs a new dialog.
     */
    public AnonymityChatDialog(@NonNull Context context,float money,String iconUrl,String notice,String prompt) {
        super(context, R.style.mimeno_CustomDialog);
        this.money=money;
        this.iconUrl=iconUrl;
        this.notice=notice;
        this.prompt=prompt;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mimeno_im_anonymity_dialog_layout);

        initViews();

    }

    private void initViews() {
        closeImg = findViewById(R.id.mimeno_im_anony_chat_dialog_close);
        cancelBtn = findViewById(R.id.mimeno_im_btnCancel);
        yesBtn = findViewById(R.id.mimeno_im_btnYes);
        moneyText = findViewById(R.id.mimeno_im_anony_chat_money);
        iconImg = findViewById(R.id.mimeno_im_anony_chat_icon);
        noticeText = findViewById(R.id.mimeno_im_anony_chat_notice);
        promptText = findViewById(R.id.mimeno_im_anony_chat_prompt);

        // Only an amount of exactly 0 hides the line; otherwise Java's float-to-string conversion
        // is used, so 2f shows as "2.0元" and 1.5f as "1.5元".
        if (money==0){
            moneyText.setVisibility(View.GONE);
        }else {
            moneyText.setText(money+"元");
        }

        if (TextUtils.isEmpty(iconUrl)){
            iconImg.setVisibility(View.GONE);
        }else {
            ImageLoaderUtil.displayWithOverride(getContext(), iconUrl,40,40, iconImg);
        }

        if (TextUtils.isEmpty(notice)){
            noticeText.setVisibility(View.GONE);
        }else {
            noticeText.setText(notice);
        }

        if (TextUtils.isEmpty(prompt)){
            promptText.setVisibility(View.GONE);
        }else {
            promptText.setText(prompt);
        }

        cancelBtn.setOnClickListener(this);
        closeImg.setOnClickListener(this);
        yesBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The listener is called without a check, so setOnButtonClickListener must be called
        // before any control can be tapped.
        dismiss();
        // Close and cancel report different indexes, 0 and 1, although both only dismiss here; the
        // caller decides what each means.
        if ((view.getId()==R.id.mimeno_im_anony_chat_dialog_close)){
            listener.onDialogButtonClickListener(0);
        }else if (view.getId()==R.id.mimeno_im_btnCancel){
            listener.onDialogButtonClickListener(1);
        }else if (view.getId()==R.id.mimeno_im_btnYes){
            listener.onDialogButtonClickListener(2);
        }

    }

    public void setOnButtonClickListener(OnDialogButtonClickListener listener){
        this.listener=listener;
    }

    public interface OnDialogButtonClickListener{
        /**
         * 回调接口
         * @param index 点击的按钮下标：
         *              0：关闭
         *              1：取消
         *              2：确定
         */
        void onDialogButtonClickListener(int index);
    }
}
