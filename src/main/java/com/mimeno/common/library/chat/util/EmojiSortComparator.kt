/*
 * Orders ImChatEmoji items by their sort value; compare just delegates to compareSort, so both
 * give the same order.
 */
package com.mimeno.common.library.chat.util

import com.mimeno.common.library.chat.entity.ImChatEmoji

class EmojiSortComparator : Comparator<ImChatEmoji> {

    override fun compare(o: ImChatEmoji?, o1: ImChatEmoji?): Int {
        return compareSort(o, o1)
    }

    /**
     * [按照排序值从小到大排序]
     * @return int
     */
    fun compareSort(o: ImChatEmoji?, o1: ImChatEmoji?): Int {
        val ret: Int

        //自定义排序
        val sort = o!!.sort
        val sort1 = o1!!.sort
        ret = sort.compareTo(sort1)

        return ret
    }
}
