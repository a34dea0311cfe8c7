package com.mimeno.app.redenvelope.callback;

/**
 * What the eco and stock H5 pages ask the app to do (RedEnvelopeUriHandler, page=eco / page=stock).
 * The three finish actions hand 1 (share), 2 (comment area) or 3 (services area) back to the
 * dynamic detail page.
 */
public interface RedEnvelopeEcoCallback {
    void publish();

    void openServices();

    void finishWithFirstAction();

    void finishWithSecondAction();

    void finishWithThirdAction();

    void openDiscoverShare();
}
