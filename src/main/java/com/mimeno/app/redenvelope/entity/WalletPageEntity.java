package com.mimeno.app.redenvelope.entity;

/**
 * 钱包页兑换时网页传来的兑换项
 */
public class WalletPageEntity {
    private int id;
    private String tips;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
