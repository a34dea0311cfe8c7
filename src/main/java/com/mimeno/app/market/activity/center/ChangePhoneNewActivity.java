/*
 * Shows the bound phone number and allows the unbind step only when no number is set. initUI reads
 * the number from CpaOwnedSdk and enables or disables the next row. Tapping the row opens
 * UnbindMobileDialog. setEvent registers a ListenerRegistry request listener that closes this
 * screen, and onDestroy removes it.
 */
package com.mimeno.app.market.activity.center;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeno.res.AppResources;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.util.AppUtils;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.UnbindMobileDialog;
import com.mimeno.cpa.entity.PluginCPAUserInfo;
import com.mimeno.cpa.openapi.CpaOwnedSdk;

public class ChangePhoneNewActivity extends BaseActivity {

    private RelativeLayout nextLayout;
    private TextView phoneText;
    private ListenerRegistry.RequestListener finishListener;

    @Override
    protected int getLayoutResId() {
        return AppResources.Layout2.mimeno_activity_alter_pwd_new;
    }

    @Override
    protected void findViews() {
        nextLayout = (RelativeLayout) findViewById(AppResources.Id.btn_next);
        phoneText = (TextView) findViewById(AppResources.Id.tv_phone);
        CommonTitleView title = (CommonTitleView) findViewById(AppResources.Id.dy_commont_titleview);
        titleView = title;
        AppUtils.initTitleBarRes(this, title, AppResources.StringRes2.mimeno_replace_bind_phone);
    }

    @Override
    protected void setEvent() {
        View.OnClickListener clickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (v == nextLayout){
                    UnbindMobileDialog dialog = new UnbindMobileDialog(ChangePhoneNewActivity.this);
                    dialog.show();

                }
            }
        };
        nextLayout.setOnClickListener(clickListener);

        // Any request broadcast from the registry closes this screen, not only ones raised by the
        // unbind dialog.
        finishListener = new ListenerRegistry.RequestListener() {
            @Override
            public void onRequest() {
                finish();
            }
        };
        ListenerRegistry.getInstance().addRequestListener(finishListener);
    }

    @Override
    protected void initUI() {
        PluginCPAUserInfo userInfo = CpaOwnedSdk.getPluginCPAUserInfo();
        phoneText.setText(userInfo.mobile);
        //当手机号为空时，才可继续换绑手机号
        if(TextUtils.isEmpty(userInfo.mobile)){
            nextLayout.setEnabled(true);
        } else {
            nextLayout.setEnabled(false);
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * Unregisters the same listener instance that setEvent added, then clears the field so a
     * repeat call does nothing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (finishListener != null) {
            ListenerRegistry.getInstance().removeRequestListener(finishListener);
            finishListener = null;
        }
    }

}
