/*
 * Response for a banner list: Data wraps dataList, and each banner holds a game id, a
 * relation_type, image and web links and an optional module target; BannerType names three int
 * codes.
 */
package com.mimeno.app.market.entity;

import com.mimeno.data.paging.ApiError;

import java.util.List;

public class BannerListSC extends ApiError {
	public DataBean Data;

	public static class DataBean {

		public List<BannerBean> dataList;

		public static class BannerBean {
			/**
			 * A String here, while other responses in this package hold game ids as int.
			 */
			public String game_id;

			public int relation_type;

			public String img_url;
			public String web_url;

			/**
			 * 门户新增跳转模块字段
			 */
			public GameModeuleBean modeule;

			public static class GameModeuleBean{

				/**
				 * 模块编号
				 */
				public int moduleType;

				/**
				 * 模块名称
				 */
				public String moduleName;

				/**
				 * 模块ID  专题页专用
				 */
				public int id;

				/**
				 * 简要介绍 专题页专用
				 */
				public String shortIntroduce;

				/**
				 * 模块图片 专题页专用
				 */
				public String imgUrl;
			}
		}
	}

	/**
	 * Its fields are implicitly public static final, so they are read as BannerType.TYPE_GAME
	 * without any instance.
	 */
	public interface BannerType {
		int TYPE_GAME = 1;
		int TYPE_BENEFITS = 2;
		int TYPE_GAMELIST = 3;
	}
}
