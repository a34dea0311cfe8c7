package com.mimeno.app.market.pageaction;

import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.http.HttpUrls;
import com.mimeno.app.market.myview.CustomAlertDialog;
import com.mimeno.app.market.myview.PromptDialog;
import com.mimeno.app.market.util.Base64Util2;
import com.mimeno.app.market.util.DeviceInfo;
import com.mimeno.app.market.util.DialogUtil;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.LoginUtil;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.app.redenvelope.entity.UserCashInfo;
import com.mimeno.app.redenvelope.entity.UserInfo;
import com.mimeno.app.redenvelope.util.ProtocolIntentHelper;
import com.mimeno.app.redenvelope.util.UserDataStore;
import com.mimeno.cash.CashService;
import com.mimeno.cpa.entity.PluginCPAUserInfo;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.cpa.openapi.utils.StoreGameUserDatas;
import com.mimeno.game.config.GameConfig;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.im.dialog.PaymentDialog;
import com.mimeno.im.entity.OrderSC;
import com.mimeno.im.entity.PayParamsBean;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.URLUtil;

import java.util.HashMap;
import java.util.Map;

public class UrlHandler {

	/**
	 * Reassigned on every dispatchUrl call to one of the two lazily created parsers below.
	 */
	private UrlParser parser;
	private PageInfoParser pageParser;
	private DialogInfoParser dialogParser;
	/**
	 * payDialog and payView are written when a payment starts and read by the submitPay callbacks,
	 * so a newer webPay request replaces the dialog and view that a pending result will touch.
	 */
	private PaymentDialog payDialog;
	private PageNavigator dispatcher = new PageNavigator();
	private View payView;


	/**
	 * Only the two WebView kinds are loaded; any other View is ignored without error.
	 */
	public static void loadUrlIntoView(View webPage, String url) {
		if (webPage instanceof android.webkit.WebView) {
			WebView webView = (android.webkit.WebView) webPage;
			loadTbsWebViewUrl(webView, url, null);
		} else if (webPage instanceof com.tencent.smtt.sdk.WebView) {
			com.tencent.smtt.sdk.WebView webView = (com.tencent.smtt.sdk.WebView) webPage;
			loadTbsWebViewUrl(webView, url, null);
		}
	}

	public static void loadTbsWebViewUrl(WebView webView, String url,
			Map<String, String> headers) {
		webView.loadUrl(url, buildHeaders(url, headers));
	}

	public static void loadTbsWebViewUrl(
			com.tencent.smtt.sdk.WebView webView, String url,
			Map<String, String> headers) {
		webView.loadUrl(url, buildHeaders(url, headers));
	}

