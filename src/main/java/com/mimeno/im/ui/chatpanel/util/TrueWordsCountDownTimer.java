/*
 * Counts down from a given span, writing the remaining time into a text view and hiding that view
 * and a button when time runs out. Until setWidgets is called, ticks and finish change nothing on
 * screen.
 */
package com.mimeno.im.ui.chatpanel.util;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.mimeno.app.market.util.TimeFormatter;

public class TrueWordsCountDownTimer extends CountDownTimer {

    private TextView timerTv;
    private TextView freeAnswerBtn;

    public TrueWordsCountDownTimer(long millisInFuture) {
        // The interval is fixed at 1000 ms, so the label updates once per second.
        super(millisInFuture, 1000);
    }

    public void setWidgets(TextView timerTv, TextView freeAnswerBtn) {
        this.timerTv = timerTv;
        this.freeAnswerBtn = freeAnswerBtn;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (timerTv != null) {
            timerTv.setText(TimeFormatter.formatDuration(millisUntilFinished));
        }
    }

    @Override
    public void onFinish() {
        if (timerTv != null) {
            timerTv.setVisibility(View.GONE);
        }
        if (freeAnswerBtn != null) {
            freeAnswerBtn.setVisibility(View.GONE);
        }

    }
}
