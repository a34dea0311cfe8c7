package com.mimeno.im.entity.trueword;

/**
 * 快速加入房间的结果
 */
public class QuickJoinBean extends QuickJoinSC.DataBean {
}
