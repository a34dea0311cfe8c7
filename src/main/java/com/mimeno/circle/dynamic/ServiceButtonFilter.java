/*
 * Works on a copy, so the caller's list keeps every button, and the remaining buttons keep their
 * relative order.
 */
package com.mimeno.circle.dynamic;

import com.mimeno.app.circle.entity.ProductServiceBtnArgs;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ServiceButtonFilter {
    /**
     * 移除服务ID为 1、2、3、18、20 的服务标签
     */
    public static List<ProductServiceBtnArgs> filterExcludedServices(List<ProductServiceBtnArgs> serviceBtns) {

        // CopyOnWriteArrayList iterators read a snapshot, so removing inside the loop does not
        // throw ConcurrentModificationException; a null argument throws NullPointerException here.
        List srcButtons = new CopyOnWriteArrayList<>(serviceBtns);
        Iterator iterator = srcButtons.iterator();
        while (iterator.hasNext()) {
            ProductServiceBtnArgs btn = (ProductServiceBtnArgs) iterator.next();
            switch (btn.serviceId) {
                case 18:
                case 20:
                case 1:
                case 2:
                case 3:
                    srcButtons.remove((Object) btn);
                    break;
                default:
                    break;
            }
        }
        return srcButtons;
    }
}
