package com.mimeno.im;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.dialog.ShareActivityDialog;
import com.mimeno.app.market.http.base.BaseNetWork;
import com.mimeno.app.market.http.base.DefaultRetryFactory;
import com.mimeno.app.market.http.netapi.CommonMasterApi;
import com.mimeno.circle.ui.home.myview.AwakenDialogFragment;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.im.util.config.ApiConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static com.mimeno.im.ImCalls.ok;
import static com.mimeno.im.ImCalls.params;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 42, awakening an apprentice: the master's awaken dialog lists the apprentices from the
 * master server, asked with the app's own login session, and picking one opens the share page
 * that awakens that apprentice.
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
        ok(master.addMaster(params("userCertificate", ImCalls.login(10001), "code", "10002")));

        ImCalls.appNetwork();
        ImCalls.appLogin("13800000002");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AwakenDialogFragment dialog = AwakenDialogFragment.newInstance("{}");
        dialog.show(host.getSupportFragmentManager(), "awaken");
        ImCalls.idleUntil(() -> dialog.getView() != null
                && dialog.getView().findViewById(R.id.mimeno_circle_dialog_awaken_recycle) != null);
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
    }
}
