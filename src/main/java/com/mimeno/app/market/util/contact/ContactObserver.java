package com.mimeno.app.market.util.contact;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.mimeno.app.market.util.uri.UriCallback;

/**
 * Watches the contacts provider and hands each change, on the main thread, to its UriCallback.
 */
public class ContactObserver extends ContentObserver {

    private final UriCallback callback;

    public ContactObserver(UriCallback callback) {
        super(new Handler(Looper.getMainLooper()));
        this.callback = callback;
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        if (callback != null) {
            callback.onContactChanged(uri);
        }
    }
}
