/*
 * Models a nested search result: the outer holder keeps a state flag and data, data wraps search,
 * and search carries total, version and a list of SearchData entries. Every property starts as
 * null and stays null until it is set, so readers must null-check at each level before going
 * deeper.
 */
package com.mimeno.common.entity.dute

import java.io.Serializable
import java.util.ArrayList

/**
 * Only the nested classes implement Serializable; this outer holder does not, so it cannot go
 * where a Serializable is required.
 */
class DuteSearchDataSC {
    var state: Boolean? = null
    var data: DuteSearchData? = null

    class DuteSearchData : Serializable {
        var search: DuteSearch? = null
    }

    class DuteSearch : Serializable {
        /**
         * The total is held as a String, not a number, so callers must parse it before doing
         * arithmetic or comparing sizes.
         */
        var total: String? = null
        var version: String? = null
        /**
         * This list may be null rather than empty, so check it before iterating over it.
         */
        var data: ArrayList<SearchData>? = null
    }

    /**
     * Nearly every field is a String, counts such as faq_num, pv and praise included; thumbs is
     * the only list field.
     */
    class SearchData : Serializable {
        var category_id: String? = null
        var category_name: String? = null
        var content_id: String? = null
        var content_type: String? = null
        var model: String? = null
        var title: String? = null
        var status: String? = null
        var siteid: String? = null
        var account_id: String? = null
        var created: String? = null // 时间
        var created_str: String? = null // 时间
        var faq_num: String? = null // 提问人数
        var member_id: String? = null
        var enable: String? = null // 生效
        var email: String? = null // 邮箱
        var content: String? = null // 内容
        var incontent: String? = null
        var id: String? = null // id
        var mobile: String? = null // 手机号
        var is_noaudit: String? = null
        var faq_des: String? = null // 问题描述
        var is_top: String? = null // 是否置顶
        var district_city: String? = null
        var description: String? = null // 描述
        var station: String? = null
        var is_faq: String? = null
        var faq_audit: String? = null
        var is_home: String? = null
        var area_name: String? = null
        var url: String? = null // url
        var thumb: String? = null // 图片thumb
        var thumb_short: String? = null // 简用图片
        var gallery: String? = null
        var area_id: String? = null
        var thumbs: ArrayList<String>? = null
        var is_verify: String? = null
        var district_province: String? = null
        var pv: String? = null
        var content_num: String? = null
        var click_pv: String? = null
        var type: String? = null
        var ispush: String? = null
        var faq_answer: String? = null // 问题答案
        /**
         * Unlike its neighbouring flag fields, this one is an Int, so compare it as a number and
         * not against a String.
         */
        var issubscribed: Int? = null // 订阅状态
        var isrecomment: String? = null
        var account_name: String? = null
        var is_recommend: String? = null
        var subscribe_num: String? = null
        var sort: String? = null
        var share: String? = null
        var avatar: String? = null
        var district_area: String? = null
        var nickname: String? = null
        var virtual_pv: String? = null
        var syscomments: String? = null
        var praise: String? = null // 点赞数量
        var virtual_digg: String? = null
        var click_digg: String? = null
    }
}
