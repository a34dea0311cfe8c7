/*
 * Shows a dialog for a locked account, with a title, a QQ contact line and an email line. The
 * constructor only stores the three strings. onCreate inflates the layout and then binds them to
 * their text views. The close icon is the only view wired to the click handler, and it dismisses
 * the dialog.
 */
package com.mimeno.app.market.myview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.common.res.ResourceIds;

public class AccountLockingDialog extends Dialog implements View.OnClickListener{

    private ImageView closeButton;
    private TextView lockingTitleView;
    private TextView qqView;
    private TextView emailView;

    private String titleText;
    private String qqText;
    private String emailText;

    /**
     * The dialog is built with a fixed theme style, so callers cannot choose one. The strings are
     * kept in fields because the views that show them do not exist until onCreate.
     */
    public AccountLockingDialog(@NonNull Context context,String titleText,String qqText,String emailText) {
        super(context, ResourceIds.Style.mimeno_VerifiedDialog);
        this.titleText=titleText;
        this.qqText = qqText;
        this.emailText=emailText;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.Layout.mimeno_dialog_account_locking_layout);
        // This must run after setContentView, because findViewById finds nothing before the layout
        // is inflated and the casts in initViews would then hit null.
        initViews();
    }

    @Override
    public void onClick(View view) {
        // Only the close icon registers this listener, so any other id is ignored.
        if(view.getId() == ResourceIds.Id.close){
            dismiss();
        }
    }

    private void initViews() {
        closeButton = (ImageView) findViewById(ResourceIds.Id.close);
        lockingTitleView = (TextView) findViewById(ResourceIds.Id.account_locking_title);
        qqView = (TextView) findViewById(ResourceIds.Id.content_qq);
        emailView = (TextView) findViewById(ResourceIds.Id.content_email);

        closeButton.setOnClickListener(this);

        lockingTitleView.setText(titleText);
        qqView.setText(qqText);
        emailView.setText(emailText);
    }
}
