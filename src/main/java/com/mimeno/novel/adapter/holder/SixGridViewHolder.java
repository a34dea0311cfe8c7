/*
 * A BaseViewHolder subclass whose protected constructor passes null as the item view.
 */
package com.mimeno.novel.adapter.holder;

import com.mimeno.common.library.recyclerview.library.BaseViewHolder;

public class SixGridViewHolder extends BaseViewHolder {
    protected SixGridViewHolder() {
        super(null);
    }
}
