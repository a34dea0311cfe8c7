package com.mimeno.im.entity.trueword;

import java.io.Serializable;

/**
 * 真心话题目的一个答案
 */
public class AnswerBean implements Serializable {
    public String answer;
}
