/*
 * A ConstraintLayout that, on construction, inflates the learn-more layout and attaches it as its
 * own child; it keeps no fields and loads nothing.
 */
package com.mimeno.circle.ui.productservicedetail.myview.news

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.view.LayoutInflater

import com.mimeno.circle.CircleResources

/**
 * 了解更多
 */
class LearnMoreView : ConstraintLayout{
    constructor(context: Context) : super(context) {
        init()
    }

    private fun init() {
        LayoutInflater.from(context).inflate(CircleResources.Layout.mimeno_circle_learn_more_view_layout,this,true)
    }
}
