/*
 * Serializable record of one service added to circle content, with its id, name, parameters, image
 * and creation time.
 */
package com.mimeno.common.entity;

import java.io.Serializable;

public class CircleContentServicesBean implements Serializable {
    public int serviceTypeId;  //服务id
    public String content; // 参数内容
    public String param; // 设置的参数
    public long createTime;//添加时间
    public String serviceName;//服务名称
    public String imageUrl;//图片
}
