/*
 * Request body holding one comma-separated string of so MD5 values, with a no-arg constructor and
 * getter and setter.
 */
package com.mimeno.app.market.entity;

public class AllSoInfoCS {

    private String soMd5;//comma分割 全量本地不存在的so只md5

    public AllSoInfoCS(){}

    public String getSoMd5() {
        return soMd5;
    }

    public void setSoMd5(String soMd5) {
        this.soMd5 = soMd5;
    }
}
