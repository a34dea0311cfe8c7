/*
 * Supplies the layout params set on each pooled or freshly inflated view.
 */
package com.mimeno.app.market.util.viewpool;

import android.view.View;
import android.view.ViewGroup;

public interface LayoutParamsProvider {
    ViewGroup.LayoutParams createLayoutParams(View view);
}
