/*
 * About screen. initUI titles the bar and gives it a back button that finishes the activity, shows
 * the app name and a "Version:" string read from the installed package, and reflows the content
 * text that is already in the layout. Tapping the privacy link opens DuteAboutActivity on a
 * privacy page under the server base URL.
 */
package com.mimeno.app.market.activity.center;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.common.api.ServerUrls;
import com.mimeno.common.util.TextSpanUtils;
import com.mimeno.res.AppResources;

public class AboutActivity extends BaseActivity {
    private TextView contentView;
    private TextView privacyPolicyView;

    private CommonTitleView titleBar;
    private TextView appNameView;
    private TextView appVersionView;

    @Override
    protected int getLayoutResId() {
        return AppResources.layout.mimeno_activity_about;
    }

    @Override
    protected void findViews() {
        contentView = (TextView)findViewById(AppResources.id.mimeno_about_tv_content);
        privacyPolicyView = (TextView) findViewById(AppResources.id.mimeno_about_tv_privacy_policy);
        this.titleView = this.titleBar = (CommonTitleView) this.findViewById(AppResources.id.game_about_title);
        appNameView = (TextView) this.findView(AppResources.id.mimeno_about_tv_app_name);
        appVersionView = (TextView) this.findView(AppResources.id.mimeno_about_tv_app_version);
    }

    @Override
    protected void setEvent() {
        privacyPolicyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The address is built at tap time from the current ServerUrls base URL plus a
                // fixed path, so it follows whatever base URL is set at that moment.
                String privacyUrl = ServerUrls.getBaseUrl()+"/circle/privacy_protection";//隐私保护
                DuteAboutActivity.Launcher.start(AboutActivity.this, privacyUrl, 2);
            }
        });
    }

    @Override
    protected void initUI() {
        initTitleBar();
        this.appNameView.setText(AppResources.string.app_name_dute);
        this.appVersionView.setText(getVersionName());
        // contentView is rewritten with its own current text, so the layout must already supply
        // that text before initUI runs.
        TextSpanUtils.setMultilineText(this, contentView, contentView.getText().toString(), 20, 9);

    }

    /**
     * Reads this app's own PackageInfo with no flags; a versionName of "2.1.0" gives
     * "Version:2.1.0". If the lookup throws NameNotFoundException, the trace is printed and an
     * empty string is returned, which leaves the version view blank.
     */
    private String getVersionName() {
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            if (null != packageInfo) {
                return String.format("Version:%s", packageInfo.versionName);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    private void initTitleBar() {
        this.titleBar.setCenterTitle("关于");
        this.titleBar.setTitleReturnVisibility(true);
        CommonTitleView.TitleClickListener titleClickListener = new CommonTitleView.TitleClickListener() {
            @Override
            public void onLeftClick() {
                AboutActivity.this.finish();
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
        };
        this.titleBar.setMainClickListener(titleClickListener);
    }

    @Override
    protected void initData() {

    }
}
