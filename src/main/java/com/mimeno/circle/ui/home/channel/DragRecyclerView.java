/*
 * Hosts the "my channels" grid, where items can be reordered by long-press drag and the view
 * switches between edit and normal modes. Chained setters only store the data, the listeners and
 * the drag mode. setup() must run afterwards: it builds the adapter and a 4-column grid that does
 * not scroll, hands over whatever was set, and attaches an ItemTouchHelper driven by the drag
 * mode. Edit mode and item insertion are forwarded to the adapter, and the adapter calls back
 * through onStartDrag to start a drag.
 */
package com.mimeno.circle.ui.home.channel;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.AttributeSet;

import com.mimeno.circle.entity.home.CircleTypeData;
import com.mimeno.circle.ui.home.channel.adapter.EditableAdapter;
import com.mimeno.circle.ui.home.channel.adapter.SelectedChannelAdapter;
import com.mimeno.circle.ui.home.channel.listener.ItemTouchCallback;
import com.mimeno.circle.ui.home.channel.listener.OnEditStartListener;
import com.mimeno.circle.ui.home.channel.listener.OnItemClickListener;
import com.mimeno.circle.ui.home.channel.listener.OnItemMoveListener;
import com.mimeno.circle.ui.home.channel.listener.OnItemRemoveListener;
import com.mimeno.circle.ui.home.channel.listener.OnStartDragListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @des 长按拖拽RecyclerView，有编辑/完成模式切换，进入/退出编辑状态，呈现不同的效果
 */
public class DragRecyclerView extends RecyclerView implements OnStartDragListener {

    private SelectedChannelAdapter adapter;//适配器
    private DragGridLayoutManager layoutManager;//布局管理器
    private ItemTouchHelper touchHelper;//触摸帮助类
    /**
     * Passed both to the adapter's fixed count and to ItemTouchCallback in setup; a change takes
     * effect only on the next setup().
     */
    private int dragMode = 1;//拖拽模式

    private List<CircleTypeData> datas;//我的频道
    private OnEditStartListener dragListener;//编辑模式下的长按拖拽监听
    private OnItemRemoveListener changeListener;//数据监听
    private OnItemMoveListener dropListener;//拖拽后交换位置监听
    private OnItemClickListener channelListener;//点击事件监听

    public DragRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size that fits in a MeasureSpec's size bits; with
        // AT_MOST the list takes its full content height, for example inside an outer scroll view.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }

    /**
     * Copies the elements into this view's own list, so later changes to the caller's list do not
     * reach it; a null list fails at addAll.
     */
    public DragRecyclerView setDatas(List<CircleTypeData> list) {
        //给我的频道赋数据
        if (datas == null) {
            datas = new ArrayList<>();
        }
        datas.clear();
        datas.addAll(list);
        return this;
    }

    public DragRecyclerView setChannelListener(OnItemClickListener listener) {
        this.channelListener = listener;
        return this;
    }

    public DragRecyclerView setDragListener(OnEditStartListener listener) {
        //设置进入编辑模式的监听
        this.dragListener = listener;
        return this;
    }

    public DragRecyclerView setChangeListener(OnItemRemoveListener listener) {
        //设置点击“-”删除item后的数据监听
        this.changeListener = listener;
        return this;
    }

    public DragRecyclerView setDropListener(OnItemMoveListener listener) {
        //设置点击上下左右格子交换后的数据监听
        this.dropListener = listener;
        return this;
    }

    public DragRecyclerView setDragMode(int mode) {
        //设置拖拽模式
        dragMode = mode;
        return this;
    }

    /**
     * The adapter and layout manager are created once and reused on later calls, but each call
     * creates and attaches a new ItemTouchHelper. Listeners are passed on only when non-null, so
     * setting one to null does not clear it from the adapter.
     */
    public void setup() {
        if (adapter == null) {
            adapter = new SelectedChannelAdapter(this);
        }
        setAdapter(adapter);
        if (layoutManager == null) {
            // Vertical scrolling is turned off so that the outer container scrolls instead of the
            // grid.
            layoutManager = new DragGridLayoutManager(getContext(), 4) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
        }
        setLayoutManager(layoutManager);
        if (datas != null) {
            adapter.setItems(datas);
        }
        if (channelListener != null) {
            adapter.setItemClickListener(channelListener);
        }
        if (dragListener != null) {
            adapter.setEditStartListener(dragListener);
        }
        if (changeListener != null) {
            adapter.setRemoveListener(changeListener);
        }
        if (dropListener != null) {
            adapter.setMoveListener(dropListener);
        }
        adapter.setFixedCount(dragMode);
        ItemTouchCallback callback = new ItemTouchCallback(adapter, dragMode);
        touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(this);
    }

    /**
     * touchHelper exists only after setup(), so a drag must not start before it.
     */
    @Override
    public void onStartDrag(RecyclerView.ViewHolder holder) {
        //在编辑模式下，长按启动拖拽
        touchHelper.startDrag(holder);
    }

    /**
     * Does nothing before setup(), when there is no adapter yet.
     */
    public void enterEditMode() {
        if (adapter != null) {
            adapter.enterEditMode();
        }
    }

    public void exitEditMode() {
        if (adapter != null) {
            adapter.exitEditMode();
        }
    }

    /**
     * Reads the mode from whichever adapter is currently set, and returns false for an adapter
     * that is not editable.
     */
    public boolean getLongPressMode() {
        Adapter currentAdapter = getAdapter();
        if (currentAdapter instanceof EditableAdapter) {
            return ((EditableAdapter) currentAdapter).isEditMode();
        }
        return false;
    }

    /**
     * Inserts at the front, which requires setup() to have created the adapter.
     */
    public void addItem(CircleTypeData item) {
        //添加item
        adapter.insertItem(0, item);
    }

    /**
     * Returns this view's internal copy, or null if setDatas was never called.
     */
    public List<CircleTypeData> getDatas() {
        //获取我的频道数据
        return datas;
    }

}
