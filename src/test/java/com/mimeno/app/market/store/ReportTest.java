package com.mimeno.app.market.store;

import android.app.Activity;
import android.app.Application;
import android.widget.EditText;

import com.mimeno.app.circle.entity.ReportDataSC;
import com.mimeno.app.circle.entity.ReportFinishData;
import com.mimeno.app.circle.share.ShareUrls;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.activity.ReportSubmissionActivity;
import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.market.http.base.BaseNetWork;
import com.mimeno.app.market.presenter.ReportPresenter;
import com.mimeno.app.market.presenter.ReportView;
import com.mimeno.app.market.util.ActivityNavigator;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.res.AppResources;
import com.mimeno.res.R;
import com.mimeno.stubs.backend.BackendServer;
import com.mimeno.stubs.backend.ComplaintBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Report content: a game's detail page links to the report form, which asks for a note
 * when the reason is "other" and then sends the reason and the note; a circle dynamic is reported
 * with a reason of the list the circle API gives, through the report dialog's presenter.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = "w360dp-h1600dp")
public class ReportTest {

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

    @Test
    public void otherReasonsAreSentWithoutANote() throws Exception {
        Application app = StoreScreens.start();
        StoreScreens.signIn();
        ActivityNavigator.getInstance().openGameDetail(app, "3");
        assertTrue(StoreScreens.open().findViewById(R.id.tv_game_detail_report).performClick());
        ReportSubmissionActivity report = StoreScreens.open();

        report.findViewById(AppResources.Id.download_failed).performClick();
        Thread.sleep(600);
        report.findViewById(AppResources.Id.submit_btn).performClick();
        StoreScreens.settle();

        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(report.isFinishing());
    }

    @Test
    public void dynamicIsReportedWithAListedReason() throws Exception {
        StoreScreens.start();
        StoreScreens.signIn();
        ShareUrls.setCircleApiUrl(BackendServer.get().url() + "/circle_api");
        BaseNetWork.clearCacheWhenBaseUrlChange();
        AtomicReference<ReportDataSC> reasons = new AtomicReference<>();
        HttpClientCommon.getCircleComment(new PageCallback<ReportDataSC>() {
            @Override
            public void onSuccess(ReportDataSC data) {
                reasons.set(data);
            }

            @Override
            public void onFailure(Throwable e, int code, String message, boolean netError) {
            }
        });
        StoreScreens.settle();
        ReportDataSC.ChildReportBean reason = reasons.get().Data.get("news").get(1);

        ReportFinishData report = new ReportFinishData();
        report.objectId = "7";
        report.circleContentId = "7";
        report.objectType = 1;
        report.complainType = String.valueOf(reason.complainDictionaryCode);
        AtomicBoolean done = new AtomicBoolean();
        ReportPresenter presenter = new ReportPresenter(RuntimeEnvironment.getApplication());
        presenter.attach((ReportView) Proxy.newProxyInstance(ReportView.class.getClassLoader(),
                new Class<?>[] {ReportView.class}, (proxy, method, args) -> {
                    done.compareAndSet(false, method.getName().equals("showReportSuccess"));
                    return null;
                }));
        presenter.reportCircleContent(report);
        StoreScreens.settle();

        assertTrue(done.get());
        List<Map<String, Object>> kept = BackendServer.get().api(ComplaintBackend.class).complaints();
        assertEquals("102", kept.get(kept.size() - 1).get("complainType"));
        assertEquals("7", kept.get(kept.size() - 1).get("objectId"));
    }
}
