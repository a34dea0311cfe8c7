/*
 * Groups one base so file, given by its MD5, CRC32, zipped size and CDN path, with the list of
 * patch records made against it, each a BaseSoStorehouse.
 */
package com.mimeno.app.market.entity;

import java.util.List;

/**
 * 功能：基准库全量包集
 */
public class BaseSoStorehouseData {

    private int id;
    private String baseSoMd5;//目标so原始全量包的md5码
    private long baseCrc32;//目标so原始全量包的CRC32
    private long baseZipSize;//目标so原始全量包的压缩包大小
    private String baseSoPath;//目标so原始全量包的cdn path
    /**
     * Public with no accessor, unlike the other fields, and null until assigned.
     */
    public List<BaseSoStorehouse> patchs;//目标so全量包使用原始so打的基准库的patch集

    /**
     * No-arg constructor; every field starts at 0 or null.
     */
    public BaseSoStorehouseData(){}

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBaseSoMd5() {
        return baseSoMd5;
    }

    public void setBaseSoMd5(String baseSoMd5) {
        this.baseSoMd5 = baseSoMd5;
    }

    public long getBaseCrc32() {
        return baseCrc32;
    }

    public void setBaseCrc32(long baseCrc32) {
        this.baseCrc32 = baseCrc32;
    }

    public long getBaseZipSize() {
        return baseZipSize;
    }

    public void setBaseZipSize(long baseZipSize) {
        this.baseZipSize = baseZipSize;
    }

    public String getBaseSoPath() {
        return baseSoPath;
    }

    public void setBaseSoPath(String baseSoPath) {
        this.baseSoPath = baseSoPath;
    }
}
