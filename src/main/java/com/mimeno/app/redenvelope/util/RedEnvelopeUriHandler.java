package com.mimeno.app.redenvelope.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.mimeno.app.market.util.ClipboardUtils;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.movie.entity.FilmReviewBean;
import com.mimeno.app.redenvelope.callback.ActionCallback;
import com.mimeno.app.redenvelope.callback.ControlCallback;
import com.mimeno.app.redenvelope.callback.MessageCallback;
import com.mimeno.app.redenvelope.callback.PageCallback;
import com.mimeno.app.redenvelope.callback.RedEnvelopeEcoCallback;
import com.mimeno.app.redenvelope.callback.ResultCallback;
import com.mimeno.app.redenvelope.callback.ViewCallback;
import com.mimeno.app.redenvelope.common.entity.WebViewPageData;
import com.mimeno.common.api.RetryTaskDispatcher;
import com.mimeno.common.api.ServerUrls;
import com.mimeno.common.util.CommonPrefs;
import com.mimeno.common.util.ContextUtil;
import com.mimeno.common.util.CryptoUtil;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.util.UrlUtils;
import com.mimeno.component.share.utils.CGMediaMessageAssembleUtil;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.statistics.api.StatisticsManager;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;
import java.util.Map;

public class RedEnvelopeUriHandler {

    /**
     * Serves page=cardreceive, page=settlement and page=withdrawmoney, the top-level stockpocket,
     * active and close actions, and login when no card-detail callback is set.
     */
    private ViewCallback cardReceiveCallback;

    /**
     * Serves page=carddetail and takes login ahead of the receive callback.
     */
    private PageCallback cardDetailCallback;

    /**
     * Serves page=eco and the page=stock profitrecord action; those URLs are consumed even while
     * it is null.
     */
    private RedEnvelopeEcoCallback ecoCallback;

    /**
     * Gates every page=share action; while null, share URLs are still consumed but nothing is
     * shared, including the cg scenes that never call it.
     */
    private ControlCallback shareCallback;

    /**
     * Serves page=master recruit, rank and awake.
     */
    private MessageCallback masterCallback;

    /**
     * Serves page=message sendquestion and openphonebook, which are consumed even while it is
     * null.
     */
    private ActionCallback messageCallback;

    /**
     * Serves page=wallet exchange; while null, that URL is not consumed here.
     */
    private ResultCallback walletCallback;

    public RedEnvelopeUriHandler() {
    }

    /**
     * Returns false only for a null or empty URL; every other URL counts as handled, either by
     * handleRedbagUri or by being loaded into this WebView.
     */
    public boolean handleUrl(Context context, WebView webView, String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        if (handleRedbagUri(context, url)) {
            return true;
        }

        webView.loadUrl(url);
        return true;
    }

