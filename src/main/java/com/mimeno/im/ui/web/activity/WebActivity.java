/*
 * Screen that shows an HTML page bundled in the app's assets inside a WebView, under a common
 * title bar, with a button that opens the system Settings app. BaseActivity drives it through
 * template methods. findViews looks up the views and configures the WebView, setEvent wires the
 * back action and the button, initUI sets the title, and initData loads the page.
 */
package com.mimeno.im.ui.web.activity;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.im.ImResource;

public class WebActivity extends BaseActivity{

    private CommonTitleView titleBar;
    private WebView webView;
    private Button allowVisitButton;

    /**
     * Builds an explicit intent with no extras, so a screen started from it receives no
     * arouter_object_key value.
     */
    public static Intent createIntent(Context context){
        return new Intent(context, WebActivity.class);
    }

    // 由 ARouter 注入
    String objectKey;

    @Override
    protected int getLayoutResId() {
        return ImResource.ImLayout.mimeno_im_activity_web;
    }

    @Override
    protected void findViews() {
        // Also stores the bar in the inherited titleView field. setEvent and initUI dereference
        // titleBar, so findViews has to run before them.
        titleView = titleBar = (CommonTitleView) findView(ImResource.ImId.web_title_bar);
        webView = (WebView) findView(ImResource.ImId.web);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Wide viewport together with overview mode lets the page lay out at its viewport width
        // and open zoomed out to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        allowVisitButton = (Button)findView(ImResource.ImId.mimeno_im_allow_app_visit);
    }

    @Override
    protected void setEvent() {
        titleBar.setMainClickListener(new CommonTitleView.TitleClickListener() {
            @Override
            public void onLeftClick() {
                WebActivity.this.finish();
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
        allowVisitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SETTINGS opens the device's main Settings screen, not one specific page.
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initUI() {
        titleBar.setCenterTitle(WebActivity.this.getString(ImResource.ImString.mimeno_im_net_nc_title));
        titleBar.setTitleReturnVisibility(true);
    }

    @Override
    protected void initData() {
        webView.loadUrl("file:///android_asset/unconnect_network_tips.html");
    }
}
