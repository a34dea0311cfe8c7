/*
 * Orders chat sessions for the session list. The larger topTime comes first, then the larger
 * stored draft text in string order, then the larger dataTime.
 */
package com.mimeno.im.util

import com.mimeno.im.entity.ChatHistoryBean
import java.util.Comparator

/**
 * 消息会话列表的排序
 */
class ChatHistoryComparator : Comparator<ChatHistoryBean> {
    override fun compare(o1: ChatHistoryBean?, o2: ChatHistoryBean?): Int {
        return compareChatHistory(o1,o2)
    }

    fun compareChatHistory(o: ChatHistoryBean?, n: ChatHistoryBean?): Int {
        //先比较是否置顶
        var result = when {
            // Both arguments must be non-null, since !! throws otherwise. With o.topTime 5 and
            // n.topTime 3, the result is -1, so o sorts before n.
            n!!.topTime < o!!.topTime -> -1
            n.topTime === o.topTime -> 0
            else -> 1
        }
        if (result != 0) return result
        //都没置顶的话，比较是否有草稿，有草稿优先显示
        val newDraftText = ImPreferences.getInstance().getChatDraft(n.chatUserId)
        val oldDraftText = ImPreferences.getInstance().getChatDraft(o.chatUserId)
        result = newDraftText.compareTo(oldDraftText)
        if (result != 0) return result
        //都没草稿则按照时间的大小排序
        result = when {
            n.dataTime < o.dataTime -> -1
            n.dataTime == o.dataTime -> 0
            else -> 1
        }
        return result
    }
}
