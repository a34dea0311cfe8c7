/*
 * Mutable holder of the name, rank and icon that UserViewAdapter binds into each row.
 */
package com.mimeno.circle.entity

class UserViewDataSC {

    var name: String = ""

    var rank: String = ""

    var icon: String = ""
}
