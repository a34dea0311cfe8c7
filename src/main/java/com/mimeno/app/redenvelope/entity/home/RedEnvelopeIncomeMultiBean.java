/*
 * Expandable row model whose generic parameter is RedEnvelopeIncomeMulti. It pairs a head icon and
 * title with a currency and a cash icon/amount pair.
 */
package com.mimeno.app.redenvelope.entity.home;

import com.mimeno.common.library.recyclerview.library.entity.AbstractExpandableItem;
import com.mimeno.common.library.recyclerview.library.entity.MultiItemEntity;

public class RedEnvelopeIncomeMultiBean extends AbstractExpandableItem<RedEnvelopeIncomeMulti> implements MultiItemEntity {

    public String imageHeadIcon;//头像url
    public String title;//	标题
    public String imageCurrencyIcon;//图片url
    public String currencyMoney;//金额
    public String imageCashIcon;//图片url
    public String cashMoney;//金额

    /**
     * Parameter order is head icon, title, currency icon, currency amount, cash icon, cash amount.
     * Since all are Strings, a swapped argument still compiles.
     */
    public RedEnvelopeIncomeMultiBean(String imageHeadIcon, String title, String imageCurrencyIcon, String currencyMoney, String imageCashIcon, String cashMoney) {
        this.imageHeadIcon = imageHeadIcon;
        this.imageCurrencyIcon = imageCurrencyIcon;
        this.cashMoney = cashMoney;
        this.title = title;
        this.imageCashIcon = imageCashIcon;
        this.currencyMoney = currencyMoney;
    }
    @Override
    public int getLevel() {
        // Fixed at 0, the same level RedEnvelopeIncomeBean returns.
        return 0;
    }

    @Override
    public int getItemType() {
        // Item type 1, identical to RedEnvelopeIncomeBean.
        return 1;
    }

}
