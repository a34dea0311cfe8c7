/*
 * Shows an image carousel with indicator dots like the Handler-based one, but its timer runs on a
 * single-thread ScheduledExecutorService at a fixed three-second rate. Each tick posts updateTask
 * to the view's UI queue, which advances currentIndex and the pager. startAutoScroll and
 * stopAutoScroll keep a counter, so the schedule starts when the count rises to one and is
 * cancelled when it falls back to zero. The executor is shut down on detach and recreated on
 * attach, and the schedule resumes if starts are still outstanding. The adapter is created once
 * and refilled by setImageResources.
 */
package com.mimeno.app.market.myview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mimeno.app.market.util.DrawableUtils;
import com.mimeno.common.res.ResourceIds;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ImageCycleViewNew extends LinearLayout {

    private Context context;
    public ViewPager viewPager = null;
    private ViewGroup dotContainer;
    private ImageView[] dotViews = null;
    private NewCyclePagerAdapter adapter;

    private int currentIndex = 0;// 当前图片的索引号
    private View dotBar;

    /**
     * Net count of startAutoScroll calls over stopAutoScroll calls; the schedule runs while it is
     * positive. It is not reset on detach, which is how onAttachedToWindow knows to resume.
     */
    private AtomicInteger refCount = new AtomicInteger(0);
    /**
     * Runs on the UI thread through post. Example with four images: index 3 steps to 4, which
     * equals the length, so it wraps to 0.
     */
    private Runnable updateTask = new Runnable() {
        @Override
        public void run() {
            if (dotViews != null) {
                currentIndex++;
                if (currentIndex == dotViews.length){
                    currentIndex = 0;
                }
                viewPager.setCurrentItem(currentIndex);
            }
        }
    };
    private ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    // 自动轮播任务
    private final Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            // Runs on the scheduler thread, so it only hands updateTask to the UI thread. Removing
            // first keeps at most one step pending if the UI thread falls behind.
            removeCallbacks(updateTask);
            post(updateTask);
        }
    };
    /**
     * Future of the current fixed-rate schedule, kept so it can be cancelled; null until the first
     * start.
     */
    private ScheduledFuture<?> scheduledTask = null;

    /**
     * true 使用 FIT_CENTER，false 使用 FIT_XY
     */
    public boolean scaleToFit;

    public ImageCycleViewNew(Context context) {
        super(context);
    }

    public ImageCycleViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // 设置布局显示
        LayoutInflater.from(context).inflate(ResourceIds.layout.mimeno_autocycle_viewpager, this);
        viewPager = (ViewPager)findViewById(ResourceIds.id.adv_pager);
        dotBar = findViewById(ResourceIds.id.BarContent);
        viewPager.setOnPageChangeListener(new NewCyclePageListener());
        // The adapter exists from construction with an empty list, so setImageResources only swaps
        // its data.
        adapter = new NewCyclePagerAdapter(this.context);
        viewPager.setAdapter(adapter);
        dotContainer = (ViewGroup)findViewById(ResourceIds.id.viewGroup);
    }

    /**
     * @param urlList       图片链接地址
     * @param initNum       初始位置
     * @param cycleCallback 监听器
     */
    public void setImageResources(List<String> urlList, int initNum, NewCycleItemCallback cycleCallback) {
        // 先清理所有的子视图
        dotContainer.removeAllViews();
        int dotCount = urlList.size();
        dotViews = new ImageView[dotCount];
        for (int i = 0; i < dotCount; i++) {
            ImageView dotView = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
            params.setMargins(10,4,10,4);
            dotView.setLayoutParams(params);
            dotViews[i] = dotView;

            // 当前图片的小圆点颜色
            if (i == 0) {
                Drawable drawable = createDotDrawable(0xffffffff);
                dotViews[i].setBackgroundDrawable(drawable);
            } else {
                Drawable drawable = createDotDrawable(Color.parseColor("#d2d2d2"));
                dotViews[i].setBackgroundDrawable(drawable);
            }
            dotContainer.addView(dotViews[i]);

        }
        // updateData makes every existing page rebuild for the new list before the pager moves to
        // initNum.
        adapter.updateData(urlList, cycleCallback);
        viewPager.setCurrentItem(initNum);
    }

    /**
     * 创建默认的小点bg
     */
    private Drawable createDotDrawable(int color) {
        return DrawableUtils.createStrokedRoundDrawable(getContext(), 10.0F, 0.0F, color, 0xffffffff);
    }

    /**
     * 开始自动轮播
     */
    public void startAutoScroll(){
        // Only the call that raises the count to one schedules the task, and only while the
        // executor is alive. With a shut-down executor the count still rises, and
        // onAttachedToWindow schedules later. The first tick comes after three seconds, then one
        // every three seconds.
        int i = refCount.incrementAndGet();
        if (i == 1 && !scheduler.isShutdown()){
            if (scheduledTask != null && scheduledTask.isCancelled()){
                scheduledTask.cancel(false);
                scheduledTask = null;
            }
            scheduledTask = scheduler.scheduleAtFixedRate(autoScrollTask,3, 3, TimeUnit.SECONDS);
            refCount.set(1);
        }

    }

    /**
     * 停止自动轮播
     */
    public void stopAutoScroll() {
        // Cancels only when the last outstanding start is matched; cancel(true) also interrupts a
        // tick already running on the scheduler thread.
        if (refCount.decrementAndGet() == 0 ){
            if (scheduledTask != null && !scheduledTask.isCancelled()){
                scheduledTask.cancel(true);
            }
        }


    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A shut-down executor cannot be restarted, so a new one is made. A freshly constructed
        // view still has a live executor and skips this.
        if (scheduler.isShutdown()) {
            scheduler = Executors.newSingleThreadScheduledExecutor();
            if (refCount.get() > 0) {
                scheduledTask = scheduler.scheduleAtFixedRate(autoScrollTask, 3, 3, TimeUnit.SECONDS);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // shutdownNow drops the pending schedule. refCount is left as it is, so reattaching
        // resumes.
        scheduler.shutdownNow();
        super.onDetachedFromWindow();
    }

    /**
     * 根据当前图片数量来调节轮播的状态bar是否显示
     */
    public void setBarVisibilivity() {
        if (dotBar == null) {
            return;
        }
        // The bar is visible only for two or more images.
        if (dotViews != null && dotViews.length == 1) {
            dotBar.setVisibility(View.GONE);
        } else if (dotViews != null && dotViews.length > 1) {
            dotBar.setVisibility(View.VISIBLE);
        } else {
            dotBar.setVisibility(View.GONE);
        }
    }

    /**
     * 图片轮播数据适配器
     */
    private class NewCyclePagerAdapter extends PagerAdapter {
        /**
         * Views removed by destroyItem are kept here for reuse by instantiateItem.
         */
        private List<ImageView> recycledViews;
        /**
         * 图片链接地址
         */
        private List<String> urls;
        /**
         * 监听器，主要是设置图片
         */
        private NewCycleItemCallback listener;

        private Context context;

        public NewCyclePagerAdapter(Context context) {
            this.context = context;
            recycledViews = new ArrayList<>();
            urls = new ArrayList<>();
        }

        /**
         * Replaces the callback and copies the new URLs into the adapter's own list, discarding
         * pooled views first. notifyDataSetChanged together with POSITION_NONE below makes the
         * pager destroy and recreate every page.
         */
        private void updateData(List<String> list, NewCycleItemCallback listener) {
            this.listener = listener;
            if (!recycledViews.isEmpty()){
                recycledViews.clear();
            }
            if (!urls.isEmpty()){
                urls.clear();
            }
            urls.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            String url = urls.get(position);
            ImageView imageView;
            // Scale type is set only on newly created views, so changing scaleToFit later does not
            // affect pooled ones.
            if (recycledViews.isEmpty()) {
                imageView = new ImageView(context);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));

                if (scaleToFit) {
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                } else {
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                }
            } else {
                imageView = recycledViews.remove(0);
            }
            // 为imageView设置监听器

            imageView.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Pressing an image stops auto scrolling, and lifting or cancelling starts it
                    // again, so each press adds one stop and one start to refCount. Returning
                    // false lets the click and the pager's swipe handling proceed.
                    switch (event.getAction()) {

                        case MotionEvent.ACTION_DOWN:
                            stopAutoScroll();
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            startAutoScroll();
                            break;
                    }
                    return false;
                }
            });
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position, v);
                }
            });
            // The click listener set just above captures this call's position, and the tag holds
            // this call's URL, so a reused view reports its current page. The callback must be
            // non-null before any page is created.
            imageView.setTag(ResourceIds.id.imageCycle_view, url);
            container.addView(imageView);
            listener.loadImage(url, imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ImageView view = (ImageView) object;
            container.removeView(view);
            recycledViews.add(view);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE marks every page as gone after notifyDataSetChanged, so the pager
            // re-instantiates all of them with the new URLs.
            return POSITION_NONE;
        }
    }

    /**
     * ViewPager的监听器
     * 当ViewPager中页面的状态发生改变时调用
     */
    private final class NewCyclePageListener extends ViewPager.SimpleOnPageChangeListener {

        // 描述：当新的页面被选中时调用
        @Override
        public void onPageSelected(int index) {
            // Keeps updateTask stepping from the page now shown. The selected dot turns white and
            // the rest light gray.
            currentIndex = index;
            // dotViews的length为总图片数，超过此值表示图片滚到了临界值
            dotViews[index].setBackgroundDrawable(createDotDrawable(0xffffffff));
            for (int i = 0; i < dotViews.length; i++) {
                if (index != i) {
                    dotViews[i].setBackgroundDrawable(createDotDrawable(Color.parseColor("#d2d2d2")));
                }
            }
            if (index == dotViews.length) {
                currentIndex = 0;
                viewPager.setCurrentItem(currentIndex);
            }
        }
    }

    /**
     * 加载监听器，主要是设置图片，在实现类中加载图片
     */
    public interface NewCycleItemCallback {
        /**
         * 设置图片
         */
        void loadImage(String imgUrl, ImageView imageView);

        /**
         * 点击事件
         */
        void onItemClick(int position, View imageView);

    }

    /**
     * 根据自己的需求自定义他们的样式
     */
    public ImageView[] getImageViews() {
        // Returns the dot views themselves; it is null before setImageResources.
        return dotViews;
    }

    /**
     * 根据自己需求自定义线性布局的样式
     */
    public ViewGroup getViewGroup() {
        // Container holding the dots, which setImageResources clears and refills on each call.
        return dotContainer;
    }

}
