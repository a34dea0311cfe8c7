/*
 * Holds one app package name with its startup and exit times as long values. The class only has
 * getters and setters and no checks, so any value is stored exactly as given, including null or
 * zero.
 */
package com.mimeno.statistics.http.bean;

/**
 * 记录启动时间和退出时间的bean
 */

public class AppTimeBean {
	
	private String packageName;
	//启动时间
	private long startupTime;

	//退出时间
	private long exitTime;

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public long getStartupTime() {
		return startupTime;
	}

	public void setStartupTime(long startupTime) {
		this.startupTime = startupTime;
	}

	public long getExitTime() {
		return exitTime;
	}

	public void setExitTime(long exitTime) {
		this.exitTime = exitTime;
	}
	
}
