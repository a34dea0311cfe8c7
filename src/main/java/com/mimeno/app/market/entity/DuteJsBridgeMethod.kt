/*
 * Holds a method name, an error id and a nested bridge payload.
 */
package com.mimeno.app.market.entity

class DuteJsBridgeMethod {
    var method: String? = null
    var errId: Int? = null
    var data: DuteJsBridgeData? = null
}
