package com.mimeno.cpa.openapi.middleware.callback;

import com.mimeno.cpa.entity.PluginCPAUserDataBean;

/**
 * 登陆接口回调方法
 */
public interface MLoginCallBack {

	/**
	 * 登陆成功的回调接口
	 * 
	 * @param user
	 *            登陆游戏 成功之后的用户信息
	 */
	void onSuccess(PluginCPAUserDataBean user);

	/**
	 * 登陆取消接口
	 * @param e
	 * @param errorCode errorCode
	 * @param errorMessage errorMessage
	 * @param isMsgShow 是否展示提示语
	 */
	void onCancel(Throwable e, int errorCode, String errorMessage, boolean isMsgShow);
	
	/**
	 * 切换账号回调接口
	 */
	void onSwitchAccount();
}
