/*
 * A ConstraintLayout that inflates the recharge-success layout into itself from either
 * constructor. The inflated views are attached as its direct children, and the class adds no other
 * behaviour.
 */
package com.mimeno.cpa.pay

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.LayoutInflater
import com.mimeno.cpa.ResourceIds

class RechargeSuccessView : ConstraintLayout {
    constructor(context: Context?) : super(context) {
        // getContext() returns the context already given to super; attachToRoot true makes this
        // view the parent.
        LayoutInflater.from(getContext()).inflate(ResourceIds.Layout2.mimeno_cpa_recharge_success_layout, this, true)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(getContext()).inflate(ResourceIds.Layout2.mimeno_cpa_recharge_success_layout, this, true)
    }
}
