/*
 * Returns true only when the app sits in ApkStorage's root directory and its GameConfig meta info
 * holds two fixed channelSid and appId values.
 */
package com.mimeno.common.util

import android.content.Context
import com.mimeno.common.combineso.ApkStorage
import com.mimeno.game.config.GameConfig

/**
 * Function:
 * util for app verify
 */
class PackageVerifier {

	companion object {
		fun isVerified(context:Context) :Boolean {
			if (ApkStorage.isInApklRootDir(context)) {
				val meta = GameConfig.getMetaInfo(context)
				// If the meta info is missing or either field differs, the result is false.
				if (meta != null
						&& "81N6ghnkxkE=" == meta.channelSid
						&& "obLqLlgTd3g=" == meta.appId) {
					return true
				}
			}
			return false
		}
	}
}
