package com.mimeno.http.request.callback.base;

import com.mimeno.data.paging.PageCallback;

/**
 * Result callback of one request: the PageCallback contract (onSuccess, onFailure with code,
 * text and the network-error flag) under the name the payment and red-packet dialogs use.
 */
public interface HttpCallback<T> extends PageCallback<T> {
}
