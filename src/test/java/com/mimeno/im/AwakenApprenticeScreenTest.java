package com.mimeno.im;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.mimeno.app.circle.share.ShareUrls;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.dialog.ShareActivityDialog;
import com.mimeno.app.market.http.base.BaseNetWork;
import com.mimeno.app.market.http.base.DefaultRetryFactory;
import com.mimeno.app.market.http.netapi.CommonMasterApi;
import com.mimeno.circle.ui.favort.activity.DynamicDetailActivity;
import com.mimeno.circle.ui.home.myview.AwakenDialogFragment;
import com.mimeno.common.entity.ShareDialogItemBean;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.util.CommonPrefs;
import com.mimeno.common.util.PageRouter;
import com.mimeno.im.util.config.ApiConfig;
import com.mimeno.stubs.backend.BackendServer;
import com.mimeno.stubs.backend.CircleBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static com.mimeno.im.ImCalls.ok;
import static com.mimeno.im.ImCalls.params;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Awakening an apprentice: a post's share menu offers a master to awaken the apprentices
 * that the circle server counts (circle/awaken.do); its awaken dialog lists them from the master
 * server, asked with the app's own login session, and picking one opens the share page that
 * awakens that apprentice: a share there to WeChat sends the awakening.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AwakenApprenticeScreenTest {

    @Test
    public void masterPicksAnApprenticeToAwaken() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ImCalls.api();
        CommonMasterApi master = BaseNetWork.getNoCacheCommonNetApi(CommonMasterApi.class,
                ApiConfig.getApprenticeBaseUrl() + "/", new DefaultRetryFactory());
        ImCalls.apprentice(10001, 10002);

        ImCalls.appNetwork();
        ShareUrls.setCircleApiUrl(BackendServer.get().url() + "/circle_api");
        ImCalls.appLogin("13800000002");
        int post = BackendServer.get().api(CircleBackend.class).publish("10003", "3", "Harbour lights");
        PageRouter.openDynamicDetailByCircleId(app, String.valueOf(post));
        DynamicDetailActivity page = Robolectric.buildActivity(DynamicDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().visible().get();
        ImCalls.idleUntil(() -> shows(page.getWindow().getDecorView(), "Harbour lights"));
        assertFalse(page.isFinishing());
        page.findViewById(R.id.img_title_share_more).performClick();
        GridView targets = ShadowDialog.getLatestDialog().findViewById(R.id.mimeno_common_share_dialog_grid);
        ImCalls.idleUntil(() -> awakenItem(targets) >= 0);
        assertEquals(1, ((ShareDialogItemBean) targets.getAdapter().getItem(awakenItem(targets))).getTuDiNumber());
        targets.performItemClick(null, awakenItem(targets), 0);

        ImCalls.idleUntil(() -> awakenDialog(page) != null && awakenDialog(page).getView() != null
                && awakenDialog(page).getView().findViewById(R.id.mimeno_circle_dialog_awaken_recycle) != null);
        AwakenDialogFragment dialog = awakenDialog(page);
        RecyclerView list = dialog.getView().findViewById(R.id.mimeno_circle_dialog_awaken_recycle);
        ImCalls.idleUntil(() -> ((BaseQuickAdapter) list.getAdapter()).getDataCount() > 0);
        // The row shows on the next frame, once the list is laid out again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals("Lin", ((TextView) row.itemView.findViewById(R.id.red_envelope_friends_list_item_name)).getText().toString());
        row.itemView.findViewById(R.id.red_envelope_friend_list_item_content).performClick();
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(ShareActivityDialog.class.getName(), share.getComponent().getClassName());
        assertEquals("10001", JSON.parseObject(share.getStringExtra("arouter_object_key")).getString("awakeUserId"));

        // The share page offers WeChat; a share there awakens the apprentice a moment later.
        CommonPrefs.getInstance().put("wx_appid", "wxstandin"); // as the main screen keeps it from the start-up answer
        Robolectric.buildActivity(ShareActivityDialog.class, share).setup();
        // Its title names the apprentice it awakens.
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "分享给Lin，唤醒TA回来玩"));
        GridView items = ShadowDialog.getLatestDialog().findViewById(R.id.mimeno_common_share_dialog_grid);
        items.performItemClick(null, item(items, ShareDialogItemBean.SHARE_DIALOG_WECHAT_FIREND), 0);
        String zhou = ImCalls.login(10002);
        ImCalls.idleUntil(() -> {
            // The page awakens 2.5 s after a share when, by the wall clock, no other share came for 2 s.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(2100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
            return ok(master.tudiList(params("userCertificate", zhou))).Data.stream().anyMatch(a -> a.id == 10001 && a.isActive == 1);
        });
    }

    private static AwakenDialogFragment awakenDialog(DynamicDetailActivity page) {
        return (AwakenDialogFragment) page.getSupportFragmentManager().findFragmentByTag("fragment_show_awaken");
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static int awakenItem(GridView targets) {
        return item(targets, ShareDialogItemBean.SHARE_DIALOG_AWAKEN_APPRENTICE);
    }

    private static int item(GridView targets, int typeId) {
        for (int i = 0; i < targets.getAdapter().getCount(); i++) {
            if (((ShareDialogItemBean) targets.getAdapter().getItem(i)).getTypeId() == typeId) {
                return i;
            }
        }
        return -1;
    }
}