	// Builds the request headers for the url and stores the "dybc" user cookie for it.
	public static Map<String, String> buildHeaders(String url,
			Map<String, String> headers) {
		// Everything in the try is best effort: if a lookup throws, for example on a null user
		// record, the headers gathered so far are kept, the cookie is not set, and caller headers
		// are still merged below.
		Map<String, String> allHeaders = new HashMap<String, String>();
		try {
			BaseApplication context = BaseApplication.getInstance();
			allHeaders.put("mimenoAgent", "mimenoWebClient/1.0");
			allHeaders.put("mimenoVersion", String.valueOf(getVersionCode(context)));
			allHeaders.put("phoneModel", Build.MODEL);
			allHeaders.put("systemVersion", Build.VERSION.SDK);
			allHeaders.put("systemVersionRelease", Build.VERSION.RELEASE);
			allHeaders.put("deviceId", "" + DeviceInfo.getDeviceId(context));
			allHeaders.put("imei", "" + DeviceInfo.getImei(context));
			allHeaders.put("androidId", "" + DeviceInfo.getAndroidId(context));
			allHeaders.put("deviceCode","" + DeviceInfo.getGeneratedDeviceId(context));

            JSONObject cookies = new JSONObject();

            String sessionId;
            // The certificate source depends on the url. Whitelisted H5 game pages use the CPA
            // plugin user and the feedback page uses the stored game user. Every other url uses
            // the app's own user, which also adds the userId, cash certificate and real name
            // headers.
            if (HttpUrls.inH5GameWhiteList(url)) {
                PluginCPAUserInfo userInfo = CpaOwnedSdk.getPluginCPAUserInfo();
                sessionId = userInfo.userCertificate;
            } else if (url.equals(HttpUrls.getUserFeedbackPageUrl())) {
                sessionId = StoreGameUserDatas.getInstance().getGameUserInfo().userCertificate;
            } else {
                UserInfo userInfo = UserDataStore.getInstance().getUserInfo();
                sessionId = userInfo.userCertificate;
                allHeaders.put("userId", userInfo.userId + "");

                UserCashInfo cashInfo = UserDataStore.getInstance().getUserCashInfo();
                if (!TextUtils.isEmpty(cashInfo.userCertificate)) {
                    allHeaders.put("cashUserCertificate", cashInfo.userCertificate);
                }
                PluginCPAUserInfo cpaInfo = CpaOwnedSdk.getPluginCPAUserInfo();
                if (cpaInfo != null && !TextUtils.isEmpty(cpaInfo.userRealname)) {
                    allHeaders.put("realName", cpaInfo.userRealname);
                }
            }
            // An empty certificate leaves out the header, but the cookie still records sessionId
            // as it is.
            if (!TextUtils.isEmpty(sessionId)) {
                allHeaders.put("userCertificate", sessionId);
            }
            PluginCPAUserInfo cpaInfo = CpaOwnedSdk.getPluginCPAUserInfo();
            if (cpaInfo != null) {
                cookies.put("userId", cpaInfo.userId);
                cookies.put("mobile", cpaInfo.mobile);
            }
			GameConfig.MetaInfo metaInfo = GameConfig.getMetaInfo(context);
			if (metaInfo != null) {
				allHeaders.put("appId", metaInfo.appId);
                cookies.put("appId", metaInfo.appId);
                allHeaders.put("appVersionId", metaInfo.versionId);
                cookies.put("appVersionId", metaInfo.versionId);
                allHeaders.put("spUserId", metaInfo.channelSid);
                cookies.put("spUserId", metaInfo.channelSid);
			}
			UserInfo userInfo = UserDataStore.getInstance().getUserInfo();
			if (userInfo != null) {
			    cookies.put("redPackUserCertificate", userInfo.userCertificate);
            }
            cookies.put("userCertificate", sessionId);
            cookies.put("deviceId", "" + DeviceInfo.getDeviceId(context));
            // The JSON is turned into bytes with the platform default charset and passed through
            // Base64Util2.encodeBytes and then encode before being stored.
            String cookiesStr = "dybc=" + Base64Util2.encode(Base64Util2.encodeBytes(cookies.toJSONString().getBytes()));
            Log.i("webView","cookieBase64>>>>set");
            CookieManager.getInstance().setCookie(url, cookiesStr);
        } catch (Exception ex) {
			ex.printStackTrace();
		}

		// Caller headers are merged last, so they override computed ones with the same name; for
		// example, a caller "userId" replaces the stored user id.
		if (headers != null && !headers.isEmpty()) {
			allHeaders.putAll(headers);
		}

		return allHeaders;
	}

	/**
	 * Same as handleUrlWithOptions with isChildAccount false.
	 */
	public final boolean handleUrl(Context context, View webPage, String url) {
		return handleUrlWithOptions(context, false, webPage, url);
	}

	/**
	 * Returns false only for empty urls and for non-network urls that start with http or ftp,
	 * which leaves loading to the caller; every other url is reported as handled.
	 */
	public final boolean handleUrlWithOptions(Context context,
			boolean isChildAccount, View webPage, String url) {

		if (TextUtils.isEmpty(url)) {
			return false;
		}

		if (!url.toLowerCase().startsWith("http://dywebpage/")) {
			String mainPageUrl = HttpUrls.getZhuanQuMainPageUrl();
			int queryIndex = mainPageUrl.indexOf("?");
			if (queryIndex > 0 && url.startsWith(mainPageUrl.substring(0, queryIndex))
					|| HttpUrls.inH5GameWhiteList(url)) {
				// Only this path loads with identity headers and cookie; with a null webPage the
				// url is still swallowed.
				if (webPage != null) {
					loadUrlIntoView(webPage, url);
				}
				return true;
			}
			String temUrl = url.toLowerCase();
			// The scheme is matched case-insensitively, but the url is passed on unchanged.
			if(temUrl.startsWith("dypush://")){
				ProtocolIntentHelper.startActivityByUri(context, url);
				return true;
			}
			if (null != webPage) {
				boolean isnet = URLUtil.isNetworkUrl(url);
				if (!isnet) {
					
					// Any other non-network scheme, such as tel:, is offered to the system as
					// ACTION_VIEW and counts as handled even when no activity accepts it.
					if (url.startsWith("http")||url.startsWith("https")||url.startsWith("ftp")) {
						return false;
					}
					try {
						Intent intent = new Intent();  
				        intent.setAction(Intent.ACTION_VIEW);  
				        intent.setData(Uri.parse(url));  
				        webPage.getContext().startActivity(intent);
					} catch (ActivityNotFoundException e) {
						// no installed app handles this scheme
					}
					return true;
				}
				// Ordinary network urls are loaded without buildHeaders, so they carry no identity
				// headers or cookie.
				if (webPage instanceof com.tencent.smtt.sdk.WebView) {
					((com.tencent.smtt.sdk.WebView) webPage).loadUrl(url);
				} else if (webPage instanceof android.webkit.WebView) {
					((android.webkit.WebView) webPage).loadUrl(url);
				}
			}
			// Without a webPage, a url that matched nothing above is reported as handled but not
			// loaded.
			return true;
		}

		dispatchUrl(context, isChildAccount, webPage, url);
		return true;
	}

