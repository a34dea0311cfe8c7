/*
 * Wallet summary response: Data holds a wallet total and yesterday's income total, both as
 * strings, so any numeric formatting or math is left to the caller.
 */
package com.mimeno.common.entity;

import com.mimeno.data.paging.ApiError;

import java.io.Serializable;

public class UserWalletEntity extends ApiError {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {

        /**
         * The field name starts with uppercase letters, which is why its accessors are
         * getECWalletTotal and setECWalletTotal.
         */
        private String ECWalletTotal;
        private String yestodayIncomeTotal;


        public String getYestodayIncomeTotal() {
            return yestodayIncomeTotal;
        }

        public void setYestodayIncomeTotal(String yestodayIncomeTotal) {
            this.yestodayIncomeTotal = yestodayIncomeTotal;
        }

        public String getECWalletTotal() {
            return ECWalletTotal;
        }

        public void setECWalletTotal(String ECWalletTotal) {
            this.ECWalletTotal = ECWalletTotal;
        }
    }
}
