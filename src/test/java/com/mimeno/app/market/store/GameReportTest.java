package com.mimeno.app.market.store;

import android.app.Activity;
import android.app.Application;
import android.widget.EditText;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.activity.ReportSubmissionActivity;
import com.mimeno.app.market.util.ActivityNavigator;
import com.mimeno.res.AppResources;
import com.mimeno.res.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 12, report a game's problem: the detail page's report link opens the report form, which
 * asks for a note when the reason is "other" and then sends the reason and the note.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = "w360dp-h1600dp")
public class GameReportTest {

    @Test
    public void otherReasonIsSentWithItsNote() throws Exception {
        Application app = StoreScreens.start();
        StoreScreens.signIn();
        ActivityNavigator.getInstance().openGameDetail(app, "3");
        Activity detail = StoreScreens.open();
        assertTrue(detail.findViewById(R.id.tv_game_detail_report).performClick());
        ReportSubmissionActivity report = StoreScreens.open();

        report.findViewById(AppResources.Id.other).performClick();
        Thread.sleep(600);
        report.findViewById(AppResources.Id.submit_btn).performClick();
        assertEquals("请填写补充说明", ShadowToast.getTextOfLatestToast());
        ((EditText) report.findViewById(AppResources.Id.submit_string)).setText("Crashes on the second level");
        // The submit button drops a tap that follows another within its guard interval.
        Thread.sleep(600);
        report.findViewById(AppResources.Id.submit_btn).performClick();
        StoreScreens.settle();

        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(report.isFinishing());
    }
}
