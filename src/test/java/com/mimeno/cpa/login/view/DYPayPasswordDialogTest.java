package com.mimeno.cpa.login.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.mimeno.cpa.ResourceIds;
import com.mimeno.cpa.pay.listener.PayPasswordInputCallBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The pay password is entered in the six-box dialog: the boxes mirror the digits typed,
 * and the password is handed on only once all six are in.
 */
@RunWith(RobolectricTestRunner.class)
public class DYPayPasswordDialogTest {

    @Test
    public void passwordIsHandedOnAtTheSixthDigit() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DYPayPasswordDialog dialog = new DYPayPasswordDialog(activity);
        final String[] entered = new String[1];
        dialog.setPasswordInputCallBack(new PayPasswordInputCallBack() {
            @Override
            public void InputComplete(String password) {
                entered[0] = password;
            }
        });
        dialog.show();
        ShadowLooper.idleMainLooper();

        EditText input = (EditText) dialog.findViewById(ResourceIds.Id.frist_password_edite);
        LinearLayout boxes = (LinearLayout) dialog.findViewById(ResourceIds.Id.frist_password_edittext_linear_layout);
        input.setText("73915");
        assertNull(entered[0]);
        assertEquals("5", ((EditText) boxes.getChildAt(4)).getText().toString());
        assertEquals("", ((EditText) boxes.getChildAt(5)).getText().toString());

        input.setText("739154");
        assertEquals("739154", entered[0]);
        assertEquals("4", ((EditText) boxes.getChildAt(5)).getText().toString());
    }
}
