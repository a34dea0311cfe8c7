/*
 * Parses a speech-to-text result JSON string into a TransResultBeam with Gson.
 */
package com.mimeno.im.ui.chatpanel.util

import com.google.gson.Gson

/**
 *
 * 主要功能:
 * 语音转文字
 */
fun parseJsonUtils( resultStr : String) : TransResultBeam{
    return Gson().fromJson(resultStr, TransResultBeam::class.java)
}
