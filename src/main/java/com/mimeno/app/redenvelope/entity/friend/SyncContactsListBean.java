/*
 * Serializable record of one synced contact. It combines the contact's own name, phone and
 * messaging ids with a linked user's id, name and images. All fields are public, with no logic.
 */
package com.mimeno.app.redenvelope.entity.friend;

import java.io.Serializable;

public class SyncContactsListBean implements Serializable {
	private static final long serialVersionUID = 5949999567256171121L;

	public int id;//ID
	public int userId;//发送同步请求的用户id
	public String friendName;//好友名字
	public String friendPhone;//好友电话
	public int type;//类型
	public String qq;//qq
	public String weixin;//微信
	public String catalog;//目录名
	public String friendNamePinyin;//好友名字拼音
	public long createTime;// 发起同步的时间
	public int status;
	public int invitedStatus;// 邀请状态
	public String userName;
	public String userImages;
	public int fromType;
	public int friendUserId;//好友的用户ID

}
