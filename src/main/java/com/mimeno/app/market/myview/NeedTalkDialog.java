/*
 * Shows a full-width dialog anchored to the bottom of the screen, with an edit field prefilled
 * from the constructor, and reports the field's text through ListenerRegistry when it closes. The
 * constructor sets the window layout and animation, onCreate loads and wires the views, and
 * onClick forwards the text before dismissing. Touches that land outside the focused EditText hide
 * the soft keyboard.
 */
package com.mimeno.app.market.myview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.common.resource.ResourceIds;

/***
 * 圈子举报--N未进行对话时的弹框
 */
public class NeedTalkDialog extends Dialog implements View.OnClickListener {
    private TextView titleBack;
    private EditText editText;
    private Button exitButton;
    private String content;

    public NeedTalkDialog(@NonNull Context context, @StyleRes int themeResId,String content) {
        super(context, themeResId);
        this.content = content;
        // Window attributes are set in the constructor, before any content exists, so the width
        // and gravity apply from the first show.
        Window window = getWindow();
        // Clearing the decor padding lets MATCH_PARENT reach the full screen width.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;//底部居中
        window.setAttributes(lp);
        window.setWindowAnimations(ResourceIds.Style.mimeno_circle_dialogSlideAnim);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before views are looked up, and views found before clicks are
        // bound and text is filled.
        setContentView(ResourceIds.Layout2.mimeno_circle_report_need_talk_dialog);
        initViews();
        bindClicks();
        fillText();
    }

    private void initViews() {
        titleBack = findViewById(ResourceIds.Id.need_talk_title_back);
        editText = findViewById(ResourceIds.Id.need_talk_title_edit_text);
        exitButton = findViewById(ResourceIds.Id.btn_exit);
    }
    private void bindClicks(){
        titleBack.setOnClickListener(this);
        editText.setOnClickListener(this);
        exitButton.setOnClickListener(this);
    }
    private void fillText() {
        editText.setText(content);
    }

    @Override
    public void onClick(View v) {
        // When ClickGuard reports a fast click the tap is dropped entirely.
        if (ClickGuard.isFastClick()) {
            return;
        }
        if (v == titleBack) {
            // The back control sends the untrimmed text on the primary channel; the exit button
            // below sends trimmed text on the secondary channel.
            ListenerRegistry.getInstance().notifyDualPrimary(editText.getText().toString());
            dismiss();
        } else if (v == editText) {
        } else if (v == exitButton) {
            String txt = editText.getText().toString().trim();
            ListenerRegistry.getInstance().notifyDualSecondary(txt);
            dismiss();
        }

    }

    public void showKeyboard() {
        // Does nothing until onCreate has found the EditText.
        if (editText != null) {
            //设置可获得焦点
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            //请求获得焦点
            editText.requestFocus();
            //调用系统输入法
            InputMethodManager inputManager = (InputMethodManager) editText
                    .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(editText, 0);
        }
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // Only the down event is checked, and the event is always passed on, so hiding the
        // keyboard never consumes the touch.
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            View view = this.getCurrentFocus();
            if (this.isTouchOutsideEdit(view, e)) {
                IBinder builder = view.getWindowToken();
                this.hideKeyboard(builder);
            }
        }
        return super.dispatchTouchEvent(e);
    }

    private boolean isTouchOutsideEdit(View v, MotionEvent e) {
        if (v != null && v instanceof EditText) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // True when the touch is on or beyond any edge of the view's rectangle; for a view at
            // left 10 and width 100, both x = 10 and x = 110 count as outside.
            return !(e.getX() > (float) left) || !(e.getX() < (float) right) || !(e.getY() > (float) top) || !(e.getY() < (float) bottom);
        }
        // No focus, or focus on something other than an EditText, means no keyboard handling.
        return false;
    }

    private void hideKeyboard(IBinder builder) {
        // A null token skips hiding.
        if (builder != null) {
            InputMethodManager m = (InputMethodManager) this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            m.hideSoftInputFromWindow(builder, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
