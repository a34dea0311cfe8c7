/*
 * Shows a complaint web page in a WebView and lets the page pick images from the device. findViews
 * reads user_id and sourceType from the intent. initData configures the WebView, loads the address
 * from buildComplaintUrl, and installs a chrome client whose file chooser opens an image picker
 * with request code 5. onActivityResult hands a request-code-5 result to the stored
 * filePathCallback and a request-code-4 result to uploadCallback. The title bar's back button
 * finishes with RESULT_OK.
 */
package com.mimeno.im.ui.userinfo.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.common.api.ServerUrls;
import com.mimeno.cpa.entity.openapi.GameUserInfo;
import com.mimeno.cpa.openapi.utils.StoreGameUserDatas;
import com.mimeno.im.ImResource;

/**
 * 投诉
 */

public class ComplaintActivity extends BaseActivity {

    private CommonTitleView titleBar;
    private WebView webView;
    /**
     * Taken from the "user_id" extra and appended to the URL as is; a missing extra leaves it
     * null.
     */
    private String userId;
    //文件选择器回调
    private ValueCallback<Uri[]> filePathCallback;
    // 最近回调file类型
    private WebChromeClient.FileChooserParams fileChooserParams;
    //单个文件回调
    private ValueCallback<Uri> uploadCallback;
    //进入页面数据来源
    private int sourceType;

    @Override
    protected int getLayoutResId() {
        return ImResource.ImLayout.mimeno_im_activity_complaint;
    }

    @Override
    protected void findViews() {
        titleBar = findView(ImResource.ImId.user_info_title_bar);
        titleView = titleBar;
        webView = findViewById(ImResource.ImId.web_view);
        Intent intent = getIntent();
        if (intent != null) {
            userId = intent.getStringExtra("user_id");
            sourceType = intent.getIntExtra("sourceType", 0);
        }
    }

    @Override
    protected void setEvent() {
        titleBar.setMainClickListener(new CommonTitleView.TitleClickListener() {
            @Override
            public void onLeftClick() {
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onRightClick() {
            }

            @Override
            public void onSecondRightClick() {
            }

            @Override
            public void OnSubmitClick() {
            }
        });

    }

    @Override
    protected void initUI() {
        titleBar.setCenterTitle("投诉");
        titleBar.setTitleReturnVisibility(true);
    }

    @Override
    protected void initData() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);// 自适应屏幕
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // Serves cached content even when it has expired, and uses the network only when nothing
        // is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);

        // The address is "" when there is no logged-in user info or the certificate is empty.
        String url = buildComplaintUrl();
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });

        webView.setWebChromeClient(new FileChooserWebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                ComplaintActivity.this.filePathCallback = filePathCallback;
                ComplaintActivity.this.fileChooserParams = fileChooserParams;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);//调用android的图库
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.putExtra("return-data", true);
                intent.setType("image/*");
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                // Request code 5 is the value onActivityResult matches to route the result to
                // filePathCallback.
                startActivityForResult(Intent.createChooser(intent, "选择相册"), 5);
                return true;
            }
        });
    }

    /**
     * FileChooserParams.parseResult, used below, is only available from API 21.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // 原生选择图片
        if (requestCode == 4) {
            if (null == uploadCallback) {
                return;
            }
            if (intent == null) {
                uploadCallback.onReceiveValue(null);
                uploadCallback = null;
            } else {
                // A result code other than RESULT_OK delivers null, which the page sees as a
                // cancelled pick.
                Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
                uploadCallback.onReceiveValue(result);
                uploadCallback = null;
            }
        } else if (requestCode == 5) {
            if (filePathCallback != null) {
                if (intent != null) {
                    intent.getStringArrayListExtra("data");
                    // parseResult turns the result code and intent into a Uri array, or null for a
                    // cancelled result, and the callback is then released.
                    filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
                    filePathCallback = null;
                } else {
                    // On a null intent, null is delivered and the callback field is left set.
                    filePathCallback.onReceiveValue(null);
                }
            }
        }
    }

    /**
     * 投诉页面地址
     */
    private String buildComplaintUrl() {
        // For userId "42", certificate "abc" and sourceType 0, the result is the circle base URL
        // followed by "/complaint/?userId=42&userCertificate=abc&sourceType=0". The parameters are
        // concatenated without URL encoding.
        GameUserInfo gameUserInfo = StoreGameUserDatas.getInstance().getGameUserInfo();
        if (gameUserInfo == null || TextUtils.isEmpty(gameUserInfo.userCertificate)) {
            return "";
        }
        String url = ServerUrls.getCircleUrl() + "/complaint/?userId=" + userId + "&userCertificate=" + gameUserInfo.userCertificate + "&sourceType=" + sourceType;
        return url;
    }

}
