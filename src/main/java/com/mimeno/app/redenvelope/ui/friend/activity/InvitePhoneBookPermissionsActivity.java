/*
 * Explains why the phone-book invite screen cannot open yet and offers one confirm action to
 * resolve it. initUI reads whether contacts access is granted and the saved contact-match flag for
 * the current user id. If access is missing, it fills permission tips (only when fromType is set).
 * If access exists but matching is stored as false, it shows the logged-in phone number and a
 * match tip. onClick repeats the same two-way choice: it opens the permission settings, or saves
 * matching as true and opens the invite phone book screen, and either way the activity finishes.
 * With access granted and a match flag that is true or null, the confirm button does nothing.
 */
package com.mimeno.app.redenvelope.ui.friend.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.TypeReference;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.redenvelope.resource.RedEnvelopeRes;
import com.mimeno.app.redenvelope.util.RedEnvelopeNavigator;
import com.mimeno.common.library.floatwindow.permission.PermissionSettingsHelper;
import com.mimeno.common.util.CommonPrefs;
import com.mimeno.common.util.ContactsPermissionHelper;
import com.mimeno.cpa.openapi.CpaOwnedSdk;

import java.util.Map;

public class InvitePhoneBookPermissionsActivity extends BaseActivity implements View.OnClickListener{

    private CommonTitleView commonTitleView;
    private TextView confirmButton;
    private TextView permissionTipsView;
    private TextView permissionSettingView;

    /**
     * Read once in initUI and reused by onClick, so granting access while this screen is open does
     * not change what confirm does.
     */
    private boolean hasContactsPermission;
    /**
     * Nullable; both initUI and onClick treat null the same as true.
     */
    private Boolean isPhoneBound;
    String serializedArgs;
    private String fromType;

    @Override
    protected void fetchArgsFromIntent(Bundle bundle) {
        ARouter.getInstance().inject(this);
        if(serializedArgs != null){
            Map<String,String> args = JsonHelper.getInstance().fromJson(serializedArgs,  new TypeReference<Map<String, String>>(){});
            if(args !=null){
                // This screen reads the key "fromType".
                fromType = args.get("fromType");
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return RedEnvelopeRes.LayoutRes2.mimeno_activity_invite_phone_book_permissions;
    }

    @Override
    protected void findViews() {
        commonTitleView = (CommonTitleView) findViewById(RedEnvelopeRes.ViewIds.title_bar);
        titleView = commonTitleView;
        confirmButton = (TextView) findViewById(RedEnvelopeRes.ViewIds.tv_confirm);
        permissionTipsView = (TextView) findViewById(RedEnvelopeRes.ViewIds.tv_open_permissions);
        permissionSettingView = (TextView) findViewById(RedEnvelopeRes.ViewIds.tv_open_permissions_setting);
    }

    @Override
    protected void setEvent() {
        confirmButton.setOnClickListener(this);

        commonTitleView.setMainClickListener(new CommonTitleView.TitleClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void OnSubmitClick() {

            }

            @Override
            public void onRightClick() {

            }

            @Override
            public void onSecondRightClick() {

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initUI() {
        commonTitleView.setCenterTitle("通讯录好友");
        commonTitleView.setTitleReturnVisibility(true);

        hasContactsPermission = ContactsPermissionHelper.getInstance().hasContactsAccess();
        isPhoneBound = CommonPrefs.getInstance().getContactMatch(CpaOwnedSdk.getCpaUserId());

        if (!hasContactsPermission) {
            // With no fromType, the tip views keep the text from the layout.
            if (!TextUtils.isEmpty(fromType)) {
                permissionTipsView.setText(getResources().getText(RedEnvelopeRes.StringRes2.mimeno_red_envelop_tips_contract_permissions_say));
                permissionSettingView.setText(getResources().getText(RedEnvelopeRes.StringRes2.mimeno_red_envelop_tips_contract_permissions_setting_say));
                permissionTipsView.setGravity(Gravity.LEFT);
                permissionSettingView.setGravity(Gravity.LEFT);
            }
        } else if (isPhoneBound != null && !isPhoneBound) {
            String phoneNumber = "";
            // Falls back from mobile to userCard. If both are empty, the label shows no number.
            if (!TextUtils.isEmpty(CpaOwnedSdk.getPluginCPAUserInfo().mobile)) {
                phoneNumber = CpaOwnedSdk.getPluginCPAUserInfo().mobile;
            } else if (!TextUtils.isEmpty(CpaOwnedSdk.getPluginCPAUserInfo().userCard)) {
                phoneNumber = CpaOwnedSdk.getPluginCPAUserInfo().userCard;
            }
            permissionTipsView.setText("登录的手机号：" + phoneNumber);
            permissionSettingView.setText(getResources().getText(RedEnvelopeRes.StringRes2.mimeno_red_envelop_tips_contract_match_permissions_setting_say));
            permissionTipsView.setGravity(Gravity.CENTER);
            permissionSettingView.setGravity(Gravity.CENTER);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == confirmButton) {
            if (!hasContactsPermission) {
                // The permission state is not re-read here; a later launch of this screen
                // evaluates it again.
                PermissionSettingsHelper.getInstance().openPermissionSettings(this);
                finish();
            } else if (isPhoneBound != null && !isPhoneBound) {
                // Saves matching as true for this user id, so a later visit no longer takes the
                // match branch.
                CommonPrefs.getInstance().saveContactMatch(CpaOwnedSdk.getCpaUserId(), true);

                RedEnvelopeNavigator.getInstance().openInvitePhoneBook(this);
                finish();
            }
        }
    }
}
