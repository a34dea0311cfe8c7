package com.mimeno.common.view

/**
 * What a player view reports to its page: ShortVideoDetailView passes its player errors through it
 * (the error's what and extra codes).
 */
interface PositionListener {
    fun onPositionChanged(oldPosition: Int, newPosition: Int)
}
