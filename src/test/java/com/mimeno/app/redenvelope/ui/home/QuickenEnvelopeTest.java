package com.mimeno.app.redenvelope.ui.home;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.register.RouteRegister;
import com.mimeno.app.redenvelope.RedEnvelopeCalls;
import com.mimeno.app.redenvelope.activity.RedEnvelopeX5WebviewActivity;
import com.mimeno.app.redenvelope.api.RedEnvelopeRequests;
import com.mimeno.app.redenvelope.common.entity.ReceiveRedEnvelopeSC;
import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;
import com.mimeno.app.redenvelope.ui.home.fragment.RedEnvelopeHomeFragment;
import com.mimeno.app.redenvelope.util.UserDataStore;
import com.mimeno.common.dialog.RedEnvelopeOptionDialog;
import com.mimeno.common.res.R;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.stubs.backend.BackendServer;
import com.mimeno.stubs.backend.RedEnvelopeBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 43, quickening the own envelope: a tap on the user's cooling envelope on the home tab asks
 * what ending the cooling costs in diamonds; confirmed, the diamonds are taken, the envelope is
 * ready again and its settlement page opens.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickenEnvelopeTest {

    @Test
    public void diamondsEndTheCooling() throws Exception {
        String jwt = RedEnvelopeCalls.login("13800000002");
        RedEnvelopeCalls.bind(jwt);
        RedEnvelopeBackend re = BackendServer.get().api(RedEnvelopeBackend.class);
        // The own envelope is taken, so it cools for an hour.
        boolean[] taken = new boolean[1];
        RedEnvelopeRequests.receiveRedEnvelope(1, UserDataStore.getInstance().getUserInfo().userId,
                new PageCallback<ReceiveRedEnvelopeSC>() {
                    @Override
                    public void onSuccess(ReceiveRedEnvelopeSC sc) {
                        taken[0] = true;
                    }

                    @Override
                    public void onFailure(Throwable e, int code, String message, boolean networkError) {
                        taken[0] = true;
                    }
                });
        RedEnvelopeCalls.waitFor(() -> taken[0]);
        re.credit(jwt, 10);
        int diamonds = re.diamondsOf(jwt);

        Application app = RuntimeEnvironment.getApplication();
        RouteRegister.registerAll();
        ARouter.init(app);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new RedEnvelopeHomeFragment()).commitNow();
        View screen = activity.getWindow().getDecorView();
        TextView own = RedEnvelopeCalls.runUntil(() -> {
            View name = screen.findViewById(RedEnvelopeRes.ViewIds.red_envelope_wait_name);
            return name != null && name.isShown() && "我自己".equals(((TextView) name).getText().toString()) ? (TextView) name : null;
        });
        ((View) own.getParent()).performClick();

        RedEnvelopeOptionDialog ask = RedEnvelopeCalls.runUntil(() ->
                ShadowDialog.getLatestDialog() instanceof RedEnvelopeOptionDialog ? (RedEnvelopeOptionDialog) ShadowDialog.getLatestDialog() : null);
        String cost = ((TextView) ask.findViewById(R.id.mimeno_red_envelope_common_dialog_content)).getText().toString();
        assertTrue(cost, cost.contains("Spend 6 diamonds"));
        ask.findViewById(R.id.mimeno_red_envelope_common_dialog_right_btn).performClick();
        RedEnvelopeCalls.waitFor(() -> re.diamondsOf(jwt) == diamonds - 6);
        String page = RedEnvelopeCalls.runUntil(() -> {
            Intent started = shadowOf(activity).getNextStartedActivity();
            return started == null ? null : started.getComponent().getClassName();
        });
        assertEquals(RedEnvelopeX5WebviewActivity.class.getName(), page);
    }
}
