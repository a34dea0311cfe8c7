package com.mimeno.app.market.activity.center;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TabWidget;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.mimeno.app.circle.share.ShareUrls;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.R;
import com.mimeno.app.market.activity.AttentionFansActivity;
import com.mimeno.app.market.activity.MainTabActivity;
import com.mimeno.app.market.recyclerview.RefreshRecyclerView;
import com.mimeno.app.redenvelope.RedEnvelopeCalls;
import com.mimeno.circle.CircleResources;
import com.mimeno.circle.ui.home.activity.PersonalCircleActivity;
import com.mimeno.common.util.PageRouter;
import com.mimeno.im.ImResource;
import com.mimeno.im.ui.userinfo.activity.UserInfoActivity;
import com.mimeno.res.AppResources;
import com.mimeno.stubs.backend.BackendServer;
import com.mimeno.stubs.backend.CircleBackend;
import com.mimeno.stubs.backend.ImBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.mimeno.app.market.activity.center.AccountScreens.await;
import static com.mimeno.app.market.activity.center.AccountScreens.next;
import static com.mimeno.app.market.activity.center.AccountScreens.open;
import static com.mimeno.app.market.activity.center.AccountScreens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A public account, followed from their page (which their info page's Moments opens, from
 * the follower's contacts, with their head), sees
 * the follower among their fans from their own page, and shows in the follower's follow list
 * (its route), marked as followed; the row's button stops following them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class FollowScreenTest {

    @Test
    public void publicAccountIsFollowedFromItsPageAndListedOnBothSides() throws Exception {
        BaseApplication app = AccountScreens.start();
        AccountScreens.login("13800000001");
        ShareUrls.setCircleApiUrl(BackendServer.get().url() + "/circle_api");
        CircleBackend circle = BackendServer.get().api(CircleBackend.class);
        circle.publish("10003", "3", "Lanterns along the canal");
        // Chen, Lin's friend, is a public account: the messages tab's contacts → Chen → his info
        // page's Moments open his page, which offers to follow him.
        BackendServer.get().api(ImBackend.class).befriend(10001, 10003);
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        View tab = ((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(1).findViewById(R.id.mimeno_tvTab);
        while (!tab.hasOnClickListeners()) {
            tab = (View) tab.getParent();
        }
        tab.performClick();
        View screen = main.getWindow().getDecorView();
        RedEnvelopeCalls.runUntil(() -> shown(screen, "通讯录")).performClick();
        View contact = RedEnvelopeCalls.runUntil(() -> shown(screen, "Chen"));
        while (contact.findViewById(R.id.red_envelope_friends_list_item_head_icon) == null) {
            contact = (View) contact.getParent();
        }
        RedEnvelopeCalls.allowTap();
        contact.findViewById(R.id.red_envelope_friends_list_item_head_icon).performClick();
        UserInfoActivity info = open(next(main));
        await(() -> shows(info, "Chen"));
        RedEnvelopeCalls.allowTap();
        info.findViewById(ImResource.ImId.layout_personal_dynamic).performClick();
        PersonalCircleActivity page = open(next(info));
        // His head, which the circle's seed names at img.example, loads through the app's image loader.
        ImageView head = page.findViewById(CircleResources.Id.mimeno_circle_personal_head_img);
        await(() -> head.getDrawable() instanceof GlideDrawable);
        assertTrue(String.valueOf(head.getDrawable()), head.getDrawable() instanceof GlideDrawable);
        View follow = page.findViewById(CircleResources.id.mimeno_circle_personal_attention);
        await(follow::hasOnClickListeners);
        RedEnvelopeCalls.allowTap();
        follow.performClick();
        await(() -> circle.follows("10001", "10003"));
        assertTrue(circle.follows("10001", "10003"));

        // Chen, logged in, has their dynamics and the follows and fans counts on their own page;
        // the fans list Lin.
        AccountScreens.login("13800000003");
        PageRouter.openPersonalCircle(app, "10003", "Chen");
        PersonalCircleActivity own = open(shadowOf(app).getNextStartedActivity());
        RecyclerView posts = ((RefreshRecyclerView) own.findViewById(CircleResources.id.mimeno_circle_personal_recycler_view)).getRecyclerView();
        await(() -> posts.getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, own.findViewById(CircleResources.Id.mimeno_game_circle_attention_layout).getVisibility());
        // One's own page offers no follow button, and only it has 消息.
        assertEquals(View.GONE, own.findViewById(CircleResources.id.mimeno_circle_personal_attention).getVisibility());
        assertEquals(View.VISIBLE, own.findViewById(R.id.mimeno_circle_personal_message).getVisibility());
        RedEnvelopeCalls.allowTap();
        own.findViewById(CircleResources.Id.mimeno_circle_personal_fans_ll).performClick();
        assertNotNull(row(open(shadowOf(app).getNextStartedActivity()), "Lin"));

        AccountScreens.login("13800000001");
        PageRouter.openAttentionFans(app, 1, 10001);
        View row = row(open(shadowOf(app).getNextStartedActivity()), "Chen");
        assertNotNull(row);
        TextView relation = row.findViewById(AppResources.Id.tv_user_relation);
        assertEquals("已关注", relation.getText().toString());

        relation.performClick();
        await(() -> "+ 关注".equals(relation.getText().toString()));
        assertEquals("+ 关注", relation.getText().toString());
        assertFalse(circle.follows("10001", "10003"));
    }

    /** The shown text view that reads this text, if any. */
    private static TextView shown(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = shown(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The row of the follows or fans page that names the user, once the page has listed them. */
    private static View row(AttentionFansActivity list, String user) throws InterruptedException {
        RecyclerView rows = ((com.mimeno.common.library.recyclerview.library.RefreshRecyclerView)
                list.findViewById(AppResources.id.mimeno_refresh_recyclerview)).getRecyclerView();
        View[] row = new View[1];
        await(() -> {
            rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 480, 4000);
            for (int i = 0; i < rows.getChildCount(); i++) {
                TextView name = rows.getChildAt(i).findViewById(AppResources.Id.tv_user_name);
                row[0] = name != null && user.contentEquals(name.getText()) ? rows.getChildAt(i) : row[0];
            }
            return row[0] != null;
        });
        return row[0];
    }
}
