package com.mimeno.app.market.entity.gamecircle;

import java.io.Serializable;

/**
 * One comment of a GameCircleMoreComment page. Nothing reads its fields, so it names none.
 */
public class GameCircleCommentItem implements Serializable {
    private static final long serialVersionUID = 1L;
}
