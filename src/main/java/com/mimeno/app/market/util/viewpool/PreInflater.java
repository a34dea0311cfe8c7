/*
 * Keeps a two-layer cache of views inflated from one layout, filled on ViewPoolManager's shared
 * single-thread executor, so getView can hand out ready views. preInflate fills the current layer
 * with cacheSize views and the second layer with a quarter of that. getView drains the current
 * layer, then switches to the other one and, when circling is on, queues a refill of the drained
 * layer. When both layers are empty it inflates on the calling thread. The instance registers with
 * the activity's headless fragment, and the activity's destroy stops pending inflation and clears
 * both layers.
 */
package com.mimeno.app.market.util.viewpool;

import android.app.Activity;
import android.content.Context;
import android.os.Process;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.mimeno.app.market.util.DyLog;
import com.mimeno.common.util.MainHandler;

import java.util.concurrent.CopyOnWriteArrayList;

public final class PreInflater implements LifecycleCallback {

    
    private int layoutRes;
    
    private LayoutParamsProvider provider;
    //周期循环
  private CopyOnWriteArrayList<View> current;
    private CopyOnWriteArrayList<View> firstLayer = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<View> secondLayer = new CopyOnWriteArrayList<>();

    /**
     * Volatile because InflateTask writes it on the executor thread while getView reads it on the
     * caller's thread.
     */
    private volatile boolean inflating = false;
    /**
     * Set by onDestroy; InflateTask checks it before each view and stops early.
     */
    private volatile boolean destroyed = false;

    //某层用尽时是否重新预加载该层
    private boolean circleHomeFirst;

    //缓存 view数量，在子线程中创建
    private int cacheSize = 0;
    //secondLayer数
    private final int secondLayerSize;

    private Context context;

    public PreInflater(Activity activity, @LayoutRes int layoutRes) {
        this(activity, layoutRes, 8);
    }

