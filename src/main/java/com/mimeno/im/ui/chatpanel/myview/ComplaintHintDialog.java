/*
 * Shows one shared hint dialog with caller-supplied text. Type 4 gets one title and keeps the
 * acknowledge button; every other type gets another title, loses that button and shows the support
 * layout. Callers get it through getInstance, which keeps one dialog per context in the static
 * instance field. onCreate inflates the layout and wires the views, and onClick routes each tap to
 * a copy, open-video or close action. Closing through the acknowledge button or the close image,
 * or detaching the window, clears instance, so the next getInstance call builds a fresh dialog
 * from its new arguments.
 */
package com.mimeno.im.ui.chatpanel.myview;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.circle.ui.home.activity.VideoFullPlayActivity;
import com.mimeno.im.R;

public class ComplaintHintDialog extends Dialog implements View.OnClickListener {

    private TextView selectHintText;
    private TextView hintContentText;
    private TextView titleText;
    private TextView knowText;
    private RelativeLayout supportLayout;
    private TextView qqCopyText;
    private TextView emailCopyText;
    private ImageView closeImage;
    private String hintContent;
    /**
     * Compared by reference in getInstance, and used for the clipboard service and for starting
     * the video activity.
     */
    private Context context;
    /**
     * Only the value 4 is told apart from the rest; see initViews.
     */
    private int type;
    /**
     * getInstance returns this same dialog for the same context, ignoring new arguments, until it
     * is dismissed or its window is detached, which sets it back to null.
     */
    public static ComplaintHintDialog instance = null;
    /**
     * Sent with imageUrl to the video player when selectHintText is tapped.
     */
    private String videoUrl = "http://media.example/data/circle/video/sample.mp4";
    private String imageUrl = "http://media.example/data/circle/image/sample.png";


    private ComplaintHintDialog(@NonNull Context context, String hintContent, int type) {
        super(context, R.style.mimeno_CustomDialog);
        this.hintContent = hintContent;
        this.context = context;
        this.type = type;
    }

    /**
     * A different context, compared by reference, replaces the stored dialog with a new one built
     * from these arguments; the replaced dialog is not dismissed here.
     */
    public static ComplaintHintDialog getInstance(@NonNull Context context, String hintContent, int type) {
        if(instance == null || instance.context != context){
            instance = new ComplaintHintDialog(context,hintContent,type);
        }
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initViews, because findViewById searches this content view and would
        // return null without it.
        setContentView(R.layout.mimeno_im_complaint_hint_dialog);
        initViews();
        // Taps outside the window do not dismiss it, so it stays until a close path in onClick or
        // a cancel.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The check stops a dialog that getInstance already replaced for a newer context from
        // clearing the newer dialog when the older one detaches.
        if(instance == this){
            instance = null;
        }
    }

    private void initViews() {
        selectHintText = findViewById(R.id.select_hint);
        hintContentText = findViewById(R.id.hint_content_tv);
        titleText = findViewById(R.id.title_tv);
        knowText = findViewById(R.id.i_know_tv);

        qqCopyText = findViewById(R.id.QQ_copy);
        emailCopyText = findViewById(R.id.email_copy);
        supportLayout = findViewById(R.id.chigua_kefu);
        closeImage = findViewById(R.id.close_iv);

        hintContentText.setText(hintContent);
        // Only type 4 keeps the acknowledge button visible, so for every other type closeImage is
        // the on-screen way to close the dialog.
        if(type == 4){
            titleText.setText("警告提示");
        }else{
            titleText.setText("封禁提示");
            knowText.setVisibility(View.GONE);
            supportLayout.setVisibility(View.VISIBLE);
        }
        // All five views share this dialog as their listener and are told apart by reference in
        // onClick.
        selectHintText.setOnClickListener(this);
        knowText.setOnClickListener(this);
        qqCopyText.setOnClickListener(this);
        emailCopyText.setOnClickListener(this);
        closeImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        //获取剪贴板管理器：

        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // instance is cleared before dismiss, so a getInstance call made before the window
        // detaches already gets a new dialog.
        if(v == knowText){
            instance = null;
            dismiss();
        }else if(v == qqCopyText){
            // Both copy actions overwrite the clipboard text, show a toast and keep the dialog
            // open.
            cm.setText("service001");
            ToastUtil.getInstance().show("已复制");
        }else if(v == emailCopyText){
            cm.setText("support@mail.example");
            ToastUtil.getInstance().show("已复制");
        }else if(v == selectHintText){
            // Opens the full-screen video activity with the fixed media fields and type 2, and
            // leaves this dialog open.
            Intent intent = new Intent(context, VideoFullPlayActivity.class);
            intent.putExtra("urlPlay",videoUrl);
            intent.putExtra("urlImg",imageUrl);
            intent.putExtra("type",2);
            context.startActivity(intent);
        }else if(v == closeImage){
            instance = null;
            dismiss();
        }
    }
}
