package com.mimeno.cpa.pay.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mimeno.cpa.ResourceIds;
import com.mimeno.cpa.openapi.bean.UserPayInfoRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The spending records: each row names the game, or a placeholder when it has none, and
 * the way it was paid.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExpensesRecordAdapterTest {

    private static UserPayInfoRecord record(String game, int payType, double money) {
        UserPayInfoRecord r = new UserPayInfoRecord();
        r.gameName = game;
        r.payType = payType;
        r.money = money;
        r.createTime = 1700000000000L;
        return r;
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void rowsNameGameAndPayWay() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        GameExpensesRecordAdapter adapter = new GameExpensesRecordAdapter(activity);
        list.setAdapter(adapter);
        adapter.setNewData(new ArrayList<>(Arrays.asList(record("Star Farm", 3, 6.0), record("", 1, 12.5))));
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        ShadowLooper.idleMainLooper();

        assertEquals("Star Farm", text(list, 0, ResourceIds.Id.tv_expenses_record_gamename));
        assertEquals(activity.getString(ResourceIds.StringIds.mimeno_cpa_tv_dy_pay), text(list, 0, ResourceIds.Id.tv_expenses_record_paytype));
        assertEquals("6.0", text(list, 0, ResourceIds.Id.tv_expenses_record_price));
        assertEquals(activity.getString(ResourceIds.StringIds.mimeno_cpa_tv_no_content), text(list, 1, ResourceIds.Id.tv_expenses_record_gamename));
        assertEquals(activity.getString(ResourceIds.StringIds.mimeno_cpa_tv_ali_pay), text(list, 1, ResourceIds.Id.tv_expenses_record_paytype));
    }
}
