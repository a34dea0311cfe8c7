/*
 * ApiError subclass whose Data field holds a list of card groups.
 */
package com.mimeno.app.redenvelope.entity;

import com.mimeno.data.paging.ApiError;

import java.io.Serializable;
import java.util.List;

public class RedEnvelopesMallCardListBean extends ApiError {

    public RedEnvelopesCardList Data;

    public static class RedEnvelopesCardList implements Serializable {
        public List<RedEnvelopesMallCardItemBean> redPacketsList;
    }


}
