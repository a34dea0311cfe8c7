/*
 * Response wrapper whose Data is a list of NPC card entries.
 */
package com.mimeno.app.redenvelope.entity.home;

import com.mimeno.data.paging.ApiError;

import java.util.List;

public class NPCRedEnvelopeInfoSC extends ApiError {
    public List<NPCRedEnvelopeInfoBean> Data;
}
