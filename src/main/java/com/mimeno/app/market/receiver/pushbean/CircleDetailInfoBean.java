package com.mimeno.app.market.receiver.pushbean;

/**
 * 推送：圈子动态详情
 */
public class CircleDetailInfoBean {
    public String circleDynamicId;

    @Override
    public String toString() {
        return "CircleDetailInfoBean{circleDynamicId=" + circleDynamicId + "}";
    }
}
