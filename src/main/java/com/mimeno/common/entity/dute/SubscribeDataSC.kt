/*
 * Holds a state flag, error and info text, and a payload where subscribe and unsubscribe share one
 * shape: a version String and an Int data.
 */
package com.mimeno.common.entity.dute

import java.io.Serializable

class SubscribeDataSC {
    var state: Boolean? = null
    var error: String? = null
    var info: String? = null
    var data: SubscribeData? = null

    class SubscribeData : Serializable {
        var subscribe: Subscribe? = null
        var unsubscribe: Subscribe? = null
    }

    class Subscribe : Serializable {
        var version: String? = null
        var data: Int? = null
    }
}
