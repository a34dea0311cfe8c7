/*
 * Describes one forwarded post's author and content; TranspondBean keeps a list of these in
 * transpondInfo.
 */
package com.mimeno.app.circle.entity;

import java.io.Serializable;

public class CircleTranspondInfo implements Serializable {
    private static final long serialVersionUID = 8351955518871707609L;
    public String transpondNickName;//昵称
    public String transpondUserId;//用户id
    public String transpondContent;//动态内容
}
