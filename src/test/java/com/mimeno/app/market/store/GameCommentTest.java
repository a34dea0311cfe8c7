package com.mimeno.app.market.store;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.activity.GameCommentEditActivity;
import com.mimeno.app.market.entity.GameDetailCommentDataNewBean;
import com.mimeno.app.market.entity.GameDetailCommentList;
import com.mimeno.app.market.http.HttpClient;
import com.mimeno.app.market.util.ActivityNavigator;
import com.mimeno.common.CommonResources;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.res.AppResources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Rate and comment a game: the comment screen sends the stars and the text; the game's
 * comment list then holds them. Without a session the store refuses and the screen stays open.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class GameCommentTest {

    @Test
    public void signedInCommentJoinsTheGamesComments() throws Exception {
        Application app = StoreScreens.start();
        StoreScreens.signIn();
        ActivityNavigator.getInstance().openGameComment(app, "4");
        GameCommentEditActivity edit = StoreScreens.open();

        RatingBar stars = edit.findViewById(AppResources.id.ratingbar_edit_comment_start);
        stars.setRating(4f);
        assertEquals("很不错", ((TextView) edit.findViewById(AppResources.id.tv_edit_comment_text)).getText().toString());
        ((EditText) edit.findViewById(AppResources.id.edit_edit_comment_content)).setText("Calm and pretty");
        edit.findViewById(CommonResources.Res.Id.btn_title_submit).performClick();
        StoreScreens.settle();

        assertTrue(edit.isFinishing());
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertTrue(comments("4").Data.evaluateList.dataList.stream().anyMatch(c -> "Calm and pretty".equals(c.getContent()) && "Zhou".equals(c.getNickname())));
        // The game's page reads scores out of ten: its one review of 4 stars is 8.0, 4 stars.
        ActivityNavigator.getInstance().openGameDetail(app, "4");
        Activity detail = StoreScreens.open();
        assertEquals("8.0", ((TextView) detail.findViewById(AppResources.Id.tv_game_detail_star_num)).getText().toString());
        assertEquals(4f, ((RatingBar) detail.findViewById(AppResources.Id.ratingbar_game_detail_star)).getRating(), 0f);
    }

    @Test
    public void withoutSessionTheCommentIsRefused() throws Exception {
        Application app = StoreScreens.start();
        // Signed out, as the sign-out leaves the stored certificates.
        CpaOwnedSdk.clearAllInfo();
        ActivityNavigator.getInstance().openGameComment(app, "4");
        GameCommentEditActivity edit = StoreScreens.open();

        ((RatingBar) edit.findViewById(AppResources.id.ratingbar_edit_comment_start)).setRating(2f);
        ((EditText) edit.findViewById(AppResources.id.edit_edit_comment_content)).setText("Too slow");
        edit.findViewById(CommonResources.Res.Id.btn_title_submit).performClick();
        StoreScreens.settle();

        assertFalse(edit.isFinishing());
        for (GameDetailCommentList c : comments("4").Data.evaluateList.dataList) {
            assertFalse(c.getContent(), "Too slow".equals(c.getContent()));
        }
    }

    /** The list the detail page's comment tab loads. */
    private static GameDetailCommentDataNewBean comments(String gameId) throws InterruptedException {
        AtomicReference<GameDetailCommentDataNewBean> result = new AtomicReference<>();
        HttpClient.getNewGameCommentInfo(gameId, 0, 1, 50, new PageCallback<GameDetailCommentDataNewBean>() {
            @Override
            public void onSuccess(GameDetailCommentDataNewBean data) {
                result.set(data);
            }

            @Override
            public void onFailure(Throwable e, int errorCode, String errorMessage, boolean isNetWorkError) {
            }
        });
        for (int i = 0; i < 1500 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return result.get();
    }
}
