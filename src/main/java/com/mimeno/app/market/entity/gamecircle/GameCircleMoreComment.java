/*
 * Adds a list of GameCircleCommentItem entries to the paging fields from PageInfo, and is
 * Serializable with a fixed version id.
 */
package com.mimeno.app.market.entity.gamecircle;

import com.mimeno.data.paging.PageInfo;

import java.io.Serializable;
import java.util.List;

public class GameCircleMoreComment extends PageInfo implements Serializable {
    private static final long serialVersionUID = -3288946675540522797L;

    public List<GameCircleCommentItem> dataList;
}
