/*
 * Factory whose createCGApi returns a new CGApiImpl bound to the given Context.
 */
package com.mimeno.component.share.openapi;

import android.content.Context;

/**
 * 入口factory
 */
public final class CGApiFactory {
	/**
	 *  获取ICGApi的实例
	 */
	public static ICGApi createCGApi(Context context) {
		return new CGApiImpl(context);
	}

	private CGApiFactory() {
	}
}
