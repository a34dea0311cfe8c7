/*
 * Container view that inflates the product/service footer layout into itself when it is
 * constructed, so this ConstraintLayout is the root for that layout.
 */
package com.mimeno.circle.ui.productservicedetail.myview

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.LayoutInflater

import com.mimeno.circle.CircleResources

/**
 * 底部模块的容器
 */
class FooterView : ConstraintLayout {

    /**
     * Only this attrs constructor exists, so the view is meant to be declared in XML rather than
     * built with a context alone.
     */
    constructor(context: Context?, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context)
                .inflate(CircleResources.Layout.mimeno_circle_view_product_service_footer, this, true)
    }
}