    private boolean handleRedbagUri(Context context, String url) {
        String lowerCase;

        // lowerCase holds the original URL until the redbaggame branch replaces it with a
        // lowercased copy, so for other URLs the later page=message check is case-sensitive.
        // Inside that branch, values cut from lowerCase come out lowercased, while those cut from
        // url keep their case.
        lowerCase = url;
        if (lowerCase.toLowerCase().startsWith("http://redbaggame")) {
            lowerCase = lowerCase.toLowerCase();
            if (lowerCase.contains("action=protocol")) {
                String substring = url.substring(url.indexOf("params=") + "params=".length());
                if (!TextUtils.isEmpty(substring)) {
                    ProtocolIntentHelper.startActivityByUri(context, substring);
                }
                return true;
            } else if (lowerCase.contains("action=api")) {
                // The rest after params=, original case kept, goes to
                // RetryTaskDispatcher.dispatchIntercept.
                RetryTaskDispatcher.dispatchIntercept(url.substring((url.indexOf("params=") + "params=".length())));
                return true;
            } else if (lowerCase.contains("action=stockpocket") && cardReceiveCallback != null) {
                cardReceiveCallback.onReset();
                return true;
            } else if (lowerCase.contains("action=active") && cardReceiveCallback != null) {
                cardReceiveCallback.onResume();
                return true;
            } else if (lowerCase.contains("page") || !lowerCase.contains("action=close") || cardReceiveCallback == null) {
                // Login prefers the card-detail callback; with neither callback set the URL falls
                // through to the checks below.
                if (lowerCase.contains("action=login")) {
                    if (cardDetailCallback != null) {
                        cardDetailCallback.onLogin();
                        return true;
                    } else if (cardReceiveCallback != null) {
                        cardReceiveCallback.onLogin();
                        return true;
                    }
                }
                // Card-receive actions; each value is cut from the lowercased URL to its end, so
                // cardid=AB12 arrives as ab12.
                if (lowerCase.contains("page=cardreceive") && lowerCase.contains("action=receive") && cardReceiveCallback != null) {
                    String substring = lowerCase.substring(lowerCase.indexOf("cardid=") + "cardid=".length());
                    cardReceiveCallback.onTitle(substring);
                    return true;
                } else if (lowerCase.contains("page=cardreceive") && lowerCase.contains("action=close") && cardReceiveCallback != null) {
                    String substring = lowerCase.substring(lowerCase.indexOf("cardid=") + "cardid=".length());
                    cardReceiveCallback.onHide(substring);
                    return true;
                } else if (lowerCase.contains("page=cardreceive") && lowerCase.contains("action=addfriend") && cardReceiveCallback != null) {
                    String substring = lowerCase.substring(lowerCase.indexOf("userid=") + "userid=".length());
                    cardReceiveCallback.onNotice(substring);
                    return true;
                } else if (lowerCase.contains("page=cardreceive") && lowerCase.contains("action=goto") && lowerCase.contains("pagetype=") && cardReceiveCallback != null) {
                    String substring = lowerCase.substring(lowerCase.indexOf("pagetype=") + "pagetype=".length());
                    cardReceiveCallback.onPrompt(substring);
                    return true;
                } else if (lowerCase.contains("page=cardreceive") && lowerCase.contains("action=discoveryhome") && cardReceiveCallback != null) {
                    cardReceiveCallback.onFinish();
                    return true;
                } else if (lowerCase.contains("page=cardreceive") && lowerCase.contains("action=goto") && lowerCase.contains("tabid=") && lowerCase.contains("tabindex=") && cardReceiveCallback != null) {
                    // tabid runs up to the last &, so tabindex must follow it and come last:
                    // ...&tabid=3&tabindex=1 gives 3 and 1.
                    String substring = lowerCase.substring(lowerCase.indexOf("tabid=") + "tabid=".length(), lowerCase.lastIndexOf("&"));
                    String substring2 = lowerCase.substring(lowerCase.indexOf("tabindex=") + "tabindex=".length());
                    cardReceiveCallback.onTitleWithSubtitle(substring, substring2);
                    return true;
                } else if (lowerCase.contains("page=carddetail") && lowerCase.contains("action=update") && cardDetailCallback != null) {
                    // From cardid= on, split on &: cardid=12&name=ab gives 12 and ab. Another
                    // parameter must follow cardid and both pieces must contain =, or the array
                    // access throws.
                    String[] split = lowerCase.substring(lowerCase.indexOf("cardid=")).split("&");
                    cardDetailCallback.onLoadUrlWithTitle(split[0].split("=")[1], split[1].split("=")[1]);
                    return true;
                } else if (lowerCase.contains("page=carddetail") && lowerCase.contains("action=down") && cardDetailCallback != null) {
                    cardDetailCallback.onLoadUrl(lowerCase.substring(lowerCase.indexOf("cardid=") + "cardid=".length()));
                    return true;
                } else if (lowerCase.contains("page=carddetail") && lowerCase.contains("action=userfeedback") && cardDetailCallback != null) {
                    cardDetailCallback.onBack();
                    return true;
                } else if (lowerCase.contains("page=carddetail") && lowerCase.contains("action=use") && cardDetailCallback != null) {
                    String substring = lowerCase.substring(lowerCase.indexOf("cardid=") + "cardid=".length());
                    cardDetailCallback.onError(substring);
                    return true;
                } else if (lowerCase.contains("page=carddetail") && lowerCase.contains("action=unlock") && cardDetailCallback != null) {
                    String substring = lowerCase.substring(lowerCase.indexOf("cardid=") + "cardid=".length());
                    cardDetailCallback.onScript(substring);
                    return true;
                } else if (lowerCase.contains("page=carddetail") && lowerCase.contains("action=close") && cardDetailCallback != null) {
                    String substring = lowerCase.substring(lowerCase.indexOf("cardid=") + "cardid=".length());
                    cardDetailCallback.onShare(substring);
                    return true;
                } else if (lowerCase.contains("page=carddetail") && lowerCase.contains("action=gamedetail") && cardDetailCallback != null) {
                    String substring = lowerCase.substring(lowerCase.indexOf("gameid=") + "gameid=".length());
                    cardDetailCallback.onOpenLink(substring);
                    return true;
                } else if (lowerCase.contains("page=carddetail") && lowerCase.contains("action=startgame") && cardDetailCallback != null) {
                    String substring = lowerCase.substring(lowerCase.indexOf("gameid=") + "gameid=".length());
                    cardDetailCallback.onOpenLink(substring);
                    return true;
                } else if (lowerCase.contains("page=carddetail") && lowerCase.contains("action=gamehome") && cardDetailCallback != null) {
                    String substring = lowerCase.substring(lowerCase.indexOf("tabindex=") + "tabindex=".length());
                    // The tab index must be the numeric last value; anything else throws
                    // NumberFormatException, which is not caught here.
                    int selectTab = Integer.parseInt(substring);
                    cardDetailCallback.onSelectIndex(selectTab);
                    return true;
                } else if (lowerCase.contains("page=carddetail") && lowerCase.contains("action=gamerecommend") && cardDetailCallback != null) {
                    // The index found in the lowercased copy is applied to url so the base64json
                    // payload keeps its case; the two line up as long as lowercasing keeps the
                    // length, as with ASCII.
                    String substring = url.substring(lowerCase.indexOf("base64json=") + "base64json=".length());
                    cardDetailCallback.onDownload(substring);
                    return true;
                } else if (lowerCase.contains("page=carddetail") && lowerCase.contains("action=gamecircle") && cardDetailCallback != null) {
                    cardDetailCallback.onRefresh();
                    return true;
                } else if (lowerCase.contains("page=carddetail") && lowerCase.contains("action=gamecomment") && cardDetailCallback != null) {
                    String substring = lowerCase.substring(lowerCase.indexOf("gameid=") + "gameid=".length());
                    cardDetailCallback.onPlay(substring);
                    return true;
                } else if (lowerCase.contains("page=carddetail") && lowerCase.contains("action=discoveryhome") && cardDetailCallback != null) {
                    cardDetailCallback.onOpenDiscovery();
                    return true;
                } else if (lowerCase.contains("page=carddetail") && lowerCase.contains("action=goto") && lowerCase.contains("tabid=") && lowerCase.contains("tabindex=") && cardDetailCallback != null) {
                    // Same tabid and tabindex slicing as the card-receive goto, here sent to
                    // onErrorWithCode.
                    String substring = lowerCase.substring(lowerCase.indexOf("tabid=") + "tabid=".length(), lowerCase.lastIndexOf("&"));
                    String substring2 = lowerCase.substring(lowerCase.indexOf("tabindex=") + "tabindex=".length());
                    cardDetailCallback.onErrorWithCode(substring, substring2);
                    return true;
                } else if (lowerCase.contains("page=settlement") && lowerCase.contains("action=vip") && cardReceiveCallback != null) {
                    cardReceiveCallback.onShow();
                    return true;
                } else if (lowerCase.contains("page=settlement") && lowerCase.contains("action=propstore") && cardReceiveCallback != null) {
                    cardReceiveCallback.onClose();
                    return true;
                } else if (lowerCase.contains("page=settlement") && lowerCase.contains("action=friendlist") && cardReceiveCallback != null) {
                    cardReceiveCallback.onLoad();
                    return true;
                } else if (lowerCase.contains("page=settlement") && lowerCase.contains("action=startgame") && cardReceiveCallback != null) {
                    String substring = lowerCase.substring(lowerCase.indexOf("gameid=") + "gameid=".length());
                    cardReceiveCallback.onWarn(substring);
                    return true;
                } else if (lowerCase.contains("page=withdrawmoney") && lowerCase.contains("action=withdraw") && cardReceiveCallback != null) {
                    cardReceiveCallback.onStart();
                    return true;
                } else if (lowerCase.contains("page=cardreceive") && lowerCase.contains("action=refresh") && cardReceiveCallback != null) {
                    cardReceiveCallback.onPause();
                    return true;
                } else if (lowerCase.contains("page=eco")) {
                    if (lowerCase.contains("action=publishsevices")) {
                        if (ecoCallback != null) {
                            ecoCallback.openServices();
                        }
                        return true;
                    } else if (lowerCase.contains("action=publish")) {
                        if (ecoCallback != null) {
                            ecoCallback.publish();
                        }
                        return true;
                    } else if (lowerCase.contains("action=msgcommentarea")) {
                        if (ecoCallback != null) {
                            ecoCallback.finishWithSecondAction();
                        }
                        return true;
                    } else if (lowerCase.contains("action=msgservicesarea")) {
                        if (ecoCallback != null) {
                            ecoCallback.finishWithThirdAction();
                        }
                        return true;
                    } else if (lowerCase.contains("action=transpond")) {
                        if (ecoCallback != null) {
                            ecoCallback.finishWithFirstAction();
                        }
                        return true;
                    }
                }
                if (lowerCase.contains("page=stock") && lowerCase.contains("action=profitrecord")) {
                    if (ecoCallback != null) {
                        ecoCallback.openDiscoverShare();
                    }
                    return true;
                } else if (lowerCase.contains("page=share")) {
                    // Each scene keeps the original casing of params and passes its marker so
                    // shareByScene picks the target.
                    if (lowerCase.contains("action=wxscenesession")) {
                        String substring = url.substring((url.indexOf("params=") + "params=".length()));
                        shareByScene(context, substring, "action=wxscenesession");
                        return true;
                    } else if (lowerCase.contains("action=wxscenetimeline")) {
                        String substring = url.substring((url.indexOf("params=") + "params=".length()));
                        shareByScene(context, substring, "action=wxscenetimeline");
                        return true;
                    } else if (lowerCase.contains("action=cgscenesession")) {
                        String substring = url.substring((url.indexOf("params=") + "params=".length()));
                        shareByScene(context, substring, "action=cgscenesession");
                        return true;
                    } else if (lowerCase.contains("action=cgscenetimeline")) {
                        String substring = url.substring((url.indexOf("params=") + "params=".length()));
                        shareByScene(context, substring, "action=cgscenetimeline");
                        return true;
                    }
                }
                if (lowerCase.contains("page=master")) {
                    if (lowerCase.contains("action=recruit")) {
                        if (masterCallback != null) {
                            // recruit and rank pass lowercased values; awake and openwebviewpage
                            // slice from url and pass the rest through CryptoUtil.encrypt.
                            String substring = lowerCase.substring(lowerCase.indexOf("type=") + "type=".length());
                            masterCallback.onFirstMessage(substring);
                        }
                        return true;
                    } else if (lowerCase.contains("action=rank")) {
                        if (masterCallback != null) {
                            String substring = lowerCase.substring(lowerCase.indexOf("tabindex=") + "tabindex=".length());
                            masterCallback.onSecondMessage(substring);
                        }
                        return true;
                    } else if (lowerCase.contains("action=awake")) {
                        // The awaken_apprentice statistics event is sent with isBiz 2 and the CPA
                        // user id before the callback check, so it is logged even when no master
                        // callback is set.
                        Map<String, String> map = new HashMap<>();
                        map.put("isBiz", "2");
                        map.put("userId", CpaOwnedSdk.getCpaUserId());
                        StatisticsManager.get().onDyEvent(context, "awaken_apprentice", map);
                        String substring = url.substring((url.indexOf("params=") + "params=".length()));
                        if (masterCallback != null) {
                            masterCallback.onThirdMessage(CryptoUtil.encrypt(substring));
                        }
                        return true;
                    } else if (lowerCase.contains("action=openwebviewpage")) {
                        String substring = url.substring((url.indexOf("params=") + "params=".length()));
                        // Opens the share-extend web view directly, without any callback.
                        PageRouter.openShareExtendWebview(context, CryptoUtil.encrypt(substring));
                        return true;
                    }
                }
                if (lowerCase.contains("page=invokesystem")) {
                    if (lowerCase.contains("action=call")) {
                        // Number and content run to the end of the original URL; for sms the rest,
                        // such as 123&content=abc, is split again in sendSms.
                        String substring = url.substring((url.indexOf("number=") + "number=".length()));
                        callPhone(context, substring);
                        return true;
                    } else if (lowerCase.contains("action=sms")) {
                        String substring = url.substring((url.indexOf("number=") + "number=".length()));
                        sendSms(context, substring);
                        return true;
                    } else if (lowerCase.contains("action=clipboard")) {
                        String substring = url.substring((url.indexOf("content=") + "content=".length()));
                        copyToClipboard(context, substring);
                        return true;
                    }
                }
                // Consumed only when a wallet callback is set; the params value keeps its case.
                if (lowerCase.contains("page=wallet") && lowerCase.contains("action=exchange") && walletCallback != null) {
                    String substring = url.substring((url.indexOf("params=") + "params=".length()));
                    walletCallback.onResult(substring);
                    return true;
                }
            } else {
                // Reached for action=close URLs without page text, as described above.
                cardReceiveCallback.onCancel();
                return true;
            }
        }

        // For a videoparam URL, lowerCase still holds the original URL, so openVideoPlay gets the
        // JSON with its case kept.
        if (lowerCase.toLowerCase().startsWith("http://videoparam")) {
            openVideoPlay(context, lowerCase);
            return true;
        } else if (lowerCase.contains("page=message")) {
            if (lowerCase.contains("action=sendquestion")) {
                if (messageCallback != null) {
                    String substring = url.substring((url.indexOf("params=") + "params=".length()));
                    messageCallback.onActionWithText(substring);
                }
                return true;
            } else if (lowerCase.contains("action=openphonebook")) {
                // 打开通讯录
                if (messageCallback != null) {
                    messageCallback.onAction();
                }
                return true;
            }
        }
        // false makes handleUrl load the URL into the WebView.
        return false;
    }

