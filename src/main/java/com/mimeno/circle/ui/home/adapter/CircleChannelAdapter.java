/*
 * Binds a channel-editing grid in which titles (types 1 and 2), the user's own channels (type 3)
 * and recommended channels (type 4) share one list, and moves entries between the two groups. A
 * click on a recommended entry turns it into type 3 and asks the ItemDragCallback to swap it in
 * after the last own channel. In edit mode, a click or delete tap on an own channel turns it into
 * type 4 and asks the callback to drop it just before the first recommendation. When both views
 * are on screen, a bitmap copy slides to the target slot while the real view is hidden. Adapter
 * positions 1 and 2 are locked: they get no delete icon and no drag, and edit-mode clicks on them
 * are ignored.
 */
package com.mimeno.circle.ui.home.adapter;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.circle.R;
import com.mimeno.circle.entity.home.CircleTypeData;
import com.mimeno.circle.ui.home.drag.ItemDragCallback;
import com.mimeno.common.library.recyclerview.library.BaseMultiItemQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;

/**
 * 动态频道相关的适配器
 */
public class CircleChannelAdapter extends BaseMultiItemQuickAdapter<CircleTypeData, BaseViewHolder> {

    /**
     * Captured from the parent in onCreateViewHolder; position lookups, animations and setEditMode
     * need at least one holder to have been created first.
     */
    private RecyclerView recyclerView;
    /**
     * Holder of the type-1 title, kept so setEditMode can rewrite its description; setEditMode
     * dereferences it without a check, so that title must be bound before it is called.
     */
    private BaseViewHolder titleHolder;
    //是否编辑状态
    private boolean editMode;

    /**
     * May be null; every call site checks it before use.
     */
    private ItemDragCallback channelCallback;
    //编辑状态下按下的时间
    private long lastTouchTime;
    /**
     * Adapter position of the own channel last bound with isSelected set; setEditMode recolors
     * only that row.
     */
    private int selectedPosition;

    protected CircleChannelAdapter() {
        super(null);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Recached on every holder creation, so it always points at the list currently creating
        // views.
        this.recyclerView = (RecyclerView) parent;
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final CircleTypeData item) {
        bindItem(holder, item);
    }

    protected void bindItem(BaseViewHolder holder, final CircleTypeData data) {
        // Types 1 and 2 share title binding; any other type is left unbound.
        int itemType = holder.getItemViewType();
        switch (itemType) {
            case 1:
            case 2:
                bindTitle(holder, data, itemType);
                break;
            case 3:
                bindMyChannel(holder, data);
                break;
            case 4:
                bindRecommendChannel(holder, data);
                break;
            default:
                break;
        }

    }

