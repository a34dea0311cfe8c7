/*
 * A four-character code entry made of one input EditText and a row of display boxes. The input
 * field is emptied after every change. Each typed character goes into codeBuilder and into the box
 * at its position, and when the fourth character arrives the full code goes to the listener. A
 * delete key release removes the last character and clears its box. codeBuilder is the only record
 * of the code, and it is shared by the watcher, the key listener and getEditContent.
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

import com.mimeno.res.AppResources;

/**
 * 验证码框
 */

public class VerifyCodeEdittextView extends LinearLayout {

    private View rootView;
    private ViewGroup codeContainer;
    private EditText inputEditText;
    private StringBuilder codeBuilder;

    private OnEditCompleteListener editCompleteListener;

    public VerifyCodeEdittextView(Context context) {
        super(context);
        initView();
    }

    public VerifyCodeEdittextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VerifyCodeEdittextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        rootView = LayoutInflater.from(getContext()).
                inflate(AppResources.Layout.mimeno_verify_code_edittext, this);
        codeBuilder = new StringBuilder();
        bindViews(rootView);
        bindListeners();
    }

    private void bindViews(View rootView) {
        // The container's children must be EditText boxes in display order, at least four of them,
        // because characters are written by child index.
        codeContainer = (ViewGroup) rootView.findViewById(AppResources.Id.update_paypwd_real_edittext_linear);
        inputEditText = (EditText) rootView.findViewById(AppResources.Id.update_paypwd_edittext_fore);
    }

    private void bindListeners() {
        inputEditText.addTextChangedListener(textWatcher);
        inputEditText.setOnKeyListener(keyListener);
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
            String content = s.toString();
            // Clearing the input below fires this watcher again with empty text. This early return
            // stops that second call.
            if (content.length() == 0) {
                return;
            }
            // Each change is appended one character at a time. Input arriving once four characters
            // are held is discarded.
            for (int i = 0; i < content.length() && codeBuilder.length() < 4; i++) {
                codeBuilder.append(content.charAt(i));
                setTextValue(String.valueOf(content.charAt(i)));
            }
            s.delete(0, s.length());
        }

    };

    OnKeyListener keyListener = new OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Acts only on the key's release, so one press removes one character. It returns true
            // to consume the event.
            if (keyCode == KeyEvent.KEYCODE_DEL &&
                    event.getAction() == KeyEvent.ACTION_UP) {
                deleteLastDigit();
                return true;
            } else {
                return false;
            }
        }
    };

    private void setTextValue(String str) {
        String code = codeBuilder.toString();
        int length = code.length();
        if (length <= 4) {
            // The box index is the code length after appending minus one. For example, the third
            // character gives length 3 and goes into child 2.
            EditText editText = (EditText) codeContainer.getChildAt(length - 1);
            editText.setText(str);
        }
        // Completion fires when the fourth character is appended. The loop stops at four, so it
        // fires again only after a delete and a new character.
        if (length == 4) {
            if (editCompleteListener != null) {
                editCompleteListener.onEditComplete(code);
            }
        }
    }

    /**
     * 删除密码值字符
     */
    private void deleteLastDigit() {
        String s = codeBuilder.toString();
        int count = s.length();
        if (count == 0) {
            return;
        }
        if (count > 0 && count <= 4) {
            // With three characters held, index 2 is removed and child 2 is cleared.
            codeBuilder.delete(count - 1, count);
        }
        EditText editText = (EditText) codeContainer.getChildAt(count - 1);
        editText.setText("");
    }

    public void setEditCompleteListener(OnEditCompleteListener listener) {
        this.editCompleteListener = listener;
    }

    public String getEditContent() {
        return codeBuilder.toString();
    }

    /**
     * 设置监听事件
     */
    public interface OnEditCompleteListener {
        public void onEditComplete(String text);
    }

}