    public PreInflater(Activity activity,@LayoutRes  int layoutRes, int cacheSize) {
        this(activity, layoutRes, cacheSize, new LayoutParamsProvider() {
            @Override
            public ViewGroup.LayoutParams createLayoutParams(View view) {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                        .LayoutParams.WRAP_CONTENT);
            }
        });
    }

    public PreInflater(Activity activity,@LayoutRes int layoutRes, int cacheSize, LayoutParamsProvider provider) {
           // Registration replays the activity's state before the fields below are set; if the
           // activity is already destroyed, onDestroy runs now while current is still null, a case
           // cleanup's null check covers.
           register(activity);
        this.layoutRes = layoutRes;
        this.provider = provider;
        // Starts on the first layer; getView flips current between the two lists as each drains.
        current = firstLayer;

        this.cacheSize = cacheSize;
        int layer = cacheSize / 4;
        // The second layer holds a quarter of cacheSize, at least one: 8 gives 2, and 3 gives 0,
        // which becomes 1.
        this.secondLayerSize = layer <= 0 ? 1 : layer;
         setCircleHomeFirst(true);
    }


     
    /**
     * When true, getView queues a refill of a layer as soon as it is drained; the constructor
     * turns it on.
     */
    public void setCircleHomeFirst(boolean circleHomeFirst1) {
        circleHomeFirst = circleHomeFirst1;
    }



    /**
     * The activity becomes the context for every inflation, both on the executor and in getView.
     */
    private void register(Activity activity) {
        context = activity;
        ViewPoolManager.getInstance().attach(activity, this);
    }

    /**
     * 执行预加载；最多加载两层
     *
     */
    public void preInflate(OnFinishListener listener) {
        //首层创建
        inflateAsync(current, cacheSize, null);
        //二层创建
        inflateAsync(secondLayer, secondLayerSize, listener);
    }

    /**
     * Refills a drained layer at its own size, chosen by identity: the first layer gets cacheSize,
     * any other list gets secondLayerSize.
     */
    private void inflateLayer(CopyOnWriteArrayList<View> cacheList) {
        int size = cacheList == firstLayer ? cacheSize : secondLayerSize;
        inflateAsync(cacheList, size, null);

    }


    /**
     * The shared executor has one thread, so this task waits behind any pool or layer inflation
     * already queued.
     */
    private void inflateAsync(CopyOnWriteArrayList<View> cacheList, int size, OnFinishListener listener) {
        ViewPoolManager.getInstance().getExecutor().execute(new InflateTask(cacheList, size, listener));
    }

    /**
     * Takes views from the front of current. With cacheSize 8, eight calls drain the first layer;
     * the ninth switches to the second layer of two views, queues eight new views for the first
     * and returns a second-layer view.
     */
    public View getView(){
        View view = null;
        if (!current.isEmpty()){
            view = current.remove(0);
        }else {
            //当前缓冲层为空。。。
            CopyOnWriteArrayList<View> lastLay = current;
            boolean isCurrentFirstLayer = lastLay == firstLayer;
            // The switch happens before the refill check, so the next call reads from the other
            // layer even if that one is empty too.
            current = isCurrentFirstLayer ? secondLayer : firstLayer;

            //用尽的层为空，尝试重新创建缓冲
            boolean validSize = cacheSize > 0;
            // No refill is queued when cacheSize is zero or less, or while a task is inflating;
            // such a layer is refilled only when a later call drains back into it.
            if (circleHomeFirst &&  validSize && !inflating) {
                DyLog.logWarn("ViewPoolPreInflater"," getView  circleHomeFirst>>**************"+(isCurrentFirstLayer ?
                        "fistLayer" : " sencodLayer") + " is Empty,so inflate **************");
                inflateLayer(lastLay);
            }

            if (!current.isEmpty()){
                view = current.remove(0);
            }else{
                // Both layers are empty, so a view is inflated synchronously on the caller's
                // thread.
                DyLog.logErrorWith("ViewPoolPreInflater"," getView circleHomeFirst>>------------ all is Empty,justInflate ------------",null);
                //数据为空，直接创建一个
                view= createView();
            }
        }
        return view;
    }
    /**
     * Inflates without a parent, so the provider's params are the only layout params the view
     * gets; with a null provider it has none.
     */
    private View createView(){
        View view = View.inflate(context, layoutRes, null);
        if (provider != null) {
            view.setLayoutParams(provider.createLayoutParams(view));
        }
        return view;
    }


    /**
     * Clears current first; because it aliases one of the layers, the later check finds that layer
     * already empty.
     */
    private void cleanup() {
        DyLog.logDebug("ViewPoolPreInflater","destory : autoClean");
        if (current != null && !current.isEmpty()) {
            current.clear();
        }
        if (!firstLayer.isEmpty()) {
            firstLayer.clear();
        }
        if (!secondLayer.isEmpty()) {
            secondLayer.clear();
        }

    }

    @Override
    public void onStart() {
        //do nothing,可扩展
    }

    @Override
    public void onStop() {
        //do nothing,可扩展
    }
    @Override
    public void onDestroy() {
        // The flag is set before clearing, so a running InflateTask stops at its next view.
        destroyed = true;
        cleanup();
    }
    /**
     * 在子线程中创建指定数量的 view 并放入缓存层
     */
    private class InflateTask implements Runnable {

        /**
         * One of the two layers, appended to here and drained by getView; CopyOnWriteArrayList
         * lets both threads touch it.
         */
        private CopyOnWriteArrayList<View> target;
        //缓存的数量
        private final int count;

        private OnFinishListener listener;

        InflateTask(CopyOnWriteArrayList<View> cacheList, int size, OnFinishListener listener1) {
            this.target = cacheList;
            this.count = size;
            this.listener = listener1;
        }

        @Override
        public void run() {
            // Lowers the executor thread's priority; nothing restores it, so later tasks on that
            // thread run lowered too.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            // While another task is mid-inflation this one drops its work, and its listener is
            // never called.
            if (inflating) {
                return;
            }
            inflating = true;
            long startTime = System.currentTimeMillis();

            try {
                for (int i = 0; i < count; i++) {
                    if (destroyed) {
                        break;
                    }
                    long creattime = System.currentTimeMillis();
                    View view = createView();
                    DyLog.logWarn("ViewPoolPreInflater","createCacheView,costtime="+(System.currentTimeMillis() - creattime) );
                    if (target != null) {
                        target.add(view);
                    }
                }
            } catch (Exception e) {
                // A failed inflation ends the loop, keeps the views made so far, and still resets
                // the flag and notifies the listener.
                DyLog.logException("ViewPoolPreInflater",e);
            }

            DyLog.logDebug("ViewPoolPreInflater","createCacheView,costtime="+(System.currentTimeMillis() - startTime)+" ["+(target== firstLayer?
                    "fistLayer" : " sencodLayer")+" inflate  finished ]"  );
            //还原设置
            inflating = false;
            // Runs even when destroyed stopped the loop early, so a listener may fire after the
            // activity is gone.
            notifyFinished();
        }

        private void notifyFinished() {
            if (listener != null) {
                // Posted through MainHandler rather than called on the executor thread.
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFinish();
                    }
                });
            }
        }
    }
    /**
     * Passed to preInflate and carried only by the second-layer task; it fires after the
     * first-layer task as well, because both run in order on one thread.
     */
    public interface OnFinishListener {
        void onFinish();
    }
}
