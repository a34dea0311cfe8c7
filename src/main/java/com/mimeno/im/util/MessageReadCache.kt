/*
 * A lazily created, process-wide singleton that maps message ids to a read status. An id that was
 * never stored, or was stored as 0, counts as unread.
 */
package com.mimeno.im.util

/** 按消息 ID 缓存的状态 */
class MessageReadCache private constructor() {
    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MessageReadCache()
        }
    }

    private val readStatusMap = HashMap<String, Int>()

    fun putReadStatus(
        messageId: String,
        status: Int,
    ) {
        readStatusMap[messageId] = status
    }

    fun isMessageUnread(messageId: String): Boolean = !readStatusMap.containsKey(messageId) || readStatusMap[messageId] == 0
}
