/*
 * One conversion entry: an md5 string, an isexist flag and the result.
 */
package com.mimeno.im.entity;

import java.io.Serializable;

public class VoiceToTextData implements Serializable {

    public String md5;
    public boolean isexist;
    public VoiceToTextResult result;
}
