/*
 * Per-MD5 existence result. The result field is filled only when isexist is true.
 */
package com.mimeno.im.entity;

import java.io.Serializable;

/**
 * <des> 文件检测
 */

public class FileCheckData implements Serializable {
    public boolean isexist;//true/false 表示该MD5对应的文件是否存在
    public String md5;
    public FileCheckResult result;
}
