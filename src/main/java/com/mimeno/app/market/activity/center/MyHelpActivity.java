/*
 * Shows a help screen where the back icon and the title both close the activity, and the
 * service-number text opens a confirmation dialog. CallDialog inflates its own layout when it is
 * created. Its cancel button only dismisses it. Its call button dismisses it and starts a dial
 * intent in a new task, so the user places the call from the dialer.
 */
package com.mimeno.app.market.activity.center;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeno.res.AppResources;
import com.mimeno.app.market.base.BaseActivity;

public class MyHelpActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout titleLayout;
    private ImageView backImage;
    private TextView titleText;
    private TextView telText;

    @Override
    protected int getLayoutResId() {
        return AppResources.Layout2.mimeno_activity_my_help;
    }

    @Override
    protected void setEvent() {
        backImage.setOnClickListener(this);
        titleText.setOnClickListener(this);
        telText.setOnClickListener(this);
    }

    @Override
    protected void findViews() {
        titleLayout = findViewById(AppResources.Id.mimeno_my_help_title_rl);
        // The title layout is also handed to the inherited titleView field.
        titleView = titleLayout;
        backImage = findViewById(AppResources.Id.mimeno_my_help_title_back_img);
        titleText = findViewById(AppResources.Id.mimeno_my_help_title_txt);
        telText = findViewById(AppResources.Id.mimeno_my_help_service_tel);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initUI() {

    }

    @Override
    public void onClick(View v) {
        if (v == backImage || v == titleText) {
            finish();
        } else if (v == telText) {
            new CallDialog(this).show();
        }
    }

    private class CallDialog extends Dialog {
        private TextView cancelText;
        private TextView callText;

        public CallDialog(@NonNull Context context) {
            super(context, AppResources.Style.mimeno_CustomDialog);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Touches outside the dialog do not dismiss it, so it closes only through its two
            // buttons or the back key.
            setCanceledOnTouchOutside(false);
            setContentView(AppResources.Layout2.mimeno_my_help_dialog);
            cancelText = findViewById(AppResources.Id.mimeno_my_help_dialog_cancel);
            callText = findViewById(AppResources.Id.mimeno_my_help_dialog_call);
            cancelText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            callText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    // ACTION_DIAL opens the dialer with the number filled in rather than calling
                    // directly, and FLAG_ACTIVITY_NEW_TASK is set before starting it from the
                    // dialog.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:01234567890"));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });
        }
    }
}
