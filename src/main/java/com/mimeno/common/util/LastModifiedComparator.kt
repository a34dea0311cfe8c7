/*
 * Sorts MediaBean items newest first by comparing their lastModified values in reverse.
 */
package com.mimeno.common.util

import com.mimeno.app.market.photo.bean.MediaBean

/**
 * Orders media by last modified time, newest first.
 */
class LastModifiedComparator: Comparator<MediaBean> {
	override fun compare(lhs: MediaBean?, rhs: MediaBean?): Int {
		val rhsLastModified = rhs!!.lastModified
		val lhsLastModified = lhs!!.lastModified
		// For example, lhs 200 and rhs 100 returns -1, which puts lhs first.
		if(rhsLastModified < lhsLastModified) {
			return -1
		}else if(rhsLastModified == lhsLastModified) {
			return 0
		}
		return 1
	}
}
