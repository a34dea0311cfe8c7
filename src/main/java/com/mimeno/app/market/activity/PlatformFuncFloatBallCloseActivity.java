/*
 * Plays a frame-by-frame guide animation on an image view, choosing the frames from the integer
 * guide type passed in the launch intent. Callers build that intent with createIntent, and
 * onCreate reads the same two extras back. When the animation's end callback fires, type 1 reveals
 * two buttons and type 2 records a preference flag and then closes after a delay. The "no more"
 * button clears a badge preference, dismisses the floating ball and closes. The "only once" button
 * just closes.
 */
package com.mimeno.app.market.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.app.market.util.PlatformFloatBallManager;
import com.mimeno.common.res.ResourceIds;
import com.mimeno.common.util.CommonPrefs;
import com.mimeno.common.util.FrameAnimator;
import com.mimeno.common.util.MainHandler;

public class PlatformFuncFloatBallCloseActivity extends Activity implements View.OnClickListener {
    private ImageView closeImage;
    private TextView noMoreButton;
    private TextView onlyOneButton;
    private FrameAnimator frameAnimation;
    private int guideType;
    private int delayMillis;

    /**
     * The extra keys written here must match the keys onCreate reads, so renaming one side means
     * renaming the other.
     */
    public static Intent createIntent(Context context, int guideType, int delayMillis) {
        Intent intent = new Intent(context, PlatformFuncFloatBallCloseActivity.class);
        intent.putExtra("guide_type", guideType);
        intent.putExtra("delay_millis", delayMillis);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        guideType = getIntent().getIntExtra("guide_type", 0);
        // Without extras, the guide type defaults to 0, which finishes at once, and the frame
        // delay defaults to 500 ms.
        delayMillis = getIntent().getIntExtra("delay_millis", 500);
        int mimeno_common_float_ball_guide_animations;
        // Any type other than 1 or 2 finishes before setContentView runs. No views or animator
        // exist in that case, which is why onDestroy null-checks them.
        if (guideType == 1) {
            mimeno_common_float_ball_guide_animations = ResourceIds.Array.mimeno_common_float_ball_guide_animations;
        } else if (guideType == 2) {
            mimeno_common_float_ball_guide_animations = ResourceIds.Array.mimeno_common_click_float_ball_guide;
        } else {
            finish();
            return;
        }
        setContentView(ResourceIds.Layout2.mimeno_floatball_close_activity);
        closeImage = (ImageView) findViewById(ResourceIds.Id.close_imgview);
        noMoreButton = (TextView) findViewById(ResourceIds.Id.btn_nomore);
        onlyOneButton = (TextView) findViewById(ResourceIds.Id.btn_onlyone);
        noMoreButton.setOnClickListener(this);
        onlyOneButton.setOnClickListener(this);


        // delayMillis serves twice: as the frame delay here, and as the pause before finishing in
        // type 2.
        frameAnimation = new FrameAnimator(closeImage, loadFrameResIds(mimeno_common_float_ball_guide_animations), delayMillis, false);
        frameAnimation.setListener(new FrameAnimator.FrameListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onEnd() {
                if (guideType == 1) {
                    noMoreButton.setVisibility(View.VISIBLE);
                    onlyOneButton.setVisibility(View.VISIBLE);
                } else if (guideType == 2) {
                    // The flag is written as soon as the animation ends, so it is stored even if
                    // the activity is left before the delayed finish runs.
                    CommonPrefs.getInstance().setClickFloatBallGuide(true);
                    // Finishing is posted delayMillis later instead of happening at once, so the
                    // last frame stays on screen for that long.
                    MainHandler.postToMainDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, delayMillis);
                }
            }

            @Override
            public void onLoop() {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A running animator is stopped so it does not keep driving closeImage after the activity
        // is destroyed.
        if (frameAnimation != null) {
            if (!frameAnimation.isStopped()) {
                frameAnimation.stop();
            }
            frameAnimation = null;
        }
        if (closeImage != null) {
            closeImage = null;
        }
    }

    @Override
    public void onClick(View view) {
        if (view == onlyOneButton) {
            finish();
        } else if (view == noMoreButton) {
            // This button sets the badge preference to 0 and removes the ball before closing. The
            // "only once" button above leaves both untouched.
            CommonPrefs.getInstance().put("pf_float_ball_badge", 0);
            PlatformFloatBallManager.getInstance().dismissBall();
            finish();
        }
    }

    /**
     * Reads each entry of an array resource as a resource id. An entry with no id becomes -1. For
     * example, a three-item array gives an int[3]. The TypedArray is recycled before the ids are
     * returned.
     */
    private int[] loadFrameResIds(int resId) {
        TypedArray array = getResources().obtainTypedArray(resId);
        int length = array.length();
        int[] ids = new int[length];
        for (int index = 0; index < length; index++) {
            ids[index] = array.getResourceId(index, -1);
        }
        array.recycle();
        return ids;
    }
}
