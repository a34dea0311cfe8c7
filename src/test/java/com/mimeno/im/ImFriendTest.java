package com.mimeno.im;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TabWidget;
import android.widget.TextView;

import com.mimeno.app.market.R;
import com.mimeno.app.market.activity.MainTabActivity;
import com.mimeno.app.redenvelope.RedEnvelopeCalls;
import com.mimeno.app.redenvelope.ui.friend.activity.FriendMayKnowActivity;
import com.mimeno.im.entity.UserInfoSC;
import com.mimeno.im.ui.setremark.activity.SetRemarkActivity;
import com.mimeno.im.ui.userinfo.activity.UserInfoActivity;
import com.mimeno.im.util.config.api.ImApi;
import com.mimeno.stubs.backend.BackendServer;
import com.mimeno.stubs.backend.ImBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.mimeno.im.ImCalls.call;
import static com.mimeno.im.ImCalls.ok;
import static com.mimeno.im.ImCalls.params;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Friends: a friend's page carries the remark one set for them, a remark is only for a
 * friend, and a deleted friend is no friend any more. The may-know page lists people.
 */
@RunWith(RobolectricTestRunner.class)
public class ImFriendTest {

    /** The messages tab's contacts open a friend's page, whose set-remark row names the friend anew. */
    @Test
    public void friendsPageSetsARemark() throws Exception {
        ImCalls.appLogin("13800000001");
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        TabWidget bar = main.findViewById(android.R.id.tabs);
        View tab = bar.getChildTabViewAt(1).findViewById(R.id.mimeno_tvTab);
        while (!tab.hasOnClickListeners()) {
            tab = (View) tab.getParent();
        }
        tab.performClick();
        View screen = main.getWindow().getDecorView();
        RedEnvelopeCalls.runUntil(() -> shown(screen, "通讯录")).performClick();
        // Zhou's contact row (the chat list beside it may hold a chat with Zhou too).
        View row = RedEnvelopeCalls.runUntil(() -> row(screen, "Zhou", R.id.red_envelope_friends_list_item_head_icon));
        row.findViewById(R.id.red_envelope_friends_list_item_head_icon).performClick();

        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        UserInfoActivity page = Robolectric.buildActivity(UserInfoActivity.class, open).setup().get();
        TextView name = page.findViewById(ImResource.ImId.tv_user_remark_name);
        RedEnvelopeCalls.runUntil(() -> "Zhou".contentEquals(name.getText()) ? name : null);
        assertEquals("ID：10002", ((TextView) page.findViewById(ImResource.ImId.tv_user_id)).getText().toString());
        View setRemark = page.findViewById(ImResource.ImId.tv_set_remark_name);
        assertEquals(View.VISIBLE, setRemark.getVisibility());
        Thread.sleep(600);
        setRemark.performClick();
        Intent remarkIntent = shadowOf(page).getNextStartedActivity();
        Activity remark = Robolectric.buildActivity(SetRemarkActivity.class, remarkIntent).setup().get();
        ((EditText) remark.findViewById(ImResource.ImId.et_remark)).setText("Card pal");
        remark.findViewById(R.id.btn_title_submit).performClick();
        RedEnvelopeCalls.runUntil(() -> remark.isFinishing() ? remark : null);
        assertEquals("Card pal", BackendServer.get().api(ImBackend.class).remarkOf(10001, 10002));
        shadowOf(page).receiveResult(remarkIntent, Activity.RESULT_OK, null);
        assertEquals("Card pal", name.getText().toString());
        assertEquals("昵称：Zhou", ((TextView) page.findViewById(ImResource.ImId.tv_user_nick_name)).getText().toString());
    }

    /** The shown text view with this text, if any. */
    /** The shown row that holds this text beside a view of this id. */
    private static View row(View view, String text, int id) {
        View icon = view.findViewById(id);
        if (icon != null && icon.getParent() == view && shown(view, text) != null) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = row(((ViewGroup) view).getChildAt(i), text, id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static TextView shown(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = shown(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void remarkAndDeleteFriend() throws Exception {
        ImApi api = ImCalls.api();
        String chen = ImCalls.login(10003);
        ImCalls.login(10001);
        ok(api.setRemarkName(params("userCertificate", chen, "friendId", "10001", "remarkName", "Coach")));
        UserInfoSC lin = ok(api.getUserInfo(params("userCertificate", chen, "userId", "10001")));
        assertEquals("Coach", lin.Data.thisUserRemarkName);
        assertEquals(1, lin.Data.isFriend);
        assertEquals(4005, call(api.setRemarkName(params("userCertificate", chen, "friendId", "10004", "remarkName", "X"))).errorCode);

        ok(api.deleteFriend(params("userCertificate", chen, "friendId", "10001")));
        UserInfoSC after = ok(api.getUserInfo(params("userCertificate", chen, "userId", "10001")));
        assertEquals(0, after.Data.isFriend);
        assertNull(after.Data.thisUserRemarkName);
        assertEquals(301, call(api.getUserInfo(params("userCertificate", "forged", "userId", "10001"))).errorCode);
        // The seeded friendship that other tests' contact lists show comes back.
        BackendServer.get().api(ImBackend.class).befriend(10003, 10001);
    }

    /**
     * The contacts' may-know page lists people to befriend, Zhou with the friend Chen shares with
     * him, and marks those it recommends (Wang, no friend in common).
     */
    @Test
    public void mayKnowPageListsPeople() throws Exception {
        // ContactsFriendsTest makes Wang Lin's friend, and so one Chen may know; the seed has them apart.
        if (BackendServer.get().api(ImBackend.class).areFriends(10004, 10001)) {
            ok(ImCalls.api().deleteFriend(params("userCertificate", ImCalls.login(10004), "friendId", "10001")));
        }
        RedEnvelopeCalls.login("13800000003");
        FriendMayKnowActivity page = Robolectric.buildActivity(FriendMayKnowActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.mimeno_friend_may_know_list_ptr);
        // The list has the page's height: its rows show.
        RedEnvelopeCalls.runUntil(() -> list.getAdapter() != null && list.getChildCount() > 0 ? list : null);
        RedEnvelopeCalls.runUntil(() -> shown(list, "Lin"));
        // A recommended person is marked so, and without friends in common shows no common-friend part.
        View recommended = RedEnvelopeCalls.runUntil(() -> row(list, "推荐", R.id.tv_friend_recommend));
        assertFalse(recommended.findViewById(R.id.tv_friend_understanding_num).isShown());
        assertFalse(recommended.findViewById(R.id.iv_friend_understanding_first_head).isShown());
    }
}
