package com.mimeno.common.library.badgeview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A badge takes its target's place in the parent, beside the target, and a tab's count set before
 * its view is bound shows once the badge helper binds it.
 */
@RunWith(RobolectricTestRunner.class)
public class QBadgeViewTest {

    @Test
    public void bindingKeepsTheTargetWhereItWasAndCountsWaitForTheirView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        View before = new View(activity);
        ImageView target = new ImageView(activity);
        parent.addView(before);
        parent.addView(target, new FrameLayout.LayoutParams(40, 40));
        activity.setContentView(parent);

        QBadgeView badge = new QBadgeView(activity);
        badge.bindTarget(target);
        ViewGroup container = (ViewGroup) parent.getChildAt(1);
        assertSame(target, container.getChildAt(0));
        assertSame(badge, container.getChildAt(1));
        assertEquals(40, container.getLayoutParams().width);
        assertSame(target, badge.getTargetView());

        BadgeHelper.getInstance().initBadge(11, 150);
        ImageView tab = new ImageView(activity);
        parent.addView(tab);
        BadgeHelper.getInstance().bindBadge(11, tab, 0f, 0f, 0);
        ViewGroup tabContainer = (ViewGroup) tab.getParent();
        assertEquals(150, ((QBadgeView) tabContainer.getChildAt(1)).getBadgeNumber());
        BadgeHelper.getInstance().clearBadge(11);
    }
}
