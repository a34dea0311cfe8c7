package com.mimeno.sdk.yunxing;

import com.mimeno.app.market.R;

/**
 * Resource ids read through com.mimeno.sdk.yunxing.YunXingResources, taken from the generated R.
 */
public final class YunXingResources {

    public static final class Dimen {
        public static final int avatar_max_size = R.dimen.avatar_max_size;
        public static final int avatar_notification_size = R.dimen.avatar_notification_size;
    }

    public static final class Drawable2 {
        public static final int mimeno_notification_small_icon = R.drawable.mimeno_notification_small_icon;
        public static final int nim_avatar_default = R.drawable.nim_avatar_default;
    }

    public static final class Id {
        public static final int avchat_audio_layout = R.id.avchat_audio_layout;
        public static final int avchat_surface_layout = R.id.avchat_surface_layout;
        public static final int avchat_video_layout = R.id.avchat_video_layout;
        public static final int call_status = R.id.call_status;
        public static final int chronometer = R.id.chronometer;
        public static final int mimeno_yunxing_audio_chat_min = R.id.mimeno_yunxing_audio_chat_min;
        public static final int mimeno_yunxing_video_chat_min = R.id.mimeno_yunxing_video_chat_min;
        public static final int small_size_preview = R.id.small_size_preview;
        public static final int small_size_preview_remote = R.id.small_size_preview_remote;
        public static final int toolbar = R.id.toolbar;
    }

    public static final class Layout2 {
        public static final int avchat_settings_layout = R.layout.avchat_settings_layout;
        public static final int mimeno_yunxing_avchat_activity = R.layout.mimeno_yunxing_avchat_activity;
        public static final int mimeno_yunxing_callmini_audio = R.layout.mimeno_yunxing_callmini_audio;
        public static final int mimeno_yunxing_callmini_vedio = R.layout.mimeno_yunxing_callmini_vedio;
    }

    public static final class Strings {
        public static final int avchat_network_bad = R.string.avchat_network_bad;
        public static final int nrtc_setting_other_device_default_rotation_key = R.string.nrtc_setting_other_device_default_rotation_key;
        public static final int nrtc_setting_other_device_rotation_fixed_offset_key = R.string.nrtc_setting_other_device_rotation_fixed_offset_key;
        public static final int nrtc_setting_vie_crop_ratio_key = R.string.nrtc_setting_vie_crop_ratio_key;
        public static final int nrtc_setting_vie_hw_decoder_key = R.string.nrtc_setting_vie_hw_decoder_key;
        public static final int nrtc_setting_vie_hw_encoder_key = R.string.nrtc_setting_vie_hw_encoder_key;
        public static final int nrtc_setting_vie_max_bitrate_key = R.string.nrtc_setting_vie_max_bitrate_key;
        public static final int nrtc_setting_vie_quality_key = R.string.nrtc_setting_vie_quality_key;
        public static final int nrtc_setting_voe_audio_aec_key = R.string.nrtc_setting_voe_audio_aec_key;
        public static final int nrtc_setting_voe_audio_ns_key = R.string.nrtc_setting_voe_audio_ns_key;
        public static final int nrtc_settings = R.string.nrtc_settings;
    }

    public static final class Xml {
        public static final int nrtc_setting_pref = R.xml.nrtc_setting_pref;
    }
}
