/*
 * Loads lyrics into an LrcView that is never shown, looks up the lyric line for a playback time,
 * and frees the view through release.
 */
package com.mimeno.music.util;

import android.content.Context;

import com.mimeno.music.myview.LrcView;

public class LyricPresenter {
    private LrcView lrcView;

    public LyricPresenter(Context context,String lyricUrl) {
        lrcView = new LrcView(context);
        lrcView.loadLrc(lyricUrl);
    }

    //得到实时的音乐歌词
    public String getLyricText(long playTime) {
        String music_lyric = "";
        if(lrcView != null){
            // With no lyrics loaded the result stays an empty string.
            if(lrcView.hasLrc()){//歌词文件存在.
                int index = lrcView.getLineIndex(playTime);
                music_lyric =   lrcView.getLineText(index);
            }
        }
        return music_lyric;
    }

    public void release(){
        if(lrcView != null) {
            lrcView.release();
        }
    }
}
