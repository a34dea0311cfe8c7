package com.mimeno.app.market.entity;

/**
 * installStatus defaults to 0, which the listed codes read as not installed.
 */
public class ExtHeader  {

	//0表示还没安装  1表示正在安装 2表示已经安装
	public int installStatus;
}
