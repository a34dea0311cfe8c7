package com.mimeno.app.market.entity

/**
 * The account a bridge call answers with: member id, avatar URL and nickname.
 */
class DuteJsCallReponseData {
    var id: String? = null
    var avatar: String? = null
    var nickname: String? = null
}
