/*
 * Plain, non-serializable pairing of a ProductServiceBtnArgs list with one CircleUserInfo.
 */
package com.mimeno.circle.entity.favort;

import com.mimeno.app.circle.entity.CircleUserInfo;
import com.mimeno.app.circle.entity.ProductServiceBtnArgs;

import java.util.List;

public class ProductMusicBean {
    public List<ProductServiceBtnArgs> productList;
    public CircleUserInfo userInfo;
}
