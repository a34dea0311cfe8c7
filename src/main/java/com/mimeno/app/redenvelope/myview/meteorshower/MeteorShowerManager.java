package com.mimeno.app.redenvelope.myview.meteorshower;

import android.content.Context;
import android.graphics.Canvas;

import com.mimeno.app.market.entity.RedPacketListEntity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 雨滴精灵管理类
 */

public class MeteorShowerManager {

    /**
     * These are static, so every manager-created sprite gets the size from the latest init call.
     */
    private static int screenWidth;
    private static int screenHeight;

    private ArrayList<MeteorSprite> sprites = new ArrayList<>();
    private WeakReference<Context> contextRef;
    private TimerSprite timer;

    private boolean stopped;

    private MeteorShowerManager() {
    }

    /**
     * The holder class defers creating the singleton until the first getInstance call. JVM class
     * initialization makes this thread-safe.
     */
    private static class InstanceHolder {
        private static final MeteorShowerManager instance = new MeteorShowerManager();
    }

    public static MeteorShowerManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Must run before adding, drawing or releasing. The timer is created only once, so a later
     * init with a new size keeps the old timer.
     */
    public void init(Context context, int width, int height) {
        screenWidth = width;
        screenHeight = height;

        stopped = false;
        // This is held weakly, so get() can return null once the context has been collected.
        // Sprites created after that receive null.
        contextRef = new WeakReference<>(context);
        if (timer == null){
            timer = new TimerSprite(contextRef.get(), width, height);
        }
    }

    /**
     * 下落的是红包
     * @param packetData
     */
    public synchronized void addRedPacket(RedPacketListEntity.DataBean packetData){
        // After stop(), new sprites are ignored until init clears the flag.
        if (stopped) {
            return;
        }

        RedPacketSprite packetSprite = new RedPacketSprite(contextRef.get(), screenWidth, screenHeight, packetData);
        sprites.add(packetSprite);
    }

    /**
     * 增加雨线
     * @param startX X起点
     * @param startY Y起点
     * @param angle 角度
     */
    public synchronized void addLine(int startX, int startY, double angle){
        if (stopped) {
            return;
        }

        LineAnimSprite sprite = new LineAnimSprite(contextRef.get(), screenWidth, screenHeight, angle);
        sprite.setPosition(startX, startY);
        sprites.add(sprite);
    }

    public void setTime(int currentTime){
        if (timer != null){
            timer.setTime(currentTime);
        }
    }

    public void setTips(String tips){
        if (timer != null){
            timer.setTips(tips);
        }
    }

    public void onTick(int duration) {
    }

    public synchronized void draw(Canvas canvas) {
        if (stopped) {
            return;
        }

        // The timer is painted first, so the sprites appear on top of it.
        timer.draw(canvas);
        int scale = sprites.size();
        for (int i = 0; i < scale; i++) {
            MeteorSprite sprite = sprites.get(i);
            sprite.draw(canvas);
        }
    }

    /**
     * Finished sprites are collected first and removed afterwards, so the list is not changed
     * during the scan. Each one is released before it is removed.
     */
    public synchronized void removeFinished() {
        List<MeteorSprite> finishedList = new ArrayList<>();
        int scale = sprites.size();
        for (int i = 0; i < scale; i++) {
            if (sprites.get(i).finished) {
                finishedList.add(sprites.get(i));
            }
        }

        int size = finishedList.size();
        for (int i = 0; i < size; i++) {
            finishedList.get(i).release();
            sprites.remove(finishedList.get(i));
        }
    }

    /**
     * Returns the first active sprite in insertion order that contains the point. Any exception is
     * swallowed and gives null.
     */
    public synchronized MeteorSprite findSpriteAt(float x, float y) {
        try {
            int scale = sprites.size();
            for (int i = 0; i < scale; i++) {
                MeteorSprite sprite = sprites.get(i);
                boolean hit = sprite.hitTest(x, y);
                if (hit && sprite.active) {
                    return sprite;
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    public synchronized void stop() {
        stopped = true;
        release();
    }

    public synchronized void release() {
        if (sprites != null && !sprites.isEmpty()) {
            int size = sprites.size();
            for (int i = 0; i < size; i++) {
                MeteorSprite sprite = sprites.get(i);
                sprite.release();
            }
            sprites.clear();
        }
        // The timer is released even when there are no sprites. This needs init to have run.
        timer.release();
    }
}
