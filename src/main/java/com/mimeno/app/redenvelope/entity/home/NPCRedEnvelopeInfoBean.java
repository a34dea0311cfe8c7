/*
 * One card entry. Its field names use underscores (npc_base_id, base_name), unlike the camelCase
 * of the other beans.
 */
package com.mimeno.app.redenvelope.entity.home;

import java.io.Serializable;

public class NPCRedEnvelopeInfoBean implements Serializable {
    private static final long serialVersionUID = -6553684672762499281L;
    public int id;//卡片id
    public int npc_base_id;
    public String base_name;//卡片名称
    public String base_photo;//卡片图
}
