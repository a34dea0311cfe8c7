/*
 * Presents a contacts-sharing prompt whose texts depend on a mode and on whether contacts access
 * is already granted, with an editable remark field that is prefilled from the server. Callers
 * construct the dialog, call setMode to fetch the saved share name and choose the texts, then
 * listen for button clicks. Either button first requires a non-empty remark and sends it to the
 * server unless it equals the last fetched name. Cancel then calls onFirstAction and confirm calls
 * onSecondAction. The dialog never dismisses itself.
 */
package com.mimeno.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.market.span.SpanSelectMovement;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.common.res.ResourceIds;
import com.mimeno.common.entity.ShareNameEntity;
import com.mimeno.common.util.ContactsPermissionHelper;
import com.mimeno.common.util.HtmlTagHandler;
import com.mimeno.cpa.helper.ScreenUtil;

/**
 * <p>Title: ContactsPermissionDialog</p>
 * <p>Description: 开通通讯录分享弹窗</p>
 *
 */
public class ContactsPermissionDialog extends Dialog implements View.OnClickListener {
    private TextView contentText;
    private TextView cancelButton;
    private TextView confirmButton;
    private TextView subContentText;
    private EditText commentEdit;
    private DialogActionListener listener;

    private Context context;
    /**
     * Snapshot of contacts access taken in setMode; isShared returns it, and it stays false until
     * setMode runs.
     */
    private boolean shared;
    /**
     * Last share name received from the server; it stays null until a query succeeds with a
     * non-empty name, and it is used to skip redundant saves.
     */
    private String shareName;

    public ContactsPermissionDialog(@NonNull Context context) {
        super(context, ResourceIds.Style.mimeno_CustomDialog);
        this.context = context;
        initViews();
    }

    private void initViews() {
        setContentView(ResourceIds.Layout2.mimeno_common_contacts_permission_dialog);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (ScreenUtil.getInstance(context).getScreenWidth() * 0.8);
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(false);

        contentText = (TextView) findViewById(ResourceIds.Id.content);
        cancelButton = (TextView) findViewById(ResourceIds.Id.cancle);
        confirmButton = (TextView) findViewById(ResourceIds.Id.confirm);
        subContentText = (TextView) findViewById(ResourceIds.Id.tv_subcontent);
        commentEdit = (EditText) findViewById(ResourceIds.Id.edit_comment);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    /**
     * Mode 1 hides the secondary text and offers a claim button. Mode 2 shows the secondary text
     * and, when access is missing, adds a tappable tutorial link. Any other mode only runs the
     * name query and the access check, leaving the layout's texts in place.
     */
    public void setMode(int mode) {
        // The name query is asynchronous, so the remark field may be filled in after this method
        // returns.
        loadShareName();
        shared = ContactsPermissionHelper.getInstance().hasContactsAccess();
        if (1 == mode) {
            subContentText.setVisibility(View.GONE);
            if (shared) {
                contentText.setText(ResourceIds.StringRes.mimeno_common_contact_permission_has_share_red_tips);
                confirmButton.setText("领取");
            } else {
                contentText.setText(ResourceIds.StringRes.mimeno_common_contact_permission_share_red_tips);
                confirmButton.setText("领取并开启通讯录");
            }
        } else if (2 == mode) {
            subContentText.setVisibility(View.VISIBLE);
            if (shared) {
                contentText.setText(ResourceIds.StringRes.mimeno_common_contact_permission_has_share_tips);
                subContentText.setText(ResourceIds.StringRes.mimeno_common_contact_permission_share_master_tips);
                confirmButton.setText("查看ios\"信任\"教程");
            } else {
                contentText.setText(ResourceIds.StringRes.mimeno_common_contact_permission_share_tips);
                // The <mm> tag is not standard HTML, so Html.fromHtml passes it to HtmlTagHandler.
                // setClickable and the movement method let the text receive taps on the resulting
                // spans.
                String content = getContext().getString(ResourceIds.StringRes.mimeno_common_contact_permission_share_master_tips) + "，<mm>查看ios\"信任\"教程 >></mm>";
                subContentText.setText(Html.fromHtml(content, null, new HtmlTagHandler(this.getContext())));
                subContentText.setClickable(true);
                subContentText.setMovementMethod(new SpanSelectMovement(getContext().getResources().getColor(ResourceIds.ColorRes.white), 0));
                confirmButton.setText("开启通讯录");
            }
        }
    }

    private void loadShareName() {
        HttpClientCommon.queryShareName(new PageCallback() {
            @Override
            public void onSuccess(Object result) {
                onShareName((ShareNameEntity) result);
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String errorMsg, boolean netWorkError) {

            }

            public void onShareName(ShareNameEntity entity) {
                // Failures are ignored, and a missing or empty name leaves both the field and the
                // cached name unchanged.
                if (entity != null && entity.getData() != null) {
                    if (commentEdit != null && !TextUtils.isEmpty(entity.getData().getShareName())) {
                        commentEdit.setText(entity.getData().getShareName());
                        shareName = entity.getData().getShareName();
                    }
                }
            }
        });
    }

    public void changeShareName(String shareName) {
        // Skips the request only when both the cached name and the new name are non-empty and
        // equal. For example, cached "Tom" with input "Tom" returns early, while an empty cache
        // always sends.
        if (!TextUtils.isEmpty(this.shareName) && !TextUtils.isEmpty(shareName) && this.shareName.equals(shareName)) {
            return;
        }
        HttpClientCommon.changeShareName(shareName, new PageCallback() {
            @Override
            public void onSuccess(Object result) {
                onChangeResult((ApiError) result);
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String errorMsg, boolean netWorkError) {
                // A failed save shows the server's message, or a default text when that message is
                // empty; a successful save gives no feedback.
                ToastUtil.getInstance().showToast(TextUtils.isEmpty(errorMsg) ? "备注保存失败" : errorMsg);
            }

            public void onChangeResult(ApiError result) {
            }
        });
    }

    /**
     * Returns false only when the field exists and is empty. Otherwise it starts the save without
     * waiting for the result and returns true.
     */
    private boolean validateInput() {
        if (commentEdit != null) {
            String comment = commentEdit.getText().toString();
            if (TextUtils.isEmpty(comment)) {
                ToastUtil.getInstance().showToast("请输入你的备注");
                return false;
            } else {
                changeShareName(commentEdit.getText().toString().trim());
            }
        }
        return true;
    }

    public boolean isShared() {
        return shared;
    }

    public void setListener(DialogActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (ClickGuard.isFastClick()) {
            return;
        }

        // Both buttons run the same validation, so cancelling also saves the remark before the
        // listener is notified.
        if (v == cancelButton) {
            if (!validateInput()) {
                return;
            }

            if (listener != null) {
                listener.onFirstAction();
            }
        } else if (v == confirmButton) {
            if (!validateInput()) {
                return;
            }

            if (listener != null) {
                listener.onSecondAction();
            }
        }
    }
}
