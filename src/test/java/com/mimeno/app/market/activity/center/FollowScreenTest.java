package com.mimeno.app.market.activity.center;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mimeno.app.circle.share.ShareUrls;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.activity.AttentionFansActivity;
import com.mimeno.app.market.recyclerview.RefreshRecyclerView;
import com.mimeno.app.redenvelope.RedEnvelopeCalls;
import com.mimeno.circle.CircleResources;
import com.mimeno.circle.ui.favort.activity.DynamicDetailActivity;
import com.mimeno.circle.ui.home.activity.PersonalCircleActivity;
import com.mimeno.common.util.PageRouter;
import com.mimeno.res.AppResources;
import com.mimeno.stubs.backend.BackendServer;
import com.mimeno.stubs.backend.CircleBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.mimeno.app.market.activity.center.AccountScreens.await;
import static com.mimeno.app.market.activity.center.AccountScreens.open;
import static com.mimeno.app.market.activity.center.AccountScreens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 9: a public account, followed from their page (which the head on their post opens), sees
 * the follower among their fans from their own page, and shows in the follower's follow list
 * (its route), marked as followed; the row's button stops following them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class FollowScreenTest {

    @Test
    public void publicAccountIsFollowedFromItsPostAndListedOnBothSides() throws Exception {
        BaseApplication app = AccountScreens.start();
        AccountScreens.login("13800000001");
        ShareUrls.setCircleApiUrl(BackendServer.get().url() + "/circle_api");
        CircleBackend circle = BackendServer.get().api(CircleBackend.class);
        int post = circle.publish("10003", "3", "Lanterns along the canal");
        PageRouter.openDynamicDetailByCircleId(app, String.valueOf(post));
        DynamicDetailActivity detail = open(shadowOf(app).getNextStartedActivity());
        await(() -> shows(detail, "Lanterns along the canal"));
        // Chen is a public account: the head on their post opens their page, which offers to follow them.
        detail.findViewById(CircleResources.Id.mimeno_circle_tab_item_head_img).performClick();
        PersonalCircleActivity page = open(shadowOf(detail).getNextStartedActivity());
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
