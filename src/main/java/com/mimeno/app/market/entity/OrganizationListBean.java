/*
 * Serializable list item whose icon and name are both stored as int values.
 */
package com.mimeno.app.market.entity;

import java.io.Serializable;

/**
 * 组织列表item Bean
 */
public class OrganizationListBean implements Serializable{
    public int organizationIcon;
    public int organizationName;
}
