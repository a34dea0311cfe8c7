package com.mimeno.app.redenvelope.ui.friend;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.register.RouteRegister;
import com.mimeno.app.market.start.QueryProvider;
import com.mimeno.app.redenvelope.RedEnvelopeCalls;
import com.mimeno.app.redenvelope.resource.RedEnvelopeRes;
import com.mimeno.common.util.PageRouter;
import com.mimeno.stubs.backend.CpaAccountBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The contacts invite: the phone-book page (its route), with the contacts permission,
 * uploads the phone's contacts and shows, one row each on the screen, which of them are users to
 * add and which to invite; adding one opens that user's page.
 */
@RunWith(RobolectricTestRunner.class)
public class InvitePhoneBookTest {

    @Test
    public void contactsShowWhomToAddAndWhomToInvite() throws Exception {
        RedEnvelopeCalls.login("13800000001");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        RouteRegister.registerAll();
        ARouter.init(app);
        PageRouter.openInvitePhoneBookFriends(app, null, null, null);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(started.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(type, started).setup().get();

        List<String> buttons = RedEnvelopeCalls.runUntil(() -> {
            List<String> shown = RedEnvelopeCalls.shownTexts(page.findViewById(RedEnvelopeRes.ViewIds.mimeno_invite_phone_book_friend_list),
                    RedEnvelopeRes.ViewIds.red_envelope_phone_book_invite_txt);
            return shown.size() == 4 ? shown : null;
        });
        assertEquals(Arrays.asList("添加", "添加", "邀请", "邀请"), buttons);

        // 添加 on Bo's row opens Bo's own page.
        ViewGroup list = page.findViewById(RedEnvelopeRes.ViewIds.mimeno_invite_phone_book_friend_list);
        list.getChildAt(0).findViewById(RedEnvelopeRes.ViewIds.red_envelope_phone_book_invite_txt).performClick();
        Intent user = shadowOf(app).getNextStartedActivity();
        String route = user.getStringExtra("arouter_object_key");
        assertTrue(route, route.contains("\"user_id\":\"" + CpaAccountBackend.get().findByAccount("13800000002") + "\""));
    }

    /** The phone's contacts: users of the app (Bo, Chen) and people who are not (Wu, Ma). */
    public static class Contacts extends QueryProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"contact_id", "data1", "display_name", "sort_key"});
            cursor.addRow(new Object[]{"1", "138 0000 0002", "Bo", "Bo"});
            cursor.addRow(new Object[]{"2", "+86 139-0000-0009", "Wu", "Wu"});
            cursor.addRow(new Object[]{"3", "13800000003", "Chen", "Chen"});
            cursor.addRow(new Object[]{"4", "13900000010", "Ma", "Ma"});
            return cursor;
        }
    }
}
