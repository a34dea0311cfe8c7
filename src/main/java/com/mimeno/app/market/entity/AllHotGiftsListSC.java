/*
 * Response carrying a list of hot gift entries, one per game, each with the game's id, name,
 * lowest discount, gift count, logo and link, plus two type codes.
 */
package com.mimeno.app.market.entity;

import com.mimeno.data.paging.ApiError;

import java.io.Serializable;
import java.util.List;

public class AllHotGiftsListSC extends ApiError implements Serializable{
	/**
	 * A fixed serialVersionUID keeps serialized copies readable while the field set stays
	 * compatible.
	 */
	private static final long serialVersionUID = 4978305556017698835L;

	/**
	 * Null until filled; each entry is Serializable too, so the whole response can be serialized.
	 */
	public List<AllHotGiftsListData> Data;
	
	public static class AllHotGiftsListData implements Serializable {

		private static final long serialVersionUID = -7225024611457108081L;

		/**
		 * Record id of this entry, a separate value from game_id.
		 */
		public int id;

		/**
		 * 游戏ID
		 */
		public int game_id;

		/**
		 * 游戏名称
		 */
		public String game_name;

		/**
		 * 游戏拼音首字母 
		 */
		public String game_name_initial;

		/**
		 * 最低折扣
		 */
		public float discount;

		/**
		 * 礼包数量
		 */
		public int detailCount;

		/**
		 * 游戏logoPath
		 */
		public String logo_path;

		/**
		 * 1=1折礼包，2=最优惠礼包，3=最新礼包；4=独家礼包
		 */
		public int showType;

		/**
		 * 分类：1普通礼包，2渠道礼包
		 */
		public String catalog;

		/**
		 * 礼包url
		 */
		public String giftUrl;
	}

}
