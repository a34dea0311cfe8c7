/*
 * Generic serializable media message: title, description, source and a thumbnail string, with a
 * typed payload in mediaObject.
 */
package com.mimeno.common.entity;

import java.io.Serializable;

public class MediaMessageBean<T> implements Serializable {

    public int sdkVer = 1;//默认1
    public String source;
    public String title;
    public String desc;
    public String thumbData;
    public T mediaObject;//定义类传递
}
