/*
 * API response that carries a nested serializable holder for a user QR code string.
 */
package com.mimeno.app.market.entity.user

import com.mimeno.data.paging.ApiError
import java.io.Serializable

class UserQrDataSC : ApiError() {
    /**
     * The setter is private and nothing in this class assigns it, so other code can only read it.
     */
    var Data: Companion.UserQrData? = null
        private set

    companion object {
        class UserQrData : Serializable {
            var userQrcode: String = ""
        }
    }
}
