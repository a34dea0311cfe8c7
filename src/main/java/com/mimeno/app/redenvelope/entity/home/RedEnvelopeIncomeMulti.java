/*
 * Non-expandable row model with item type 2. It is built from a title plus a currency and a cash
 * icon/amount pair.
 */
package com.mimeno.app.redenvelope.entity.home;

import com.mimeno.common.library.recyclerview.library.entity.MultiItemEntity;

public class RedEnvelopeIncomeMulti implements MultiItemEntity {

    public String imageCurrencyIcon;//图片url
    public String imageCashIcon;//图片url
    public String title;//	标题
    public String currencyMoney;//金额
    public String cashMoney;//金额

    /**
     * The title comes first in the argument list, and each icon comes before its amount. All
     * values are stored unchecked.
     */
    public RedEnvelopeIncomeMulti(String title, String imageCurrencyIcon, String currencyMoney, String imageCashIcon, String cashMoney) {
        this.imageCurrencyIcon = imageCurrencyIcon;
        this.imageCashIcon = imageCashIcon;
        this.cashMoney = cashMoney;
        this.title = title;
        this.currencyMoney = currencyMoney;
    }

    @Override
    public int getItemType() {
        // Type 2 sets it apart from the type-1 expandable rows; RedEnvelopeIncomeMultiBean is
        // parameterized on this class.
        return 2;
    }
}
