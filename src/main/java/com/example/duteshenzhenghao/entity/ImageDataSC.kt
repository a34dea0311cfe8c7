/*
 * Serializable holder pairing an optional id with an optional list of image strings.
 */
package com.example.duteshenzhenghao.entity

import java.io.Serializable

class ImageDataSC : Serializable{
    var id: Int? = null
    var imgs: ArrayList<String>? = null
}
