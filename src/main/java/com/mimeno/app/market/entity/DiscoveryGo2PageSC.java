/*
 * Response describing where a discovery entry leads: a load image, a go type with its URL, and app
 * package details such as version, game id, APK path, mcode, CRC32 and MD5.
 */
package com.mimeno.app.market.entity;

import com.mimeno.data.paging.ApiError;

public class DiscoveryGo2PageSC extends ApiError {

	public DataBean Data;

	public static class DataBean {

		/**
		 * 载图地址
		 */
		public String loadImg;
		/**
		 * 跳转类型 1链接 2下载 3拉应用
		 */
		public int goType;
		/**
		 * 跳转链接
		 */
		public String goUrl;
		/**
		 * 版本描述
		 */
		public String versionDesc;
		/**
		 * 版本code
		 */
		public int versionCode;

		/**
		 * 游戏id
		 */
		public int gameId;
		/**
		 * 包名
		 */
		public String packageName;
		/**
		 * apk地址路径
		 */
		public String appPath;
		/**
		 * 游戏名称
		 */
		public String versionName;
		public int mcode;
		public String crc32;
		public String md5;
	}
}
