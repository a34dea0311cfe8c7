/*
 * Balance response extending ApiError, with its payload in a nested serializable DataBean read
 * through getData and written through setData. Both money and stockNumber are kept as strings, so
 * callers parse them themselves.
 */
package com.mimeno.cash.entity;

import com.mimeno.data.paging.ApiError;

import java.io.Serializable;

public class UserBalanceBean extends ApiError {

    private DataBean Data;


    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        Data = data;
    }


    public static class DataBean implements Serializable{

        private String money;
        private String stockNumber;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getStockNumber() {
            return stockNumber;
        }

        public void setStockNumber(String stockNumber) {
            this.stockNumber = stockNumber;
        }
    }
}
