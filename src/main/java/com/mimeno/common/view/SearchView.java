package com.mimeno.common.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.app.market.util.DensityUtil;
import com.mimeno.app.market.util.SimpleTextWatcher;
import com.mimeno.common.res.ResourceIds;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchView extends ConstraintLayout implements View.OnClickListener {

    private EditText editText;

    private ImageView deleteButton;

    private TextView contentText;

    private SearchViewListener listener;

    private boolean autoSearch = false;

    public void setAutoSearch(boolean autoSearch) {
        this.autoSearch = autoSearch;
    }

    public SearchView(Context context) {
        super(context);
        initView();
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    // 过滤掉BMP之外的字符(如emoji)
    InputFilter inputFilter = new InputFilter() {

        Pattern pattern = Pattern.compile("[^\\u0000-\\uFFFF]");

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher m = pattern.matcher(source.subSequence(start, end));
            if (m.find()) {
                return m.replaceAll("");
            }
            return null;
        }
    };

    private TextWatcher textWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            deleteButton.setVisibility(s.length() > 0 ? VISIBLE : GONE);
            if (autoSearch) {
                performSearch();
            }
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        editText.addTextChangedListener(textWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        editText.removeTextChangedListener(textWatcher);
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(ResourceIds.layout.mimeno_common_view_search, this, true);
        editText = (EditText) findViewById(ResourceIds.id.mimeno_common_search_et_content);
        deleteButton = (ImageView) findViewById(ResourceIds.id.mimeno_common_search_iv_delete_content);
        contentText = findViewById(ResourceIds.id.mimeno_common_search_tv_content);
        editText.setFilters(new InputFilter[]{inputFilter});
        bindListeners();
    }

    //获取焦点并打开输入框
    public void focusAndShowInput(Activity activity,EditText editText){
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        //请求获得焦点
        editText.requestFocus();
        //调用系统输入法
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    private void bindListeners() {
        findViewById(ResourceIds.id.mimeno_common_search_iv_back).setOnClickListener(this);
        findViewById(ResourceIds.id.mimeno_common_search_tv_action).setOnClickListener(this);
        deleteButton.setOnClickListener(this);

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch();
                    return true;
                }
                return false;
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            //只要编辑框内容有变化就会执行该方法
            @Override
            public void afterTextChanged(Editable s) {
                if (null != s) {
                    if (s.length() == 0 && null != listener) {
                        listener.onContentCleared();
                    }
                    deleteButton.setVisibility(s.length() > 0 ? VISIBLE : GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ResourceIds.id.mimeno_common_search_iv_back) {
            if (listener != null) {
                listener.onBackClick();
            }
        } else if (v.getId() == ResourceIds.id.mimeno_common_search_tv_action) {
            performSearch();
        } else if (v.getId() == ResourceIds.id.mimeno_common_search_iv_delete_content) {
            editText.getText().clear();
        }
    }


    public void setContent(String content) {
        if (contentText != null) {
            contentText.setVisibility(VISIBLE);
            contentText.setText(content);
            Paint paint = new Paint();
            paint.setTextSize(DensityUtil.spToPx(getContext(), 14));
            float toLength = paint.measureText(content);
            int padding = (int) ((toLength + DensityUtil.dpToPx(getContext(), 10)));
            editText.setCompoundDrawablePadding(padding);
        }
    }

    public void lockInput() {
        if (null != editText) {
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);
            editText.requestFocus();
        }
    }

    public void clearText() {
        if (editText != null) {
            editText.getText().clear();
        }
    }

    public String getSearchText() {
        return editText != null ? editText.getText().toString() : "";
    }

    private void performSearch() {
        String text = editText.getText().toString();
        if (null != listener) {
            listener.onSearch(text);
        }
    }

    public void setContentEt(String content) {
        if (editText != null) {
            editText.setText(content);
            editText.setSelection(editText.length());//将光标移至文字末尾
        }
    }

    public void setContentText(String text) {
        if (editText != null) {
            editText.setText(text);
            if (!TextUtils.isEmpty(text)) {
                editText.setSelection(editText.length());
            }
        }
    }

    public void setContentHint(String hintStr) {
        if (editText != null) {
            editText.setHint(hintStr);
        }
    }

    public EditText getContentEt() {
        return editText;
    }

    public void setSearchViewListener(SearchViewListener listener) {
        this.listener = listener;
    }

    public interface SearchViewListener {

        public void onBackClick();

        public void onSearch(String text);

        public void onContentCleared();

    }
}