	// Handles in-app protocol urls: dialogs, web payment and page jumps.
	private PendingIntent dispatchUrl(Context context, boolean isChildAccount,
			View webPage, final String url) {
		if (url == null || url.trim().equals("")) {
			return null;
		}

		// "type=dialog" anywhere in the url selects the dialog parser.
		if (url.contains("type=dialog")) {
			if (dialogParser == null) {
				dialogParser = new DialogInfoParser();
			}
			parser = dialogParser;
		} else {
			if (pageParser == null) {
				pageParser = new PageInfoParser();
			}
			parser = pageParser;
		}

		// webPay bypasses the parser. If LoginUtil.checkLogin fails, nothing is paid and null is
		// still returned.
		if (url.contains("type=webPay")) {
            if (LoginUtil.checkLogin(context)){
                Log.i("webView","url>>>>进入拦截头type=webPay 登录");
                payView = webPage;
                startPay(context,url);
            }
            return null;
		}
		
		// parseUrl gives null for blank or unparseable urls, or when the parser builds no action.
		BaseInfo info = parser.parseUrl(url);
		if (info == null) {
			return null;
		}
		
		if (info instanceof DialogInfo) {
			DialogInfo dialogInfo = (DialogInfo) info;
			showDialog(context, isChildAccount, webPage, dialogInfo);
			return null;
		}
		if (info instanceof PageInfo) {
			PageInfo pageInfo = (PageInfo) info;
			// Only this branch can yield a PendingIntent; handleUrlWithOptions ignores the return
			// value.
			return dispatcher.handlePageInfo(context, pageInfo, false);
		}
		
		return null;
	}


	/**
	 * The dialog type is compared ignoring case, and an unknown type shows nothing.
	 */
	private void showDialog(final Context context,
			final boolean isChildAccount, final View webPage,
			final DialogInfo info) {
		DyLog.logDebug("Grant", "showDialog>>info=" + info);
		// Only the message and the positive callback are passed on; title and button texts are not
		// used here.
		if ("activities".equalsIgnoreCase(info.getDialogType())) {
			DialogUtil.showFloatingDialog(context, isChildAccount, info.getMsg(), info.getPBtnCallback());
			return;
		}
		if ("prompt".equalsIgnoreCase(info.getDialogType())) {
			
			DialogUtil.showStyledDialog(context, isChildAccount, info.getTitle(), info.getMsg(),
					info.getDefaultText(), info.getPBtnText(), info.getCBtnText(), new PromptDialog.InputCallback() {
						
						@Override
						public void onResult(int result, String contentStr) {
							// Result 1 runs the cancel callback url and 2 the positive one, while
							// contentStr is not used. A callback goes back through
							// handleUrlWithOptions, so it may be any url handled here, including
							// another dialog.
							switch (result) {
							case 1:
								if (!TextUtils.isEmpty(info.getCBtnCallback())) {
									handleUrlWithOptions(context, isChildAccount,
											webPage, info.getCBtnCallback());
								}
								break;
							case 2:
								if (!TextUtils.isEmpty(info.getPBtnCallback())) {
									handleUrlWithOptions(context, isChildAccount,
											webPage, info.getPBtnCallback());
								}
								break;
							default:
								break;
							}
						}
					});

			return;
		}

		// The listener stays null when neither callback is set, so those dialogs get no click
		// handling.
		CustomAlertDialog.ButtonClickListener listener = null;
		if (!TextUtils.isEmpty(info.getPBtnCallback())
				|| !TextUtils.isEmpty(info.getCBtnCallback())) {
			listener = new CustomAlertDialog.ButtonClickListener() {

				@Override
				public void onDialogButtonClickListener(int which) {
					// Buttons 0 and 2 both run the positive callback, and 1 runs the cancel one.
					switch (which) {
					case 1:
						if (!TextUtils.isEmpty(info.getCBtnCallback())) {
							handleUrlWithOptions(context, isChildAccount,
									webPage, info.getCBtnCallback());
						}
						break;
					case 0:
						if (!TextUtils.isEmpty(info.getPBtnCallback())) {
							handleUrlWithOptions(context, isChildAccount,
									webPage, info.getPBtnCallback());
						}
						break;
					case 2:
						if (!TextUtils.isEmpty(info.getPBtnCallback())) {
							handleUrlWithOptions(context, isChildAccount,
									webPage, info.getPBtnCallback());
						}
						break;
					default:
						break;
					}
				}
			};
		}

		// Alert gets only the positive button text; confirm below also gets the cancel text.
		if ("alert".equalsIgnoreCase(info.getDialogType())) {
			DialogUtil.showAlertCancelable(context, isChildAccount,
					info.getTitle(), info.getMsg(), info.getPBtnText(),
					listener);
			return;
		}

		if ("confirm".equalsIgnoreCase(info.getDialogType())) {
			DialogUtil.showAlertWithTwoButtons(context, isChildAccount,
					info.getTitle(), info.getMsg(), info.getPBtnText(),
					info.getCBtnText(), listener);
			return;
		}
	}

