/*
 * Serializable item that pairs a reward id and an integer reward with an animation image string,
 * and fixes its serialVersionUID explicitly.
 */
package com.mimeno.app.redenvelope.entity.vip;

import java.io.Serializable;

/**
 * @ClassName VipAnimationDataBean
 */
public class VipAnimationDataBean implements Serializable {
    private static final long serialVersionUID = 6563031648332491024L;
    /**
     * 年终奖id
     */
    public int rewardId;
    /**
     * 年终奖奖金
     */
    public int reward;

    /**
     * 年终奖动画图案
     */
    public String animationImg;
}
