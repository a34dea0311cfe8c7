/*
 * Web page for a gift or activity, with an optional game run button and a share entry.
 * fetchArgsFromIntent parses a JSON string map injected by ARouter. initData wires the web client,
 * sets the title, and either loads the page at once or first fetches game info for the run button.
 * Every page load sends an "ext" header carrying installStatus, which loadUrl works out from the
 * system or the local install database. Install events from ListenerRegistry, login and logout
 * reload the page with a fresh header. The listeners registered in initData are removed in
 * onDestroy.
 */
package com.mimeno.app.market.activity.center;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.TypeReference;
import com.mimeno.app.market.bean.GameInstalledBean;
import com.mimeno.app.market.dao.factory.DaoFactory;
import com.mimeno.app.market.dao.factory.InstalledGameDao;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.entity.ApklResult;
import com.mimeno.app.market.entity.CommonGameDataDetail;
import com.mimeno.app.market.entity.ExtHeader;
import com.mimeno.app.market.pageaction.UrlHandler;
import com.mimeno.app.market.http.HttpClient;
import com.mimeno.app.market.myview.ApkRunButton;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.myview.ShareDialog;
import com.mimeno.app.market.util.ActivityNavigator;
import com.mimeno.app.market.util.FileAppUtil;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.LoginUtil;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.common.util.UrlUtils;
import com.mimeno.common.webview.CommonX5Webview;
import com.mimeno.res.AppResources;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ActGiftsWebviewActivity extends BaseActivity implements ListenerRegistry.StatusListener, ListenerRegistry.ApkResultListener{

    /**
     * Filled by ARouter injection before fetchArgsFromIntent parses it. It stays null when the
     * extra is absent, which leaves every argument at its default.
     */
    String objectKey;
    private CommonX5Webview webView;
    private ApkRunButton runButton;
    private String url;
    private String gameId;
    private CommonTitleView commonTitle;
    private UrlHandler webClientHelper;
    private String packageName;
    private String title;
    private int showType;
    /**
     * Sent to the page as 1 for installed and 0 otherwise. loadUrl only ever raises it to 1, while
     * updateInstallStatus can set either value.
     */
    private int installStatus = 0;

    private ShareDialog shareDialog;
    /**
     * Launch source read from int_fromWhere. Values 1 and 2 show the share button, 2 selects share
     * type 2, and 1 sends a refresh notice on destroy.
     */
    private int fromWhere = -1;
    private String logoPath;
    private String shareTitle;
    private int objectId;

    @Override
    protected void fetchArgsFromIntent(Bundle bundle) {
        super.fetchArgsFromIntent(bundle);
        // Injection has to run before objectKey is read below; without it, objectKey stays null.
        ARouter.getInstance().inject(this);
        Map<String, String> map = null;
        if (this.objectKey != null) {
            map = JsonHelper.getInstance().fromJson(this.objectKey, new TypeReference<Map<String, String>>() {
            });
        }

        if (map != null) {
            this.url = map.get("str_tryLoadUrl");
            this.putPageStatisticsExtData("url",UrlUtils.getUrlPrefix2(url));
            this.gameId = map.get("str_gameId");
            this.title = map.get("str_title");
            // Both int_ keys must be present and numeric, since Integer.parseInt throws
            // NumberFormatException on null or non-numeric text.
            this.fromWhere = Integer.parseInt(map.get("int_fromWhere"));
            this.objectId = Integer.parseInt(map.get("int_objectId"));
        }
    }

    @Override
    protected int getLayoutResId() {
        return AppResources.layout.mimeno_activity_act_gifts_detail_webview;
    }

    @Override
    public void findViews() {
        this.titleView = this.commonTitle = (CommonTitleView) this.findView(AppResources.id.dev_iclap_common_title);
        FrameLayout webviewContainer = (FrameLayout) this.findViewById(AppResources.id.webView_container);
        webView = new CommonX5Webview(this);
        webView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        webviewContainer.addView(webView);
        this.runButton = (ApkRunButton) findViewById(AppResources.id.gamedetail_progress_btn);
        this.runButton.setShowSpecial(true);
        // The run button stays hidden until game info arrives in initData.
        this.runButton.setVisibility(View.GONE);
        this.runButton.setBtnTextSize(18);
        shareDialog = new ShareDialog(this);
    }

    @Override
    protected void setEvent() {
        commonTitle.setMainClickListener(new CommonTitleView.TitleClickListener() {
            @Override
            public void onLeftClick() {
                goBackOrFinish();
            }

            @Override
            public void OnSubmitClick() {

            }

            @Override
            public void onRightClick() {

            }

            @Override
            public void onSecondRightClick() {
                shareDialog.showWithListener(commonTitle.getIvTitleSecondImg(), new ShareDialog.OnShareListener() {
                    @Override
                    public void onShare() {
                        // Sharing goes ahead only when LoginUtil.checkLogin returns true. The
                        // share type is 2 for fromWhere 2 and 3 otherwise, and logoPath is null
                        // unless game info was loaded.
                        if (LoginUtil.checkLogin(ActGiftsWebviewActivity.this)) {
                            int type = 3;
                            if (fromWhere == 2) {
                                type = 2;
                            }
                            ActivityNavigator.getInstance().openShareDynamic(ActGiftsWebviewActivity.this, logoPath, shareTitle, objectId, type);
                        }

                    }
                });
            }
        });
    }

    private void goBackOrFinish() {
        // Back first walks the web view's own history, and finishes only when there is none.
        if (webView.getWebView().canGoBack()) {
            webView.getWebView().goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void initUI() {
        commonTitle.setTitleReturnVisibility(true);
        commonTitle.setBackgroundColor(getResources().getColor(AppResources.color.colorPrimary));
        commonTitle.setCenterTitle(AppResources.string.mimeno_game_gift_title_txt);
        commonTitle.setCenterTextColor(getResources().getColor(AppResources.color.white));
        commonTitle.setSecondImg(AppResources.drawable.mimeno_share_btn);
        if (fromWhere == 2 || fromWhere == 1) {
            commonTitle.setSecondImgVisibility(true);
        } else {
            commonTitle.setSecondImgVisibility(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.webView.pauseWebView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.webView.resumeWebView();
    }

    @Override
    public void onDestroy() {
        // The web view is destroyed before super.onDestroy. Afterwards a fromWhere 1 launch sends
        // a refresh notice, and both listeners are removed so the registry stops calling this
        // activity.
        if (null != webView) {
            webView.destroyWebView();
        }
        super.onDestroy();
        if (1 == fromWhere) {
            ListenerRegistry.getInstance().notifyRefresh();
        }
        ListenerRegistry.getInstance().removeStatusListener(this);
        ListenerRegistry.getInstance().removeApkResultListener(this);
    }

    @Override
    public void initData() {
        this.webClientHelper = new UrlHandler();

        webView.setWebClientListener(new CommonX5Webview.WebClientListener() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return webClientHelper.handleUrl(ActGiftsWebviewActivity.this, view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {

            }

            @Override
            public void onPageStarted(String url) {
            }

            @Override
            public void onReceivedError(String url) {

            }

            @Override
            public void onReceivedTitle(String title) {
                // A page title replaces the center title only if it is not blank, does not start
                // with "http", and the center title is still empty, so a title passed in the
                // arguments always wins.
                if (!TextUtils.isEmpty(title) && !title.trim().equals("")) {
                    if (title.startsWith("http") || title.startsWith("https")) {
                        return;
                    }

                    if (!TextUtils.isEmpty(commonTitle.getCenterTitle().getText().toString())) {
                        return;
                    }
                    commonTitle.setCenterTitle(title);
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(String url) {
                return null;
            }
        });
        // Clearing first leaves the center title empty when no title argument was given, and that
        // empty title is what lets onReceivedTitle fill it later.
        commonTitle.setCenterTitle("");
        if (!TextUtils.isEmpty(title)) {
            commonTitle.setCenterTitle(title);
        }

        // Only a positive all-digit gameId fetches game info before the page loads. Values such as
        // "", "abc" or "0" load the page at once. On failure the button is hidden and the page
        // loads without the game.
        if (TextUtils.isEmpty(gameId) || !TextUtils.isDigitsOnly(gameId) || Integer.parseInt(gameId) <= 0) {
            this.loadUrl();
        } else {
            // Each outcome ends in one loadUrl on the UI thread, so the page loads whether or not
            // game info arrives. On success, packageName and showType are set first so that
            // loadUrl can work out installStatus. A digit-only gameId beyond int range, such as
            // "3000000000", makes Integer.parseInt in the check above throw NumberFormatException.
            HttpClient.getGameRunInfo(gameId, new PageCallback() {
                @Override
                public void onSuccess(Object objects) {
                    bindDetail((CommonGameDataDetail) objects);
                }

                public void bindDetail(final CommonGameDataDetail detail) {
                    if (null != detail && null != detail.Data) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                runButton.setGameInfo(detail.Data);
                                runButton.setVisibility(View.VISIBLE);
                                logoPath = detail.Data.logoPath;
                                packageName = detail.Data.getPackageName();
                                showType = detail.Data.getShowType();
                                loadUrl();
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadUrl();
                            }
                        });
                    }

                }

                @Override
                public void onFailure(Throwable t, int errorNo, String errorMsg, boolean netWorkError) {
                    ActGiftsWebviewActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            runButton.setVisibility(View.GONE);
                            loadUrl();
                        }
                    });

                }
            });
        }

        // shareTitle comes from the title argument even when the page later supplies its own
        // title.
        shareTitle = title;
        // Registered here and removed in onDestroy. Events that arrive before game info sets
        // packageName are ignored by updateInstallStatus.
        ListenerRegistry.getInstance().addStatusListener(this);
        ListenerRegistry.getInstance().addApkResultListener(this);
    }

    private void loadUrl() {
        // Nothing loads without a url. With no packageName, the header carries the current
        // installStatus, which is 0 at first.
        if (TextUtils.isEmpty(url)||null == webView) {
            return;
        }

        if (!TextUtils.isEmpty(packageName)) {
            // showType 1 asks the system whether the package is installed. Any other showType uses
            // the local record for that package and showType: installState 1 counts as installed,
            // and otherwise a recorded file that still exists marks the record installed, both in
            // memory and in the database.
            if (showType == 1) {
                if (FileAppUtil.isAppInstalled(packageName)) {
                    installStatus = 1;
                }
            } else {
                // Look up the local record; a downloaded file that still exists counts as installed
                InstalledGameDao installedGameDao = DaoFactory.createInstalledGameDao(
                        getApplicationContext());
                GameInstalledBean gameInstalledBean = installedGameDao
                        .findByPackageAndShowType(packageName, showType);
                if (gameInstalledBean != null) {
                    if (gameInstalledBean.getInstallState() == 1) {
                        installStatus = 1;
                    } else {
                        if (!TextUtils.isEmpty(gameInstalledBean.getFilePath()) && new File(gameInstalledBean.getFilePath()).exists()) {
                            gameInstalledBean.setInstallState(1);
                            installedGameDao.updateInstallState(gameInstalledBean.getId(), 1);
                            installStatus = 1;
                        }
                    }
                }
            }
        }

        // The page receives installStatus as a JSON-encoded ExtHeader in the "ext" request header;
        // for example, installStatus is 1 once the package is found installed.
        Map<String, String> extraHeaders = new HashMap<String, String>();
        ExtHeader extHeader = new ExtHeader();
        extHeader.installStatus = installStatus;
        extraHeaders.put("ext", JsonHelper.getInstance().toJson(extHeader));
        webView.loadUrlWithHeaders(this.url, extraHeaders);
    }

    /**
     * Login and logout reload the page, so it is fetched again with the same install header logic.
     */
    @Override
    protected void onUserLogin() {
        this.loadUrl();
    }

    @Override
    public void onUserLoginOut() {
        this.loadUrl();
    }

    @Override
    public void onApkResult(ApklResult apkl) {
        if (null != apkl) {
            this.updateInstallStatus(apkl.status, apkl.packageName);
        }
    }

    @Override
    public void onStatus(boolean intResult, String packageName) {
        this.updateInstallStatus(intResult, packageName);
    }

    private void updateInstallStatus(boolean intResult, String packageName) {
        // Only events for this page's game count, and a null this.packageName never matches.
        // intResult true sends 1 and false sends 0, and the page reloads at once with that header
        // without rechecking the database.
        if (!TextUtils.isEmpty(packageName) && packageName.equals(this.packageName)) {
            installStatus = intResult ? 1 : 0;
            Map<String, String> extraHeaders = new HashMap<String, String>();
            ExtHeader extHeader = new ExtHeader();
            extHeader.installStatus = installStatus;
            extraHeaders.put("ext", JsonHelper.getInstance().toJson(extHeader));
            webView.loadUrlWithHeaders(this.url, extraHeaders);
        }
    }

    @Override
    public void onStatusText(String text) {

    }
}
