/*
 * Formats millisecond durations as minutes and seconds, and builds a CircleMusicServiceBean from a
 * JSON string, reading most fields with defaults for missing keys.
 */
package com.mimeno.music.util;

import com.mimeno.app.circle.entity.CircleMusicServiceBean;
import com.mimeno.app.market.util.DyLog;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class MusicJsonUtils {

    public static String formatDuration(long duration) {
        //毫秒
        if (duration == 0) {
            return "00:00";
        }
        // Minutes are not capped at 59: 125000 ms gives 02:05 and 3900000 ms gives 65:00. Seconds
        // are truncated, so 1999 ms shows 00:01.
        int minute = (int) (duration / 1000 / 60);
        int sec = (int) ((duration / 1000) % 60);
        StringBuffer sb = new StringBuffer();
        sb.append(String.format(Locale.getDefault(), "%02d", minute));
        sb.append(":");
        sb.append(String.format(Locale.getDefault(), "%02d", sec));
        return sb.toString();
    }

    public static CircleMusicServiceBean parseMusicBean(String resString) {
        CircleMusicServiceBean musicServiceBean = new CircleMusicServiceBean();
        try {
            // Text that is not valid JSON leaves every field at its default; the exception is only
            // logged.
            JSONObject jsonObject = new JSONObject(resString);
            musicServiceBean.id = jsonObject.optString("id");
            musicServiceBean.music_icon = jsonObject.optString("music_icon");
            musicServiceBean.music_name = jsonObject.optString("music_name");
            musicServiceBean.music_url = jsonObject.optString("music_url");
            musicServiceBean.music_time = jsonObject.optLong("music_time");
            musicServiceBean.singer_name = jsonObject.optString("singer_name");

            // Unlike optString, get throws when music_id is missing; the outer catch then returns
            // the bean without anchor set.
            Object music_id = jsonObject.get("music_id");
            //异常情况此处默认为 0
            if (!"{7}".equals(music_id)) {
                try {
                    musicServiceBean.music_id = Integer.parseInt(String.valueOf(music_id));
                } catch (NumberFormatException e) {
                    musicServiceBean.music_id = 0;
                }
            } else {
                musicServiceBean.music_id = 0;
            }

            String anchor = jsonObject.optString("anchor");
            // Anchor becomes empty when it equals this marker; optString already yields an empty
            // string for a missing key.
            if (!"{8}".equals(anchor)) {
                musicServiceBean.anchor = String.valueOf(anchor);
            } else {
                musicServiceBean.anchor = "";
            }

        } catch (JSONException e) {
            DyLog.logDebug("robin", "JSONException :" + e.getMessage());
        }
        return musicServiceBean;
    }
}
