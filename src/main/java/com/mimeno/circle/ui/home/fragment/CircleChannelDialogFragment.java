/*
 * Shows a full-screen channel editor with two lists: the user's channels in a draggable view, and
 * the remaining channels below it. Both lists come from the arguments set by newInstance and are
 * wired up in onViewCreated. Each move between the lists updates the other view directly and is
 * reported to the ItemDragListener. The manage button and a long press switch the draggable list
 * in and out of edit mode and update the button and hint texts, and dismissal is forwarded to an
 * optional listener.
 */
package com.mimeno.circle.ui.home.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.circle.R;
import com.mimeno.circle.entity.home.CircleTypeData;
import com.mimeno.circle.ui.home.channel.DragRecyclerView;
import com.mimeno.circle.ui.home.channel.UnsignedRecyclerView;
import com.mimeno.circle.ui.home.channel.listener.OnEditStartListener;
import com.mimeno.circle.ui.home.channel.listener.OnItemClickListener;
import com.mimeno.circle.ui.home.channel.listener.OnItemMoveListener;
import com.mimeno.circle.ui.home.channel.listener.OnItemRemoveListener;
import com.mimeno.circle.ui.home.drag.ItemDragListener;

import java.io.Serializable;
import java.util.List;

/**
 * 圈子频道弹窗
 */
public class CircleChannelDialogFragment extends DialogFragment implements View.OnClickListener {

    private ImageView closeIv;
    private TextView manageTv;
    private TextView descTv;
    private ScrollView scrollView;

    private DragRecyclerView dragView;
    private UnsignedRecyclerView unsignedView;
    /**
     * Every call into it is guarded for null. Without it, taps on a selected channel do nothing,
     * while moves between the lists still update both views.
     */
    private ItemDragListener callback;

    public void setCallback(ItemDragListener callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The normal style with a no-title theme makes the dialog use that theme's full-screen
        // window rather than a small floating box.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_NoTitleBar);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (null != dialog) {
            Window window = dialog.getWindow();
            window.setWindowAnimations(R.style.mimeno_circle_dialogSlideAnim);    //添加动画
        }
        // Inflating with a null root drops the layout_ attributes of the layout's root view.
        return inflater.inflate(R.layout.mimeno_circle_dialog_channel, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        closeIv = view.findViewById(R.id.mimeno_circle_channel_dialog_close_iv);
        closeIv.setOnClickListener(this);
        manageTv = (TextView) view.findViewById(R.id.mimeno_circle_channel_dialog_manage_iv);
        manageTv.setOnClickListener(this);

        descTv = (TextView) view.findViewById(R.id.tv_my_channel_desc);

        // Requires creation through newInstance. Both lists are read back from the arguments by
        // key and cast without checks.
        final Bundle bundle = getArguments();

        //我的频道
        List<CircleTypeData> dataSelected = (List<CircleTypeData>) bundle.getSerializable("dataSelected");
        //更多圈子
        List<CircleTypeData> dataUnselected = (List<CircleTypeData>) bundle.getSerializable("dataUnselected");

        dragView = (DragRecyclerView) view.findViewById(R.id.dragView);
        dragView.setDatas(dataSelected)
                .setChannelListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerView.ViewHolder viewHolder, int position) {
                        // Tapping a selected channel passes its position to onItemRemove and
                        // closes the dialog.
                        if (callback != null) {
                            callback.onItemRemove(position);
                            CircleChannelDialogFragment.this.dismiss();
                        }
                    }
                })
                .setDragListener(new OnEditStartListener() {
                    @Override
                    public void onEditStart() {
                        // Edit mode started from inside the list sets the same texts as the manage
                        // button does.
                        manageTv.setText("完成");
                        descTv.setText("拖拽可以排序");
                    }
                })
                .setChangeListener(new OnItemRemoveListener<CircleTypeData>() {
                    @Override
                    public void onItemRemove(int pos, CircleTypeData channel) {
                        if (callback != null) {
                            callback.onItemDrop(pos, 0);
                        }
                        unsignedView.addItem(channel);
                    }
                })
                .setDropListener(new OnItemMoveListener() {
                    @Override
                    public boolean onItemMove(int starPos, int endPos) {
                        if (callback != null) {
                            callback.onItemMove(starPos, endPos);
                        }
                        return false;
                    }
                })
                .setDragMode(4)
                .setup();

        unsignedView = (UnsignedRecyclerView) view.findViewById(R.id.unsignedView);
        unsignedView.setDatas(dataUnselected)
                .setDataListener(new OnItemRemoveListener<CircleTypeData>() {
                    @Override
                    public void onItemRemove(int pos, CircleTypeData channel) {
                        // This is the reverse move. The channel is added to the draggable list
                        // first, and then the callback gets onItemSwap with the old position and
                        // 0.
                        dragView.addItem(channel);
                        if (callback != null) {
                            callback.onItemSwap(pos, 0);
                        }
                    }
                })
                .setup();

        scrollView = (ScrollView) view.findViewById(R.id.mimeno_circle_channel_scroll_view);
        // Posted so the scroll runs after layout, when the content height is known, and so the
        // dialog opens at the top of both lists.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_UP);
            }
        });
    }

    /**
     * Each list is cast to Serializable, so passing a List implementation that is not Serializable
     * makes this throw ClassCastException.
     */
    public static CircleChannelDialogFragment newInstance(List<CircleTypeData> dataSelected,
                                                          List<CircleTypeData> dataUnselected) {
        CircleChannelDialogFragment fragment = new CircleChannelDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("dataSelected", (Serializable) dataSelected);
        bundle.putSerializable("dataUnselected", (Serializable) dataUnselected);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        if (ClickGuard.isFastClick()) return;
        if (v == closeIv) {
            CircleChannelDialogFragment.this.dismiss();
        } else if (v == manageTv) {
            // The current mode decides the toggle, which keeps the texts in step with edit mode
            // whether it was entered here or by a long press.
            if (dragView.getLongPressMode()) {
                dragView.exitEditMode();
                manageTv.setText("管理");
                descTv.setText("点击进入频道");

            } else {
                dragView.enterEditMode();
                manageTv.setText("完成");
                descTv.setText("拖拽可以排序");
            }
        }
    }

    private DialogInterface.OnDismissListener dismissListener;

    public void setDismissListener(DialogInterface.OnDismissListener dismissListener){
        this.dismissListener = dismissListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The external listener runs before the superclass handles the dismissal.
        if (dismissListener != null){
            dismissListener.onDismiss(dialog);
        }
        super.onDismiss(dialog);
    }
}
