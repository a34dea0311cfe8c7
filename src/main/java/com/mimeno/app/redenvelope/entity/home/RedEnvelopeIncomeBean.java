/*
 * Expandable list-row model built from four strings. It fixes its level at 0 and its item type at
 * 1.
 */
package com.mimeno.app.redenvelope.entity.home;

import com.mimeno.common.library.recyclerview.library.entity.AbstractExpandableItem;
import com.mimeno.common.library.recyclerview.library.entity.MultiItemEntity;

public class RedEnvelopeIncomeBean extends AbstractExpandableItem<RedEnvelopeIncomeSC> implements MultiItemEntity {

    public String imageIcon;//图片url
    public String title;//	标题
    public String money;//金额
    public String currency;//币种(元/￥):

    /**
     * Arguments are stored as given, with no null checks, and their order differs from the field
     * declaration order.
     */
    public RedEnvelopeIncomeBean(String imageIcon, String title, String money, String currency) {
        this.imageIcon = imageIcon;
        this.currency = currency;
        this.title = title;
        this.money = money;
    }
    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getItemType() {
        // Type 1 is shared with RedEnvelopeIncomeMultiBean, so an adapter keyed only on item type
        // cannot tell the two apart.
        return 1;
    }

}
