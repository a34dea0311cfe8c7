/*
 * Describes one patch entry of a base library for a native so file: MD5 and CRC32 values that
 * identify the original so, the patch and the full target so, plus zipped sizes and CDN paths for
 * the patch and the target. It has only getters and setters, so it holds data and checks nothing
 * itself.
 */
package com.mimeno.app.market.entity;

/**
 * 功能：基准库
 */
public class BaseSoStorehouse {
    /**
     * Id of this patch record; SolibsId below is a separate id whose field name keeps its capital
     * S.
     */
    private int id;
    private int SolibsId;
    private String targetSoMd5;//目标so全量包的md5码
    private String patchMd5;//patch的md5
    /**
     * The CRC32 fields are longs because a CRC32 is an unsigned 32-bit value that can pass
     * Integer.MAX_VALUE; java.util.zip.CRC32.getValue() also returns a long.
     */
    private long origCrc32;//目标so全量包使用原始so打的patch的CRC32值
    private String origSoMd5;//目标so全量包使用的原始so的md5
    private long targetCrc32;//目标so全量包的CRC32
    /**
     * An int, unlike the long patchZipSize, so its range stops at 2147483647 bytes.
     */
    private int targetZipSize;//目标so全量包的压缩包大小
    private long patchCrc32;//patch包的CRC32
    private long patchZipSize;//patch包压缩包大小
    private String patchPath;//patch的cdn path
    private String targetPath;//目标so全量包的cdn path

    public BaseSoStorehouse(){}

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSolibsId() {
        return SolibsId;
    }

    /**
     * The parameter is lower case while the field keeps the capital S, so the assignment needs no
     * this. prefix.
     */
    public void setSolibsId(int solibsId) {
        SolibsId = solibsId;
    }

    public String getTargetSoMd5() {
        return targetSoMd5;
    }

    public void setTargetSoMd5(String targetSoMd5) {
        this.targetSoMd5 = targetSoMd5;
    }

    public String getPatchMd5() {
        return patchMd5;
    }

    public void setPatchMd5(String patchMd5) {
        this.patchMd5 = patchMd5;
    }

    public long getPatchCrc32() {
        return patchCrc32;
    }

    public void setPatchCrc32(long patchCrc32) {
        this.patchCrc32 = patchCrc32;
    }

    public long getPatchZipSize() {
        return patchZipSize;
    }

    public void setPatchZipSize(long patchZipSize) {
        this.patchZipSize = patchZipSize;
    }

    public String getPatchPath() {
        return patchPath;
    }

    public void setPatchPath(String patchPath) {
        this.patchPath = patchPath;
    }

    public String getOrigSoMd5() {
        return origSoMd5;
    }

    public void setOrigSoMd5(String origSoMd5) {
        this.origSoMd5 = origSoMd5;
    }

    public long getTargetCrc32() {
        return targetCrc32;
    }

    public void setTargetCrc32(long targetCrc32) {
        this.targetCrc32 = targetCrc32;
    }

    public int getTargetZipSize() {
        return targetZipSize;
    }

    public void setTargetZipSize(int targetZipSize) {
        this.targetZipSize = targetZipSize;
    }

    public long getOrigCrc32() {
        return origCrc32;
    }

    public void setOrigCrc32(long origCrc32) {
        this.origCrc32 = origCrc32;
    }

    public String getTargetPath() {
        return targetPath;
    }

    public void setTargetPath(String targetPath) {
        this.targetPath = targetPath;
    }
}
