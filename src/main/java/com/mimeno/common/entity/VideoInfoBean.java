/*
 * Serializable description of a local video: its file path, cover image path and length in
 * seconds.
 */
package com.mimeno.common.entity;

import java.io.Serializable;

public class VideoInfoBean implements Serializable {

    public String videoPath;//视频文件路径
    public String coverPath;//封面文件路径
    public int timeLen;//视频时长（以秒为单位）
}
