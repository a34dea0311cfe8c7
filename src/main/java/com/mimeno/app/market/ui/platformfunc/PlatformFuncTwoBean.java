/*
 * Wraps a list of PlatformFuncBean entries as one item of a multi-type list, and always reports
 * item type 3.
 */
package com.mimeno.app.market.ui.platformfunc;

import com.mimeno.common.library.recyclerview.library.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class PlatformFuncTwoBean implements MultiItemEntity, Serializable {
    public List<PlatformFuncBean> list;

    @Override
    public int getItemType() {
        return 3;
    }
}
