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
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 43, the home tab's envelopes: the main screen's red-envelope tab, for a logged-in user,
 * lays out the user's own envelope first, ready to grab, then the friends' ready envelopes; a tap
 * on a friend's envelope takes its gold.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeEnvelopesTest {

    @Test
    public void friendsEnvelopeGivesItsGold() throws Exception {
        String jwt = RedEnvelopeCalls.login("13800000003");
        RedEnvelopeBackend re = BackendServer.get().api(RedEnvelopeBackend.class);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new RedEnvelopeHomeFragment()).commitNow();

        List<TextView> names = new ArrayList<>();
        for (int i = 0; i < 300 && names.size() < 3; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            names.clear();
            grabNames(activity.getWindow().getDecorView(), names);
        }
        assertEquals("我自己", names.get(0).getText().toString());
        assertEquals("Red envelope bank", names.get(1).getText().toString());
        TextView friend = names.get(2);
        int gold = re.goldOf(jwt);
        ((View) friend.getParent()).performClick();
        RedEnvelopeCalls.waitFor(() -> re.goldOf(jwt) == gold + 30);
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
