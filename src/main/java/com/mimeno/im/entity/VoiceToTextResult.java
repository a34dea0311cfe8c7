/*
 * Transcribed voice clip: its stored URL, id, duration and recognized words.
 */
package com.mimeno.im.entity;

import java.io.Serializable;

public class VoiceToTextResult implements Serializable {

    public String url;//关联七牛
    public String id;//以后需要用id查询
    public int time_length;//时长
    public String words;//内容
}
