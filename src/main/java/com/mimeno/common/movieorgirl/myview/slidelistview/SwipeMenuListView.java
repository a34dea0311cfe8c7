package com.mimeno.common.movieorgirl.myview.slidelistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView whose rows slide left under the finger to show the buttons of a swipe menu (built
 * by the menu creator), which are hidden, and take no taps, while the row is closed. A horizontal
 * drag starts the slide whether a row's view or the list took the finger-down (the list's own
 * press on the row is then cancelled). Releasing past half the menu's width leaves it open,
 * otherwise it closes; a tap on a button reports the row and the button's index. Sliding can be
 * switched off (setCanMove), and inside a ViewPager the list keeps horizontal drags to itself.
 */
public class SwipeMenuListView extends ListView {

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener menuItemClickListener;
    private boolean canMove = true;
    private boolean nestingViewpager;
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean swiping;
    private RowLayout touchedRow;
    private RowLayout openRow;

    public SwipeMenuListView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.menuItemClickListener = listener;
    }

    public void setCanMove(boolean canMove) {
        this.canMove = canMove;
        if (!canMove && openRow != null) {
            openRow.close();
        }
    }

    public void setNestingViewpager(boolean nestingViewpager) {
        this.nestingViewpager = nestingViewpager;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            swiping = false;
            View child = getChildAt(pointToPosition((int) downX, (int) downY) - getFirstVisiblePosition());
            touchedRow = child instanceof RowLayout ? (RowLayout) child : null;
            if (openRow != null && openRow != touchedRow) {
                openRow.close();
                openRow = null;
            }
        } else if (startsSwipe(ev)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /** Whether ev is a horizontal drag of the touched row past the touch slop; if so the swipe starts. */
    private boolean startsSwipe(MotionEvent ev) {
        float dx = ev.getX() - downX;
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && canMove && touchedRow != null
                && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
            swiping = true;
            if (nestingViewpager) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swiping && startsSwipe(ev)) {
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        }
        if (swiping && touchedRow != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    touchedRow.slideTo(downX - ev.getX() + (touchedRow == openRow ? touchedRow.menuWidth() : 0));
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (touchedRow.offset() > touchedRow.menuWidth() / 2f) {
                        touchedRow.open();
                        openRow = touchedRow;
                    } else {
                        touchedRow.close();
                        openRow = null;
                    }
                    swiping = false;
                    return true;
                default:
                    return true;
            }
        }
        return super.onTouchEvent(ev);
    }

    /** A row: the list's own item view over the swipe menu's buttons. */
    private final class RowLayout extends FrameLayout {
        final LinearLayout menuLayout;
        View content;
        int position;
        SwipeMenu menu;

        RowLayout(Context context) {
            super(context);
            menuLayout = new LinearLayout(context);
            menuLayout.setOrientation(LinearLayout.HORIZONTAL);
            addView(menuLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
        }

        void bind(View newContent, int position) {
            this.position = position;
            if (content != newContent) {
                if (content != null) {
                    removeView(content);
                }
                content = newContent;
                addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            content.setTranslationX(0);
            if (openRow == this) {
                openRow = null;
            }
            menuLayout.setVisibility(INVISIBLE);
            buildMenu();
        }

        private void buildMenu() {
            menuLayout.removeAllViews();
            menu = new SwipeMenu();
            if (menuCreator != null) {
                menuCreator.create(menu);
            }
            for (int i = 0; i < menu.getMenuItems().size(); i++) {
                SwipeMenuItem item = menu.getMenuItems().get(i);
                TextView button = new TextView(getContext());
                button.setGravity(Gravity.CENTER);
                button.setText(item.getTitle());
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
                button.setTextColor(item.getTitleColor());
                button.setBackground(item.getBackground());
                final int index = i;
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean keepOpen = menuItemClickListener != null
                                && menuItemClickListener.onMenuItemClick(position, menu, index);
                        if (!keepOpen) {
                            close();
                            openRow = null;
                        }
                    }
                });
                menuLayout.addView(button, new LinearLayout.LayoutParams(item.getWidth(), ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }

        int menuWidth() {
            int w = 0;
            for (SwipeMenuItem item : menu.getMenuItems()) {
                w += item.getWidth();
            }
            return w;
        }

        float offset() {
            return content == null ? 0 : -content.getTranslationX();
        }

        void slideTo(float offset) {
            if (content != null) {
                menuLayout.setVisibility(VISIBLE);
                content.setTranslationX(-Math.max(0, Math.min(menuWidth(), offset)));
            }
        }

        void open() {
            if (content != null) {
                content.animate().translationX(-menuWidth()).setDuration(150).start();
            }
        }

        void close() {
            if (content != null) {
                content.animate().translationX(0).setDuration(150).withEndAction(() -> menuLayout.setVisibility(INVISIBLE)).start();
            }
        }
    }

    /** Puts each of the wrapped adapter's item views into a row with its swipe menu. */
    private final class MenuAdapter implements ListAdapter {
        private final ListAdapter inner;

        MenuAdapter(ListAdapter inner) {
            this.inner = inner;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            RowLayout row = convertView instanceof RowLayout ? (RowLayout) convertView : new RowLayout(parent.getContext());
            row.bind(inner.getView(position, row.content, row), position);
            return row;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return inner.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return inner.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            inner.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            inner.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return inner.getCount();
        }

        @Override
        public Object getItem(int position) {
            return inner.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return inner.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return inner.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return inner.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return inner.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return inner.isEmpty();
        }
    }
}
