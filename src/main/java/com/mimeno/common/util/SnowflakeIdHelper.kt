/*
 * Hands out ids as hex strings from one shared SnowflakeIdWorker, which is created lazily with
 * arguments 0, 0.
 */
package com.mimeno.common.util

import kotlin.LazyThreadSafetyMode

class SnowflakeIdHelper private constructor() {

	companion object {
		val instance: SnowflakeIdHelper by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
			SnowflakeIdHelper()
		}
	}

	private val idWorker: SnowflakeIdWorker = SnowflakeIdWorker(0, 0)

	fun nextIdHex(): String {
		// Long.toHexString gives lowercase hex without leading zeros.
		return java.lang.Long.toHexString(idWorker.nextId())
	}
}
