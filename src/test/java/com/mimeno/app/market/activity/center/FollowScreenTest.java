package com.mimeno.app.market.activity.center;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mimeno.app.circle.share.ShareUrls;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.activity.AttentionFansActivity;
import com.mimeno.app.market.recyclerview.RefreshRecyclerView;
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
 * Job 9: a user followed from their post's page shows in the follow list that a user page opens
 * (its route), marked as followed, and the row's button stops following them; the user's page
 * lists their dynamics.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class FollowScreenTest {

    @Test
    public void followedUserIsListedAndUnfollowedFromTheList() throws Exception {
        BaseApplication app = AccountScreens.start();
        AccountScreens.login("13800000001");
        ShareUrls.setCircleApiUrl(BackendServer.get().url() + "/circle_api");
        CircleBackend circle = BackendServer.get().api(CircleBackend.class);
        int post = circle.publish("10003", "3", "Lanterns along the canal");
        PageRouter.openDynamicDetailByCircleId(app, String.valueOf(post));
        DynamicDetailActivity detail = open(shadowOf(app).getNextStartedActivity());
        await(() -> shows(detail, "Lanterns along the canal"));
        detail.findViewById(CircleResources.Id.mimeno_circle_tab_item_attention).performClick();
        await(() -> circle.follows("10001", "10003"));
        assertTrue(circle.follows("10001", "10003"));

        PageRouter.openAttentionFans(app, 1, 10001);
        AttentionFansActivity list = open(shadowOf(app).getNextStartedActivity());
        RecyclerView rows = ((com.mimeno.common.library.recyclerview.library.RefreshRecyclerView)
                list.findViewById(AppResources.id.mimeno_refresh_recyclerview)).getRecyclerView();
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() >= 2);
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 4000);
        View row = null;
        for (int i = 0; i < rows.getChildCount() && row == null; i++) {
            TextView name = rows.getChildAt(i).findViewById(AppResources.Id.tv_user_name);
            row = name != null && "Chen".contentEquals(name.getText()) ? rows.getChildAt(i) : null;
        }
        assertNotNull(row);
        TextView relation = row.findViewById(AppResources.Id.tv_user_relation);
        assertEquals("已关注", relation.getText().toString());

        relation.performClick();
        await(() -> "+ 关注".equals(relation.getText().toString()));
        assertEquals("+ 关注", relation.getText().toString());
        assertFalse(circle.follows("10001", "10003"));

        // The user's page (its route) opens with their dynamics.
        PageRouter.openPersonalCircle(app, "10003", "Chen");
        PersonalCircleActivity page = open(shadowOf(app).getNextStartedActivity());
        RecyclerView dynamics = ((RefreshRecyclerView) page.findViewById(CircleResources.id.mimeno_circle_personal_recycler_view)).getRecyclerView();
        await(() -> dynamics.getAdapter().getItemCount() > 0);
        assertTrue(dynamics.getAdapter().getItemCount() > 0);
    }
}
