/*
 * Adds a list of GameCircleMsgItem entries to the paging fields inherited from PageInfo.
 */
package com.mimeno.app.market.entity.gamecircle;

import com.mimeno.data.paging.PageInfo;

import java.io.Serializable;
import java.util.List;

public class GameCircleMsgData extends PageInfo implements Serializable {
    private static final long serialVersionUID = 7737030317949443007L;

    public List<GameCircleMsgItem> dataList;
}
