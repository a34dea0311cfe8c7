/*
 * Nests a captcha block under data, with a version, an int step and an imgflow string, next to the
 * top-level error, info and state fields. data and needcaptcha may each be null.
 */
package com.mimeno.app.market.entity.dute;

import java.io.Serializable;

public class DuteIsNeedCodeDataSC implements Serializable {
	public static class DuteIsNeedCodeDataNeedcaptcha implements Serializable {
		public String version;
		public int step;
		public String imgflow;
	}

	public static class DuteIsNeedCodeData implements Serializable {
		public DuteIsNeedCodeDataNeedcaptcha needcaptcha;
	}

	public DuteIsNeedCodeData data;
	public String error;
	public String info;
	public boolean state;
}
