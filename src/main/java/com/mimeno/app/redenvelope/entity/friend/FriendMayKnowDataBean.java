/*
 * Groups three lists of MayKnowList entries; none is created here, so each stays null until
 * assigned.
 */
package com.mimeno.app.redenvelope.entity.friend;

import java.io.Serializable;
import java.util.List;

public class FriendMayKnowDataBean implements Serializable {

	public List<MayKnowList> mayKnowList;
	public List<MayKnowList> randomRecommend;//随机推荐
	public List<MayKnowList> addressBooksFriendsList;
}
