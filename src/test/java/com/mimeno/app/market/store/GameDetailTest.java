package com.mimeno.app.market.store;

import android.app.Activity;
import android.app.Application;
import android.support.design.widget.CollapsingToolbarLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.util.ActivityNavigator;
import com.mimeno.res.AppResources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A game's detail: the route /game/toGameDetailPage opens the detail page, which shows
 * the game the store keeps under that id, with its downloads, and its comment tab the average
 * score.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = "w360dp-h1600dp")
public class GameDetailTest {

    @Test
    public void detailPageShowsTheGame() throws Exception {
        Application app = StoreScreens.start();
        ActivityNavigator.getInstance().openGameDetail(app, "3");
        Activity detail = StoreScreens.open();

        List<String> texts = StoreScreens.texts(detail);
        assertEquals("com.mimeno.app.market.activity.GameDetailNewActivity", detail.getClass().getName());
        CollapsingToolbarLayout bar = detail.findViewById(AppResources.Id.game_detail_collapsing_toolbar_layout);
        assertEquals("Rune Quest", bar.getTitle().toString());
        assertTrue(texts.toString(), texts.contains("6111次 下载"));

        // The comment tab's header shows the game's average score.
        assertTrue(tap(detail.getWindow().getDecorView(), "评论(1)"));
        StoreScreens.settle();
        TextView average = detail.findViewById(com.mimeno.res.R.id.tv_game_detail_comment_score);
        assertEquals("7.0", average.getText().toString());
    }

    private static boolean tap(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            while (!view.isClickable()) {
                view = (View) view.getParent();
            }
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tap(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
