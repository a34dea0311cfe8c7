/*
 * Shows the call settings from the nrtc_setting_pref XML and keeps each listed preference's
 * summary equal to its current value. onCreate passes nine preferences to initPreferenceSummary.
 * That method registers this fragment as their change listener, then calls onPreferenceChange once
 * with the stored string to fill in the summary. Later edits pass through the same method before
 * the value is saved.
 */
package com.mimeno.sdk.yunxing.activity;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;

import com.mimeno.sdk.yunxing.YunXingResources;

@TargetApi(11)
public class AVChatSettingsFragment extends PreferenceFragment implements
        Preference.OnPreferenceChangeListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(YunXingResources.Xml.nrtc_setting_pref);

        initPreferenceSummary(findPreference(getString(YunXingResources.Strings.nrtc_setting_vie_crop_ratio_key)));
        initPreferenceSummary(findPreference(getString(YunXingResources.Strings.nrtc_setting_vie_quality_key)));
        initPreferenceSummary(findPreference(getString(YunXingResources.Strings.nrtc_setting_vie_hw_encoder_key)));
        initPreferenceSummary(findPreference(getString(YunXingResources.Strings.nrtc_setting_vie_hw_decoder_key)));
        initPreferenceSummary(findPreference(getString(YunXingResources.Strings.nrtc_setting_voe_audio_aec_key)));
        initPreferenceSummary(findPreference(getString(YunXingResources.Strings.nrtc_setting_voe_audio_ns_key)));
        initPreferenceSummary(findPreference(getString(YunXingResources.Strings.nrtc_setting_vie_max_bitrate_key)));
        initPreferenceSummary(findPreference(getString(YunXingResources.Strings.nrtc_setting_other_device_default_rotation_key)));
        initPreferenceSummary(findPreference(getString(YunXingResources.Strings.nrtc_setting_other_device_rotation_fixed_offset_key)));
    }

    /**
     * The direct call only sets the summary and writes nothing back. A key with no stored value
     * passes "" as its value.
     */
    private void initPreferenceSummary(Preference preference) {
        preference.setOnPreferenceChangeListener(this);

        onPreferenceChange(preference, PreferenceManager.getDefaultSharedPreferences(preference.getContext())
                .getString(preference.getKey(), ""));
    }

    /**
     * A list preference shows the entry label for the value; for example, a value found at index 2
     * shows getEntries()[2]. A value not in the list gives -1 and leaves the summary unchanged.
     * Other preferences show the raw string, and returning true lets the change be stored.
     */
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        String summary = newValue.toString();

        if (preference instanceof ListPreference) {
            ListPreference listPreference = (ListPreference) preference;

            int index = listPreference.findIndexOfValue(summary);
            if (index >= 0) {
                preference.setSummary(listPreference.getEntries()[index]);
            }
        } else {
            preference.setSummary(summary);
        }

        return true;
    }
}
