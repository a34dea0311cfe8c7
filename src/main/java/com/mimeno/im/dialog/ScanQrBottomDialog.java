/*
 * Shows a full-width dialog pinned to the bottom of the screen and forwards taps on one view to a
 * listener the caller supplies. The constructor only stores the cancel flags and the listener.
 * onCreate, which runs when the dialog is first shown, inflates the layout and applies them.
 */
package com.mimeno.im.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.mimeno.im.ImResource;

public class ScanQrBottomDialog extends Dialog {
    private TextView scanPicView;

    private boolean cancelable;
    private boolean canceledOnTouchOutside;
    private View.OnClickListener clickListener = null;

    private Context context;

    /**
     * The theme passed to super is the transparent dialog style from ImResource. The listener may
     * be null, in which case the view gets no click handler.
     */
    public ScanQrBottomDialog(Context context, boolean cancelable, boolean canceledOnTouchOutside, View.OnClickListener clickListener) {
        super(context,ImResource.ImStyle.mimeno_im_transparent_dialog);
        this.context = context;
        this.cancelable = cancelable;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        this.clickListener = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ImResource.ImLayout.mimeno_im_dialog_scan_qr_bottom);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        // Anchors the window to the bottom edge and stretches it to full width, while the height
        // follows the layout's content.
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // The view is looked up only after setContentView, because before that the layout is not
        // inflated and findViewById would find nothing.
        scanPicView = findViewById(ImResource.ImId.mimeno_dialog_scan_bottom_pic);
        scanPicView.setOnClickListener(clickListener);
    }
}
