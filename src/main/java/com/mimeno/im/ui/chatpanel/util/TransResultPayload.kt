package com.mimeno.im.ui.chatpanel.util

/**
 *
 * 主要功能:
 * 语音转文字
 */

data class TransResultPayload(
    val result: String,
    val duration: String
)
