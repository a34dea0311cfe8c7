/*
 * Collects a six-character code through one hidden EditText and echoes each character into the
 * child EditTexts of a container, one box per position. Each text change moves the typed
 * characters into a StringBuilder, up to six, writes them into the matching boxes and empties the
 * hidden field. Releasing the delete key removes the last character. When the sixth character
 * arrives, the full string goes to the completion listener.
 */
package com.mimeno.app.market.myview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.mimeno.resources.AppResources;

public class PwdEdittextView extends LinearLayout {
    private View rootView;
    //输入内容展示的布局
    private ViewGroup contentContainer;
    //不显示的输入界面
    private EditText editText;
    //编辑栏的文字
    private StringBuilder content;

    private EditCompleteListener listener;

    public PwdEdittextView(Context context) {
        super(context);
        initView();
    }

    public PwdEdittextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PwdEdittextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * All three constructors end here. content is created before the listeners are bound because
     * the text watcher appends to it.
     */
    private void initView() {
        rootView = LayoutInflater.from(getContext()).inflate(AppResources.Layout2
                .mimeno_pay_edittext, this);
        content = new StringBuilder();

        bindViews(rootView);
        bindListeners();
    }

    private void bindViews(View rootView) {
        contentContainer = (ViewGroup) this.rootView.findViewById(AppResources.Id
                .update_paypwd_real_edittext_linear);
        editText = (EditText) this.rootView.findViewById(AppResources.Id.update_paypwd_edittext_fore);
    }

    private void bindListeners() {
        editText.addTextChangedListener(textWatcher);
        editText.setOnKeyListener(keyListener);
    }


    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Empty text returns at once; this also covers the second callback caused by the
            // delete at the end of this method.
            if (s.toString().length() == 0) {
                return;
            }

            String input = s.toString();
            // Input is taken one character at a time until six are held, and any extra is dropped.
            // Pasting 8 digits into an empty field keeps the first 6.
            for (int i = 0; i < input.length() && content.length() < 6; i++) {
                content.append(input.charAt(i));
                //设置textView的值
                setTextValue(String.valueOf(input.charAt(i)));
            }
            // Emptying the hidden field after every change keeps it from building up text; content
            // and the boxes are the only record of the input.
            s.delete(0, s.length());
        }
    };

    OnKeyListener keyListener = new OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Acts only on key release, so each press removes one character; returning true
            // consumes the event.
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_UP) {
                //删除最后一位输入数字
                deleteLastDigit();
                return true;
            }
            return false;
        }
    };

    /**
     * 设置框格内显示的值
     *
     * @param realValue 框格内的值
     */
    private void setTextValue(String realValue) {
        // Writes into the box at index length-1, the slot of the character just appended; it is
        // only called after an append, so length is at least 1. Reaching exactly 6 notifies the
        // listener, so the sixth append fills box 5 and reports the full code.
        String temp = content.toString();
        int size = temp.length();
        if (size <= 6) {
            ((EditText) contentContainer.getChildAt(size - 1)).setText(realValue);
        }
        if (size == 6) {
            if (listener != null) {
                listener.onComplete(temp);
            }
        }
    }

    /**
     * Does nothing on empty input. Otherwise it shortens content and blanks the box at the old
     * last index, e.g. length 3 clears box 2.
     */
    private void deleteLastDigit() {
        int length = content.toString().length();
        if (length == 0) {
            return;
        }
        if (length > 0 && length <= 6) {
            content.delete(length - 1, length);
        }
        ((EditText) contentContainer.getChildAt(length - 1)).setText("");
    }

    public void setEditCompleteListener(EditCompleteListener listener) {
        this.listener = listener;
    }

    public String getEditContent() {
        return content.toString();
    }

    public interface EditCompleteListener {

        void onComplete(String content);
    }
}
