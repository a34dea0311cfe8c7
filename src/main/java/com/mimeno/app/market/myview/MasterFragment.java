/*
 * Dialog for entering an invite code. On creation it reads the cached user info, and if a user
 * exists with no mobile number it opens the mobile-binding page and shows a toast, but still
 * builds the dialog. onClick handles the close, submit and clear views, a text watcher toggles the
 * clear icon, and a listener registered with ListenerRegistry lets other code close the dialog.
 * That listener is removed in onDestroy. Submitting sends the trimmed code to the server behind a
 * loading indicator; success and failure both dismiss the dialog, which then reports through
 * DismissCallback.
 */
package com.mimeno.app.market.myview;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeno.app.market.MarketResources;
import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.common.util.ContextUtil;
import com.mimeno.common.util.PageRouter;
import com.mimeno.cpa.entity.PluginCPAUserInfo;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;

/**
 * <p>Description: 输入高手邀请码的对话框，缺少手机验证时先前往手机验证</p>
 */

public class MasterFragment extends DialogFragment implements View.OnClickListener {

    private ImageView closeImage;
    private TextView titleText;
    private Button bottomButton;
    private EditText editText;
    private ImageView clearImage;
    private LinearLayout masterLayout;
    /**
     * Invoked from onDismiss; when it is null, nobody is told about the dismissal.
     */
    private DismissCallback dismissCallback;
    /**
     * Kept as a field so onDestroy can unregister this same instance; otherwise the registry would
     * keep a reference to a destroyed fragment.
     */
    private ListenerRegistry.ItemsListener dismissListener;//关闭窗口的监听

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PluginCPAUserInfo userInfo = CpaOwnedSdk.getPluginCPAUserInfo();
        // A null userInfo skips the check; only a known user with an empty mobile number is
        // redirected.
        if (userInfo != null && TextUtils.isEmpty(userInfo.mobile)) {
            PageRouter.openBindMobile(ContextUtil.getInstance().resolveContext(getContext()));
            ToastUtil.getInstance().showToast("\u8bf7\u5b8c\u6210\u624b\u673a\u9a8c\u8bc1");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(MarketResources.Layout2.mimeno_common_master_dialog_fragment, null);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before setupListeners, which uses editText and masterLayout.
        bindViews(view);
        setupListeners();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void setDismissCallback(DismissCallback callback) {
        dismissCallback = callback;
    }

    private void bindViews(View view) {
        closeImage = (ImageView) view.findViewById(MarketResources.Id.mimeno_common_dialog_close_img);
        titleText = (TextView) view.findViewById(MarketResources.Id.mimeno_common_dialog_title);
        bottomButton = (Button) view.findViewById(MarketResources.Id.mimeno_common_dialog_bottom_btn);
        editText = (EditText) view.findViewById(MarketResources.Id.mimeno_common_dialog_edit);
        clearImage = (ImageView) view.findViewById(MarketResources.Id.mimeno_common_dialog_edit_clear);
        masterLayout = (LinearLayout) view.findViewById(MarketResources.Id.binding_master_ll);
        // All three click targets share this fragment's onClick, which tells them apart by
        // reference.
        closeImage.setOnClickListener(this);
        bottomButton.setOnClickListener(this);
        clearImage.setOnClickListener(this);
    }

    private void setupListeners() {
        //监听邀请码的输入框的状态，有内容时显示一键清空按钮，否则就隐藏。
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including the setText("") from the clear button, which
                // therefore hides the icon again.
                clearImage.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        //监听关闭窗口的通知
        dismissListener = new ListenerRegistry.ItemsListener() {
            @Override
            public void onItems() {
                // Every notification from the registry closes this dialog, whatever it was sent
                // for.
                MasterFragment.this.dismiss();
            }
        };
        ListenerRegistry.getInstance().addItemsListener(dismissListener);
        //进行隐藏键盘的操作
        masterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the layout background hides the soft keyboard, using the tapped view's
                // window token.
                InputMethodManager inputMethodManager = (InputMethodManager) getContext()
                        .getSystemService(getContext().INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });

    }

    private void submitInvite() {
        // The code is trimmed first, so input made only of spaces counts as empty and is rejected
        // before any request is sent.
        String inviteCode = editText.getText().toString().trim();
        //对内容非空做限制
        if (TextUtils.isEmpty(inviteCode)) {
            ToastUtil.getInstance().showToast("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u9080\u8bf7\u7801");
            return;
        }
        // The loading indicator is shown before the request and hidden again in both callbacks.
        LoadingDialogManager.getInstance().show(getContext());
        HttpClientCommon.addMaster(inviteCode, new PageCallback() {
            @Override
            public void onSuccess(Object data) {
                // Success data is cast to ApiError, and its message, if present, is shown to the
                // user as received.
                handleResponse((ApiError) data);
            }

            public void handleResponse(ApiError result) {
                DyLog.logDebug("jerry", "MasterActivityDialog >>> :" + result.resultCode +
                        " :" + result.message);
                if (!TextUtils.isEmpty(result.message)) {
                    ToastUtil.getInstance().showToast(result.message);
                }
                LoadingDialogManager.getInstance().dismiss();
                // Dismissing triggers onDismiss, which fires DismissCallback; in
                // MasterActivityDialog that finishes the host activity.
                MasterFragment.this.dismiss();
            }

            @Override
            public void onFailure(Throwable error, int errorCode, String message, boolean isNetworkError) {
                // On failure, the supplied message is shown directly, and then the same cleanup as
                // on success runs.
                ToastUtil.getInstance().showToast(message);
                LoadingDialogManager.getInstance().dismiss();
                MasterFragment.this.dismiss();
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are applied in onStart, after the DialogFragment has created the
        // dialog and its window.
        Window window = getDialog().getWindow();
        if (window != null) {
            //将背景设置成透明
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
            //设置显示的位置，这里是居中显示
            window.setGravity(Gravity.CENTER);

            //设置相应的与父布局的间距
            window.getDecorView().setPadding(70, 0, 70, 0);
            // The transparent background lets the layout's own shape show through. A decor padding
            // of 70 pixels on each side, combined with MATCH_PARENT width, makes the dialog span
            // the screen minus those margins.
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Reached on every dismissal path: the close button, the server response and a registry
        // notification.
        if (dismissCallback != null) {
            dismissCallback.onDismissed();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == closeImage) {
            dismiss();
        } else if (v == bottomButton) {
            submitInvite();
        } else if (v == clearImage) {
            editText.setText("");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after removal so the registry and this field no longer hold the listener.
        if (dismissListener != null) {
            ListenerRegistry.getInstance().removeItemsListener(dismissListener);
            dismissListener = null;
        }
    }

    /**
     * Implemented by the host to react once the dialog has closed.
     */
    public interface DismissCallback {
        void onDismissed();
    }
}
