/*
 * Holds a checked file's id, URLs, size and time length, with size as an int.
 */
package com.mimeno.app.market.entity;

public class FileCheckResult {

	public String id;

	public String url;

	public String compress_image_url;

	public int size;

	public int time_length;
	
	public String view_image_url;
}
