/*
 * A RelativeLayout whose only work is to inflate the message description layout into itself,
 * attaching it as its child at construction.
 */
package com.mimeno.circle.ui.productservicedetail.myview.message

import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout

import com.mimeno.circle.CircleResources

class DescView(context: Context) : RelativeLayout(context) {
    init {
        LayoutInflater.from(context)
            .inflate(CircleResources.Layout.mimeno_circle_view_product_service_message_desc,this,true)

    }
}
