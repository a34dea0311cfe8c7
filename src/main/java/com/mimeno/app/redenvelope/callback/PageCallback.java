/*
 * Listener for page-level events on top of the inherited login hook. It covers loading URLs,
 * selecting an index, refreshing, errors, scripts, sharing, going back, and handling links,
 * downloads and playback.
 */
package com.mimeno.app.redenvelope.callback;

public interface PageCallback extends BaseCallback {

    void onLoadUrl(String url);

    void onLoadUrlWithTitle(String title, String url);

    void onSelectIndex(int index);

    void onRefresh();

    void onError(String error);

    void onErrorWithCode(String error, String code);

    void onOpenDiscovery();

    void onScript(String script);

    void onShare(String channel);

    void onBack();

    void onOpenLink(String url);

    void onDownload(String url);

    void onPlay(String url);

}
