/*
 * Response for dynamic initialisation carrying server-supplied settings: a tab name, a share key,
 * activity and special URLs, the API, CPA, CDN and so hosts, a payment flag, an interflow type and
 * the server's current time.
 */
package com.mimeno.app.market.entity;

import com.mimeno.data.paging.ApiError;

/**
 * 动态初始化
 */
public class DynamicInitSC extends ApiError {

	public DynamicData Data;
	
	public static class DynamicData {
		public String tabName;                                     // 底部导航栏游戏入口名字
		
		public String wxfridCircKey;                              // 朋友圈分享key
		
		public String activityUrl;                                  // 今日活动访问地址
		
		public String specialUrl;                                   // 今日活动转专题展示地址
		
		public String apiHost;                                          // 应用接口域名
		
		public String cpaApiHost;                                  // CPA接口域名
		public String cdnHost;                                  // CDN域名
		/**
		 * The explicit 0 equals the int default, so the field is 0 unless a value is assigned.
		 */
		public int noPayChannel                     = 0;         // 是否有官方支付通道
		
		// 更新渠道
		public int interflowType;         // 0 默认没有渠道
		
		/**
		 * SO 接口域名
		 */
		public String soApiHost;
		
		// 服务器当前时间
		public long serverCurTime;
		
	}
}
