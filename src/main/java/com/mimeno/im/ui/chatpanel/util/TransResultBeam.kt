package com.mimeno.im.ui.chatpanel.util

/**
 *
 * 主要功能:
 * 语音转文字
 */

data class TransResultBeam(
    val header : TransResultHead,
    val payload: TransResultPayload
)
