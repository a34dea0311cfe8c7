/*
 * Response holding a list of categories, each with an id, name, game sum, icon, font colour and a
 * list of child tags that have only an id and a name.
 */
package com.mimeno.app.market.entity;

import com.mimeno.data.paging.ApiError;

import java.util.List;

public class GameClassifyListSC extends ApiError {
	
	public Datas Data;
	
	public static class Datas {
		public List<ClassifyBean> dataList;
		
		public static class ClassifyBean {
			public int id;
			public String name;
			public int gameSum;
			public String icon;
			public String fontColor;
			
			public List<ClassifyTag> childList;
			
			public static class ClassifyTag {
				public int id;
				public String name;
			}
		}
	}
}
