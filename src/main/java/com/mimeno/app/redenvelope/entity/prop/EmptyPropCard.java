package com.mimeno.app.redenvelope.entity.prop;

import com.mimeno.common.library.recyclerview.library.entity.MultiItemEntity;

/**
 * 没有道具时的占位（列表类型 3）
 */
public class EmptyPropCard implements MultiItemEntity {

    @Override
    public int getItemType() {
        return 3;
    }
}
