package com.mimeno.app.market.activity;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mimeno.res.AppResources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The hot-gifts search lists the games with gifts whose names hold what the user types,
 * with each game's number of gifts; clearing the box clears the list.
 */
@RunWith(RobolectricTestRunner.class)
public class HotGiftsSearchTest {

    private static final String GIFTS = "[{\"id\":1,\"game_id\":1,\"game_name\":\"Star Miner\",\"game_name_initial\":\"S\",\"detailCount\":2},"
            + "{\"id\":3,\"game_id\":3,\"game_name\":\"Rune Quest\",\"game_name_initial\":\"R\",\"detailCount\":1},"
            + "{\"id\":7,\"game_id\":7,\"game_name\":\"Star Keep\",\"game_name_initial\":\"S\",\"detailCount\":4}]";

    @Test
    public void typingShowsTheMatchingGamesWithTheirGiftCounts() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HotGiftsSearchActivity.class)
                .putExtra("list_data", GIFTS);
        HotGiftsSearchActivity activity = Robolectric.buildActivity(HotGiftsSearchActivity.class, intent).setup().get();
        EditText box = activity.findViewById(AppResources.Id.red_envelope_friend_search_cancel_edt);
        ListView list = activity.findViewById(AppResources.Id.red_envelope_friend_search_lv);

        box.setText("Star");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, list.getAdapter().getCount());
        android.view.View row = list.getAdapter().getView(1, null, list);
        assertEquals("Star Keep", ((TextView) row.findViewById(AppResources.Id.hot_gifts_item_name)).getText().toString());
        assertEquals("4个礼包", ((TextView) row.findViewById(AppResources.Id.hot_gifts_item_count)).getText().toString());

        box.setText("");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void aNameNotInTheListFindsNothing() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HotGiftsSearchActivity.class)
                .putExtra("list_data", GIFTS);
        HotGiftsSearchActivity activity = Robolectric.buildActivity(HotGiftsSearchActivity.class, intent).setup().get();
        EditText box = activity.findViewById(AppResources.Id.red_envelope_friend_search_cancel_edt);
        ListView list = activity.findViewById(AppResources.Id.red_envelope_friend_search_lv);

        box.setText("Tank");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, list.getAdapter().getCount());
    }
}
