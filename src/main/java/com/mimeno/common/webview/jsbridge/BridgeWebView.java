package com.mimeno.common.webview.jsbridge;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An X5 web view with a message bridge to the page's JavaScript (WebViewJavascriptBridge.js,
 * loaded by BridgeWebViewClient when a page finishes). The page signals waiting messages by
 * loading a dy:// url; the view then fetches the queue, whose answer comes back as a
 * dy://return/_fetchQueue/... url. Each message goes to the handler registered under its name
 * (or the default handler), and a handler's answer is queued back to the page.
 */
public class BridgeWebView extends WebView {

    private static final String JS_FETCH_QUEUE = "javascript:WebViewJavascriptBridge._fetchQueue();";
    private static final String JS_HANDLE_MESSAGE = "javascript:WebViewJavascriptBridge._handleMessageFromNative('%s');";
    private static final String RETURN_PREFIX = "dy://return/";
    private static final String CALLBACK_ID_FORMAT = "JAVA_CB_%s";

    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    private BridgeHandler defaultHandler = new DefaultHandler();
    private List<BridgeMessage> startupMessage = new ArrayList<>();
    private long uniqueId = 0;
    private final BridgeWebViewClient bridgeClient;

    public BridgeWebView(Context context) {
        this(context, null);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        bridgeClient = new BridgeWebViewClient(this);
        super.setWebViewClient(bridgeClient);
    }

    /** The page's own client gets every callback after the bridge has taken its urls. */
    @Override
    public void setWebViewClient(WebViewClient client) {
        bridgeClient.setDelegateClient(client);
    }

    public List<BridgeMessage> getStartupMessage() {
        return startupMessage;
    }

    public void setStartupMessage(List<BridgeMessage> startupMessage) {
        this.startupMessage = startupMessage;
    }

    public void setDefaultHandler(BridgeHandler handler) {
        this.defaultHandler = handler;
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    public void unregisterHandler(String handlerName) {
        if (handlerName != null) {
            messageHandlers.remove(handlerName);
        }
    }

    /** Calls the page's handler of that name with data; its answer goes to the callback. */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        doSend(handlerName, data, callBack);
    }

    /** The answer of a fetch: dy://return/&lt;function&gt;/&lt;data&gt;, handed to that function's callback. */
    void handleReturnData(String url) {
        String rest = url.substring(RETURN_PREFIX.length());
        int slash = rest.indexOf('/');
        String functionName = slash < 0 ? rest : rest.substring(0, slash);
        String data = slash < 0 ? null : rest.substring(slash + 1);
        CallBackFunction f = responseCallbacks.remove(functionName);
        if (f != null) {
            f.onResult(data);
        }
    }

    /** The page has messages waiting. */
    void onBridgeSchemeUrl() {
        flushMessageQueue();
    }

    void flushMessageQueue() {
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            return;
        }
        loadUrl(JS_FETCH_QUEUE, new CallBackFunction() {
            @Override
            public void onResult(String data) {
                List<BridgeMessage> list = BridgeMessage.parseList(data);
                for (BridgeMessage m : list) {
                    String responseId = m.getResponseId();
                    if (!TextUtils.isEmpty(responseId)) {
                        CallBackFunction function = responseCallbacks.remove(responseId);
                        if (function != null) {
                            function.onResult(m.getResponseData());
                        }
                        continue;
                    }
                    CallBackFunction responseFunction;
                    final String callbackId = m.getCallbackId();
                    if (!TextUtils.isEmpty(callbackId)) {
                        responseFunction = new CallBackFunction() {
                            @Override
                            public void onResult(String data) {
                                BridgeMessage responseMsg = new BridgeMessage();
                                responseMsg.setResponseId(callbackId);
                                responseMsg.setResponseData(data);
                                queueMessage(responseMsg);
                            }
                        };
                    } else {
                        responseFunction = new CallBackFunction() {
                            @Override
                            public void onResult(String data) {
                            }
                        };
                    }
                    BridgeHandler handler = !TextUtils.isEmpty(m.getHandlerName())
                            ? messageHandlers.get(m.getHandlerName()) : defaultHandler;
                    if (handler != null) {
                        handler.handle(m.getData(), responseFunction);
                    }
                }
            }
        });
    }

    private void loadUrl(String jsUrl, CallBackFunction returnCallback) {
        loadUrl(jsUrl);
        String functionName = jsUrl.replace("javascript:WebViewJavascriptBridge.", "").replaceAll("\\(.*\\);", "");
        responseCallbacks.put(functionName, returnCallback);
    }

    private void doSend(String handlerName, String data, CallBackFunction responseCallback) {
        BridgeMessage m = new BridgeMessage();
        if (!TextUtils.isEmpty(data)) {
            m.setData(data);
        }
        if (responseCallback != null) {
            String callbackStr = String.format(CALLBACK_ID_FORMAT, ++uniqueId + "_" + SystemClock.currentThreadTimeMillis());
            responseCallbacks.put(callbackStr, responseCallback);
            m.setCallbackId(callbackStr);
        }
        if (!TextUtils.isEmpty(handlerName)) {
            m.setHandlerName(handlerName);
        }
        queueMessage(m);
    }

    private void queueMessage(BridgeMessage m) {
        if (startupMessage != null) {
            startupMessage.add(m);
        } else {
            dispatchMessage(m);
        }
    }

    /** Hands one message to the page's bridge script. */
    void dispatchMessage(BridgeMessage m) {
        String messageJson = m.toJson();
        if (messageJson == null) {
            return;
        }
        messageJson = messageJson.replaceAll("(\\\\)([^utrn])", "\\\\\\\\$1$2")
                .replaceAll("(?<=[^\\\\])(\")", "\\\\\"")
                .replaceAll("(?<=[^\\\\])(')", "\\\\'");
        String javascriptCommand = String.format(JS_HANDLE_MESSAGE, messageJson);
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            loadUrl(javascriptCommand);
        }
    }
}
