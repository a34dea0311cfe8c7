/*
 * Serializable holder for one phone-book contact, collected as a list in PhoneBookListSC; public
 * fields, no logic.
 */
package com.mimeno.app.redenvelope.entity.friend;

import java.io.Serializable;

public class PhoneBookListData implements Serializable {
	private static final long serialVersionUID = -547181906779451560L;
	public String friendName;// 联系人名字
	public String friendPhone;// 联系人电话
	public String contactId;//联系人id
	public int type;// 类型
}
