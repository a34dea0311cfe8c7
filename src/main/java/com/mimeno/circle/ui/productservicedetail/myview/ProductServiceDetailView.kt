/*
 * LinearLayout container exposing a read-only recyclerView property, created only through a
 * protected no-argument constructor.
 */
package com.mimeno.circle.ui.productservicedetail.myview

import android.support.v7.widget.RecyclerView
import android.widget.LinearLayout

/**
 * 提供一个容器 装载各种 View
 */
class ProductServiceDetailView : LinearLayout {

    protected constructor() : super(null) {}

    val recyclerView: RecyclerView? = null
}
