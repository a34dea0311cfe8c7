/*
 * Server reply extending ApiError whose Data is a list of conversion entries.
 */
package com.mimeno.im.entity;

import com.mimeno.data.paging.ApiError;

import java.util.List;

/**
 * 语音转文字返回数据
 */

public class VoiceToTextSC extends ApiError {

    public List<VoiceToTextData> Data;
}
