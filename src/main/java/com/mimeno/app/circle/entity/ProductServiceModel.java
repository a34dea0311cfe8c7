/*
 * A list of product buttons with a service count and total description.
 */
package com.mimeno.app.circle.entity;

import java.io.Serializable;
import java.util.List;

public class ProductServiceModel implements Serializable {
    public List<ProductServiceBtnArgs> productList;
    public int serviceNum;
    public String totalServiceDesc;
}