    /**
     * Does nothing while shareCallback is null. With params, the value passes through
     * CryptoUtil.encrypt and goes to onOpenWith or onDismissWith for the wx scenes, or to
     * openShareWebPage for the cg scenes, session true and timeline false. With empty params only
     * the wx scenes fire, with an empty string.
     */
    private void shareByScene(Context context, String substring, String action) {
        if (shareCallback != null) {
            if (!TextUtils.isEmpty(substring)) {
                String encrypt = CryptoUtil.encrypt(substring);
                if (action.equals("action=wxscenesession")) {
                    shareCallback.onOpenWith(encrypt);
                } else if (action.equals("action=wxscenetimeline")) {
                    shareCallback.onDismissWith(encrypt);
                } else if (action.equals("action=cgscenesession")) {
                    openShareWebPage(context, true, encrypt);
                } else if (action.equals("action=cgscenetimeline")) {
                    openShareWebPage(context, false, encrypt);
                }
            } else {
                if (action.equals("action=wxscenesession")) {
                    shareCallback.onOpenWith("");
                } else if (action.equals("action=wxscenetimeline")) {
                    shareCallback.onDismissWith("");
                }
            }
        }
    }

    /**
     * Builds the share payload: the server base URL plus / plus the value, with the literal
     * &content=jwtToken removed and then any content parameter stripped by UrlUtils. That URL is
     * wrapped in WebViewPageData, serialised under webview_data, and the map is serialised again,
     * so the page data is JSON inside JSON. It goes with the /re/toTransparentTitleWebViewPage
     * path to the session or timeline share.
     */
    private void openShareWebPage(Context context, boolean isWxScene, String substring) {
        WebViewPageData webViewPageData = new WebViewPageData();
        webViewPageData.url = ServerUrls.getBaseUrl() + "/" + substring;
        if (webViewPageData.url.contains("&content=jwtToken")) {
            webViewPageData.url = webViewPageData.url.replace("&content=jwtToken", "");
        }
        webViewPageData.url = UrlUtils.removeParams(webViewPageData.url, new String[]{"content"});
        Map<String, String> webviewMap = new HashMap<>();
        webviewMap.put("webview_data", JsonHelper.getInstance().toJson(webViewPageData));
        String json = JsonHelper.getInstance().toJson(webviewMap);

        String defTitle = buildShareTitle();
        if (isWxScene) {
            PageRouter.shareMediaToSession(context, CGMediaMessageAssembleUtil.getProtocolObject(
                    defTitle, "", "",
                    "/re/toTransparentTitleWebViewPage", json));
        } else {
            PageRouter.shareMediaToTimeLine(context, CGMediaMessageAssembleUtil.getProtocolObject(
                    defTitle, "", "",
                    "/re/toTransparentTitleWebViewPage", json));
        }
    }

