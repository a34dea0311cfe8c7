/*
 * Tells the user that an exterior must be unlocked: bindData fills in its name, icon and price,
 * and both the close and unlock buttons only dismiss the dialog, which starts no other action
 * itself.
 */
package com.mimeno.app.redenvelope.ui.home.myview;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.redenvelope.resource.RedEnvelopeRes;
import com.mimeno.app.redenvelope.entity.UnlockDialogBean;
import com.mimeno.cpa.helper.ScreenUtil;

/**
 * 购买外装提示解锁
 */
public class UnlockDialog extends Dialog implements View.OnClickListener{

    private ImageView closeButton;
    private TextView unlockButton;
    private Context context;
    private TextView gameNameText;
    private ImageView gameIcon;
    private TextView moneyText;

    public UnlockDialog(Context context) {
        super(context, RedEnvelopeRes.StyleRes.mimeno_CustomDialog);
        this.context = context;

        setupViews();
    }

    private void setupViews() {
        setContentView(RedEnvelopeRes.LayoutRes2.red_envelope_unlock_dialog);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Same sizing as the other dialogs, 80% of the screen width, and outside taps are ignored.
        params.width= (int) (ScreenUtil.getInstance(context).getScreenWidth()*0.8d);
        window.setAttributes(params);
        setCanceledOnTouchOutside(false);

        closeButton = (ImageView) findViewById(RedEnvelopeRes.ViewIds.unlock_dialog_close);
        unlockButton = (TextView) findViewById(RedEnvelopeRes.ViewIds.unlock_dialog_btn);
        gameNameText = (TextView) findViewById(RedEnvelopeRes.ViewIds.unlock_dialog_game_name);
        gameIcon = (ImageView) findViewById(RedEnvelopeRes.ViewIds.unlock_dialog_game_icon);
        moneyText = (TextView) findViewById(RedEnvelopeRes.ViewIds.unlock_dialog_money);

        closeButton.setOnClickListener(this);
        unlockButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both buttons behave the same way here, and neither one notifies anyone beyond closing
        // the dialog.
        if(v==closeButton||v==unlockButton){
            dismiss();
        }
    }

    public void bindData(UnlockDialogBean data){
        // A null bean leaves the layout's existing contents untouched.
        if(data!=null){
            gameNameText.setText(data.exteriorName);
            // With no icon URL the default circle image is set directly, so a reused dialog does
            // not keep an earlier icon.
            if (!TextUtils.isEmpty(data.exteriorIcon)) {
                ImageLoaderUtil.displayBitmapWithSize(context, data.exteriorIcon, gameIcon, RedEnvelopeRes.DrawableRes.user_circle_defalut_icon,RedEnvelopeRes.DrawableRes.user_circle_defalut_icon);
            } else {
                gameIcon.setImageResource(RedEnvelopeRes.DrawableRes.user_circle_defalut_icon);
            }
            // initCash is shown with the 分 unit suffix appended, so 150 becomes "150分".
            moneyText.setText(data.initCash+"分");
        }
    }
}
