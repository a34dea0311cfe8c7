package com.mimeno.common.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Settings;

/**
 * Opens the system's sound settings (ringer and message volume) from the app's settings.
 */
public class VoiceSettingHelper {

    public static void openVoiceSetting(Activity activity) {
        try {
            activity.startActivity(new Intent(Settings.ACTION_SOUND_SETTINGS));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }
}
