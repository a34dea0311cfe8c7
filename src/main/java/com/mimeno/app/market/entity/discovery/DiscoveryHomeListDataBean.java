/*
 * Describes one home-list entry: display images and texts, a jump target with its int type, and
 * package data for a downloadable app, including md5, crc32 and version. Being Serializable with a
 * fixed serialVersionUID keeps stored copies readable while the fields stay compatible.
 */
package com.mimeno.app.market.entity.discovery;

import java.io.Serializable;

public class DiscoveryHomeListDataBean implements Serializable {
	private static final long serialVersionUID = 8507289230047578629L;
	/**
	 * 广告展示图
	 */
	public String loadImg;
	/**
	 * 跳转地址
	 */
	public String goUrl;
	/**
	 * 主体图标
	 */
	public String mlogo;
	/**
	 * 主体名称
	 */
	public String mname;
	/**
	 * 备注图标
	 */
	public String rlogo;
	/**
	 * 行描述内容
	 */
	public String rcontent;
	/**
	 * 跳转类型
	 */
	public int goType;
	/**
	 * 资源地址
	 */
	public String appPath;
	/**
	 * 游戏包名
	 */
	public String packageName;
	/**
	 * md5
	 */
	public String md5;
	/**
	 * crc32
	 */
	public String crc32;
	/**
	 * 版本名称
	 */
	public String versionName;
	/**
	 * 版本号
	 */
	public int versionCode;
	public String mcode;
	/**
	 * 版本描述
	 */
	public String versionDesc;
}
