package com.mimeno.common.view;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.mimeno.common.util.PageRouter;

import java.util.ArrayList;
import java.util.List;

/**
 * The page's "imagelistner" script object: the injected script hands it each picture of an article
 * (readImageUrl), and a tapped picture opens all of them in the image pager at the tapped one
 * (openImage).
 */
public class NewsImageBridge {

    private final Context context;
    private final List<String> imageUrls = new ArrayList<>();

    public NewsImageBridge(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public void readImageUrl(String url) {
        if (!TextUtils.isEmpty(url) && !imageUrls.contains(url)) {
            imageUrls.add(url);
        }
    }

    @JavascriptInterface
    public void openImage(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        readImageUrl(url);
        PageRouter.openImagePreview(context, new ArrayList<>(imageUrls), true, imageUrls.indexOf(url));
    }
}
