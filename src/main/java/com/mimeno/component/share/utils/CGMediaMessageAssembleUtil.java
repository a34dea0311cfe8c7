package com.mimeno.component.share.utils;

import com.mimeno.component.share.modelmsg.CGLocationObject;
import com.mimeno.component.share.modelmsg.CGMediaMessage;
import com.mimeno.component.share.modelmsg.CGMovieObject;
import com.mimeno.component.share.modelmsg.CGMusicObject;
import com.mimeno.component.share.modelmsg.CGProtocolObject;
import com.mimeno.component.share.modelmsg.CGVideoObject;

/**
 * 组装各类分享消息
 */
public final class CGMediaMessageAssembleUtil {

    private CGMediaMessageAssembleUtil() {
    }

    /**
     * @param title       分享渠道的标题
     * @param description 分享渠道的描述
     * @param imagePath   圆形分享渠道的图标路径，用于显示的
     * @param pagePath    分享的页面
     * @param link        分享的参数
     */
    public static CGMediaMessage getProtocolObject(String title, String description, String imagePath, String pagePath, String link) {
        // The page path and its parameters travel as separate fields of the protocol payload.
        final CGProtocolObject protocolObject = new CGProtocolObject();
        protocolObject.path = pagePath;
        protocolObject.params = link;
        return getMediaMessage(title, description, imagePath, protocolObject);
    }

    /**
     * @param title       分享渠道的标题
     * @param description 分享渠道的描述
     * @param imagePath   圆形分享渠道的图标路径，用于显示的
     * @param musicUrl    分享歌曲的路径地址
     * @param musicIcon   歌曲的图标（封面），显示用的
     * @param musicName   歌曲的名称
     * @param singerName  歌手的名字
     */
    public static CGMediaMessage getMusicObject(String title, String description, String imagePath, String musicUrl, int musicLyricId, int musicId, String musicIcon, String musicName, String singerName) {
        final CGMusicObject musicObject = new CGMusicObject();
        musicObject.musicUrl = musicUrl;
        musicObject.musicLyricId = musicLyricId;
        musicObject.musicId = musicId;
        musicObject.musicIcon = musicIcon;
        musicObject.musicName = musicName;
        musicObject.singerName = singerName;
        return getMediaMessage(title, description, imagePath, musicObject);
    }

    /**
     * @param title       分享渠道的标题
     * @param description 分享渠道的描述
     * @param imagePath   圆形分享渠道的图标路径，用于显示的
     * @param movieRank   电影的类型
     * @param movieId     电影ID
     * @param moviePart   电影的分集
     */
    public static CGMediaMessage getMovieObject(String title, String description, String imagePath, int movieRank, int movieId, int moviePart) {
        final CGMovieObject movieObject = new CGMovieObject();
        // The movieRank argument is stored in movieType.
        movieObject.movieType = movieRank;
        movieObject.movieId = movieId;
        movieObject.moviePart = moviePart;
        return getMediaMessage(title, description, imagePath, movieObject);
    }

    /**
     * @param title       分享渠道的标题
     * @param description 分享渠道的描述
     * @param imagePath   圆形分享渠道的图标路径，同时作为视频封面
     * @param videoId     分享视频的ID
     */
    public static CGMediaMessage getVideoObject(String title, String description, String imagePath, int videoId) {
        final CGVideoObject videoObject = new CGVideoObject();
        videoObject.videoId = videoId;
        // The same image path serves as both the video cover and the message thumbnail.
        videoObject.videoCover = imagePath;
        return getMediaMessage(title, description, imagePath, videoObject);
    }

    /**
     * @param title        分享渠道的标题
     * @param description  分享渠道的描述
     * @param imagePath    圆形分享渠道的图标路径，用于显示的
     * @param locationInfo 地理信息
     */
    public static CGMediaMessage getLocationObject(String title, String description, String imagePath, String locationInfo) {
        final CGLocationObject locationObject = new CGLocationObject();
        locationObject.locationInfo = locationInfo;
        return getMediaMessage(title, description, imagePath, locationObject);
    }

    /**
     * Shared builder behind every factory here. mediaObject must not be null, because its type()
     * is read.
     */
    public static CGMediaMessage getMediaMessage(String title, String description, String imagePath, CGMediaMessage.IMediaObject mediaObject) {
        final CGMediaMessage mediaMessage = new CGMediaMessage();
        mediaMessage.title = title;
        mediaMessage.desc = description;
        // thumbData holds the image path, not image bytes.
        mediaMessage.thumbData = imagePath;
        // The message type is taken from the payload, so the two always agree.
        mediaMessage.type = mediaObject.type();
        mediaMessage.mediaObject = mediaObject;
        return mediaMessage;
    }
}
