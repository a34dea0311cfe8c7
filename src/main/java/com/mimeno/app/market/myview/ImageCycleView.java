/*
 * Shows a swipeable row of images with one indicator dot per image and advances to the next image
 * every three seconds. setImageResources builds the dots and a pager adapter that asks a
 * CycleItemCallback to load each image and handle clicks. The timer is a single Handler post of
 * autoScrollTask. It repeats because each page change that settles calls startAutoScroll again
 * while autoPlay is false. Touching the pager cancels the pending post and lifting the finger
 * posts it again, and currentIndex follows every page selection so the next automatic step starts
 * from the page shown.
 */
package com.mimeno.app.market.myview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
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

public class ImageCycleView extends LinearLayout {

    private Context context;
    public ViewPager viewPager = null;
    private ImageView dotView = null;
    public boolean autoPlay;
    private ViewGroup dotContainer;
    private ImageView[] dotViews = null;
    private CyclePagerAdapter adapter;
    private int currentIndex = 0;// 当前图片的索引号
    private float density;// 屏幕的密度
    /**
     * Bound to the looper of the thread that constructs the view, so autoScrollTask runs there and
     * can touch the pager directly.
     */
    private Handler handler = new Handler();
    private View dotBar;

    /**
     * true 使用 FIT_CENTER，false 使用 FIT_XY
     */
    public boolean scaleToFit;

