package com.mimeno.im.ui.setremark.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.app.market.util.RemarkNameManager;
import com.mimeno.app.market.util.SimpleTextWatcher;
import com.mimeno.im.ImResource;
import com.mimeno.im.ui.setremark.contract.SetRemarkContract;
import com.mimeno.im.ui.setremark.presenter.SetRemarkPresenter;

import java.util.regex.Pattern;

/**
 * <p>
 * 备注的页面
 * </p>
 */

public class SetRemarkActivity extends BaseActivity implements SetRemarkContract {


    private CommonTitleView titleBar;
    private EditText remarkEdit;
    private ImageView clearButton;
    private TextView hintView;

    private SetRemarkPresenter presenter;
    private String userId;
    private String remarkName;

    public static Intent createIntent(Context context, String userId, String remarkName) {
        Intent intent = new Intent(context, SetRemarkActivity.class);
        intent.putExtra("user_id", userId);
        intent.putExtra("remark_name", remarkName);
        return intent;
    }

    public SetRemarkActivity() {
        userId = "";
        remarkName = "";
    }

    @Override
    protected int getLayoutResId() {
        return ImResource.ImLayout.mimeno_im_activity_set_remark;
    }

    @Override
    protected void findViews() {
        userId = getIntent().getStringExtra("user_id");
        remarkName = getIntent().getStringExtra("remark_name");

        presenter = new SetRemarkPresenter(this);
        presenter.attach(this);

        titleView = titleBar = (CommonTitleView) findView(ImResource.ImId.set_remark_title_bar);
        remarkEdit = (EditText) findView(ImResource.ImId.et_remark);
        clearButton = (ImageView) findView(ImResource.ImId.iv_delete);
        hintView = (TextView) findView(ImResource.ImId.bottom_hint);
        remarkEdit.setFilters(new InputFilter[]{remarkFilter});
    }

    @Override
    protected void setEvent() {

        titleBar.setMainClickListener(new CommonTitleView.TitleClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void OnSubmitClick() {
                if (remarkEdit.getText().toString().trim().length()>0) {
                    submitRemark();
                }
            }

            @Override
            public void onRightClick() {

            }

            @Override
            public void onSecondRightClick() {

            }
        });

        remarkEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                boolean isEmpty = s.toString().trim().length() <= 0;
                clearButton.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
                if (s.toString().length() > 10) {
                    remarkEdit.setText(s.toString().substring(0, 10));
                    remarkEdit.setSelection(remarkEdit.getText().toString().length());
                }
            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remarkEdit.getText().clear();
            }
        });
    }

    @Override
    protected void initUI() {
        titleBar.setCenterTitle(getString(ImResource.ImString.mimeno_im_set_remark));
        titleBar.setTitleReturnVisibility(true);
        titleBar.setSubmitShowText(getString(ImResource.ImString.mimeno_im_save));
        titleBar.setSubmitViewTextColor(this, ImResource.ImColors.dy_common_title_second_txt_bkg);
        titleBar.setSubmitViewTextSize(15.0f);
        titleBar.setSubmitViewBackgroundResource(ImResource.ImColors.transparent);

        if (!TextUtils.isEmpty(remarkName)) {
            remarkEdit.setText(remarkName);
            remarkEdit.setSelection(remarkEdit.length());

            clearButton.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void initData() {

    }

    /**
     * 提交备注名称
     */
    private void submitRemark() {
        LoadingDialogManager.getInstance().show(this);
        presenter.updateRemark(userId, remarkEdit.getText().toString().trim());
    }

    @Override
    public void showSuccess(String message) {
        LoadingDialogManager.getInstance().dismiss();
        RemarkNameManager.getInstance().setRemarkName(userId, remarkEdit.getText().toString().trim());
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showFailure(int error, String msg) {
        LoadingDialogManager.getInstance().dismiss();
        toast(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detach();
        }
    }

    // Rejects input containing characters outside the Basic Multilingual Plane (e.g. emoji)
    InputFilter remarkFilter = new InputFilter() {
        Pattern pattern = Pattern.compile("[^\\u0000-\\uFFFF]");

        @Override
        public CharSequence filter(CharSequence charSequence, int startInt, int endInt, Spanned spanned, int dstart, int dend) {
            if (pattern.matcher(charSequence).find()) {
                return "";
            }
            return null;
        }
    };

}
