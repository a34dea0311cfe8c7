package com.mimeno.cpa.helper;

import android.text.TextUtils;

/**
 * Checks of what the account and pay screens take from the user: a mainland mobile number (11
 * digits starting with 1) and a login name of letters and digits only.
 */
public class MobileValidator {

    public static boolean isValidMobile(String mobile) {
        return !TextUtils.isEmpty(mobile) && mobile.matches("^1\\d{10}$");
    }

    public static boolean isMobileNumber(String mobile) {
        return isValidMobile(mobile);
    }

    public static boolean isLetterDigit(String text) {
        return !TextUtils.isEmpty(text) && text.matches("^[A-Za-z0-9]+$");
    }
}
