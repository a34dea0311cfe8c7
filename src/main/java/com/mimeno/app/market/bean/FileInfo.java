/*
 * Holds a file's name, size, path and numeric type in public fields.
 */
package com.mimeno.app.market.bean;

public class FileInfo {
    public String name;
    public long size;
    public String path;
    public int type;
}
