package com.mimeno.common.library.loopingviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.ViewGroup;

/**
 * A pager that goes round: swiping past the last page shows the first, and back from the first
 * shows the last. The adapter is wrapped with one extra page at each end (a copy of the page on
 * the other end); when the pager comes to rest on one of them it jumps, without animation, to the
 * page it copies. getCurrentItem and setCurrentItem speak in the adapter's own positions.
 * A fragment adapter is handed the pager's positions, so each page gets its own fragment, and maps
 * them itself with {@link #toRealPosition(int, int)}.
 */
public class LoopViewPager extends ViewPager {

    private LoopAdapter loopAdapter;
    private boolean boundaryCaching;
    private boolean keyPaging;

    public LoopViewPager(Context context) {
        this(context, null);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (state != SCROLL_STATE_IDLE || loopAdapter == null) {
                    return;
                }
                int count = loopAdapter.real.getCount();
                int current = LoopViewPager.super.getCurrentItem();
                if (count > 0 && current == 0) {
                    LoopViewPager.super.setCurrentItem(count, false);
                } else if (count > 0 && current == count + 1) {
                    LoopViewPager.super.setCurrentItem(1, false);
                }
            }
        });
    }

    /** The adapter's position of a page of the wrapped (looping) adapter. */
    public static int toRealPosition(int position, int count) {
        position = position - 1;
        if (position < 0) {
            position += count;
        } else {
            position = position % count;
        }
        return position;
    }

    /** Keeps the two extra end pages of a view adapter once made, instead of making them again. */
    public void setBoundaryCaching(boolean flag) {
        boundaryCaching = flag;
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        loopAdapter = adapter == null ? null : new LoopAdapter(adapter);
        super.setAdapter(loopAdapter);
        if (loopAdapter != null) {
            super.setCurrentItem(1, false);
        }
    }

    @Override
    public PagerAdapter getAdapter() {
        return loopAdapter == null ? null : loopAdapter.real;
    }

    @Override
    public int getCurrentItem() {
        return loopAdapter == null || loopAdapter.real.getCount() == 0 ? 0
                : toRealPosition(super.getCurrentItem(), loopAdapter.real.getCount());
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(keyPaging ? item : item + 1, smoothScroll);
    }

    @Override
    public boolean executeKeyEvent(KeyEvent event) {
        boolean was = keyPaging;
        keyPaging = true;
        try {
            return super.executeKeyEvent(event);
        } finally {
            keyPaging = was;
        }
    }

    @Override
    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    private class LoopAdapter extends PagerAdapter {
        final PagerAdapter real;
        private final boolean fragments;
        private final SparseArray<Object> endPages = new SparseArray<>();

        LoopAdapter(PagerAdapter real) {
            this.real = real;
            fragments = real instanceof FragmentPagerAdapter || real instanceof FragmentStatePagerAdapter;
            real.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    endPages.clear();
                    notifyDataSetChanged();
                    if (real.getCount() > 0 && LoopViewPager.super.getCurrentItem() == 0) {
                        LoopViewPager.super.setCurrentItem(1, false);
                    }
                }
            });
        }

        private int inner(int position) {
            return fragments ? position : toRealPosition(position, real.getCount());
        }

        private boolean cachedEnd(int position) {
            return boundaryCaching && !fragments && (position == 0 || position == real.getCount() + 1);
        }

        @Override
        public int getCount() {
            int count = real.getCount();
            return count == 0 ? 0 : count + 2;
        }

        @Override
        public void startUpdate(ViewGroup container) {
            real.startUpdate(container);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object page = cachedEnd(position) ? endPages.get(position) : null;
            if (page == null) {
                page = real.instantiateItem(container, inner(position));
            }
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (cachedEnd(position)) {
                endPages.put(position, object);
            } else {
                real.destroyItem(container, inner(position), object);
            }
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            real.setPrimaryItem(container, inner(position), object);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            real.finishUpdate(container);
        }

        @Override
        public boolean isViewFromObject(android.view.View view, Object object) {
            return real.isViewFromObject(view, object);
        }

        @Override
        public int getItemPosition(Object object) {
            return real.getItemPosition(object);
        }
    }
}
