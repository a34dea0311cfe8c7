package com.mimeno.common.entity;

import java.io.Serializable;

/**
 * 路由到原生的信息
 */
public class RouterBean implements Serializable {
    public String routerpath; //路由路径
    public String routerparams; //路由参数
    /**
     * Defaults to 0, so routing is used unless startActivity is requested.
     */
    public int flag;// 启动方式标志  flag 0： 路由启动  flag 1：startActivity 方式启动
}
