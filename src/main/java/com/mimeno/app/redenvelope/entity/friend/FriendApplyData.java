/*
 * Pairs a paged list of apply entries with a separate count, and nothing here keeps the two
 * consistent.
 */
package com.mimeno.app.redenvelope.entity.friend;

import java.io.Serializable;

public class FriendApplyData implements Serializable {
	private static final long serialVersionUID = -6728347453768510949L;
	public FriendApplyDataList invitedList;
	public int invitedNum;
}
