/*
 * Carries one int comment id, which is zero until assigned.
 */
package com.mimeno.app.market.entity.gamecircle;

import java.io.Serializable;

public class GameCircleAddCommentDataBean implements Serializable {

    private static final long serialVersionUID = 223011086754809969L;

    /**
     * 评论ID
     */
    public int id;
}
