package com.mimeno.app.market.activity.center;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.activity.AttentionFansActivity;
import com.mimeno.app.market.http.HttpClient;
import com.mimeno.app.market.recyclerview.RefreshRecyclerView;
import com.mimeno.circle.CircleResources;
import com.mimeno.circle.ui.home.activity.PersonalCircleActivity;
import com.mimeno.common.util.PageRouter;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.res.AppResources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.mimeno.app.market.activity.center.AccountScreens.await;
import static com.mimeno.app.market.activity.center.AccountScreens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 9: a followed user shows in the follow list that a user page opens (its route), marked as
 * followed, and the row's button stops following them; the user's page lists their dynamics.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class FollowScreenTest {

    @Test
    public void followedUserIsListedAndUnfollowedFromTheList() throws Exception {
        BaseApplication app = AccountScreens.start();
        AccountScreens.login("13800000001");
        final Object[] followed = new Object[1];
        // What a user page's follow button sends.
        HttpClient.getIsAttention(1, 10003, new PageCallback() {
            @Override
            public void onSuccess(Object result) {
                followed[0] = result;
            }

            @Override
            public void onFailure(Throwable e, int code, String message, boolean netError) {
                followed[0] = code + " " + message;
            }
        });
        await(() -> followed[0] != null);

        PageRouter.openAttentionFans(app, 1, 10001);
        AttentionFansActivity list = open(shadowOf(app).getNextStartedActivity());
        await(() -> list.findViewById(AppResources.Id.tv_user_relation) != null);
        TextView name = list.findViewById(AppResources.Id.tv_user_name);
        TextView relation = list.findViewById(AppResources.Id.tv_user_relation);
        assertNotNull(String.valueOf(followed[0]), relation);
        assertEquals("Third User", name.getText().toString());
        assertEquals("已关注", relation.getText().toString());

        relation.performClick();
        await(() -> "+ 关注".equals(relation.getText().toString()));
        assertEquals("+ 关注", relation.getText().toString());

        // The user's page (its route) opens with their dynamics.
        PageRouter.openPersonalCircle(app, "10003", "Third User");
        PersonalCircleActivity page = open(shadowOf(app).getNextStartedActivity());
        RecyclerView dynamics = ((RefreshRecyclerView) page.findViewById(CircleResources.id.mimeno_circle_personal_recycler_view)).getRecyclerView();
        await(() -> dynamics.getAdapter().getItemCount() > 0);
        assertTrue(dynamics.getAdapter().getItemCount() > 0);
    }
}
