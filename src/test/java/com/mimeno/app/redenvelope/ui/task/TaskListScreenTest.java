package com.mimeno.app.redenvelope.ui.task;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.register.RouteRegister;
import com.mimeno.app.market.R;
import com.mimeno.app.redenvelope.RedEnvelopeCalls;
import com.mimeno.app.redenvelope.api.RedEnvelopeRequests;
import com.mimeno.app.redenvelope.common.entity.ReceiveRedEnvelopeSC;
import com.mimeno.app.redenvelope.entity.luckypan.GoldRaffleSC;
import com.mimeno.app.redenvelope.myview.RedEnvelopeUpgradeDialog;
import com.mimeno.app.redenvelope.res.RedEnvelopeRes;
import com.mimeno.app.redenvelope.util.UserDataStore;
import com.mimeno.common.util.PageRouter;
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
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 46, daily tasks: the task page opens by its route, its growth tab lists the user's tasks,
 * a task the user has done offers its reward and one not done yet offers to go, and taking the
 * reward pays its gold; a reward that lifts the user a level shows the new level.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskListScreenTest {

    private static final String TOKEN = "task-list-user";

    @Test
    public void doneTaskPaysItsRewardFromTheList() throws Exception {
        RedEnvelopeCalls.bind(TOKEN);
        RedEnvelopeBackend re = BackendServer.get().api(RedEnvelopeBackend.class);
        // One spin of the wheel finishes the task "Spin the lucky wheel once".
        final GoldRaffleSC[] spun = new GoldRaffleSC[1];
        RedEnvelopeRequests.drawGoldRaffle(1, new PageCallback<GoldRaffleSC>() {
            @Override
            public void onSuccess(GoldRaffleSC sc) {
                spun[0] = sc;
            }

            @Override
            public void onFailure(Throwable e, int code, String msg, boolean isNetWorkError) {
                throw new AssertionError(code + " " + msg);
            }
        });
        RedEnvelopeCalls.waitFor(() -> spun[0] != null);

        Application app = RuntimeEnvironment.getApplication();
        RouteRegister.registerAll();
        ARouter.init(app);
        PageRouter.openTaskList(app, 0, 0);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(started.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, started).setup().get();
        View root = activity.getWindow().getDecorView();
        RedEnvelopeCalls.waitFor(() -> buttonOf(root, "Spin the lucky wheel once") != null);

        assertEquals("点击前往", buttonOf(root, "Grab 3 red envelopes").getText().toString());
        TextView receive = buttonOf(root, "Spin the lucky wheel once");
        assertEquals("领取奖励", receive.getText().toString());
        int gold = re.goldOf(TOKEN);
        receive.performClick();
        RedEnvelopeCalls.waitFor(() -> re.goldOf(TOKEN) == gold + 50);
    }

    @Test
    public void taskRewardThatLevelsUpShowsTheNewLevel() throws Exception {
        String token = "task-level-user";
        RedEnvelopeCalls.bind(token);
        RedEnvelopeBackend re = BackendServer.get().api(RedEnvelopeBackend.class);
        // Nine grabs of the own envelope: 90 of the 100 experience a level takes, and "Grab 3 red
        // envelopes" done, whose reward brings 20 more.
        int userId = UserDataStore.getInstance().getUserInfo().userId;
        for (int i = 0; i < 9; i++) {
            re.coolDown(token);
            final ReceiveRedEnvelopeSC[] grabbed = new ReceiveRedEnvelopeSC[1];
            RedEnvelopeRequests.receiveRedEnvelope(1, userId, new PageCallback<ReceiveRedEnvelopeSC>() {
                @Override
                public void onSuccess(ReceiveRedEnvelopeSC sc) {
                    grabbed[0] = sc;
                }

                @Override
                public void onFailure(Throwable e, int code, String msg, boolean isNetWorkError) {
                    throw new AssertionError(code + " " + msg);
                }
            });
            RedEnvelopeCalls.waitFor(() -> grabbed[0] != null);
        }

        Application app = RuntimeEnvironment.getApplication();
        RouteRegister.registerAll();
        ARouter.init(app);
        PageRouter.openTaskList(app, 0, 0);
        Intent started = shadowOf(app).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(started.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, started).setup().get();
        View root = activity.getWindow().getDecorView();
        RedEnvelopeCalls.waitFor(() -> buttonOf(root, "Grab 3 red envelopes") != null);
        buttonOf(root, "Grab 3 red envelopes").performClick();

        // Once the reward has flown in, the task leaves the list and the new level is shown.
        RedEnvelopeCalls.runUntil(() -> buttonOf(root, "Grab 3 red envelopes") == null ? true : null);
        Dialog level = ShadowDialog.getLatestDialog();
        assertEquals(RedEnvelopeUpgradeDialog.class, level.getClass());
        assertEquals("2", ((TextView) level.findViewById(R.id.red_envelope_upgrade_current_level)).getText().toString());
    }

    /** The action button of the visible task row titled title, or null. */
    private static TextView buttonOf(View view, String title) {
        if (view.getId() == RedEnvelopeRes.ViewIds.tv_titile && view.isShown()
                && title.equals(((TextView) view).getText().toString())) {
            View row = view;
            while (row.getParent() instanceof View && row.findViewById(RedEnvelopeRes.ViewIds.tv_do_task) == null) {
                row = (View) row.getParent();
            }
            return (TextView) row.findViewById(RedEnvelopeRes.ViewIds.tv_do_task);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = buttonOf(((ViewGroup) view).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
