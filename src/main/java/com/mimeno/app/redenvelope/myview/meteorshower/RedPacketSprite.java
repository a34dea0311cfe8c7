package com.mimeno.app.redenvelope.myview.meteorshower;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.mimeno.app.market.entity.RedPacketListEntity;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;
import com.mimeno.common.library.smartrefresh.layout.util.DensityUtil;

/**
 * 红包精灵 , 此时红包是一直下落的，
 */

public class RedPacketSprite extends FallingSprite {

    /**
     * The sprite is created active, so findSpriteAt can return it as soon as it has been added.
     */
    public RedPacketSprite(Context context, int width, int height, RedPacketListEntity.DataBean data) {
        super(context, width, height);

        active = true;

        setPacket(data);
        Bitmap packetBitmap = BitmapFactory.decodeResource(context.getResources(), RedEnvelopeRes.DrawableRes.mimeno_cash_redenvelope_packet);

        this.width = DensityUtil.dp2px(80.0F);
        bitmap = scaleBitmap(packetBitmap, this.width, true);
        packetBitmap.recycle();
        int middleX = 0;
        this.height = bitmap.getHeight();
        // The starting vertical offset is minus the sprite height, so the packet begins fully
        // above the top edge.
        position = initPosition(true, middleX, -this.height);
    }

    @Override
    protected void move() {
        super.move();
        // Despite its name, this value is compared with canvasHeight, so position[1] is the
        // vertical coordinate.
        float currentX = position[1];

        // The packet is marked finished only after it has passed below the canvas. removeFinished
        // then releases it and drops it.
        if (currentX > canvasHeight) {
            // 移除红包
            finished = true;
            DyLog.logDebug("LineAnimSprite", "isOver");
        }
    }
}
