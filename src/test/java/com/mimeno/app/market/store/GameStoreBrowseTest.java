package com.mimeno.app.market.store;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.R;
import com.mimeno.common.util.PageRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Browse the game store: the route /game/toGameHomePage opens the store, whose choice
 * tab shows the store's modules with their games and their icons, and the notice bar's 关闭 closes it;
 * a module's title opens its list, and a game's icon its detail page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = "w360dp-h1600dp")
public class GameStoreBrowseTest {

    @Test
    public void storeHomeShowsTheModulesAndTheirGames() throws Exception {
        Application app = StoreScreens.onWifiWithRoom();
        PageRouter.openGameHome(app, 0);
        Activity home = StoreScreens.open();

        List<String> texts = StoreScreens.texts(home);
        assertEquals("com.mimeno.app.market.activity.GameHomeActivity", home.getClass().getName());
        assertTrue(texts.toString(), texts.contains("本周热门"));
        assertTrue(texts.toString(), texts.contains("Star Miner"));
        assertFalse(texts.toString(), texts.contains("Tv discounted text"));
        // The notice bar's 关闭 takes the bar's height and a finger's width, and a tap closes the bar.
        View bar = home.findViewById(R.id.mimeno_game_running_horse_view);
        View close = home.findViewById(R.id.mimeno_game_running_horse_close);
        for (int i = 0; i < 20 && !StoreScreens.texts(home).contains("每周都有新游戏"); i++) {
            StoreScreens.settle();
        }
        assertTrue(close.isShown() && close.getHeight() == bar.getHeight() && close.getWidth() >= 40 * home.getResources().getDisplayMetrics().density);
        assertTrue(close.performClick() && !bar.isShown());
        // A game's icon, which the store's seed names, loads from the CDN through the app's image loader.
        ImageView icon = home.findViewById(R.id.mimeno_item_game_icon);
        for (int i = 0; i < 20 && !(icon.getDrawable() instanceof GlideDrawable); i++) {
            StoreScreens.settle();
        }
        assertTrue(String.valueOf(icon.getDrawable()), icon.getDrawable() instanceof GlideDrawable);

        // The module's title row opens the module's list of games.
        ArrayList<View> title = new ArrayList<>();
        home.getWindow().getDecorView().findViewsWithText(title, "本周热门", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(((View) title.get(0).getParent()).performClick());
        Activity module = StoreScreens.openFrom(home);
        assertTrue(StoreScreens.texts(module).toString(), StoreScreens.texts(module).contains("Coin Dash"));
    }

    @Test
    public void aGamesIconOnTheStoreHomeOpensItsDetailPage() throws Exception {
        Application app = StoreScreens.onWifiWithRoom();
        PageRouter.openGameHome(app, 0);
        Activity home = StoreScreens.open();

        View icon = home.findViewById(R.id.mimeno_item_game_icon);
        assertTrue(icon.isShown() && icon.performClick());
        Activity detail = StoreScreens.openFrom(home);
        assertEquals("com.mimeno.app.market.activity.GameDetailNewActivity", detail.getClass().getName());
    }
}
