/*
 * Hands the caller's from value to the welcome red-envelope dialog through handleUri and only then
 * shows it, so the dialog is set up before it appears.
 */
package com.mimeno.app.redenvelope.util;

import android.content.Context;

import com.mimeno.app.redenvelope.dialog.WelcomeRedEnvelopeDialog;

public class RedEnvelopeTipDialogUtil {

    public static void showTipDialog(Context context, String from) {
        WelcomeRedEnvelopeDialog dialog = new WelcomeRedEnvelopeDialog(context);
        dialog.handleUri(from);
        dialog.show();
    }

}
