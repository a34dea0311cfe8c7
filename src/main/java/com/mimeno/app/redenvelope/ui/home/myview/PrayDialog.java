/*
 * A fixed prompt dialog with no data to bind. Closing just dismisses it, while the pray button
 * dismisses it and then sends an open-page broadcast with a fixed action and OpenPageBean, so
 * whichever receiver listens for that action can switch pages.
 */
package com.mimeno.app.redenvelope.ui.home.myview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.app.market.receiver.pushbean.OpenPageBean;
import com.mimeno.app.redenvelope.resource.RedEnvelopeRes;
import com.mimeno.app.market.pageaction.PageNavigator;
import com.mimeno.cpa.helper.ScreenUtil;

/**
 * 祈愿对话框
 */
public class PrayDialog extends Dialog implements View.OnClickListener{

    private ImageView closeButton;
    private TextView prayButton;
    private Context context;
    private TextView countDownText;

    public PrayDialog(Context context) {
        super(context, RedEnvelopeRes.StyleRes.mimeno_CustomDialog);
        this.context = context;

        setupViews();
    }

    private void setupViews() {
        setContentView(RedEnvelopeRes.LayoutRes2.red_envelope_pray_dialog);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Sized to 80% of the screen width, as NpcRedEnvelopeDialog is, and outside taps are
        // ignored.
        params.width= (int) (ScreenUtil.getInstance(context).getScreenWidth()*0.8d);
        window.setAttributes(params);
        setCanceledOnTouchOutside(false);

        closeButton = (ImageView) findViewById(RedEnvelopeRes.ViewIds.pray_dialog_close);
        prayButton = (TextView) findViewById(RedEnvelopeRes.ViewIds.pray_dialog_pray_btn);
        countDownText = (TextView) findViewById(RedEnvelopeRes.ViewIds.pray_dialog_count_down);

        closeButton.setOnClickListener(this);
        prayButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Compares view instances rather than ids, so only the two buttons wired in setupViews
        // react.
        if(v==closeButton){
            dismiss();
        }else if(v==prayButton){
            // Dismisses first, then fires the broadcast using the dialog's own context, which
            // stays valid after dismissal.
            dismiss();
            PageNavigator pageNavigator = new PageNavigator();
            pageNavigator.sendOpenPageBroadcast(getContext(),"com.mimeno.app.market.activity.MainTab_Receiver_MESSAGE",
                    new OpenPageBean(5, 1, 0));

        }
    }
}
