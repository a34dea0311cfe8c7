/*
 * Runs a timed tap game on a transparent SurfaceView layered above other views. A countdown phase
 * and a game phase each use an ExposureTracker to push the remaining seconds to the shared
 * MeteorShowerManager and to the listeners. DrawThread redraws the surface in a loop, and
 * AddMeteorThread feeds one packet from the list per addInterval ms. Both share the manager and
 * loop until the volatile gameOver flag is set, idling while paused. The manager is obtained in
 * onMeasure, so measuring must precede the game.
 */
package com.mimeno.app.redenvelope.myview.meteorshower;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.mimeno.app.market.entity.RedPacketListEntity;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.common.library.threadpool.ThreadPoolHolder;
import com.mimeno.common.util.exposure.ExposureTimer;
import com.mimeno.common.util.exposure.ExposureTracker;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class MeteorShowerSurface extends SurfaceView implements SurfaceHolder.Callback, View.OnTouchListener {
    private final String TAG = "MeteorShowerSurface";

    private Context context;
    private int width;
    private int height;
    private SurfaceHolder holder;
    private ExposureTracker gameTimer;
    private ExposureTracker startCountDownTimer;
    /**
     * Read by the worker threads, hence volatile; once it is true both loops exit.
     */
    private volatile boolean gameOver = false;
    private volatile boolean paused = false;
    /**
     * Together with gameDuration this sets the feed interval; the defaults give 60000 / 300 = 200
     * ms.
     */
    private int meteorCount = 300;
    private int gameDuration = 60 * 1000;
    private int addInterval;
    /**
     * Must be set before startGame, because AddMeteorThread reads its size. Once every entry has
     * been added, the feeder keeps looping without adding.
     */
    private List<RedPacketListEntity.DataBean> meteorDataList;
    private AtomicInteger meteorIndex = new AtomicInteger(0); //当前掉落的位置
    private MeteorShowerManager meteorManager;
    private int hitCount;
    /**
     * Selects the pool that both Runnables run on.
     */
    private int threadPoolId = 2;
    private GameListener gameListener;
    private CountDownListener countDownListener;
    private DrawThread drawThread;

    public MeteorShowerSurface(Context context) {
        super(context);
        init(context);
    }

    public MeteorShowerSurface(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MeteorShowerSurface(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Drawing on top with a transparent pixel format lets the game overlay the views behind
        // it.
        setZOrderOnTop(true);
        holder = getHolder();
        holder.addCallback(this);
        holder.setFormat(PixelFormat.TRANSPARENT);
        holder.setKeepScreenOn(true);
        setOnTouchListener(this);

        if (gameListener != null) {
            gameListener.onStart();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The manager is sized to the measured view and initialised again on each measure pass.
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        meteorManager = MeteorShowerManager.getInstance();
        meteorManager.init(context, width, height);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A newly created surface sets gameOver back to false.
        gameOver = false;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }


    public MeteorShowerSurface setGameDuration(int duration) {
        gameDuration = duration;
        return this;
    }

    public MeteorShowerSurface setMeteorCount(int count) {
        meteorCount = count;
        return this;
    }

    public MeteorShowerSurface setMeteorDataList(List<RedPacketListEntity.DataBean> meteorDataList) {
        this.meteorDataList = meteorDataList;
        return this;
    }

    public void setmGameListener(GameListener mGameListener) {
        this.gameListener = mGameListener;
    }

    public void setCountDownListener(CountDownListener countDownListener) {
        this.countDownListener = countDownListener;
    }

    /**
     * Starts the draw loop if none exists, so the countdown tip and seconds get rendered. It then
     * restarts the countdown on the given anchor, clearing any earlier one first.
     */
    public void startCountDown(int duration, View anchorView) {
        if (drawThread == null) {
            drawThread = new DrawThread();
            ThreadPoolHolder.ThreadPool.select(threadPoolId).setName("MeteorShowerSurface").build().execute(drawThread);
        }
        if (meteorManager != null) {
            meteorManager.setTips("红包活动开启倒计时");
        }
        if (startCountDownTimer == null) {
            startCountDownTimer = ExposureTracker.create();
        } else {
            startCountDownTimer.clearAll();
        }
        startCountDownTimer.track(anchorView, duration, 1000, new ExposureTimer.ExposureCallback() {
            @Override
            public void onProgress(View v, long remainingTime) {
                // Seconds are truncated, so 4,999 ms shows as 4.
                int second = (int) (remainingTime / 1000);
                DyLog.logDebug(TAG, second + "");
                meteorManager.setTime(second);
                if (countDownListener != null) {
                    countDownListener.onTick(remainingTime);
                }
            }

            @Override
            public void onExposed(View v) {
                if (meteorManager != null) {
                    meteorManager.setTime(0);
                }
                if (countDownListener != null) {
                    countDownListener.onFinish2();
                }
            }
        });
    }

    public void startGame() {
        if (meteorCount <= 0) {
            return;
        }
        // Integer division, with counts ≤ 0 already returned above so there is no division by
        // zero. Example: 60000 ms / 300 = 200 ms between packets. A count larger than the duration
        // gives 0, so packets are added without pause.
        addInterval = gameDuration / meteorCount;
        // Reuses the draw loop that startCountDown may have started, so the surface keeps one
        // DrawThread.
        if (drawThread == null) {
            drawThread = new DrawThread();
            ThreadPoolHolder.ThreadPool.select(threadPoolId).setName("MeteorShowerSurface").build().execute(drawThread);
        }
        ThreadPoolHolder.ThreadPool.select(threadPoolId).setName("MeteorShowerSurface").build().execute(new AddMeteorThread());
        // Relies on onMeasure having already set meteorManager.
        meteorManager.setTips("红包活动剩余时间");
        if (gameTimer == null) {
            gameTimer = ExposureTracker.create();
        }

        gameTimer.track(this, gameDuration, 1000, new ExposureTimer.ExposureCallback() {
            @Override
            public void onProgress(View v, long remainingTime) {
                int second = (int) (remainingTime / 1000);
                DyLog.logDebug(TAG, second + "");
                meteorManager.setTime(second);
                if (gameListener != null) {
                    gameListener.onTick(remainingTime);
                }
            }

            @Override
            public void onExposed(View v) {
                DyLog.logDebug(TAG, "onFinish()");
                meteorManager.setTime(0);
                // Setting gameOver ends both worker loops. The draw loop then stops the manager
                // after its one-second wait.
                gameOver = true;
                if (gameListener != null) {
                    gameListener.onFinish3(hitCount);
                }
            }
        });
    }

    /**
     * The loops end at their next check, while the manager is stopped at once.
     */
    public void stopGame() {
        gameOver = true;
        meteorManager.stop();
    }

    /**
     * Pausing only idles the two worker loops; the trackers keep counting.
     */
    public void setGameStop() {
        paused = true;
    }

    public void setGameResume() {
        paused = false;
    }

    /**
     * Clears both trackers so no tick reaches the manager or the listeners after the view leaves
     * the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (gameTimer != null) {
            gameTimer.clearAll();
        }
        if (startCountDownTimer != null) {
            startCountDownTimer.clearAll();
        }
    }

    /**
     * Asks the manager to drop finished sprites before each frame is drawn.
     */
    private void updateMeteors() {
        meteorManager.removeFinished();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN is tested for hits. Returning true consumes every event, so the gesture
        // stays with this view.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float x = event.getX();
            float y = event.getY();
            MeteorSprite touched = meteorManager.findSpriteAt(x, y);
            if (touched != null) {
                // The line sprite is placed at the tap point and labelled with the packet's stock
                // amount.
                meteorManager.addLine((int) x, (int) y, touched.packet.getStockamount());
                hitCount++;
                meteorManager.onTick(hitCount);
                if (gameListener != null && touched.packet != null) {
                    gameListener.onHit(touched.packet.getId(), touched.packet.getStockamount());
                }
                // In FallingSprite subclasses, update marks the tapped sprite finished, so it is
                // removed before the next frame.
                touched.update();
            }
        }
        return true;
    }

    /**
     * Feeds packets in list order, one per addInterval ms, with meteorIndex pointing at the next
     * one. After the list runs out it keeps sleeping until gameOver.
     */
    class AddMeteorThread implements Runnable {

        @Override
        public void run() {
            DyLog.logDebug(TAG, "currentTread : AddMeteorThread ->" + Thread.currentThread());
            try {
                while (!gameOver) {
                    if (paused) {
                        // While paused, the flag is polled once per second.
                        Thread.sleep(1000);
                        continue;
                    }
                    if (meteorIndex.get() < meteorDataList.size()) {
                        RedPacketListEntity.DataBean dataBean = meteorDataList.get(meteorIndex.get());
                        DyLog.logDebug(TAG, "redPos:" + meteorIndex.get() + ", id:" + dataBean.getId());
                        meteorManager.addRedPacket(dataBean);
                        meteorIndex.incrementAndGet();
                    }
                    try {
                        long startTime = System.currentTimeMillis();
                        Thread.sleep(addInterval);
                        long usedTime = System.currentTimeMillis() - startTime;
                        DyLog.logDebug(TAG, "addMeteor cost time : " + usedTime);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                DyLog.logDebug(TAG, "addMeteorThread isGameOver:" + gameOver + ",");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Draws frames back to back until gameOver. When lockCanvas returns null because no surface is
     * available, the loop waits one second and retries.
     */
    class DrawThread implements Runnable {
        @Override
        public void run() {
            DyLog.logDebug(TAG, "currentTread : DrawThread ->" + Thread.currentThread());

            try {
                while (!gameOver) {
                    if (paused) {
                        Thread.sleep(1000);
                        continue;
                    }
                    updateMeteors();
                    // Locking on the holder serialises canvas access around each lock and post.
                    synchronized (holder) {
                        Canvas canvas = holder.lockCanvas();
                        if (canvas == null) {
                            DyLog.logDebug(TAG, "DrawThread canvas == null");
                            Thread.sleep(1000);
                            continue;

                        }
                        long startTime = System.currentTimeMillis();
                        try {
                            // CLEAR wipes the previous frame to transparent before redrawing.
                            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                            meteorManager.draw(canvas);
                        } finally {
                            // Posting inside finally releases the canvas even if drawing throws.
                            holder.unlockCanvasAndPost(canvas);
                        }
                        long usedTime = System.currentTimeMillis() - startTime;
                        DyLog.logDebug(TAG, "draw cost time : " + usedTime);
                    }
                }
                DyLog.logDebug(TAG, "drawThread isGameOver:" + gameOver + ",");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // After the loop ends it waits one second, then stops the manager.
            try {
                Thread.sleep(1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (meteorManager != null) {
                meteorManager.stop();
            }
        }
    }

    public interface GameListener {
        void onStart();

        void onHit(String id, double amount);

        void onFinish3(int count);

        void onTick(long time);
    }

    public interface CountDownListener {
        void onTick(long time);

        void onFinish2();
    }
}
