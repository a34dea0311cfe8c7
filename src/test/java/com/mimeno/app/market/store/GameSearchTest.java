package com.mimeno.app.market.store;

import android.app.Application;
import android.widget.EditText;
import android.widget.ListView;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.activity.SearchActivity;
import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.app.market.util.ActivityNavigator;
import com.mimeno.res.AppResources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Search games: the search screen sends what the user typed to the store and lists the
 * games whose names hold it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class GameSearchTest {

    @Test
    public void typedNameListsTheMatchingGames() throws Exception {
        Application app = StoreScreens.start();
        ActivityNavigator.getInstance().openSearch(app);
        SearchActivity search = StoreScreens.open();

        ((EditText) search.findViewById(AppResources.Id.edit_search)).setText("star");
        search.findViewById(AppResources.Id.iv_go_search).performClick();
        StoreScreens.settle();

        ListView list = search.findViewById(AppResources.Id.search_list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((GameInfoBean) list.getAdapter().getItem(i)).getGameName());
        }
        assertEquals("[Star Miner]", names.toString());
    }
}
