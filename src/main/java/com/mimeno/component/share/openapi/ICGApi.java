package com.mimeno.component.share.openapi;

import com.mimeno.component.share.modelmsg.SendMessageToCG;

/**
 *  开放API接口
 */
public interface ICGApi {
	/**
	 *  发送请求
	 * @param req 请求内容
	 * @return 成功或失败
	 */
	public boolean sendReq(SendMessageToCG.Req req);
}
