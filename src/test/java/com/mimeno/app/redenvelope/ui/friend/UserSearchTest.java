package com.mimeno.app.redenvelope.ui.friend;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.register.RouteRegister;
import com.mimeno.app.market.R;
import com.mimeno.app.redenvelope.RedEnvelopeCalls;
import com.mimeno.common.util.PageRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 35, finding a user to add: the user search page (its route) finds the user whose mobile
 * number is typed.
 */
@RunWith(RobolectricTestRunner.class)
public class UserSearchTest {

    @Test
    public void theTypedMobileFindsItsUser() throws Exception {
        RedEnvelopeCalls.login("13800000001");
        Application app = RuntimeEnvironment.getApplication();
        RouteRegister.registerAll();
        ARouter.init(app);
        PageRouter.openUserSearch(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(started.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(type, started).setup().get();

        EditText key = page.findViewById(R.id.red_envelope_user_search_cancel_edt);
        key.setText("13800000004");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        List<String> found = RedEnvelopeCalls.runUntil(() -> {
            List<String> shown = RedEnvelopeCalls.shownTexts(page.findViewById(R.id.red_envelope_user_search_ptr),
                    R.id.red_envelope_user_search_item_name);
            return shown.isEmpty() ? null : shown;
        });
        assertEquals(Collections.singletonList("Wang"), found);
    }
}
