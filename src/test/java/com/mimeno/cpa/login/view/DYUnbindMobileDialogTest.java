package com.mimeno.cpa.login.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.mimeno.cpa.ResourceIds;
import com.mimeno.cpa.login.interfaces.OnDialogProcessCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Unbinding the phone is confirmed with the texted code: without a code nothing is sent,
 * a code goes to the caller, and the result screen names the account and the number.
 */
@RunWith(RobolectricTestRunner.class)
public class DYUnbindMobileDialogTest {

    @Test
    public void codeGoesOnAndResultNamesAccountAndNumber() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DYUnbindMobileDialog dialog = new DYUnbindMobileDialog(activity);
        final Object[] confirmed = new Object[1];
        dialog.setOnDialogProcessCallback(new OnDialogProcessCallback() {
            @Override
            public void onConfirmClick(Object... objs) {
                confirmed[0] = objs[0];
            }

            @Override
            public void onCancelClick() {
            }
        });
        dialog.show();
        ShadowLooper.idleMainLooper();

        View unbind = dialog.findViewById(ResourceIds.Id.btn_confirm_bind);
        unbind.performClick();
        assertNull(confirmed[0]);

        dialog.getEtCode().setText("402913");
        unbind.performClick();
        assertEquals("402913", confirmed[0]);
        assertTrue(dialog.isShowing());

        dialog.setUnbindResult();
        dialog.setTextUnbindResult("ok", "dy10001", "13800000001");
        String text = ((TextView) dialog.findViewById(ResourceIds.Id.tv_unbind_result)).getText().toString();
        assertTrue(text.contains("dy10001") && text.contains("13800000001"));

        dialog.findViewById(ResourceIds.Id.btn_confirm).performClick();
        assertEquals(DYUnbindMobileDialog.FLAG, confirmed[0]);
        assertFalse(dialog.isShowing());
    }
}
