package com.mimeno.im;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.R;
import com.mimeno.app.market.photo.PhotoSelectActivity;
import com.mimeno.common.util.PageRouter;
import com.mimeno.im.ui.ScanActivity;
import com.mimeno.im.ui.ScanAddGroupActivity;
import com.mimeno.im.ui.ScanResultActivity;
import com.mimeno.im.util.config.api.ImApi;
import com.mimeno.stubs.backend.ImBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static com.mimeno.im.ImCalls.ok;
import static com.mimeno.im.ImCalls.params;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Scanning a group's QR code: the scan page reads the group from the code (its 更多 offers
 * a code from a picture; a code that isn't the app's shows its text on the scan result page), a
 * user outside the group gets its join page, and joining there makes them a member and opens the
 * group chat.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ImScanTest {

    @Test
    public void scannedGroupCodeLeadsToJoiningTheGroup() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ImCalls.appNetwork();
        ImCalls.appLogin("13800000001");

        PageRouter.openScanPage(app, "");
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The title's 更多 offers a code from a picture: its entry opens the photo picker.
        scan.findViewById(R.id.mimeno_common_title_right_txt).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        TextView fromPicture = sheet.findViewById(ImResource.ImId.mimeno_dialog_scan_bottom_pic);
        assertEquals("从相册选取二维码", fromPicture.getText().toString());
        fromPicture.performClick();
        assertEquals(PhotoSelectActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertFalse(sheet.isShowing());
        // A picture with no code in it: the dialog says so, and its button closes it.
        scan.onScanQRCodeSuccess(null);
        Dialog unrecognized = ShadowDialog.getLatestDialog();
        ViewGroup message = (ViewGroup) ((ViewGroup) unrecognized.findViewById(R.id.mimeno_dialog_alert_customview)).getChildAt(0);
        assertEquals("未在图片中识别到二维码", ((TextView) message.getChildAt(1)).getText().toString());
        TextView ok = unrecognized.findViewById(R.id.mimeno_btnOK);
        assertEquals("确定", ok.getText().toString());
        ok.performClick();
        assertFalse(unrecognized.isShowing());
        // A code that isn't the app's: the scan result page shows its text.
        scan.onScanQRCodeSuccess("Meet at gate 3");
        ScanResultActivity result = Robolectric.buildActivity(ScanResultActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals("Meet at gate 3", ((TextView) result.findViewById(R.id.scan_result_tv)).getText().toString());
        // What the camera reads from the QR code on the group's page.
        scan.onScanQRCodeSuccess(ImBackend.groupQrText(901));
        ImCalls.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent join = shadowOf(app).getNextStartedActivity();
        assertEquals(ScanAddGroupActivity.class.getName(), join.getComponent().getClassName());

        ScanAddGroupActivity page = Robolectric.buildActivity(ScanAddGroupActivity.class, join).setup().get();
        assertEquals("Truth or dare", ((TextView) page.findViewById(ImResource.ImId.mimeno_im_scan_add_group_name)).getText().toString());
        page.findViewById(ImResource.ImId.mimeno_im_scan_add_group_add_btn).performClick();
        ImCalls.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);

        ImApi api = ImCalls.api();
        String lin = ImCalls.login(10001);
        assertTrue(ok(api.getGroupInfo(params("userCertificate", lin, "groupId", "901"))).Data.isExist);
        // Lin leaves the room again: the true-words test's quick join finds it as seeded.
        ok(api.exitUserInGroup(params("userCertificate", lin, "groupId", "901")));
    }
}
