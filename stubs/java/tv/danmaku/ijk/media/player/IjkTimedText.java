/*
 * Stand-in for ijkplayer's tv.danmaku.ijk.media.player.IjkTimedText: a subtitle line with its
 * bounds.
 */
package tv.danmaku.ijk.media.player;

import android.graphics.Rect;

public final class IjkTimedText {

    private final Rect textBounds;
    private final String text;

    public IjkTimedText(Rect bounds, String text) {
        this.textBounds = bounds;
        this.text = text;
    }

    public Rect getBounds() {
        return textBounds;
    }

    public String getText() {
        return text;
    }
}
