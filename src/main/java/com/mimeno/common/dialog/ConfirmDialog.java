/*
 * Builds a centered, full-width dialog from a layout resource and exposes its title, cancel and
 * confirm text views as public fields, so callers can set their text or attach their own
 * listeners. The constructor inflates and binds everything, and only a click on the cancel view is
 * handled here, by closing the dialog.
 */
package com.mimeno.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.mimeno.common.res.ResourceIds;

public class ConfirmDialog extends Dialog implements View.OnClickListener{

    /**
     * Kept from the constructor because initLayout inflates the layout with it.
     */
    private Context context;
    public TextView titleView;

    public TextView cancelView;
    public TextView confirmView;

    public ConfirmDialog(Context context) {
        super(context, ResourceIds.Style.mimeno_CustomDialog);
        this.context = context;
        initLayout();
    }

    private void initLayout(){
        View view = View.inflate(context, ResourceIds.Layout2.mimeno_replace_tab_dialog, null);
        Window w = getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        // Width fills the screen and height follows the content, and the zero x/y offsets keep the
        // window exactly centered.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        lp.x = 0;
        lp.y = 0;
        w.setAttributes(lp);
        setContentView(view);
        bindViews(view);
    }

    private void bindViews(View view){
        titleView = (TextView) view.findViewById(ResourceIds.Id.tv_title);
        cancelView = (TextView)view.findViewById(ResourceIds.Id.tv_cancel);
        confirmView = (TextView)view.findViewById(ResourceIds.Id.tv_confirm);

        // Both clicks go to onClick below; a caller calling setOnClickListener on confirmView
        // replaces this listener for that view.
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Compared by identity, so only the cancel view closes the dialog; a click on confirmView
        // takes no action here.
        if(v == cancelView){
            dismiss();
        }
    }
}
