package com.mimeno.app.redenvelope.ui.home;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.mimeno.app.circle.share.ShareUrls;
import com.mimeno.app.market.R;
import com.mimeno.app.redenvelope.RedEnvelopeCalls;
import com.mimeno.app.redenvelope.myview.RedEnvelopeUpgradeDialog;
import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;
import com.mimeno.app.redenvelope.ui.home.fragment.RedEnvelopeHomeFragment;
import com.mimeno.app.redenvelope.ui.prop.dialog.PropShareDialog;
import com.mimeno.stubs.backend.BackendServer;
import com.mimeno.stubs.backend.RedEnvelopeBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/**
 * Levels: back on the home tab after the user's level has risen, the level-up dialog
 * offers to share the new level; the share goes to the user's circle and pays its gold reward.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelShareTest {

    @Test
    public void sharedLevelPaysItsReward() throws Exception {
        String jwt = RedEnvelopeCalls.login("13800000003");
        RedEnvelopeCalls.bind(jwt);
        ShareUrls.setCircleApiUrl(BackendServer.get().url() + "/circle_api");
        RedEnvelopeBackend re = BackendServer.get().api(RedEnvelopeBackend.class);
        re.experience(jwt, 200);
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new RedEnvelopeHomeFragment()).commitNow();
        RedEnvelopeCalls.runUntil(() -> {
            TextView level = activity.findViewById(RedEnvelopeRes.ViewIds.red_envelope_home_level_tv);
            return level != null && "3".equals(level.getText().toString()) ? true : null;
        });

        re.experience(jwt, 200);
        controller.pause().resume();
        Dialog levelUp = RedEnvelopeCalls.runUntil(() -> ShadowDialog.getLatestDialog() instanceof RedEnvelopeUpgradeDialog
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        assertEquals("5", ((TextView) levelUp.findViewById(RedEnvelopeRes.ViewIds.red_envelope_upgrade_current_level)).getText().toString());
        levelUp.findViewById(RedEnvelopeRes.ViewIds.red_envelope_upgrade_ok_btn).performClick();

        Dialog share = RedEnvelopeCalls.runUntil(() -> ShadowDialog.getLatestDialog() instanceof PropShareDialog
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        assertEquals("升至5级", ((TextView) share.findViewById(R.id.tv_shareTheme)).getText().toString());
        int gold = re.goldOf(jwt);
        share.findViewById(R.id.tv_share).performClick();
        RedEnvelopeCalls.waitFor(() -> re.goldOf(jwt) == gold + 250);
    }
}
