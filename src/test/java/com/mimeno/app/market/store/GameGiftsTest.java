package com.mimeno.app.market.store;

import android.app.Activity;
import android.app.Application;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.util.ActivityNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Gifts and activities: the discovery centre's gift page lists the games that have
 * gifts, and its activity page the store's running activities.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = "w360dp-h1600dp")
public class GameGiftsTest {

    @Test
    public void giftCentreListsTheGamesWithGifts() throws Exception {
        Application app = StoreScreens.start();
        ActivityNavigator.getInstance().openDiscoveryCenter(app, 3);
        Activity centre = StoreScreens.open();

        List<String> texts = StoreScreens.texts(centre);
        assertTrue(texts.toString(), texts.contains("Rune Quest"));
        assertTrue(texts.toString(), texts.contains("Star Miner"));
        assertTrue(texts.toString(), texts.indexOf("Rune Quest") < texts.indexOf("Star Miner"));
    }

    @Test
    public void activityPageListsTheRunningActivities() throws Exception {
        Application app = StoreScreens.start();
        ActivityNavigator.getInstance().openDiscoveryCenter(app, 2);
        Activity centre = StoreScreens.open();

        List<String> texts = StoreScreens.texts(centre);
        assertTrue(texts.toString(), texts.contains("春季锦标赛"));
        assertTrue(texts.toString(), texts.contains("双倍宝石周末"));
    }
}
