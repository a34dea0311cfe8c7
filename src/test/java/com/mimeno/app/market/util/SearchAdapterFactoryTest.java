package com.mimeno.app.market.util;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.mimeno.app.circle.entity.CircleTabItem;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.circle.ui.home.adapter.CircleTabGroupAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/**
 * The search's class-video block (chiGuaKeTang): runs of two or more group videos (objectType 6)
 * become one group row, a lone one stays a row of its own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SearchAdapterFactoryTest {

    @Test
    public void runsOfGroupVideosBecomeOneRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CircleTabItem a = item(1, 6), b = item(2, 6), c = item(3, 1), d = item(4, 6);
        List<CircleTabItem> rows = rows(activity, Arrays.asList(a, b, c, d));
        assertEquals(3, rows.size());
        assertEquals(1, rows.get(0).groupVideoType);
        assertEquals(Arrays.asList(a, b), rows.get(0).groupVideoData);
        assertSame(c, rows.get(1));
        assertSame(d, rows.get(2));

        CircleTabItem e = item(5, 6), f = item(6, 6);
        rows = rows(activity, Arrays.asList(c, e, f));
        assertEquals(2, rows.size());
        assertSame(c, rows.get(0));
        assertEquals(Arrays.asList(e, f), rows.get(1).groupVideoData);
    }

    private static List<CircleTabItem> rows(Activity activity, List<CircleTabItem> items) {
        CircleTabGroupAdapter adapter = (CircleTabGroupAdapter) new SearchAdapterFactory(activity)
                .createAdapter(new RecyclerView(activity), items, "chiGuaKeTang", null);
        return adapter.getDataList();
    }

    private static CircleTabItem item(int id, int objectType) {
        CircleTabItem item = new CircleTabItem();
        item.id = id;
        item.objectType = objectType;
        return item;
    }
}
