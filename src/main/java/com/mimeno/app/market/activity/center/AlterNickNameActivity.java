/*
 * Lets the user change their nickname. The typed text is checked against length and character
 * rules and then sent to the server, with a counter that shows how many characters remain. The
 * title bar's save action starts the update. On success, the user profile is re-synced, the local
 * user cache is updated, listeners registered under "2" are notified and the screen closes. A
 * `submitting` flag allows only one request at a time, and a touch outside the focused text field
 * hides the soft keyboard.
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
import android.widget.TextView;

import com.mimeno.resource.AppResources;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.http.HttpClient;
import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.app.market.util.StringValidator;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.cpa.helper.CpaUserCache;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;

public class AlterNickNameActivity extends BaseActivity {

    private EditText nickNameInput;
    private TextView lengthHint;
    private CommonTitleView titleBar;
    /**
     * True while an update request is in flight. It is set just before the request and cleared in
     * both the success and failure callbacks, so a second save tap during that window only shows a
     * toast.
     */
    private boolean submitting;
    

    @Override
    protected int getLayoutResId() {
        return AppResources.Layout2.mimeno_activity_alter_nickname;
    }

    @Override
    protected void findViews() {
        titleBar = findViewById(AppResources.Id.game_nike_name_title);
        // Also stores the title bar in the inherited titleView field, so the base activity can
        // reach the same view.
        titleView = titleBar;
        nickNameInput = findViewById(AppResources.Id.et_nickname);
        lengthHint = findViewById(AppResources.Id.tv_text_size);
    }

    @Override
    protected void setEvent() {
        TextWatcher nicknameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows how many characters remain out of 10. For example, 3 typed characters show
                // 7. Nothing here limits input, so 12 characters would show -2.
                int remaining = 10 - s.length();
                lengthHint.setText(String.valueOf(remaining));
            }
        };
        nickNameInput.addTextChangedListener(nicknameWatcher);
    }

    @Override
    protected void initData() {
        setupTitleView();
    }

    @Override
    protected void initUI() {
    }

    /**
     * 提交修改昵称请求
     *
     * @param nickName 昵称
     */
    private void submitNickName(String nickName) {
        // With no network connection the method returns silently, and the in-flight flag is left
        // unchanged.
        if (!isNetworkConnected()) {
            return;
        }
        // The 2–10 length rule applies only to non-empty input, so an empty nickname goes straight
        // to the format check. For example, "a" (length 1) is rejected, and a 10-character name
        // passes.
        if (!TextUtils.isEmpty(nickName)) {
            if (nickName.length() < 2 ||
                    nickName.length() > 10) {
                ToastUtil.getInstance().show("可输入2-10个字符");
                return;
            }
        }
        if (!StringValidator.isWordChars(nickName)) {
            ToastUtil.getInstance().show("请输入正确格式的昵称");
            return;
        }
        // This check comes after validation, so invalid input shows its format toast even while a
        // request is pending.
        if (submitting) {
            toast("正在修改昵称...");
            return;
        }
        submitting = true;
        LoadingDialogManager.getInstance().show(this);
        // The nickname is sent with the literal "2". The same literal later names the listener
        // notification on success.
        HttpClient.updateNickName("2", nickName,
                new PageCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        handleSuccess((ApiError) o);
                    }

                    @Override
                    public void onFailure(Throwable t, int errorNo,
                                          String strMsg, boolean bHandle) {
                        // Clearing the flag and closing the dialog lets the user edit the name and
                        // retry. The server message is shown when present, and a generic failure
                        // text otherwise.
                        submitting = false;
                        LoadingDialogManager.getInstance().dismiss();
                        if (TextUtils.isEmpty(strMsg)) {
                            toast("修改失败");
                        } else {
                            toast(strMsg);
                        }
                    }

                    public void handleSuccess(ApiError result) {
                        // The profile re-sync starts before this screen closes. Its callbacks do
                        // nothing, so its result does not affect the rest of this success path.
                        refreshUserInfo();
                        submitting = false;
                        LoadingDialogManager.getInstance().dismiss();
                        toast(AppResources.StringRes2.mimeno_nike_name_change_success);
                        // Writes the submitted nickname into the local cache, so other screens see
                        // the new name without waiting for the re-sync.
                        CpaUserCache.setNickname(nickName);
                        ListenerRegistry.getInstance().notifyString("2");
                        finish();
                    }
                });
    }

    /**
     * Fires a user-info sync request. Both of its callbacks are empty, so this activity neither
     * shows nor stores anything from the response.
     */
    private void refreshUserInfo(){
        HttpClientCommon.syncUserInfo(new PageCallback() {

            @Override
            public void onSuccess(Object o) {
                handleSuccess((ApiError) o);
            }

            public void handleSuccess(ApiError result) {

            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg, boolean bHandle) {

            }

        });
    }

    /**
     * 设置头部信息
     */
    private void setupTitleView() {
        titleBar.setCenterTitle("修改昵称");
        titleBar.setTitleReturnVisibility(true);
        titleBar.setSubmitShowText("保存");
        titleBar.setSubmitViewTextColor(this, AppResources.Color2.white);
        titleBar.setSubmitViewVisibility(true);

        CommonTitleView.TitleClickListener titleClickListener = new CommonTitleView.TitleClickListener() {

            @Override
            public void OnSubmitClick() {
                String nickName = nickNameInput.getText().toString();
                submitNickName(nickName);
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
        // Only the first touch of a gesture is inspected. The event is always passed on to the
        // normal dispatch, so taps still reach their views.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                IBinder token = v != null ? v.getWindowToken() : null;
                hideKeyboard(token);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its
     * on-screen rectangle. A null or non-EditText focus returns false.
     */
    private boolean isTouchOutsideEditText(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            // Builds the field's bounds in window coordinates. The checks below use strict
            // comparisons, so a touch exactly on an edge counts as outside.
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left
                    + v.getWidth();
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
        // A null token, which comes from having no focused view, skips the call, so nothing is
        // hidden.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
