/*
 * Serializable card description with six public string fields, embedded in
 * ReceiveNPCRedEnvelopeData as npcCardDetail.
 */
package com.mimeno.app.redenvelope.entity.home;

import java.io.Serializable;

public class NPCRedEnvelopeDetailBean implements Serializable {
    private static final long serialVersionUID = 2929293276895098486L;
    public String cardName;//卡牌名字
    public String cardUrl;//卡牌图片
    public String cardDescImg;//卡牌描述图片
    public String cardDescribe;//卡牌描述
    public String baseName;//卡牌人名字
    public String baseDescribe;//卡牌人描述
}
