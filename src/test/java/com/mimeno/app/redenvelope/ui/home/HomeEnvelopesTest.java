package com.mimeno.app.redenvelope.ui.home;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mimeno.app.redenvelope.RedEnvelopeCalls;
import com.mimeno.app.redenvelope.api.RedEnvelopeRequests;
import com.mimeno.app.redenvelope.entity.home.RedEnvelopeInfoSC;
import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;
import com.mimeno.app.redenvelope.ui.home.fragment.RedEnvelopeFragment;
import com.mimeno.data.paging.PageCallback;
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
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 43, the home tab's envelopes: the page lays out the user's own envelope first, ready to
 * grab, then the friends' ready envelopes; a tap on a friend's envelope takes its gold.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeEnvelopesTest {

    private static final String TOKEN = "home-envelopes-user";

    @Test
    public void friendsEnvelopeGivesItsGold() throws Exception {
        RedEnvelopeCalls.bind(TOKEN);
        RedEnvelopeBackend re = BackendServer.get().api(RedEnvelopeBackend.class);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RedEnvelopeFragment page = new RedEnvelopeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        final RedEnvelopeInfoSC[] info = new RedEnvelopeInfoSC[1];
        RedEnvelopeRequests.getRedEnvelopeInfo(new PageCallback<RedEnvelopeInfoSC>() {
            @Override
            public void onSuccess(RedEnvelopeInfoSC sc) {
                info[0] = sc;
            }

            @Override
            public void onFailure(Throwable e, int code, String msg, boolean isNetWorkError) {
                throw new AssertionError(code + " " + msg);
            }
        });
        RedEnvelopeCalls.waitFor(() -> info[0] != null);
        page.setEnvelopeInfo(info[0].Data);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        View root = page.getView();
        List<TextView> names = new ArrayList<>();
        grabNames(root, names);
        TextView friend = null;
        for (TextView name : names) {
            String text = name.getText().toString();
            if (!text.equals("我自己") && !text.equals(info[0].Data.systemResult.systemName)) {
                friend = name;
            }
        }
        assertEquals("我自己", names.get(0).getText().toString());
        assertNotNull(friend);
        int gold = re.goldOf(TOKEN);
        ((View) friend.getParent()).performClick();
        RedEnvelopeCalls.waitFor(() -> re.goldOf(TOKEN) == gold + 30);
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
