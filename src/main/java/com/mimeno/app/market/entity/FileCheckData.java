/*
 * Result of a file check: whether the file exists, its md5, and the FileCheckResult.
 */
package com.mimeno.app.market.entity;

public class FileCheckData {

	public FileCheckResult result;

	public boolean isexist;

	public String md5;
}
