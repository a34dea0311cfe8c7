/*
 * Serializable holder for one entry in a suggested user's nested list. Its private fields are
 * exposed only through getters and setters that store and return values unchanged. It declares no
 * serialVersionUID, so the default is computed from the class's members, and adding or removing
 * any of them breaks reading copies serialized before.
 */
package com.mimeno.app.redenvelope.entity.friend;

import java.io.Serializable;

public class FriendMayKnowCommonData implements Serializable {
	private int userId;
	private String userName;
	private String userIcon;
	private String possibleKnowFriend;
	private int status;
	/**
	 * Three separate int identifiers (id, userId, friendId) are stored independently, and no
	 * setter relates them to each other.
	 */
	private int id;
	private long becomeFriendTime;
	/**
	 * Held as a String here, whereas MayKnowList keeps its field of the same name as an int, so
	 * values moved between them need converting.
	 */
	private String knowPersonCount;
	private String levelStep;
	private int rewardRedPacketShortened;
	private int friendId;

	public int getRewardRedPacketShortened() {
		return rewardRedPacketShortened;
	}

	public void setRewardRedPacketShortened(int rewardRedPacketShortened) {
		this.rewardRedPacketShortened = rewardRedPacketShortened;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public String getPossibleKnowFriend() {
		return possibleKnowFriend;
	}

	public void setPossibleKnowFriend(String possibleKnowFriend) {
		this.possibleKnowFriend = possibleKnowFriend;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public long getBecomeFriendTime() {
		return becomeFriendTime;
	}

	public void setBecomeFriendTime(long becomeFriendTime) {
		this.becomeFriendTime = becomeFriendTime;
	}

	public String getKnowPersonCount() {
		return knowPersonCount;
	}

	public void setKnowPersonCount(String knowPersonCount) {
		this.knowPersonCount = knowPersonCount;
	}

	public String getUserIcon() {
		return userIcon;
	}

	public void setUserIcon(String userIcon) {
		this.userIcon = userIcon;
	}

	public String getLevelStep() {
		return levelStep;
	}

	public void setLevelStep(String levelStep) {
		this.levelStep = levelStep;
	}

	public int getFriendId() {
		return friendId;
	}

	public void setFriendId(int friendId) {
		this.friendId = friendId;
	}
}
