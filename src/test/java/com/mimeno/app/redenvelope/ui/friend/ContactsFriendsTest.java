package com.mimeno.app.redenvelope.ui.friend;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.register.RouteRegister;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.R;
import com.mimeno.app.market.fragment.message.MessageHomeFragment;
import com.mimeno.app.market.pageaction.PageNavigator;
import com.mimeno.app.market.receiver.pushbean.OpenPageBean;
import com.mimeno.app.redenvelope.RedEnvelopeCalls;
import com.mimeno.app.redenvelope.ui.friend.activity.FriendApplyMoreActivity;
import com.mimeno.im.util.config.ApiConfig;
import com.mimeno.im.util.push.SocketConfig;
import com.mimeno.stubs.backend.BackendServer;
import com.mimeno.stubs.backend.ImBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The contacts page of the messages tab: it lists the user's friends and counts the
 * friend applies not yet seen; its new-friend entry opens the page that lists who asked, where
 * an apply is accepted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ContactsFriendsTest {

    @Test
    public void contactsShowTheFriendsAndWhoAsked() throws Exception {
        RedEnvelopeCalls.login("13800000001");
        // Lin's seeded friends, Zhou and Chen (another test may have parted Chen from Lin).
        BackendServer.get().api(ImBackend.class).befriend(10001, 10003);
        Application app = RuntimeEnvironment.getApplication();
        ApiConfig.setBaseUrl(BackendServer.get().url() + "/im_center");
        SocketConfig.setServerAddress(BackendServer.get().api(ImBackend.class).socket().address());
        RouteRegister.registerAll();
        ARouter.init(app);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new MessageHomeFragment()).commitNow();
        new PageNavigator().sendOpenPageBroadcast(host, "com.mimeno.app.market.activity.RECEIVER_MESSAGE_HOME_TAB",
                new OpenPageBean(5, 1, 0));

        List<String> friends = RedEnvelopeCalls.runUntil(() -> {
            View page = host.findViewById(R.id.mimeno_red_blank);
            List<String> shown = page == null ? Collections.emptyList()
                    : RedEnvelopeCalls.shownTexts(page, R.id.red_envelope_friends_list_item_name);
            return shown.size() == 2 ? shown : null;
        });
        assertEquals(Arrays.asList("Chen", "Zhou"), friends);
        assertEquals("1", ((TextView) host.findViewById(R.id.mimeno_new_friend_num)).getText().toString());

        host.findViewById(R.id.mimeno_new_friend_apply).performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        Activity applies = Robolectric.buildActivity(FriendApplyMoreActivity.class, started).setup().get();
        List<String> asked = RedEnvelopeCalls.runUntil(() -> {
            List<String> shown = RedEnvelopeCalls.shownTexts(applies.getWindow().getDecorView(),
                    R.id.red_envelope_friend_apply_item_name);
            return shown.isEmpty() ? null : shown;
        });
        assertEquals(Collections.singletonList("Wang"), asked);

        // A long press on Wang's row offers to delete the apply, and opens no page behind it.
        View row = applies.findViewById(R.id.red_envelope_friend_apply_item_name);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        longPress(row);
        Dialog delete = ShadowDialog.getLatestDialog();
        assertTrue(delete != null && delete.isShowing());
        assertEquals(Collections.singletonList("删除"),
                RedEnvelopeCalls.shownTexts(delete.getWindow().getDecorView(), R.id.mimeno_activity_delete_friend_tv));
        assertNull(shadowOf(app).getNextStartedActivity());
        delete.onBackPressed();

        // Accepting Wang's apply makes the two friends: the row's button turns to added.
        // The app drops a tap that comes within 500 ms (real time) of the last one.
        Thread.sleep(600);
        TextView accept = applies.findViewById(R.id.red_envelope_friend_apply_item_agree);
        accept.performClick();
        assertEquals("已添加", RedEnvelopeCalls.runUntil(() ->
                "已添加".contentEquals(accept.getText()) ? accept.getText().toString() : null));
        Thread.sleep(600);
    }

    /** A finger held on the middle of a row, through its window, past the long-press time, then lifted. */
    private static void longPress(View row) {
        Rect seen = RedEnvelopeCalls.fingerSized(row);
        long down = SystemClock.uptimeMillis();
        row.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, seen.centerX(), seen.centerY(), 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        row.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP,
                seen.centerX(), seen.centerY(), 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
