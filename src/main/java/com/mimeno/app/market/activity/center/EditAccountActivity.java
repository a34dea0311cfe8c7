/*
 * Screen for changing the user's login name. One click listener checks the typed account and, for
 * the save button, sends it through CpaOwnedSdk.editLoginName while a loading dialog shows. On
 * success the new name is written to CpaUserCache, the string "100" goes out through
 * ListenerRegistry, and the screen closes. A touch-dispatch override hides the soft keyboard when
 * a press lands outside the focused EditText.
 */
package com.mimeno.app.market.activity.center;

import android.content.Context;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.mimeno.resources.AppResources;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.util.AppUtils;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.app.market.util.StringValidator;
import com.mimeno.cpa.helper.CpaUserCache;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.cpa.openapi.interfaces.IOwnedCommonCallBack;
import com.mimeno.data.paging.ApiError;

/**
 * 编辑账号
 */
public class EditAccountActivity extends BaseActivity {
    /**
     * Title-bar text view used as the back control; the click listener compares the clicked view
     * with this reference to close the screen.
     */
    private View backText;
    private Button saveButton;
    private EditText accountEdit;

    @Override
    protected int getLayoutResId() {
        return AppResources.Layout2.mimeno_activity_edit_account;
    }

    @Override
    protected void initUI() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void findViews() {
        saveButton = (Button) findViewById(AppResources.Id.btn_save);
        accountEdit = (EditText) findViewById(AppResources.Id.et_account);
        titleView = (CommonTitleView) findViewById(AppResources.Id.dy_commont_titleview);
        AppUtils.initTitleBarRes(this, (CommonTitleView) titleView, AppResources.StringRes2.mimeno_personal_edit_account);
        backText = findViewById(AppResources.Id.tv_common_title_text);
    }

    @Override
    protected void setEvent() {
        // One listener serves both save and back. Back closes the screen at once; the account
        // checks apply to the save click.
        View.OnClickListener clickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (v == backText) {
                    finish();
                    return;
                }
                // Checks run in order: empty, then length, then StringValidator.isValidPassword,
                // and each returns after its own toast; for example "abc" stops at the length
                // check and no request is sent.
                String account = accountEdit.getText().toString();
                if (TextUtils.isEmpty(account)) {
                    toast("请输入您的新账号");
                    return;
                }

                // Bounds are inclusive: 6 and 15 characters pass, 5 or 16 fail.
                if (account.length() < 6 || account.length() > 15) {
                    toast("账号必须是在6-15位之间");
                    return;
                }

                if (!StringValidator.isValidPassword(account)) {
                    toast("纯字母或者数字字母组合，长度6~15位");
                    return;
                }

                if (v == saveButton) {
                    editLoginName();
                } else if (v == backText) {
                    finish();
                }
            }
        };
        saveButton.setOnClickListener(clickListener);
        backText.setOnClickListener(clickListener);
    }

    /**
     * Returns with no message when isNetworkConnected is false; otherwise the name is read from
     * the field again rather than taken as a parameter.
     */
    private void editLoginName() {
        if (!isNetworkConnected()) {
            return;
        }
        // Both callbacks dismiss this dialog before any toast or finish.
        LoadingDialogManager.getInstance().show(EditAccountActivity.this);
        final String loginName = accountEdit.getText().toString();
        CpaOwnedSdk.editLoginName(loginName,
                new IOwnedCommonCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                        handleSuccess((ApiError) response);
                    }

                    public void handleSuccess(ApiError error) {
                        LoadingDialogManager.getInstance().dismiss();
                        toast(AppResources.StringRes2.mimeno_personal_edit_account_success);
                        // Caches the name captured as a final local before the request, not the
                        // current field text, which may have changed since.
                        CpaUserCache.setUserCard(loginName);
                        // Listeners registered in ListenerRegistry receive the string "100" before
                        // the screen finishes.
                        ListenerRegistry.getInstance().notifyString("100");
                        EditAccountActivity.this.finish();

                    }

                    @Override
                    public void onCancel(Throwable t, int errorNo, String strMsg, boolean userOperate) {
                        LoadingDialogManager.getInstance().dismiss();
                        toastError(errorNo, strMsg, userOperate);
                        // Only error number 1011 also closes the screen; any other error leaves it
                        // open so the user can try again.
                        if (1011 == errorNo) {
                            EditAccountActivity.this.finish();
                        }
                    }
                });
    }

    /**
     * 点击空白隐藏软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is inspected, and the event always goes on to super, so the touch still
        // reaches the views under it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View currentFocusView = getCurrentFocus();
            if (isTouchOutsideEdit(currentFocusView, ev)) {
                hideKeyboard(currentFocusView.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the point lies outside its
     * bounds; null or non-EditText focus gives false. The comparisons are strict, so a touch
     * exactly on an edge counts as outside. Example: left 40, top 200, width 300, height 80 gives
     * x 40..340 and y 200..280; (100, 250) is inside and returns false, (100, 300) returns true.
     */
    private boolean isTouchOutsideEdit(View view, MotionEvent event) {
        if (view != null && (view instanceof EditText)) {
            int[] leftTop = {0, 0};
            view.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击在编辑栏
                return false;
            } else {
                // 点击在编辑栏外
                return true;
            }
        }
        return false;
    }

    private void hideKeyboard(IBinder token) {
        // A null token means there is no window to hide input for, so the call is skipped.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
