package com.mimeno.app.redenvelope.ui.home;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mimeno.app.redenvelope.RedEnvelopeCalls;
import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;
import com.mimeno.app.redenvelope.ui.home.fragment.RedEnvelopeHomeFragment;
import com.mimeno.stubs.backend.BackendServer;
import com.mimeno.stubs.backend.RedEnvelopeBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 43, the home tab's envelopes: the main screen's red-envelope tab, for a logged-in user,
 * lays out the user's own envelope first, ready to grab, then the system envelope and the
 * envelopes of the user's friends (Wang's are Zhou and those Wang made since); a tap on the system envelope takes
 * its gold and leaves it cooling, a tap on a friend's envelope takes that envelope's gold.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeEnvelopesTest {

    @Test
    public void systemAndFriendsEnvelopesGiveTheirGold() throws Exception {
        RedEnvelopeBackend re = BackendServer.get().api(RedEnvelopeBackend.class);
        // Zhou's own envelope is ready, whoever took it before.
        re.coolDown(RedEnvelopeCalls.login("13800000002"));
        String jwt = RedEnvelopeCalls.login("13800000004");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new RedEnvelopeHomeFragment()).commitNow();

        List<TextView> names = new ArrayList<>();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 300 && !texts.contains("Zhou"); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            names.clear();
            texts.clear();
            grabNames(activity.getWindow().getDecorView(), names);
            for (TextView name : names) {
                texts.add(name.getText().toString());
            }
        }
        assertEquals(Arrays.asList("我自己", "Red envelope bank"), texts.subList(0, 2));
        assertTrue(texts.toString(), texts.contains("Zhou"));
        int gold = re.goldOf(jwt);
        ((View) names.get(1).getParent()).performClick();
        RedEnvelopeCalls.waitFor(() -> re.goldOf(jwt) > gold);
        View screen = activity.getWindow().getDecorView();
        assertEquals(Arrays.asList("Red envelope bank"), RedEnvelopeCalls.runUntil(() -> {
            List<String> cooling = RedEnvelopeCalls.shownTexts(screen, RedEnvelopeRes.ViewIds.red_envelope_wait_name);
            return cooling.isEmpty() ? null : cooling;
        }));
        int more = re.goldOf(jwt);
        ((View) names.get(texts.indexOf("Zhou")).getParent()).performClick();
        RedEnvelopeCalls.waitFor(() -> re.goldOf(jwt) > more);
    }

    /** The names on the visible envelopes ready to grab, in layout order (the own one first). */
    private static void grabNames(View view, List<TextView> out) {
        if (!view.isShown()) {
            return;
        }
        if (view.getId() == RedEnvelopeRes.ViewIds.red_envelope_grab_name) {
            out.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                grabNames(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
