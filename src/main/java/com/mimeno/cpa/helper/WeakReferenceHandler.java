/*
 * Base Handler holding its owner weakly; weakReference.get() returns null once the owner is
 * collected.
 */
package com.mimeno.cpa.helper;

import android.os.Handler;

import java.lang.ref.WeakReference;

/**
 * 持有弱引用的 Handler，避免内存泄漏
 */
public abstract class WeakReferenceHandler<T> extends Handler {

    protected WeakReference<T> weakReference;

    public WeakReferenceHandler(T t) {
        weakReference = new WeakReference<>(t);
    }

}
