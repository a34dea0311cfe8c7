package com.mimeno.im.ui.chatpanel.util

/**
 *
 * 主要功能:
 * 语音转文字
 */

data class TransResultHead(
    val namespace: String,
    val name: String,
    val status: String,
    val message_id: String,
    val task_id: String,
    val status_text: String
)
