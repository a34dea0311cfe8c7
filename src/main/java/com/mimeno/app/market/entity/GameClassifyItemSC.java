/*
 * One game category: id, name, game count, icon and font colour, plus a tag list; toString prints
 * all of them and expands the list element by element.
 */
package com.mimeno.app.market.entity;

import java.util.Arrays;
import java.util.List;

public class GameClassifyItemSC {
	public int classifyId;                                                                // 分类id
	public String classifyName;                                                           // 分类name
	public int classifyNumber;                                                            // 游戏库数
	public String icon;                                                                   // 分类图标
	public String fontColor;                                                              // 分类字体颜色
	
	/**
	 * Prefixed with m, unlike the other public fields; Arrays.toString calls each
	 * GameclassifyTag's own toString, so that method decides how each tag prints.
	 */
	public List<GameclassifyTag> mGameTagList;
	
	@Override
	public String toString() {
		// A null mGameTagList prints null. An empty list prints
		// [].
		return "GameClassifyItemSC{" +
				"classifyId=" + classifyId +
				", classifyName='" + classifyName + '\'' +
				", classifyNumber=" + classifyNumber +
				", icon='" + icon + '\'' +
				", fontColor='" + fontColor + '\'' +
				", mGameTagList=" + (mGameTagList == null ? "null" : Arrays.toString(mGameTagList.toArray())) +
				'}';
	}
}
