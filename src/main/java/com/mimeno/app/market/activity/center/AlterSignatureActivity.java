/*
 * Lets the user edit their personal signature. The field is prefilled from the stored user info.
 * The title bar's save action stays disabled until the text changes, and an empty signature is
 * refused. Saving sends the text to the server under the literal "6". On success, the signature is
 * cached locally, listeners registered under "6" are notified and the screen closes. A
 * `submitting` flag blocks duplicate requests, and touching outside the focused field hides the
 * keyboard.
 */
package com.mimeno.app.market.activity.center;

import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.mimeno.resource.AppResources;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.http.HttpClient;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.cpa.helper.CpaUserCache;
import com.mimeno.cpa.entity.PluginCPAUserInfo;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;

public class AlterSignatureActivity extends BaseActivity {

    private EditText signatureInput;
    private CommonTitleView titleBar;
    /**
     * Set before the request and cleared in both callbacks, so repeat taps during a request only
     * show a toast.
     */
    private boolean submitting;

    @Override
    protected int getLayoutResId() {
        return AppResources.Layout2.mimeno_activity_alter_signature;
    }

    @Override
    protected void findViews() {
        titleBar = findViewById(AppResources.Id.game_signature_title);
        titleView = titleBar;
        signatureInput = findViewById(AppResources.Id.et_signature);
        // The current signature is loaded as soon as the views are found. A null or empty stored
        // value leaves the field blank.
        fillSignature();
    }

    @Override
    protected void setEvent() {
        // Any text change enables save, even a change that restores the original text. Length is
        // never checked here.
        TextWatcher nicknameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                titleBar.setSubmitViewEnabled(true);
            }
        };
        signatureInput.addTextChangedListener(nicknameWatcher);
    }


    private void fillSignature() {
        PluginCPAUserInfo mAdaptiveUserInfo = CpaOwnedSdk.getPluginCPAUserInfo();
        if (!TextUtils.isEmpty(mAdaptiveUserInfo.idiograph)) {
            signatureInput.setText(mAdaptiveUserInfo.idiograph);
        }
    }


    @Override
    protected void initData() {
        setupTitleView();
    }

    @Override
    protected void initUI() {
    }

    /**
     * 提交修改个性签名请求
     *
     * @param signature 个性签名
     */
    private void submitSignature(final String signature) {
        if (!isNetworkConnected()) {
            return;
        }
        // A pending request blocks a new one. With no network, the method returns earlier without
        // touching the flag.
        if (submitting) {
            toast("正在修改个性签名...");
            return;
        }
        submitting = true;
        LoadingDialogManager.getInstance().show(this);
        HttpClient.updateSignature("6", signature,
                new PageCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        handleSuccess((ApiError) o);
                    }

                    @Override
                    public void onFailure(Throwable t, int errorNo,
                                          String strMsg, boolean bHandle) {
                        submitting = false;
                        LoadingDialogManager.getInstance().dismiss();
                        if (TextUtils.isEmpty(strMsg)) {
                            toast("修改失败");
                        } else {
                            toast(strMsg);
                        }
                    }

                    // On success the signature goes into the local cache before the "6"
                    // notification, so listeners reading the cache see the new value.
                    public void handleSuccess(ApiError result) {
                        submitting = false;
                        LoadingDialogManager.getInstance().dismiss();
                        toast(AppResources.StringRes2.mimeno_signature_change_success);
                        CpaUserCache.setIdiograph(signature);
                        ListenerRegistry.getInstance().notifyString("6");
                        finish();
                    }
                });
    }

    /**
     * 设置头部信息
     */
    private void setupTitleView() {
        titleBar.setCenterTitle("修改签名");
        titleBar.setTitleReturnVisibility(true);
        titleBar.setSubmitShowText("保存");
        titleBar.setSubmitViewTextColor(this, AppResources.Color2.white);
        titleBar.setSubmitViewVisibility(true);
        // Save starts disabled, and only the watcher above turns it on.
        titleBar.setSubmitViewEnabled(false);

        CommonTitleView.TitleClickListener titleClickListener = new CommonTitleView.TitleClickListener() {

            @Override
            public void OnSubmitClick() {
                String signature = signatureInput.getText().toString();
                // An empty signature is refused here, so submitSignature never receives empty text
                // from this path.
                if (TextUtils.isEmpty(signature)) {
                    toast("请输入个性签名");
                } else {
                    submitSignature(signature);
                }
            }

            @Override
            public void onSecondRightClick() {
            }

            @Override
            public void onRightClick() {
            }

            @Override
            public void onLeftClick() {
                finish();
            }
        };
        titleBar.setMainClickListener(titleClickListener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Same keyboard handling as the nickname screen. Only the first touch of a gesture is
        // checked, and the event is always dispatched onward.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                IBinder token = v != null ? v.getWindowToken() : null;
                hideKeyboard(token);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isTouchOutsideEditText(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left
                    + v.getWidth();
            // A touch strictly inside the field's window bounds falls through to return false. A
            // touch on or beyond an edge returns true.
            another:
            if (event.getX() > left && event.getX() < right && event.getY() > top
                    && event.getY() < bottom) {
                break another;
            } else {
                return true;
            }
        }
        return false;
    }

    private void hideKeyboard(IBinder token) {
        // With no focused view the token is null and the keyboard is left as is.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
