/*
 * Row entity holding a list of function tiles; getItemType returns 2, which the multi-type adapter
 * uses to choose this row's layout.
 */
package com.mimeno.app.market.ui.platformfunc;

import com.mimeno.common.library.recyclerview.library.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 浮球平台功能
 * id参见{@link PlatformFuncBean}
 */

public class PlatformFuncMultiBean implements MultiItemEntity, Serializable {
    public List<PlatformFuncBean> list;

    @Override
    public int getItemType() {
        return 2;
    }
}
