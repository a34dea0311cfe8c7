/*
 * Nests user account data three levels deep. data holds getMember, which holds a bind flag, a
 * message, a version and info. info is the profile, with name, contact, certification, ID card and
 * birth-date fields. Beside data sit the error and info strings and a state flag. Any level may be
 * null, so readers must check data, getMember and info in turn before reading a profile field.
 */
package com.mimeno.app.market.entity.dute;

import java.io.Serializable;
import java.util.List;

public class DuteGetUserInfoDataSC implements Serializable {
	public static class DuteInfo implements Serializable {
		public String member_reject_reason;
		public String cert_state;
		public String cert_html;
		public List<DuteIdCardImages> id_card_images;
		public String id_card_number;
		public String truename;
		public String credits;
		public String day;
		public int memberid;
		public String area;
		public String month;
		public String city;
		public String gender;
		public String email;
		public String province;
		public String mobile;
		public String nickname;
		public String thumb;
		public String year;
		/**
		 * 用户实名地址
		 */
		public String address;
	}

	public static class DuteIdCardImages implements Serializable {
	}

	public static class DuteGetMember implements Serializable {
		public String message;
		public DuteInfo info;
		public boolean bind;
		public String version;
	}

	public static class DuteGetUserInfoData implements Serializable {
		public DuteGetMember getMember;
	}

	public DuteGetUserInfoData data;
	public String error;
	public String info;
	public boolean state;
}