	/**
	 * Returns -1 when the package lookup fails, which is sent as "-1" in the mimenoVersion header.
	 */
	private static int getVersionCode(Context context) {
		PackageManager pack = context.getPackageManager();
		int version = -1;
		try {
			PackageInfo info = pack.getPackageInfo(context.getPackageName(), 0);
			version = info.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return version;
	}


	/**
	 * Nothing is shown when parsePayParams returns null; confirming the dialog submits the same
	 * params object.
	 */
	private void startPay(Context context, String url) {
		PayParamsBean payParams = parsePayParams(url);
		if (payParams!=null){
			payDialog=new PaymentDialog(context,payParams){
				@Override
				protected void onPayConfirmed() {
					UrlHandler.this.submitPay(payParams);
				}
			};
			payDialog.show();
		}

	}

	/**
	 * channelOrderNo and money are required: "…?type=webPay&channelOrderNo=A1" with no money
	 * returns null. The other fields may be null, and fromType is always 2.
	 */
	private PayParamsBean parsePayParams(String url) {
		Uri uri = Uri.parse(url);
		final String channelOrderNo = uri.getQueryParameter("channelOrderNo");
		String goodsName = uri.getQueryParameter("goodsName");
		String money = uri.getQueryParameter("money");
		String channelCallbackUrl = uri.getQueryParameter("callbackUrl");
		String goodsDesc = uri.getQueryParameter("goodsDesc");
		String orderRemark = uri.getQueryParameter("orderRemark");
		if (TextUtils.isEmpty(channelOrderNo)||TextUtils.isEmpty(money)){
			return null;
		}
		Log.i("webView","支付参数>>>>channelOrderNo:"+channelOrderNo+"  goodsName:"+goodsName+" money:"+money);

		PayParamsBean payParamsBean=new PayParamsBean();
		payParamsBean.money=money;
		payParamsBean.channelOrderNo=channelOrderNo;
		payParamsBean.goodsName=goodsName;
		payParamsBean.channelCallbackUrl=channelCallbackUrl;
		payParamsBean.goodsDesc=goodsDesc;
		payParamsBean.orderRemark=orderRemark;
		payParamsBean.fromType= 2;

		return payParamsBean;

	}

	private void submitPay(PayParamsBean payParams) {
		// payAssets, payScene, payType and payToken are not filled in by parsePayParams.
		CashService.payByAssets(payParams.channelOrderNo+"", payParams.orderRemark,payParams.goodsName,
				payParams.goodsDesc, payParams.money, payParams.payAssets, payParams.payScene, payParams.payType,
				payParams.payToken, payParams.channelCallbackUrl, new PageCallback() {
					@Override
					public void onSuccess(Object o) {
						OrderSC orderSC= (OrderSC) o;
						ToastUtil.getInstance().showToast("支付成功!");
						// On success the view that requested the payment is reloaded, so the page
						// can show the new state.
						if (payView!=null){
							if (payView instanceof android.webkit.WebView) {
								WebView webView = (WebView) payView;
								webView.reload();
							} else if (payView instanceof com.tencent.smtt.sdk.WebView) {
								com.tencent.smtt.sdk.WebView webView = (com.tencent.smtt.sdk.WebView) payView;
								webView.reload();
							}
						}
						if (payDialog!=null){
							payDialog.dismiss();
						}

						
					}

					@Override
					public void onFailure(Throwable throwable, int code, String message, boolean flag) {
						// On failure the server message is shown and the dialog closed, without
						// reloading the page.
						ToastUtil.getInstance().showToast(message);
						if (payDialog!=null){
							payDialog.dismiss();
						}

					}
				});
	}

}
