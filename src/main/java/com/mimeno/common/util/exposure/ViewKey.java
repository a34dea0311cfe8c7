/*
 * Wraps a view weakly and keys it by its hashCode. Once the view is collected, the key falls back
 * to this wrapper's own hash and no longer matches earlier keys.
 */
package com.mimeno.common.util.exposure;

import android.view.View;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

class ViewKey {

    protected Reference<View> viewRef;

    public ViewKey(View view) {
        if (view == null) {
            throw new IllegalArgumentException("view must not be null");
        }
        viewRef = new WeakReference<>(view);
    }

    public View getView() {
        return viewRef.get();
    }

    public int getKey() {
        int k;
        View v = viewRef.get();
        if (v == null) {
            k = super.hashCode();
        } else {
            k = v.hashCode();
        }
        return k;
    }
}
