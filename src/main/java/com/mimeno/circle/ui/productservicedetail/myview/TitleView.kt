/*
 * Container view that inflates the product/service title layout into itself when it is
 * constructed.
 */
package com.mimeno.circle.ui.productservicedetail.myview

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.view.LayoutInflater

import com.mimeno.circle.CircleResources

/**
 * 标题模块的容器
 */
class TitleView : ConstraintLayout {

    /**
     * Only a context constructor exists, so the view is built in code; XML inflation needs a
     * constructor that also takes attrs.
     */
    constructor(context: Context?) : super(context) {
        LayoutInflater.from(context)
                .inflate(CircleResources.Layout.mimeno_circle_view_product_service_title, this, true)
    }


}
