/*
 * Conversion response extending ApiError, with its result in a nested serializable DataBean that
 * holds money and stockRight as strings. Unlike the sibling wrappers, it also exposes the message
 * field inherited from ApiError through a getter and a setter.
 */
package com.mimeno.cash.entity;

import com.mimeno.data.paging.ApiError;

import java.io.Serializable;

public class UserDiamondsToMoneyBean extends ApiError {


    private DataBean Data;


    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    /**
     * Reads the message field inherited from ApiError; this class declares no field of its own by
     * that name.
     */
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    public static class DataBean implements Serializable{

        private String money;
        private String stockRight;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getStockRight() {
            return stockRight;
        }

        public void setStockRight(String stockRight) {
            this.stockRight = stockRight;
        }
    }
}
