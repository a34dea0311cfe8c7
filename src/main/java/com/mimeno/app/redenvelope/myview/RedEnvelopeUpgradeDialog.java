/*
 * Shows a level-up dialog at 80% of the screen width, with a started sun animation, the level
 * reached and a description of that level. The caller must call show(). The dialog cannot be
 * cancelled by touching outside it. Its button marks the red packet as shared, asks
 * RedEnvelopeDialogs to show the prop dialog if enabled, and then dismisses.
 */
package com.mimeno.app.redenvelope.myview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.app.redenvelope.entity.UserInfo;
import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;
import com.mimeno.app.redenvelope.util.RedEnvelopeDialogs;
import com.mimeno.app.redenvelope.util.RedPacketShareHolder;
import com.mimeno.app.redenvelope.util.UserDataStore;
import com.mimeno.cpa.helper.ScreenUtil;

public class RedEnvelopeUpgradeDialog extends Dialog {

    private Context context;
    /**
     * Zero means the stored user's levelStep is shown; any other value is shown as given.
     */
    private int level;

    private TextView currentLevelView;
    private TextView okButton;
    private ImageView sunAnimView;
    private TextView levelDescribeView;

    public RedEnvelopeUpgradeDialog(Context context, int level) {
        super(context, RedEnvelopeRes.StyleRes.mimeno_CustomDialog);
        this.context = context;
        this.level = level;
        initViews();
    }

    private void initViews() {
        setContentView(RedEnvelopeRes.LayoutRes2.red_envelope_upgrade_dialog);
        Window window = this.getWindow();
        WindowManager.LayoutParams wmParams = window.getAttributes();
        wmParams.width = (int) (ScreenUtil.getScreenInfo(context).getWidth() * 0.8);
        window.setAttributes(wmParams);

        setCanceledOnTouchOutside(false);

        UserInfo mInfo = UserDataStore.getInstance().getUserInfo();

        sunAnimView = (ImageView) findViewById(RedEnvelopeRes.ViewIds.red_envelope_grab_sun_anim);
        // The ImageView's background must be an AnimationDrawable, or this cast fails.
        AnimationDrawable sunAnimDraw = (AnimationDrawable) sunAnimView.getBackground();
        sunAnimDraw.start();

        currentLevelView = (TextView) findViewById(RedEnvelopeRes.ViewIds.red_envelope_upgrade_current_level);
        if (level == 0) {
            currentLevelView.setText(String.valueOf(mInfo.levelStep));
        } else {
            currentLevelView.setText(String.valueOf(level));
        }

        levelDescribeView = (TextView) findViewById(RedEnvelopeRes.ViewIds.red_envelope_upgrade_current_level_describe);
        String[] describe = context.getResources().getStringArray(RedEnvelopeRes.ArrayRes.red_envelope_update_describe);
        // The index is the shown level minus two, so level 2 reads describe[0] and level 5 reads
        // describe[3]. The level must therefore be at least 2 and no more than the array length
        // plus one.
        levelDescribeView.setText(describe[Integer.valueOf(currentLevelView.getText().toString()) - 2]);

        okButton = (TextView) findViewById(RedEnvelopeRes.ViewIds.red_envelope_upgrade_ok_btn);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared flag is set before the prop dialog check, and that check runs before
                // this dialog dismisses.
                RedPacketShareHolder.getInstance().setShared(true);
                RedEnvelopeDialogs.showPropDialogIfEnabled(context);
                dismiss();

            }
        });
    }
}