    // 自动轮播任务
    private final Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            // Does nothing until setImageResources has created dotViews. Example with three
            // images: currentIndex 2 becomes 3, equals the length and wraps to 0, so the pager
            // returns to the first image.
            if (dotViews != null) {
                currentIndex++;
                if (currentIndex == dotViews.length){
                    currentIndex = 0;
                }
                viewPager.setCurrentItem(currentIndex);
            }
        }
    };

    public ImageCycleView(Context context) {
        super(context);
    }

    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // 设置布局显示
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        density = dm.density;
        // The layout must be inflated into this view before the lookups below, since the pager,
        // dot bar and dot container all come from it.
        LayoutInflater.from(context).inflate(ResourceIds.layout.mimeno_autocycle_viewpager, this);
        viewPager = (ViewPager)findViewById(ResourceIds.id.adv_pager);
        dotBar = findViewById(ResourceIds.id.BarContent);
        viewPager.setOnPageChangeListener(new CyclePageListener());
        // Any touch other than ACTION_UP cancels the pending auto step, and ACTION_UP posts a
        // fresh one. Returning false leaves swiping to the ViewPager.
        viewPager.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        startAutoScroll();
                        break;
                    default:
                        stopAutoScroll();
                        break;
                }
                return false;
            }
        });
        dotContainer = (ViewGroup)findViewById(ResourceIds.id.viewGroup);
    }

    /**
     * @param urlList       图片链接地址
     * @param initNum       初始位置
     * @param cycleCallback 监听器
     */
    public void setImageResources(List<String> urlList, int initNum, CycleItemCallback cycleCallback) {
        // 先清理所有的子视图
        dotContainer.removeAllViews();
        // Rebuilds one dot per URL after removing the previous dots. Dot size and margins are raw
        // pixels, not dp.
        int dotCount = urlList.size();
        dotViews = new ImageView[dotCount];
        for (int i = 0; i < dotCount; i++) {
            dotView = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
            params.setMargins(10,4,10,4);
            dotView.setLayoutParams(params);
            dotViews[i] = dotView;

            // 当前图片的小圆点颜色
            if (i == 0) {
                // The first dot starts white as page 0's marker; the others start black until
                // onPageSelected recolours them gray.
                Drawable drawable = createDotDrawable(0xffffffff);
                dotViews[i].setBackgroundDrawable(drawable);
            } else {
                Drawable drawable = createDotDrawable(0xff000000);
                dotViews[i].setBackgroundDrawable(drawable);
            }
            dotContainer.addView(dotViews[i]);

        }
        // A new adapter is created on every call, replacing the old one along with its recycled
        // views.
        adapter = new CyclePagerAdapter(context, urlList, cycleCallback);
        viewPager.setAdapter(adapter);
        // When autoPlay is false the timer starts and the pager stays where it is; when it is true
        // the pager jumps to initNum and no timer is started here.
        if (!autoPlay) {
            startAutoScroll();
        } else {
            viewPager.setCurrentItem(initNum);
        }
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
    public void startAutoScroll() {
        // Removing first keeps at most one pending post, so repeated calls restart the
        // three-second wait instead of stacking steps.
        stopAutoScroll();
        handler.postDelayed(autoScrollTask, 3 * 1000);
    }

    /**
     * 停止自动轮播
     */
    public void stopAutoScroll() {
        handler.removeCallbacks(autoScrollTask);
    }

    /**
     * 根据当前图片数量来调节轮播的状态bar是否显示
     */
    public void setBarVisibilivity() {
        if (dotBar == null) {
            return;
        }
        // The bar is shown only for two or more images. No data, an empty list or a single image
        // hides it.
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
    private class CyclePagerAdapter extends PagerAdapter {
        /**
         * Views removed by destroyItem wait here, and instantiateItem reuses them before creating
         * any new ImageView.
         */
        private List<ImageView> recycledViews;
        /**
         * 图片链接地址
         */
        private List<String> urls = new ArrayList<>();
        /**
         * 监听器，主要是设置图片
         */
        private CycleItemCallback listener;
        private Context context;

        public CyclePagerAdapter(Context context, List<String> list, CycleItemCallback listener) {
            this.context = context;
            this.urls = list;
            this.listener = listener;
            recycledViews = new ArrayList<>();
        }

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final String url = urls.get(position);
            ImageView imageView;
            // Scale type is set only on newly created views, so changing scaleToFit later does not
            // affect views taken from the pool.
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
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position, v);
                }
            });
            // The URL is stored under the imageCycle_view key, and the click listener just above
            // is replaced on each call, so a pooled view always carries its current position and
            // URL. The callback must be non-null, since loadImage is called directly.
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
            // instantiateItem returns the ImageView itself as the page key, so an identity check
            // is the whole test.
            return view == object;
        }
    }

    /**
     * ViewPager的监听器
     * 当ViewPager中页面的状态发生改变时调用
     */
    private final class CyclePageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
            // When the pager settles to idle after any page change, manual or automatic, the next
            // step is posted if autoPlay is false; starting a drag cancels it.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                if (!autoPlay) {
                    startAutoScroll();
                }
            } else if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                stopAutoScroll();
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        // 描述：当新的页面被选中时调用
        @Override
        public void onPageSelected(int index) {
            // Recording the selected index lets autoScrollTask continue from a page the user
            // swiped to. The selected dot turns white and every other dot turns gray.
            currentIndex = index;
            // dotViews的length为总图片数，超过此值表示图片滚到了临界值
            dotViews[index].setBackgroundDrawable(createDotDrawable(0xffffffff));
            for (int i = 0; i < dotViews.length; i++) {
                if (index != i) {
                    dotViews[i].setBackgroundDrawable(createDotDrawable(0xff888888));
                }
            }
            if (index == dotViews.length) {
                currentIndex = 0;
                viewPager.setCurrentItem(currentIndex);
            }
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 禁止父布局拦截触摸事件
        getParent().requestDisallowInterceptTouchEvent(true);
        // Asking the parent not to intercept on every event keeps enclosing containers from taking
        // the gesture away from the pager.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 加载监听器，主要是设置图片，在实现类中加载图片
     */
    public interface CycleItemCallback {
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
        // Returns the dot views themselves so callers can restyle them; it is null before
        // setImageResources.
        return dotViews;
    }

    /**
     * 根据自己需求自定义线性布局的样式
     */
    public ViewGroup getViewGroup() {
        return dotContainer;
    }

}
