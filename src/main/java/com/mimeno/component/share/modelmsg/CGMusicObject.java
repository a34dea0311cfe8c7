/*
 * Media payload for a music share: it reports TYPE_MUSIC. It holds the track id, URL, song and
 * singer names, lyric id, display anchor and icon, all as public fields filled by the caller.
 */
package com.mimeno.component.share.modelmsg;

public class CGMusicObject implements CGMediaMessage.IMediaObject {
    @Override
    public int type() {
        return TYPE_MUSIC;
    }

    /**
     * 音乐ID
     */
    public int musicId;
    /**
     * 音乐URL
     */
    public String musicUrl;
    /**
     * 音乐名
     */
    public String musicName;
    /**
     * 歌手名
     */
    public String singerName;
    /**
     * 歌词ID
     */
    public int musicLyricId;
    /**
     * 歌词显示锚点
     */
    public int musicAnchor;
    /**
     * 音乐图标
     */
    public String musicIcon;
}
