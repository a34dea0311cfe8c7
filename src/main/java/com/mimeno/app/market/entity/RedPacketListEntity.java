/*
 * Response carrying a list of red packet entries, each a serializable String id plus a double
 * stockamount, alongside an int emptyIdentifier. All state is private and goes through plain
 * getters and setters that store and return references exactly as given, so getData returns null
 * until setData is called.
 */
package com.mimeno.app.market.entity;

import com.mimeno.data.paging.ApiError;

import java.io.Serializable;
import java.util.List;

public class RedPacketListEntity extends ApiError{

    /**
     * Starts at 0 unless set; nothing in this class assigns it.
     */
    private int emptyIdentifier;

    public int getEmptyIdentifier() {
        return emptyIdentifier;
    }

    public void setEmptyIdentifier(int emptyIdentifier) {
        this.emptyIdentifier = emptyIdentifier;
    }

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {
        private String id;
        private double stockamount;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public double getStockamount() {
            return stockamount;
        }

        public void setStockamount(double stockamount) {
            this.stockamount = stockamount;
        }
    }
}
