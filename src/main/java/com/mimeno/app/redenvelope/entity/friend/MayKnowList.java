/*
 * Serializable entry for one suggested user, carrying a nested ufList of FriendMayKnowCommonData
 * plus its own profile fields. Most fields are private behind plain accessors, but ufList and
 * applyStatus are public and are read or written directly.
 */
package com.mimeno.app.redenvelope.entity.friend;

import java.io.Serializable;
import java.util.List;

public class MayKnowList implements Serializable {

	/**
	 * Nested entries, null until assigned.
	 */
	public List<FriendMayKnowCommonData> ufList;
	private int userId;//ID
	private String userName;//用户Name
	private String wealthValue;//财富值
	private String userImages;//用户图像
	/**
	 * An int here, though FriendMayKnowCommonData stores its field of this name as a String.
	 */
	private int knowPersonCount;//认识人数
	private String vipLevel;//VIP等级
	/**
	 * Its accessors are isOpen and setOpen, following the boolean bean pattern, so bean
	 * introspection sees a property named open rather than isOpen.
	 */
	private boolean isOpen;//是否展开
	private int isFrom;
	private int existingSourceType;//可能认识来源
	private String idiograph;//签名
	/**
	 * Public and without accessors, unlike its private neighbours; it defaults to false.
	 */
	public boolean applyStatus;

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getWealthValue() {
		return wealthValue;
	}

	public void setWealthValue(String wealthValue) {
		this.wealthValue = wealthValue;
	}

	public String getUserImages() {
		return userImages;
	}

	public void setUserImages(String userImages) {
		this.userImages = userImages;
	}

	public int getKnowPersonCount() {
		return knowPersonCount;
	}

	public void setKnowPersonCount(int knowPersonCount) {
		this.knowPersonCount = knowPersonCount;
	}

	public String getVipLevel() {
		return vipLevel;
	}

	public void setVipLevel(String vipLevel) {
		this.vipLevel = vipLevel;
	}

	public boolean isOpen() {
		return isOpen;
	}

	public void setOpen(boolean open) {
		isOpen = open;
	}

	public int getIsFrom() {
		return isFrom;
	}

	public void setIsFrom(int isFrom) {
		this.isFrom = isFrom;
	}

	public int getExistingSourceType() {
		return existingSourceType;
	}

	public void setExistingSourceType(int existingSourceType) {
		this.existingSourceType = existingSourceType;
	}

	public String getIdiograph() {
		return idiograph;
	}

	public void setIdiograph(String idiograph) {
		this.idiograph = idiograph;
	}
}
