/*
 * Response wrapping the full set of base so libraries, with a flag for whether the so files were
 * updated and a config version number.
 */
package com.mimeno.app.market.entity;

import com.mimeno.data.paging.ApiError;

import java.util.List;

/**
 * 功能：基础库集合
 */
public class BaseSoStorehouseDataBean extends ApiError {
    public List<BaseSoStorehouseData> baseSolibs;

    private boolean isUpdate;//so文件是否更新过
    private int configVer;//so文件的版本

    public int getConfigVer() {
        return configVer;
    }

    public void setConfigVer(int configVer) {
        this.configVer = configVer;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    /**
     * Named setUpdate to pair with the isUpdate getter, following the bean naming pattern for
     * booleans.
     */
    public void setUpdate(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

}
