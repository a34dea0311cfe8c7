/*
 * Shows a real-name verification dialog for the current SDK user. initView closes the dialog when
 * there is no user info; otherwise, if a name and ID number are already stored, it fills both
 * fields and locks them, and the submit control stays disabled until both fields hold non-blank
 * text. Submitting sends the pair through CpaApiClient.userAuthentication, and a complete success
 * response updates and saves the shared user info, swaps the start layout for the end layout and
 * notifies ListenerRegistry. Touches outside the focused EditText hide the soft keyboard.
 */
package com.mimeno.app.market.myview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeno.app.market.entity.VerifiedBean;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.SimpleTextWatcher;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.common.resource.ResourceIds;
import com.mimeno.cpa.helper.UserInfoStore;
import com.mimeno.cpa.entity.PluginCPAUserInfo;
import com.mimeno.cpa.login.api.CpaApiClient;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.data.paging.PageCallback;

/**
 * Desc: 验证(认证)弹窗Dialog
 *
 */
public class VerifiedDialog extends Dialog {

    /**
     * Checked in submitVerification before any request is sent.
     */
    private Context context;
    private LinearLayout startVerifiedLayout, endVerifiedLayout;   //开始验证和结束验证的时候布局动态显示
    private TextView startVerifiedText, endVerifiedText;    //立即验证  完成验证
    private EditText trueNameEdit, idNumberEdit;    //真实姓名 身份证号
    /**
     * The field contents as captured on each submit click, untrimmed, and sent as they are.
     */
    private String trueName, idNumber;
    private ImageView closeIcon;    //关闭
    /**
     * User object from the SDK; it is changed in place and saved after a successful verification.
     */
    private PluginCPAUserInfo userInfo;
    private boolean verified = false;

