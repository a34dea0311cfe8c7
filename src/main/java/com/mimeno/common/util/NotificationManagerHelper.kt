/*
 * Keeps a process-wide record of notification ids, grouped under a type key, and cancels them in
 * one batch. queueNotification stores an id under the "im" key. showQueuedNotifications passes
 * each stored id to NotificationHelper.cancelNotification and then drops the group, so callers
 * queue ids first and flush them later.
 */
package com.mimeno.common.util

import android.content.Context
import kotlin.LazyThreadSafetyMode

/**
 * Function:
 *  通知管理帮助类：管理弹出的通知消息的清除
 *  NotificationManagerHelper.instance.queueNotification(messageId)  将通知消息加入队列，保存消息的id
 *  NotificationManagerHelper.instance.showQueuedNotifications(context)        清除指定类型的通知
 *
 */
class NotificationManagerHelper private constructor() {

	companion object {
		val instance: NotificationManagerHelper by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
			NotificationManagerHelper()
		}
	}

	/**
	 * Maps each type key to its ids; the set ignores an id that is queued twice.
	 */
	private val notificationIds = HashMap<String, HashSet<Int>>()

	fun queueNotification(id: Int) {
		addNotificationId("im", id)
	}

	fun showQueuedNotifications(context: Context) {
		showNotifications(context, "im")
	}

	private fun addNotificationId(type: String, id: Int) {
		var ids: HashSet<Int>? = notificationIds[type]
		if (ids == null) {
			ids = HashSet()
		}
		ids.add(id)
		notificationIds[type] = ids
	}

	private fun showNotifications(context: Context, type: String) {
		val ids: HashSet<Int>? = notificationIds[type]
		if (ids != null && ids.isNotEmpty()) {
			for (id in ids) {
				NotificationHelper.cancelNotification(context, id)
			}
			// Because the group is dropped, a second call with nothing newly queued does nothing.
			notificationIds.remove(type)
		}
	}

}
