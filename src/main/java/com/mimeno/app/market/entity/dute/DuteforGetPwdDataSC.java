/*
 * Holds error, info and state beside data, whose newpw block carries a version and a message. data
 * and newpw may each be null.
 */
package com.mimeno.app.market.entity.dute;

import java.io.Serializable;

public class DuteforGetPwdDataSC {

	public static class DuteForGetDataNewpw implements Serializable {
		public String version;
		public String message;
	}

	public static class DuteForGetData implements Serializable {
		public DuteForGetDataNewpw newpw;
	}

	public DuteForGetData data;
	public String error;
	public String info;
	public boolean state;
}
