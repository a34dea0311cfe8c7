/*
 * Response model that adds an optional Data payload, carrying attentionNum and fansNum counts that
 * both default to 0, to ApiError.
 */
package com.mimeno.app.circle.entity

import com.mimeno.data.paging.ApiError
import java.io.Serializable

class CircleUserInfoSC : ApiError(),Serializable{
    var Data : CircleUserInfoData? = null

    companion object {
        class CircleUserInfoData : Serializable{
            var attentionNum: Int = 0
            var fansNum: Int = 0

        }
    }
}
