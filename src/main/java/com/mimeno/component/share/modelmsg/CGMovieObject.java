/*
 * Media payload for a movie share: it reports TYPE_MOVIE and has integer movie id, movie type and
 * moviePart fields.
 */
package com.mimeno.component.share.modelmsg;

public class CGMovieObject implements CGMediaMessage.IMediaObject {
    @Override
    public int type() {
        return TYPE_MOVIE;
    }

    /**
     * 电影ID
     */
    public int movieId;
    /**
     * 分享电影的类型
     */
    public int movieType;
    public int moviePart;
}
