package com.mimeno.app.market.entity;

/**
 * One comment of a GameDetailComment page. Nothing reads its fields, so it names none.
 */
public class GameDetailCommentContent {
}
