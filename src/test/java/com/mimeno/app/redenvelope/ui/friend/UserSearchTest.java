package com.mimeno.app.redenvelope.ui.friend;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.register.RouteRegister;
import com.mimeno.app.market.R;
import com.mimeno.app.redenvelope.RedEnvelopeCalls;
import com.mimeno.app.redenvelope.ui.friend.activity.FriendApplyMoreActivity;
import com.mimeno.common.util.PageRouter;
import com.mimeno.cpa.openapi.CpaOwnedSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Finding a user to add: for a user who has just registered, the user search page (its
 * route) finds the user whose mobile number is typed; its add button (加好友) opens the add-friend
 * page, after whose apply the row says 已添加, and the user then finds the apply on the new-friend
 * page, its long tip cut short.
 */
@RunWith(RobolectricTestRunner.class)
public class UserSearchTest {

    @Test
    public void theTypedMobileFindsItsUserWhoGetsTheApply() throws Exception {
        // A user who has just registered.
        RedEnvelopeCalls.register();
        String name = CpaOwnedSdk.getPluginCPAUserInfo().nickname;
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
        key.setText("13800000002");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        List<String> found = RedEnvelopeCalls.runUntil(() -> {
            List<String> shown = RedEnvelopeCalls.shownTexts(page.findViewById(R.id.red_envelope_user_search_ptr),
                    R.id.red_envelope_user_search_item_name);
            return shown.isEmpty() ? null : shown;
        });
        assertEquals(Collections.singletonList("Zhou"), found);

        TextView addFriend = page.findViewById(R.id.mimeno_fragment_user_search_item_add_friend);
        assertEquals("加好友", addFriend.getText().toString());
        addFriend.performClick();
        Intent add = shadowOf(page).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> addType = (Class<? extends Activity>) Class.forName(add.getComponent().getClassName());
        Activity addPage = Robolectric.buildActivity(addType, add).setup().get();
        EditText tips = addPage.findViewById(R.id.add_friend_verification_et_apply);
        tips.setText("New here, from the weekend game");
        addPage.findViewById(R.id.mimeno_common_title_right_txt).performClick();
        RedEnvelopeCalls.runUntil(() -> addPage.isFinishing() ? addPage : null);
        // The found user's row now says the user is added.
        assertEquals(Collections.singletonList("已添加"), RedEnvelopeCalls.shownTexts(
                page.findViewById(R.id.red_envelope_user_search_ptr), R.id.mimeno_fragment_user_search_item_added));

        RedEnvelopeCalls.login("13800000002");
        Activity applies = Robolectric.buildActivity(FriendApplyMoreActivity.class).setup().get();
        assertEquals(name, RedEnvelopeCalls.runUntil(() -> {
            List<String> shown = RedEnvelopeCalls.shownTexts(applies.getWindow().getDecorView(),
                    R.id.red_envelope_friend_apply_item_name);
            return shown.contains(name) ? name : null;
        }));
        // A tip longer than 15 characters shows its first 15 and an ellipsis.
        assertTrue(RedEnvelopeCalls.shownTexts(applies.getWindow().getDecorView(), R.id.applay_tip).contains("New here, from …"));
    }
}
