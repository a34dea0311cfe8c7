/*
 * Pay-setting entry screen that keeps the profile passed in the personalInfo extra and forwards it
 * to view 109 when the reset row is tapped.
 */
package com.mimeno.cpa.pay.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.mimeno.cpa.ResourceIds;
import com.mimeno.cpa.entity.openapi.PersonalInfo;
import com.mimeno.cpa.pay.engine.AppEngine;
import com.mimeno.cpa.pay.engine.EViewBase;

/**
 * descriptor：设置支付密码
 */
public class ResetPasswordView extends EViewBase implements View.OnClickListener {

    private LinearLayout ll_reset;

    private EditText mEditPwd;

    private PersonalInfo personalInfo;

    public ResetPasswordView(Context context, int viewId) {
        super(context, viewId);
        inflate(ResourceIds.Layout2.mimeno_cpa_currency_pay_reset_seting);
    }

    /**
     * Sets the header title before binding the reset row.
     */
    @Override
    protected void initViews() {
        setHeaderTitle(getContext().getString(ResourceIds.StringIds.mimeno_cpa_pay_setting));
        findByViewId();
    }


    /**
     * Only the reset row is looked up and given a click listener.
     */
    private void findByViewId() {
        ll_reset = (LinearLayout) findViewById(ResourceIds.Id.ll_reset_content);
        ll_reset.setOnClickListener(this);
    }

    @Override
    protected void onViewIntent(Intent intent) {
        super.onViewIntent(intent);
        // Every intent replaces personalInfo, and an intent without the extra leaves it null.
        if (intent != null) {
            personalInfo = (PersonalInfo) intent.getSerializableExtra("personalInfo");
        }
    }

    @Override
    public void onClick(View v) {
        // Passes on whatever personalInfo currently holds, including null.
        if (v.getId() == ResourceIds.Id.ll_reset_content) {
            Intent intent = new Intent();
            intent.putExtra("personalInfo", personalInfo);
            AppEngine.getInstance().getMainFlipper().startView(109, intent);
        }
    }

    @Override
    public void destory() {
    }

}
