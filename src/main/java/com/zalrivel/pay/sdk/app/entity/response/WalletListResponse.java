/*
 * Response whose Data is a WalletListData: the order summary with its payment way lists.
 */
package com.zalrivel.pay.sdk.app.entity.response;

import com.zalrivel.pay.sdk.app.entity.base.BaseResponse;

public class WalletListResponse extends BaseResponse {

    private static final long serialVersionUID = 2467686753125412902L;

    public WalletListData Data;
}
