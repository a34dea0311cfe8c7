package com.mimeno.common.webview.jsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tencent.smtt.sdk.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;

/**
 * A page's message reaches the handler registered under its name, and the handler's answer goes
 * back to the page as a response to the page's callback id.
 */
@RunWith(RobolectricTestRunner.class)
public class BridgeWebViewTest {

    @Test
    public void pageMessageReachesItsHandlerAndTheAnswerGoesBack() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final StringBuilder loaded = new StringBuilder();
        final BridgeWebView webView = new BridgeWebView(activity) {
            @Override
            public void loadUrl(String url) {
                loaded.append(url).append('\n');
            }
        };
        final String[] got = new String[1];
        webView.registerHandler("share", new BridgeHandler() {
            @Override
            public void handle(String data, CallBackFunction function) {
                got[0] = data;
                function.onResult("done");
            }
        });
        webView.setStartupMessage(null);
        final BridgeWebViewClient client = new BridgeWebViewClient(webView);
        client.setDelegateClient(new WebViewClient());

        assertTrue(client.shouldOverrideUrlLoading(webView, "dy://__QUEUE_MESSAGE__/"));
        String queue = "[{\"handlerName\":\"share\",\"data\":\"{\\\"title\\\":\\\"t\\\"}\",\"callbackId\":\"cb_1\"}]";
        assertTrue(client.shouldOverrideUrlLoading(webView, "dy://return/_fetchQueue/" + URLEncoder.encode(queue, "UTF-8")));

        assertEquals("{\"title\":\"t\"}", got[0]);
        assertTrue(loaded.toString().contains("javascript:WebViewJavascriptBridge._fetchQueue();"));
        assertTrue(loaded.toString().contains("_handleMessageFromNative"));
        assertTrue(loaded.toString().contains("cb_1"));
        assertTrue(loaded.toString().contains("done"));
    }
}
