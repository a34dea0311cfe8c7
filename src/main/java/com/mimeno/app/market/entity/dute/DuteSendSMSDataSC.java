/*
 * Holds error, info and state beside data, whose captcha carries a message, an int lifetime and a
 * version. Both nested types are package-private.
 */
package com.mimeno.app.market.entity.dute;

import java.io.Serializable;

public class DuteSendSMSDataSC implements Serializable {
	static class DuteSendSMSCaptcha implements Serializable {
		public String message;
		public int lifetime;
		public String version;
	}

	static class DuteSendSMSData implements Serializable {
		public DuteSendSMSCaptcha captcha;
	}

	public DuteSendSMSData data;
	public String error;
	public String info;
	public boolean state;

}