    /**
     * 绑定推荐类型
     *
     * @param holder
     * @param data
     */
    private void bindRecommendChannel(final BaseViewHolder holder, final CircleTypeData data) {
        int textViewId = R.id.mimeno_circle_channel_dialog_channel_tv;
        int deleteId = R.id.mimeno_circle_channel_dialog_channel_delete_iv;

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int first = findLastMyChannelIndex();//找到最后一个我的频道
                final int cur = holder.getAdapterPosition();//找到点击的item
                //如果两者相同就直接返回
                if (first == cur) {
                    return;
                }
                //找到点击的那个item 和要交换的位置的item
                View target = recyclerView.getLayoutManager().findViewByPosition(first);
                View currentView = recyclerView.getLayoutManager().findViewByPosition(cur);
                // The animation runs only when both views are attached and an own channel exists;
                // otherwise only the data and callback are updated.
                if (currentView != null && target != null && recyclerView.indexOfChild(target) >= 0 && first != -1) {
                    GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
                    int span = manager.getSpanCount();
                    //目标位置为最后一个我的频道的右侧
                    int left = target.getLeft() + target.getWidth();
                    int top = target.getTop();
                    //当前行已满时移到下一行的行首
                    if (getMyChannelCount() % span == 0) {
                        // Example with span 4 and 8 own channels: 8 % 4 == 0, so the view three
                        // positions before the last own channel (the first of its row when span is
                        // 4) gives the left edge, and its bottom gives the top.
                        View childAt = recyclerView.getLayoutManager().findViewByPosition(findLastMyChannelIndex() - 3);
                        left = childAt.getLeft();
                        top = childAt.getTop() + childAt.getHeight();
                    }

                    //点击最后可见的item时，延迟更新数据源
                    if (cur == manager.findLastVisibleItemPosition()) {
                        // The 360 ms delay equals the animation duration set in
                        // createTranslateAnimation, so the data change lands once the slide has
                        // finished.
                        recyclerView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                data.setItemType(3);
                                if (channelCallback != null)
                                    channelCallback.onItemSwap(cur, first + 1);
                            }
                        }, 360);
                    } else {
                        data.setItemType(3);
                        if (channelCallback != null)
                            channelCallback.onItemSwap(cur, first + 1);
                    }
                    ((TextView) currentView.findViewById(R.id.mimeno_circle_channel_dialog_channel_tv)).setText("");
                    animateToPosition(currentView, left, top);

                } else {
                    data.setItemType(3);
                    // With no own channel, the target is index 1.
                    if (first == -1) {
                        if (channelCallback != null)
                            channelCallback.onItemSwap(cur, 0 + 1);
                    } else {
                        if (channelCallback != null)
                            channelCallback.onItemSwap(cur, first + 1);
                    }
                }
            }
        };
        // The wrapped listener, not the original, is what gets registered.
        clickListener = ClickGuard.wrapClickListener(clickListener);
        // The "+" prefix marks an entry that can be added, and its delete icon stays hidden.
        holder.setText(textViewId, "+" + data.channel_name)
                .setVisible(deleteId, false)
                .setOnClickListener(textViewId, clickListener);

    }

    /**
     * 点击时移动到推荐类型
     * @param holder
     * @param data
     */
    private void moveToRecommend(BaseViewHolder holder, CircleTypeData data) {
        // -1 when the list holds no recommendation.
        int first = findFirstRecommendIndex();//找到第一个推荐类型
        final int cur = holder.getAdapterPosition();//找到点击的item
        //如果两者相同就直接返回
        if (first == cur) {
            return;
        }
        //找到点击的那个item 和要交换的位置的item
        View target = recyclerView.getLayoutManager().findViewByPosition(first);
        View currentView = recyclerView.getLayoutManager().findViewByPosition(cur);
        if (currentView != null && target != null && recyclerView.indexOfChild(target) >= 0 && first != -1) {
            GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
            int span = manager.getSpanCount();
            //目标位置为第一个推荐频道的位置
            int left = target.getLeft();
            int top = target.getTop();
            //移出后我的频道少一行时，目标位置上移一行
            if (getMyChannelCount() % span == 1) {
                // Example with span 4: 9 own channels give 9 % 4 == 1, so once this one leaves,
                // the remaining 8 fill two rows exactly and the recommendation block rises by one
                // row height.
                top -= target.getHeight();
            }
            data.setItemType(4);
            // first - 1 is where the first recommendation's index ends up once cur, which lies
            // before it, is taken out, so the item lands at the head of the recommendations.
            if (channelCallback != null)
                channelCallback.onItemDrop(cur, first - 1);
            animateToPosition(currentView, left, top);

        } else {
            data.setItemType(4);
            if (first == -1) {
                // With no recommendation, first becomes the list size, so the drop target is size
                // - 1, the end of the list.
                first = mData.size();
            }
            if (channelCallback != null)
                channelCallback.onItemDrop(cur, first - 1);
        }
    }

    public int getMyChannelCount() {
        int count = 0;
        // Linear scan on each call; only the count of type-3 entries matters, not their order.
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getItemType() == 3) {
                count++;
            }
        }
        return count;
    }

    //执行动画
    private void animateToPosition(final View view, float toX, float toY) {
        final ViewGroup viewGroup = (ViewGroup) recyclerView.getParent();//动画体的父类
        final ImageView mirror = createDragImage(viewGroup, view);//创建相同的动画体，就是给找到的View添加一个ImageView

        // Offsets are the target minus the view's own left and top, both in RecyclerView
        // coordinates; for example, a view at left 300 moving to left 0 shifts by -300.
        TranslateAnimation translateAnimation = createTranslateAnimation(toX - view.getLeft(), toY - view.getTop());//执行动画

        view.setVisibility(View.INVISIBLE);//由创建的ImageView执行动画，原先的View先隐藏
        mirror.startAnimation(translateAnimation);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The mirror is removed, and the view is shown again only if it is still
                // INVISIBLE, so a visibility set elsewhere meanwhile is left as it is.
                viewGroup.removeView(mirror);
                if (view.getVisibility() == View.INVISIBLE)
                    view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    //创建拖动或动画dragImage
    private ImageView createDragImage(ViewGroup viewGroup, View itemView) {
        // Dropping the old cache forces the snapshot to reflect the view's current content.
        itemView.destroyDrawingCache();
        itemView.setDrawingCacheEnabled(true);//允许view使用bitmap
        ImageView mirrorView = new ImageView(itemView.getContext());//背景体,就是itemView转bitmap,然后用ImageView创建出图
        // The bitmap is copied before the cache is disabled, because turning the drawing cache off
        // destroys the cached bitmap.
        Bitmap bitmap = Bitmap.createBitmap(itemView.getDrawingCache());
        mirrorView.setImageBitmap(bitmap);

        itemView.setDrawingCacheEnabled(false);
        int[] location = new int[2];
        itemView.getLocationOnScreen(location);//获取指定View在屏幕中的坐标

        int[] parentLocation = new int[2];
        recyclerView.getLocationOnScreen(parentLocation);//由于动画体是添加到父类的，所以view的纵坐标要减去recyclerView的纵坐标

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(bitmap.getWidth(), bitmap.getHeight());//大小
        layoutParams.setMargins(location[0], location[1] - parentLocation[1], 0, 0);
        viewGroup.addView(mirrorView, layoutParams);
        return mirrorView;
    }

    //创建平移动画
    private TranslateAnimation createTranslateAnimation(float toX, float toY) {
        TranslateAnimation translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.ABSOLUTE, toX,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.ABSOLUTE, toY);

        // 360 ms, matching the delay used in bindRecommendChannel.
        translateAnimation.setDuration(360);
        // fillAfter holds the mirror at its end point until onAnimationEnd removes it.
        translateAnimation.setFillAfter(true);
        return translateAnimation;
    }

    /**
     * 绑定"我的频道"
     *
     * @param holder
     * @param data
     */
    private void bindMyChannel(final BaseViewHolder holder, final CircleTypeData data) {

        // d is read once at bind time for styling, while the listeners re-read getAdapterPosition
        // at event time because positions shift after moves.
        final int d = holder.getAdapterPosition();
        boolean isLock = false;
        boolean isSelect = data.isSelected;
        // Positions 1 and 2 are the locked channels.
        if (d == 1 || d == 2) {
            isLock = true;
        }
        if (isSelect) {
            selectedPosition = d;
        }

        final int deleteId = R.id.mimeno_circle_channel_dialog_channel_delete_iv;
        int clickId = R.id.mimeno_circle_channel_dialog_channel_root_rl;
        int textViewId = R.id.mimeno_circle_channel_dialog_channel_tv;

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editMode) { //是否是编辑状态
                    if (holder.getAdapterPosition() == 1 || holder.getAdapterPosition() == 2) {//是否是不可编辑的item
                        return;
                    }
                    moveToRecommend(holder, data);
                } else {//进入频道
                    // Outside edit mode, a tap reports the item's current position to
                    // onItemRemove.
                    if (channelCallback != null)
                        channelCallback.onItemRemove(holder.getAdapterPosition());
                }
            }
        };
        clickListener = ClickGuard.wrapClickListener(clickListener);

        View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press on a locked channel is not consumed.
                if (holder.getAdapterPosition() == 1 || holder.getAdapterPosition() == 2)
                    return false;

                if (!editMode) {
                    // A long press switches the whole list into edit mode before the drag starts.
                    setEditMode(true);
                }

                if (channelCallback != null)
                    channelCallback.onStartDrag(holder);
                return true;
            }
        };

        View.OnTouchListener touchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (editMode) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            lastTouchTime = System.currentTimeMillis();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            // A drag begins on a move more than 100 ms after the press: pressed at
                            // 0 ms and moved at 150 ms starts a drag, moved at 80 ms does not.
                            if (System.currentTimeMillis() - lastTouchTime > 100) {
                                if (channelCallback != null && (holder.getAdapterPosition() != 1 && holder.getAdapterPosition() != 2)) {
                                    channelCallback.onStartDrag(holder);
                                }
                            }
                            break;
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP:
                            lastTouchTime = 0;
                            break;
                    }
                }
                // Returning false means the touch is never consumed, so normal click and
                // long-click handling still receives it.
                return false;
            }
        };

        View.OnClickListener deleteClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!editMode) {
                    return;
                }
                moveToRecommend(holder, data);
            }
        };
        deleteClickListener = ClickGuard.wrapClickListener(deleteClickListener);

        Resources resources = mContext.getResources();
        int selectedColor = resources.getColor(R.color.colorPrimary);
        int dividerColor = resources.getColor(R.color.mimeno_color_999999);
        int black = resources.getColor(R.color.mimeno_color_333333);
        // Locked channels get grey text and the others dark text; a selected channel overrides
        // both with the primary color.
        int textColor = isLock ? dividerColor : black;

        holder.setOnClickListener(clickId, clickListener)
                .setOnLongClickListener(clickId, longClickListener)
                .setOnTouchListener(textViewId, touchListener)
                .setText(textViewId, data.channel_name)
                .setTextColor(textViewId, isSelect ? selectedColor : textColor)
                .setVisible(deleteId, editMode && !isLock)
                .setOnClickListener(deleteId, deleteClickListener);

        // The true tag marks this delete icon as belonging to an own channel; setEditMode shows
        // only tagged icons.
        holder.getView(deleteId).setTag(true);
    }

    private void bindTitle(BaseViewHolder holder, CircleTypeData data, int type) {
        // Type 1 is the own-channel title and gets the enter hint; any other type gets the add
        // hint.
        boolean isMy = type == 1;
        if (isMy) {
            titleHolder = holder;
        }
        holder.setText(R.id.mimeno_circle_channel_dialog_title_tv, data.channel_name);
        holder.setText(R.id.mimeno_circle_channel_dialog_title_describe_tv, isMy ? "点击进入频道" : "点击添加频道");
    }

    /**
     * Returns the lowest index of a type-4 entry, or -1 if there is none.
     */
    private int findFirstRecommendIndex() {
        for (int i = 0; i < mData.size(); i++) {
            if (4 == mData.get(i).getItemType()) {
                return i;
            }
        }
        return -1;
    }

    private int findLastMyChannelIndex() {
        // Scans from the end so the last type-3 index is found; returns -1 if there is none.
        for (int i = mData.size() - 1; i > -1; i--) {
            if (3 == mData.get(i).getItemType()) {
                return i;
            }
        }
        return -1;
    }

    public void setEditMode(boolean isEdit) {
        this.editMode = isEdit;
        // The title hint switches between the drag hint and the enter hint.
        titleHolder.setText(R.id.mimeno_circle_channel_dialog_title_describe_tv, isEdit ? "拖拽可以排序" : "点击进入频道");
        // Only attached children are updated here; rows bound later read editMode in
        // bindMyChannel.
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = recyclerView.getChildAt(i);
            int position = recyclerView.getChildAdapterPosition(child);
            ImageView deleteView = (ImageView) child.findViewById(R.id.mimeno_circle_channel_dialog_channel_delete_iv);
            TextView textView = (TextView) child.findViewById(R.id.mimeno_circle_channel_dialog_channel_tv);
            if (textView != null) {
                if (position != 1 && position != 2) {
                    // Only the selected row is recolored: in edit mode an editable one turns dark
                    // and a locked one grey, and outside edit mode both return to the primary
                    // color.
                    if (selectedPosition == position) {
                        if (isEdit) {
                            textView.setTextColor(mContext.getResources().getColor(R.color.mimeno_color_333333));
                        } else {
                            textView.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                        }
                    }
                } else if (selectedPosition == position) {
                    if (isEdit) {
                        textView.setTextColor(mContext.getResources().getColor(R.color.mimeno_color_999999));
                    } else {
                        textView.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                    }
                }
            }
            //固定的频道不显示删除按钮
            if (deleteView != null && position != 1 && position != 2) {
                // A missing tag counts as not deletable, so icons never tagged by bindMyChannel
                // stay hidden.
                boolean deletable = deleteView.getTag() == null ? false : ((Boolean) deleteView.getTag()).booleanValue();
                // INVISIBLE rather than GONE, so hiding the icon keeps its layout space.
                deleteView.setVisibility(deletable && isEdit ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

}
