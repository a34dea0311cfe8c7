/*
 * Holds a nullable success flag and a nested response payload.
 */
package com.mimeno.app.market.entity

class DuteJsBridgeData {
    var state: Boolean? = null
    var data:DuteJsCallReponseData? = null
}
