/*
 * Extends ApiError with a single nullable String Data field for home page ads.
 */
package com.mimeno.common.entity

import com.mimeno.data.paging.ApiError

class HomePageAdsDataSC : ApiError() {
    var Data: String? = null
}
