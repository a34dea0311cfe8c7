/*
 * Full-screen notice that a red-envelope shower is about to begin. Its countdown starts from the
 * given duration as soon as the layout is inflated. Tapping the confirm text or the background
 * only closes it. When the countdown ends and the shower job has not set its done flag, it cancels
 * pending jobs, opens the shower page and closes; if the flag is set, the dialog stays until
 * tapped. updateCountdown lets the owner restart the timer with a new value.
 */
package com.mimeno.app.redenvelope.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.redenvelope.job.RedEnvelopeShowerJob;
import com.mimeno.app.redenvelope.res.RedEnvelopeRes;
import com.mimeno.common.util.ContextUtil;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.view.AntiClockWise;
import com.mimeno.cpa.helper.ScreenUtil;
import com.evernote.android.job.JobManager;

/**
 * 功能：红包雨开始
 */

public class RedpacketStartDialog extends Dialog {

    private ImageView backgroundView;
    private TextView titleText;
    private TextView confirmText;
    private AntiClockWise countdown;
    /**
     * Starting value, passed to the timer unchanged.
     */
    private long durationMillis;

    private Context context;

    public RedpacketStartDialog(@NonNull Context context, long durationMillis) {
        super(context, RedEnvelopeRes.Style.mimeno_CustomDialog);
        this.context = context;
        this.durationMillis = durationMillis;
        setupWindow();
        bindListeners();
    }

    private void setupWindow() {
        setContentView(RedEnvelopeRes.LayoutRes2.mimeno_redpacket_start_dialog);

        Window dialogWindow = getWindow();

        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        attributes.width = ScreenUtil.getInstance(context).getScreenWidth();
        attributes.height = ScreenUtil.getInstance(context).getScreenHeight();
        dialogWindow.setAttributes(attributes);
        // Only outside taps are blocked. setCancelable is not called, so the back key still closes
        // the dialog.
        setCanceledOnTouchOutside(false);

        backgroundView = findViewById(RedEnvelopeRes.ViewIds.bg);
        titleText = findViewById(RedEnvelopeRes.ViewIds.tv_title);
        countdown = findViewById(RedEnvelopeRes.ViewIds.chronometer);
        confirmText = findViewById(RedEnvelopeRes.ViewIds.confirm);

        countdown.setCountdownTime(durationMillis);
        countdown.start();
    }

    public void updateCountdown(long time){
        // Replaces the remaining time, then restarts the timer from the new value.
        countdown.setCountdownTime(time);
        countdown.restart();
    }

    private void bindListeners() {
        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        backgroundView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        countdown.setOnTimeCompleteListener(new AntiClockWise.OnTimeCompleteListener() {
            @Override
            public void onTimeComplete() {
                // The job's done flag decides whether this dialog opens the shower page; when the
                // flag is set, nothing happens here.
                if (!RedEnvelopeShowerJob.getJobDone()) {
                    JobManager.create(BaseApplication.getInstance()).cancelAll();
                    // The arguments 0 and 60000 match the fallback in RedpacketCalDialog's
                    // countdown handler.
                    PageRouter.openShower(ContextUtil.getActivityContext(getContext()), 0, 60000);
                    dismiss();
                }
            }
        });
    }
}
