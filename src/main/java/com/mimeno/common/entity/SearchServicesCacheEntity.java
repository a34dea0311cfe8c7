/*
 * Serializable cache entry for a searched service, identified by a type id and a unique parameter
 * string, with the service name alongside. The accessors only get and set values and do no
 * checking.
 */
package com.mimeno.common.entity;

import java.io.Serializable;

/**
 * 存放服务的RedList对象类
 *
 */
  
public class SearchServicesCacheEntity implements Serializable {

    /**
     * A primitive int, so it is 0 until set.
     */
    private int serviceTypeId; //服务id
    private String uniqueParam; //唯一标识
    private String serviceName; //服务名称



    public int getServiceTypeId() {
        return serviceTypeId;
    }

    public void setServiceTypeId(int serviceTypeId) {
        this.serviceTypeId = serviceTypeId;
    }

    public String getUniqueParam() {
        return uniqueParam;
    }

    public void setUniqueParam(String uniqueParam) {
        this.uniqueParam = uniqueParam;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }
}
