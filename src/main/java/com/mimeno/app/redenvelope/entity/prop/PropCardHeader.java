package com.mimeno.app.redenvelope.entity.prop;

import com.mimeno.common.library.recyclerview.library.entity.MultiItemEntity;

/**
 * 道具列表的标题栏（列表类型 0）
 */
public class PropCardHeader implements MultiItemEntity {
    public String header;

    @Override
    public int getItemType() {
        return 0;
    }
}
