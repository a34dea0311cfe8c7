package com.mimeno.app.redenvelope.ui.task;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.register.RouteRegister;
import com.mimeno.app.market.R;
import com.mimeno.app.redenvelope.RedEnvelopeCalls;
import com.mimeno.app.redenvelope.api.RedEnvelopeRequests;
import com.mimeno.app.redenvelope.common.entity.ReceiveRedEnvelopeSC;
import com.mimeno.app.redenvelope.entity.RedEnvelopeWelfareCardBean;
import com.mimeno.app.redenvelope.entity.RedEnvelopesTask;
import com.mimeno.app.redenvelope.entity.ReceiveRewardBean;
import com.mimeno.app.redenvelope.entity.luckypan.GoldRaffleSC;
import com.mimeno.app.redenvelope.myview.RedEnvelopeUpgradeDialog;
import com.mimeno.app.redenvelope.myview.WelfareCardDetailDialog;
import com.mimeno.app.redenvelope.res.RedEnvelopeRes;
import com.mimeno.app.redenvelope.ui.welfarecard.activity.WelfareCardActivity;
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

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Daily tasks: the task page opens by its route, its growth tab lists the user's tasks,
 * a task the user has done offers its reward and one not done yet offers to go, and taking the
 * reward pays its gold; a reward that lifts the user a level shows the new level. The
 * welfare cards: the task "领取一张福利卡" goes to the card page, which lists the user's
 * cards; a card whose work is done offers its reward in its dialog, which counts down as hh:mm:ss,
 * receiving it pays the card's gold and diamonds, and the card is gone and paid once only.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskListScreenTest {

    @Test
    public void doneTaskPaysItsRewardFromTheList() throws Exception {
        String jwt = RedEnvelopeCalls.register();
        RedEnvelopeCalls.bind(jwt);
        RedEnvelopeBackend re = BackendServer.get().api(RedEnvelopeBackend.class);
        // One spin of the wheel finishes the task "转一次幸运转盘".
        spinOnce();
        View root = openTaskList().getWindow().getDecorView();
        RedEnvelopeCalls.waitFor(() -> buttonOf(root, "转一次幸运转盘") != null);

        assertEquals("点击前往", buttonOf(root, "抢3个红包").getText().toString());
        TextView receive = buttonOf(root, "转一次幸运转盘");
        assertEquals("领取奖励", receive.getText().toString());
        int gold = re.goldOf(jwt);
        receive.performClick();
        RedEnvelopeCalls.waitFor(() -> re.goldOf(jwt) == gold + 50);
    }

    @Test
    public void taskRewardThatLevelsUpShowsTheNewLevel() throws Exception {
        String token = RedEnvelopeCalls.register();
        RedEnvelopeCalls.bind(token);
        RedEnvelopeBackend re = BackendServer.get().api(RedEnvelopeBackend.class);
        // Nine grabs of the own envelope: 90 of the 100 experience a level takes, and "抢3个红包"
        // done, whose reward brings 20 more.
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

        View root = openTaskList().getWindow().getDecorView();
        RedEnvelopeCalls.waitFor(() -> buttonOf(root, "抢3个红包") != null);
        buttonOf(root, "抢3个红包").performClick();

        // Once the reward has flown in, the task leaves the list and the new level is shown.
        RedEnvelopeCalls.runUntil(() -> buttonOf(root, "抢3个红包") == null ? true : null);
        Dialog level = ShadowDialog.getLatestDialog();
        assertEquals(RedEnvelopeUpgradeDialog.class, level.getClass());
        assertEquals("2", ((TextView) level.findViewById(R.id.red_envelope_upgrade_current_level)).getText().toString());
    }

    @Test
    public void doneCardPaysItsRewardOnce() throws Exception {
        String jwt = RedEnvelopeCalls.register();
        RedEnvelopeCalls.bind(jwt);
        RedEnvelopeBackend re = BackendServer.get().api(RedEnvelopeBackend.class);
        // One spin of the wheel does the card "转盘达人".
        spinOnce();
        Activity tasks = openTaskList();
        View root = tasks.getWindow().getDecorView();
        // The growth tab's list, scrolled to the task's row.
        RedEnvelopeCalls.waitFor(() -> taskRow(root, "领取一张福利卡") >= 0);
        RedEnvelopeCalls.waitFor(() -> buttonOf(root, "领取一张福利卡") != null);
        buttonOf(root, "领取一张福利卡").performClick();
        Intent cards = shadowOf(tasks).getNextStartedActivity();
        assertEquals(WelfareCardActivity.class.getName(), cards.getComponent().getClassName());

        Activity page = Robolectric.buildActivity(WelfareCardActivity.class, cards).setup().get();
        ListView list = (ListView) page.findViewById(R.id.welfare_card_list);
        RedEnvelopeCalls.waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("转盘达人", ((RedEnvelopeWelfareCardBean.WelfareCardBean) list.getAdapter().getItem(0)).name);
        list.performItemClick(null, 0, 0);
        RedEnvelopeCalls.waitFor(() -> ShadowDialog.getLatestDialog() instanceof WelfareCardDetailDialog);
        Dialog detail = ShadowDialog.getLatestDialog();
        assertEquals("5000", ((TextView) detail.findViewById(R.id.tv_gold)).getText().toString());
        // The card's week (604800 s) less 54:55 reads 167:05:00 (less the real seconds the stand-in took),
        // minutes and seconds in two digits each, and it keeps counting after a collection.
        System.gc();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3295));
        assertTrue(((TextView) detail.findViewById(R.id.tv_remaining_time)).getText().toString(), ((TextView) detail.findViewById(R.id.tv_remaining_time)).getText().toString().matches("167:0\\d:\\d\\d"));
        View receive = detail.findViewById(R.id.btn_welfare_card_receive);
        assertEquals(View.VISIBLE, receive.getVisibility());
        // It shows in the dialog, finger-high, under the card's rewards.
        RedEnvelopeCalls.waitFor(() -> detail.getWindow().getDecorView().getHeight() > 0);
        assertTrue(receive.getHeight() >= 40 * page.getResources().getDisplayMetrics().density
                && receive.getBottom() <= detail.getWindow().getDecorView().getHeight());
        int gold = re.goldOf(jwt);
        int diamonds = re.diamondsOf(jwt);
        receive.performClick();
        RedEnvelopeCalls.waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals(gold + 5000, re.goldOf(jwt));
        assertEquals(diamonds + 10, re.diamondsOf(jwt));

        // A second receipt of the same card is refused and pays nothing.
        final String[] again = new String[1];
        RedEnvelopeRequests.receiveWelfareCardReward(new PageCallback<ReceiveRewardBean>() {
            @Override
            public void onSuccess(ReceiveRewardBean bean) {
                again[0] = "paid";
            }

            @Override
            public void onFailure(Throwable e, int code, String msg, boolean isNetWorkError) {
                again[0] = msg;
            }
        }, "1");
        RedEnvelopeCalls.waitFor(() -> again[0] != null);
        assertNotEquals("paid", again[0]);
        assertEquals(gold + 5000, re.goldOf(jwt));
    }

    /** One gold draw of the lucky wheel, as the wheel page asks it. */
    private static void spinOnce() {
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
    }

    /** The task page, opened by its route. */
    private static Activity openTaskList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RouteRegister.registerAll();
        ARouter.init(app);
        PageRouter.openTaskList(app, 0, 0);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /** Scrolls the shown task list that holds the task named title to it; its position or -1. */
    private static int taskRow(View view, String title) {
        if (view instanceof ListView && view.isShown()) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getCount(); i++) {
                if (title.equals(((RedEnvelopesTask) list.getItemAtPosition(i)).getTaskName())) {
                    list.setSelection(i);
                    return i;
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                int found = taskRow(((ViewGroup) view).getChildAt(i), title);
                if (found >= 0) {
                    return found;
                }
            }
        }
        return -1;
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
