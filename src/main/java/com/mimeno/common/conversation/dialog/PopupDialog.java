/*
 * Shows an operation task as a popup made of one image, which must already be saved under the
 * app's files directory with a name derived from the task's popUrl. Dialog runs onCreate during
 * the first show(). onCreate checks the task, the image file and the date window, builds the
 * layout and sets accepted; show() then either reports the display or dismisses. Tapping the image
 * dismisses the dialog and broadcasts the task push. Any dismissal of an accepted dialog removes
 * the task from ForegroundActivityTracker and sends a hit report.
 */
package com.mimeno.common.conversation.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.common.conversation.task.ForegroundActivityTracker;
import com.mimeno.common.conversation.task.OperateTaskUtils;
import com.mimeno.common.conversation.task.PushBroadcaster;
import com.mimeno.common.conversation.task.TaskReporter;
import com.mimeno.common.entity.conversation.OperateTaskSC;

import java.io.File;

/**
 * setTask must be called before show(). onCreate checks the task, and show() reports it only
 * when onCreate accepted it.
 */
public class PopupDialog extends Dialog {

    /**
     * Task to display; while it is null, onCreate dismisses at once.
     */
    private OperateTaskSC.OperateTaskData task;
    private ImageView imageView;
    /**
     * Set only when onCreate passes every check; show() reads it right after super.show() has run
     * onCreate.
     */
    private boolean accepted;

    public PopupDialog(Context context) {
        super(context, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no task, no content or an empty popUrl there is nothing to show, so dismiss without
        // setting accepted.
        if (task == null || task.taskContent == null || TextUtils.isEmpty(task.taskContent.popUrl)) {
            DyLog.logVerbose("PopDialog", " args is null");
            dismiss();
            return;
        }
        // Only the local file is looked up; the dialog does not fetch the image from popUrl
        // itself.
        String fileName = OperateTaskUtils.getFileName(task.taskContent.popUrl);
        File filesDir = getContext().getFilesDir();
        final File ff = new File(filesDir, fileName);
        if (!ff.exists()) {
            dismiss();
            DyLog.logVerbose("PopDialog", " image  not  exists");
            return;
        }
        // Outside the task's allowed date range the dialog dismisses and accepted stays false, so
        // no show report is sent.
        if (OperateTaskUtils.isAvailableDateTime(task)) {
            accepted = true;
            final String goUrl = task.taskContent.goUrl;
            // Outside taps do not close it; the close icon, an image tap or a cancel still dismiss
            // it.
            setCanceledOnTouchOutside(false);
            setContentView(buildContentView(),new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Window window = getWindow();
            // A transparent background means only the image and the close icon are visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            try {
                // Exceptions thrown here are caught and logged, and setup continues regardless.
                Glide.with(getContext()).load(ff).into(imageView);
                DyLog.logVerbose("PopDialog", "createFromPath");
            } catch (Exception e) {
                e.printStackTrace();
                DyLog.logVerbose("PopDialog", e.getMessage());
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DyLog.logVerbose("PopDialog", "onClick>>" + goUrl);
                    // Dismissing runs the dismiss listener, which sends the hit report, before the
                    // push broadcast is sent.
                    dismiss();
                    PushBroadcaster.getInstance().sendTaskPush(getContext(),task);
                }
            });
            // The window size comes from the image file, not from the layout.
            resizeWindow(ff);
            // Registered only for accepted tasks, so a rejected dialog reports nothing when it is
            // dismissed.
            setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    ForegroundActivityTracker.getInstance().removeTask(task.taskTypeId);
                    reportDismiss(getContext(), task);
                }
            });
        } else {
            DyLog.logVerbose("PopDialog", "not AvailableDateTime");
            dismiss();
        }
    }

    /**
     * Uses imageSize[0] as the window width and imageSize[1] as its height, so values of 600 and
     * 800 give a 600 by 800 window, and FIT_XY stretches the image to fill it.
     */
    private void resizeWindow(File ff) {
        Window window = getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        int[] imageSize = OperateTaskUtils.getImageSize(getContext(), ff.getAbsolutePath());// 获取图片宽高
        p.width = imageSize[0];
        p.height = imageSize[1];
        DyLog.logVerbose("PopDialog", "p.height>" + p.height + ",p.width>" + p.width);
        window.setAttributes(p);
    }

    /**
     * Builds a centered vertical LinearLayout holding a RelativeLayout in which the image fills
     * the area and the system close icon sits at the top right, drawn above the image because it
     * is added after it.
     */
    private View buildContentView() {
        LinearLayout relativeLayout = new LinearLayout(getContext());
        relativeLayout.setOrientation(LinearLayout.VERTICAL);
        relativeLayout.setGravity(Gravity.CENTER);

        RelativeLayout relativeLayout1 = new RelativeLayout(getContext());
        relativeLayout1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        relativeLayout.addView(relativeLayout1);

        imageView = new ImageView(getContext());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        relativeLayout1.addView(imageView);

        ImageView imageViewClose = new ImageView(getContext());
        RelativeLayout.LayoutParams clParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        clParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        clParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        imageViewClose.setLayoutParams(clParams);
        imageViewClose.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        imageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        relativeLayout1.addView(imageViewClose);
        return relativeLayout;
    }


    public void setTask(OperateTaskSC.OperateTaskData task) {
        this.task = task;
    }

    @Override
    public void show() {
        // super.show() runs onCreate on the first display, so accepted is already decided when it
        // is checked here.
        super.show();
        if (!accepted) {
            dismiss();
            return;
        }
        reportShow(getContext(), task);
    }

    /**
     * Index 1 must hold the task because callers pass (context, task); another argument order
     * fails the cast or the index.
     */
    public void reportShow(Object... objects) {
        OperateTaskSC.OperateTaskData data1 = (OperateTaskSC.OperateTaskData) objects[1];
        TaskReporter.reportTaskBack(data1.taskTypeId, data1.acceptType, 1, "");
    }

    /**
     * Same argument layout as reportShow; sends a hit report with the task's type id and accept
     * type.
     */
    public void reportDismiss(Object... objects) {
        OperateTaskSC.OperateTaskData data1 = (OperateTaskSC.OperateTaskData) objects[1];
        TaskReporter.reportHitBack(data1.taskTypeId, data1.acceptType, 1);
    }
}
