/*
 * Base for sprites drawn on the meteor shower surface. It holds a float position, canvas size,
 * bitmap, paint and the red packet the sprite stands for. It also provides random start placement,
 * a padded rectangle hit test, and bitmap scaling and recycling. Subclasses supply the bitmap and
 * size, implement update and draw, and set finished when they are done.
 */
package com.mimeno.app.redenvelope.myview.meteorshower;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.mimeno.app.market.entity.RedPacketListEntity;

import java.util.Random;

public abstract class MeteorSprite {

    /**
     * Set by subclasses when a sprite is tapped or leaves the canvas.
     */
    public boolean finished = false;

    protected int positionX;
    protected float[] position = new float[2];
    protected int frameCount;
    protected boolean active;
    /**
     * Pixels added on every side of the sprite box in hitTest.
     */
    private int hitPadding = 10;
    protected int width;
    protected int height;
    protected int canvasWidth;
    protected int canvasHeight;
    protected Paint paint;
    protected Bitmap bitmap;
    protected Random random;
    protected RedPacketListEntity.DataBean packet;

    public MeteorSprite(Context context, int canvasWidth, int canvasHeight) {
        this.canvasWidth = canvasWidth;
        this.canvasHeight = canvasHeight;
        random = new Random();
        paint = new Paint();
    }

    public abstract void update();

    public abstract void draw(Canvas canvas);

    /**
     * Frees the bitmap; FallingSprite overrides this with a method that does nothing.
     */
    public void release() {
        recycleBitmap(bitmap);
    }

    /**
     * 随机初始位置
     *
     * @param randomX 是否随机x
     * @param x       指定x轴位置
     * @param y       指定y轴为止
     * @return 位置信息
     */
    protected float[] initPosition(boolean randomX, int x, int y) {
        float[] result = new float[2];
        if (randomX) {
            // nextInt yields 0 to canvasWidth − width − 1, so the sprite starts fully inside the
            // canvas, and the modulo leaves that value unchanged. nextInt throws
            // IllegalArgumentException unless width is less than canvasWidth.
            positionX = random.nextInt(canvasWidth - width) % (canvasWidth - width + 1);
            result[0] = positionX;
            result[1] = y;
            if (positionX > canvasWidth) {
                result[0] = canvasWidth + width;
                result[1] = 0;
            }
        } else {
            result[0] = x;
            result[1] = y;
            positionX = x;
        }
        return result;
    }

    /**
     * Uses strict bounds on a box grown by hitPadding. Example: position (100, 200) with size
     * 64×64 accepts x in (90, 174) and y in (190, 274).
     */
    public boolean hitTest(float x, float y) {
        if ((position[0] - hitPadding < x
                && position[0] + hitPadding + width > x) &&
                (position[1] - hitPadding < y
                        && position[1] + hitPadding + height > y)) {
            return true;
        }
        return false;
    }

    /**
     * Null or already recycled bitmaps are ignored, so release can run more than once.
     */
    protected void recycleBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        if (bitmap.isRecycled()) {
            return;
        }
        bitmap.recycle();
    }

    protected Bitmap scaleBitmap(Bitmap original, int newWidth, boolean clear) {
        // Height keeps the aspect ratio using integer math. Example: 200×300 scaled to 64 wide
        // gives 64×96. With clear set, the original is recycled unless it is the returned bitmap.
        Bitmap newBitmap = Bitmap.createScaledBitmap(original, newWidth, original.getHeight() * newWidth / original.getWidth(), false);
        if (clear && newBitmap != original) {
            original.recycle();
        }
        return newBitmap;
    }

    /**
     * Packet whose id and stock amount the surface reports when this sprite is tapped.
     */
    public void setPacket(RedPacketListEntity.DataBean packet) {
        this.packet = packet;
    }
}