    /**
     * Parses the JSON after videoplay= into a FilmReviewBean and routes its playurl through
     * SchemeRouter with the activity ContextUtil gets for context; if parsing gives null, nothing
     * happens.
     */
    private void openVideoPlay(Context context, String url) {
        String substring = url.substring(url.indexOf("videoplay=") + "videoplay=".length());
        FilmReviewBean filmReviewBean = JsonHelper.getInstance().fromJsonClass(substring, FilmReviewBean.class);
        if (filmReviewBean != null) {
            SchemeRouter.route(ContextUtil.getInstance().getActivity(context), filmReviewBean.playurl);
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; no call is placed. No new-task
     * flag is added, so context must be able to start activities without it, as an Activity can.
     */
    private void callPhone(Context context, String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri uri = Uri.parse("tel:" + number);
        intent.setData(uri);
        context.startActivity(intent);
    }

    /**
     * Input looks like 123&content=abc: the part before the first & is the smsto recipient, and
     * the value after content= in the second part goes through CryptoUtil.encrypt into the
     * sms_body extra. Without an & only the recipient is set; pieces after the second are ignored.
     */
    private void sendSms(Context context, String str) {
        String[] splitStr = str.split("&");
        String smsContent = "";
        if (splitStr.length > 1) {
            String subContentStr = splitStr[1];
            smsContent = CryptoUtil.encrypt(subContentStr.substring(subContentStr.indexOf("content=") + "content=".length()));
        }
        Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
        Uri data = Uri.parse("smsto:" + splitStr[0]);
        sendIntent.setData(data);
        if (!TextUtils.isEmpty(smsContent)) {
            //设置短信内容
            sendIntent.putExtra("sms_body", smsContent);
        }
        context.startActivity(sendIntent);
    }

    /**
     * Empty content copies nothing; otherwise the value goes through CryptoUtil.encrypt before
     * being copied with the given message.
     */
    private void copyToClipboard(Context context, String substring) {
        if (TextUtils.isEmpty(substring)) {
            return;
        }
        String encrypt = CryptoUtil.encrypt(substring);
        ClipboardUtils.copyToClipboard(context, encrypt, "复制成功");
    }

    /**
     * Uses the liveness sentence only when the share_title preference equals 活跃度 exactly and
     * today's liveness is not empty; any other title X gives 点击查看X, and a missing title is
     * concatenated as null.
     */
    private String buildShareTitle() {
        String shareTitle = (String) CommonPrefs.getInstance().get("share_title");
        String liveness = RedEnvelopePrefs.getInstance().getTodayUserLiveness();
        if (!"活跃度".equals(shareTitle) || TextUtils.isEmpty(liveness)) {
            return "点击查看" + shareTitle;
        } else {
            return "点击查看你的活跃度，我的活跃度是" + liveness;
        }
    }

    /**
     * Each setter replaces the single stored callback; passing null turns off the branches that
     * need it.
     */
    public void setCardDetailCallback(PageCallback callback) {
        this.cardDetailCallback = callback;
    }

    public void setReceiveCallback(ViewCallback callback) {
        this.cardReceiveCallback = callback;
    }

    public void setEcoCallback(RedEnvelopeEcoCallback callback) {
        this.ecoCallback = callback;
    }

    public void setShareCallback(ControlCallback shareCallback) {
        this.shareCallback = shareCallback;
    }

    public void setMasterCallback(MessageCallback masterCallback) {
        this.masterCallback = masterCallback;
    }

    public void setMessageCallback(ActionCallback callback) {
        this.messageCallback = callback;
    }

    public void setWalletCallback(ResultCallback walletCallback) {
        this.walletCallback = walletCallback;
    }

}
