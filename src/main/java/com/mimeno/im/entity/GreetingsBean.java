/*
 * Serializable pair of a greeting text and the id of its sender.
 */
package com.mimeno.im.entity;

import java.io.Serializable;

/**
 * <des> 用户祝福语实体类
 */

public class GreetingsBean implements Serializable {
    public String greetings;
    public String sendUserId;
}