    public VerifiedDialog(Context context) {
        super(context, ResourceIds.Style.mimeno_VerifiedDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * 绑定视图等
     */
    private void initView() {
        // The content is set before the user check, so an early dismiss happens with the layout
        // attached but no listeners bound.
        setContentView(ResourceIds.Layout2.mimeno_verified_dialog_layout_view);
        setCanceledOnTouchOutside(false);//点击外部不关闭
        userInfo = CpaOwnedSdk.getPluginCPAUserInfo();//获取用户信息 如果用户信息为空关闭窗口
        if (userInfo == null) {
            // Dismissing here ends the dialog before any view is looked up or any listener is
            // bound.
            dismiss();
            return;
        }
        startVerifiedLayout = (LinearLayout) findViewById(ResourceIds.Id.rl_start_verified);
        endVerifiedLayout = (LinearLayout) findViewById(ResourceIds.Id.rl_end_verified);
        startVerifiedText = (TextView) findViewById(ResourceIds.Id.tv_start_verified);
        endVerifiedText = (TextView) findViewById(ResourceIds.Id.tv_end_verified);
        trueNameEdit = (EditText) findViewById(ResourceIds.Id.et_true_name);
        idNumberEdit = (EditText) findViewById(ResourceIds.Id.et_id_number);
        closeIcon = (ImageView) findViewById(ResourceIds.Id.iv_verified_close);
        // Stays disabled until a text watcher sees both fields non-blank.
        startVerifiedText.setEnabled(false);
        // The stored values are written before bindListeners adds the watchers, so this text never
        // fires them and an already verified user sees a disabled button.
        if (!TextUtils.isEmpty(userInfo.userRealname) && !TextUtils.isEmpty(userInfo.userIdcard)){
            startVerifiedText.setText("已认证");
            trueNameEdit.setText(userInfo.userRealname);
            idNumberEdit.setText(userInfo.userIdcard);
            trueNameEdit.setEnabled(false);
            idNumberEdit.setEnabled(false);
        }else{
            startVerifiedText.setText("立即验证");
        }
        bindListeners();
    }

    public void setVerified(boolean verified){
        this.verified = verified;
    }
    /**
     * 设置监听
     */
    protected void bindListeners() {
        //点击事件
        View.OnClickListener pClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These checks read untrimmed text, so they only catch fields that are completely
                // empty.
                if (v == startVerifiedText) {
                    trueName = trueNameEdit.getText().toString();
                    idNumber = idNumberEdit.getText().toString();
                    if (TextUtils.isEmpty(trueName)) {
                        ToastUtil.getInstance().showToast("请输入你的真实姓名");
                        return;
                    }
                    if (TextUtils.isEmpty(idNumber)) {
                        ToastUtil.getInstance().showToast("请输入你的身份证号");
                        return;
                    }
                    submitVerification();
                } else if (v == endVerifiedText) {
                    dismiss();
                } else if(v == closeIcon){
                    dismiss();
                }
            }
        };
        //监听edit显示并作处理
        trueNameEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Both watchers apply the same rule so that editing either field updates the
                // button: it is enabled only when both trimmed values are non-empty.
                String nameText = trueNameEdit.getText().toString().trim();
                String idNumText = idNumberEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(nameText) && !TextUtils.isEmpty(idNumText)) {
                    startVerifiedText.setEnabled(true);
                } else {
                    startVerifiedText.setEnabled(false);
                }
            }
        });
        idNumberEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String nameText = trueNameEdit.getText().toString().trim();
                String idNumText = idNumberEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(nameText) && !TextUtils.isEmpty(idNumText)) {
                    startVerifiedText.setEnabled(true);
                } else {
                    startVerifiedText.setEnabled(false);
                }
            }
        });
        //设置点击事件
        startVerifiedText.setOnClickListener(pClickListener);
        endVerifiedText.setOnClickListener(pClickListener);
        closeIcon.setOnClickListener(pClickListener);

    }

    private void submitVerification() {
        // Without a context or a network the submit does nothing and shows no message.
        if (context == null) {
            return;
        }

        if (!NetworkUtil.isNetworkAvailable()) {
            return;
        }
        //调提交认证接口
        CpaApiClient.userAuthentication(idNumber, trueName, new PageCallback() {
            @Override
            public void onSuccess(Object o) {
                handleVerified((VerifiedBean)o);
            }

            public void handleVerified(VerifiedBean verifiedBean) {
                // A missing level anywhere in the response ends handling with no message and no
                // layout change.
                if (verifiedBean == null || verifiedBean.Data == null || verifiedBean.Data.userMain == null)
                    return;
                // The values returned by the server, not the typed ones, are copied into the
                // shared user info before it is saved.
                userInfo.userIdcard = verifiedBean.Data.userMain.userIdcard;
                userInfo.userRealname = verifiedBean.Data.userMain.userRealname;
                UserInfoStore.getInstance().saveUserInfo(userInfo);
                //改变布局显示
                startVerifiedLayout.setVisibility(View.GONE);
                endVerifiedLayout.setVisibility(View.VISIBLE);
                //广播认证成功
                ListenerRegistry.getInstance().notifyFinish();
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg, boolean handled) {
                // A failure shows the server's message only when one is provided.
                if (!TextUtils.isEmpty(strMsg)) {
                    ToastUtil.getInstance().showToast(strMsg);
                }
            }
        });


    }


    /*
       验证时点击其他位置将输入法隐藏,主要有以下几个步骤:
       1、获取到当前界面的焦点视图;
       2、判断获取的该视图是否为EditText实例并且点击的是EditText控件以外的区域，如果是，代表点击EditText以外的区域时，就进行隐藏键盘操作，否则不进行隐藏键盘操作;
       3、隐藏键盘的话主要是通过InputMethodManager来实现。
   */
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // Only the down event is checked, and the event is always forwarded to the superclass.
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            final View view = this.getCurrentFocus();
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
            // A touch counts as outside when it is on or beyond any edge of the rectangle from
            // getLocationInWindow plus the view's size.
            return !(e.getX() > (float) left) || !(e.getX() < (float) right) || !(e.getY() > (float) top) || !(e.getY() < (float) bottom);
        }
        return false;
    }

    private void hideKeyboard(IBinder token) {
        // A view that is not attached has no window token, and in that case hiding is skipped.
        if (token != null) {
            InputMethodManager m = (InputMethodManager) this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

            m.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
