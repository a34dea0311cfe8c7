/*
 * Nests login data as data, then cloudlogin, which holds profile and certification fields plus
 * encodeInfo. encodeInfo groups the token, nonce, secretConfirm, sign, userid and an int
 * timestamp. The top level has only error and state, with no info field, and each nested level may
 * be null.
 */
package com.mimeno.app.market.entity.dute;

import java.io.Serializable;
import java.util.List;

public class LoginDataSC implements Serializable {

	public static class LoginDataEncodeInfo implements Serializable {

		public String nonce;
		public String vms_token;
		public String secretConfirm;
		public int timestamp;
		public String userid;
		public String sign;
	}

	public static class LoginDataCloudlogin implements Serializable {
		public String member_reject_reason;
		public String cert_html;
		public List<String> id_card_images;
		public int cert_state;
		public LoginDataEncodeInfo encodeInfo;
		public String memberid;
		public String nickname;
		public String mobile;
		public String thumb;
		public String version;
		public String truename;
		public String email;
		public String id_card_number;
	}

	public static class LoginData implements Serializable {
		public LoginDataCloudlogin cloudlogin;
	}

	public LoginData data;
	public String error;
	public boolean state;
}
