package com.mimeno.app.circle.entity;

import java.io.Serializable;

public class ProductServiceBtnArgs implements Serializable {
    public int id;
    public int serviceId;
    public String serviceDesc;
    public String productProtocol;
    public String operateImageUrl;
    public int fromCode;
    public String userId;
}
