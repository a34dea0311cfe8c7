/*
 * A reminder dialog created through the static showDialog, which skips null or finishing
 * activities and then builds, wires and shows the dialog in one step. A type of 1 swaps in
 * different content and button texts and makes the checkbox write a different CirclePrefs flag;
 * any other type keeps the layout's texts. Left and right taps set buttonReported before
 * dismissing, so the dismiss listener reports index 2 only for other dismissals, such as the close
 * icon, the link or a back press.
 */
package com.mimeno.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.app.circle.playback.CirclePrefs;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.common.res.R;
import com.mimeno.cpa.helper.ScreenUtil;

public class LowQualityRemindDialog extends Dialog implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Index 1 means the left button. Index 2 means the right button and is also sent on every
     * dismiss not caused by the left or right button.
     */
    public interface LowQualityCallback {
        void onButtonClick(int buttonIndex);
    }

    private Context context;
    private ImageView closeButton;
    private TextView leftButton;
    private TextView rightButton;
    private LowQualityCallback callback;
    private CheckBox chatAutoGiveCheckBox;
    private TextView chatAutoGiveText;
    private TextView contentText;
    private TextView linkText;
    private TextView titleText;
    /**
     * Only 1 is handled specially; any other value keeps the layout defaults.
     */
    private int type = 0;
    private boolean enableAutoGive;
    /**
     * Set in onClick just before dismiss, and true only for the left or right button, so the
     * dismiss listener does not add a second report.
     */
    private boolean buttonReported;

    /**
     * Private, so instances are created only by showDialog.
     */
    private LowQualityRemindDialog(Activity context, int type, boolean enableAutoGive) {
        super(context, R.style.mimeno_CustomDialog);
        this.context = context;
        this.type = type;
        this.enableAutoGive = enableAutoGive;
        initViews();
    }

    /**
     * A null or finishing activity shows nothing, and the callback is never invoked.
     */
    public static void showDialog(Activity context, int type, boolean enableAutoGive, LowQualityCallback callback) {
        if (context == null || context.isFinishing()) {
            return;
        }
        LowQualityRemindDialog dialog = new LowQualityRemindDialog(context, type, enableAutoGive);
        dialog.setCallback(callback);
        dialog.show();
    }

    private void initViews() {
        setContentView(R.layout.mimeno_common_remind_low_quality_dialog);
        Window window = getWindow();
        // Without a window, the method returns before any view is looked up or any listener is
        // set.
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Example: a screen 720 pixels wide gives (int) (720 * 0.8) = 576 pixels.
        layoutParams.width = (int) (ScreenUtil.getInstance(context).getScreenWidth() * 0.8);
        window.setAttributes(layoutParams);
        contentText = (TextView) findViewById(R.id.mimeno_back_dialog_content_one);
        setCanceledOnTouchOutside(false);

        closeButton = (ImageView) findViewById(R.id.mimeno_back_dialog_close);
        titleText = (TextView) findViewById(R.id.mimeno_back_dialog_title);
        linkText = (TextView) findViewById(R.id.to_link);
        leftButton = (TextView) findViewById(R.id.mimeno_back_dialog_left_btn);
        rightButton = (TextView) findViewById(R.id.mimeno_back_dialog_right_btn);
        chatAutoGiveCheckBox = (CheckBox) findViewById(R.id.beauty_checkbox);
        chatAutoGiveText = (TextView) findViewById(R.id.tv_chat_auto_give_text);

        // The box always starts unchecked, and setChecked runs before the listener is attached, so
        // opening the dialog writes no preference.
        chatAutoGiveCheckBox.setChecked(false);
        linkText.setVisibility(View.GONE);
        closeButton.setOnClickListener(this);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        chatAutoGiveCheckBox.setOnCheckedChangeListener(this);
        linkText.setOnClickListener(this);
        updateTexts();

        // Reports index 2 on every dismiss not caused by the left or right button. The dismiss
        // listener is posted, so it fires after the button's own callback.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (callback != null && !buttonReported) {
                    callback.onButtonClick(2);
                }
            }
        });
    }

    private void updateTexts() {
        if (type == 1) {
            contentText.setText(context.getResources().getString(R.string.mimeno_common_transpond_more_time_des));
            leftButton.setText("继续转发");
            rightButton.setText("我再想想");
        }
    }

    public void setCallback(LowQualityCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        // A tap that ClickGuard rejects, checked with an argument of 1000, does nothing: no
        // dismiss and no callback.
        if (ClickGuard.isFastClick(1000)) {
            return;
        }
        buttonReported = view == leftButton || view == rightButton;
        dismiss();
        if (view == leftButton) {
            if (callback != null) {
                callback.onButtonClick(1);
            }
        } else if (view == linkText) {
            // Opens short-video content with a fixed id and options; the dismiss listener reports
            // index 2 for this tap.
            com.mimeno.smallvideo.list.ShortVideoLauncher.launchContentWithOptions(getContext(), "41493511", false, view);
        } else if (view == rightButton) {
            if (callback != null) {
                callback.onButtonClick(2);
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (type == 1) {
            CirclePrefs.getInstance().setCheckTipsTimes(b);
        } else {
            CirclePrefs.getInstance().setCheckTips(b);
        }
    }
}
