/*
 * Singleton, created on the first getInstance call, that holds the context, main-thread Handler
 * and EViewFlipper passed to init. Pages use it to reach the flipper.
 */
package com.mimeno.cpa.pay.engine;

import android.content.Context;
import android.os.Handler;

/**
 * 保存全局上下文、主线程Handler和主视图切换器的单例
 */
public final class AppEngine {

	@SuppressWarnings("unused")
	private static final String TAG = "AppEngine";

	private static AppEngine mAppEngine;

	private Context mBaseContext;

	private Handler mMainHandler = null;// 应用程序主线程Handler

	private EViewFlipper mMainFlipper = null;

	/**
	 * <p>
	 * 隐藏构造函数，外部无法通过new来创建实例，必须通过getInstance()方法获得实例
	 */
	private AppEngine() {
		initDatas();
	}

	/**
	 * <p>
	 * 返回singleton对象实例，确保AppEngine类只存在一个实例
	 * 
	 * @return AppEngine实例
	 */
	public static AppEngine getInstance() {
		if(mAppEngine == null) {
			mAppEngine = new AppEngine();
		}
		return mAppEngine;
	}

	/**
	 * <p>
	 * 初始化方法，保存上下文、主线程Handler和视图切换器
	 */
	public void init(Context context, Handler handler, EViewFlipper flipper) {
		// init must run before EViewBase.finish is used, because finish reaches the flipper
		// through here.
		mBaseContext = context;
		mMainHandler = handler;
		mMainFlipper = flipper;
	}

	private void initDatas() {
	}

	/**
	 * <p>
	 * 释放主线程Handler和视图切换器
	 */
	public void destory() {
		// The context is kept. Until init runs again, getMainHandler and getMainFlipper return
		// null.
		mMainHandler = null;
		mMainFlipper = null;
	}

	public Context getBaseContext() {
		return mBaseContext;
	}

	public Handler getMainHandler() {
		return mMainHandler;
	}

	public EViewFlipper getMainFlipper() {
		return mMainFlipper;
	}
}
