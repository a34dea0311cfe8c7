/*
 * Describes one category with an id, a display name, an int sort number and an int login flag.
 * Both ints default to zero.
 */
package com.mimeno.app.market.entity.gamecircle;

import java.io.Serializable;

public class GameCircleTypeData implements Serializable{
	private static final long serialVersionUID = 4834133965981161892L;

	/**
	 * 品类ID
	 */
	public String id;
	/**
	 * 品类名称
	 */
	public String showName;
	/**
	 * 排序号
	 */
	public int sortNum;
	/**
	 * 是否登陆才展示
	 */
	public int needLogin;
}
