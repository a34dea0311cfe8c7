package com.mimeno.app.market.util.uri;

import android.net.Uri;

/**
 * Told by ContactObserver when the content behind a watched URI changed.
 */
public interface UriCallback {
    void onContactChanged(Uri uri);
}
