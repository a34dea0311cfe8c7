package com.mimeno.common.util

import android.content.Context
import com.mimeno.statistics.api.StatisticsManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Reports the app's first activation of each day to the statistics ("App_Active").
 */
class AppActiveReporter private constructor() {

    private var lastDay: String? = null

    @Synchronized
    fun onActive(context: Context) {
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        if (today == lastDay) {
            return
        }
        lastDay = today
        StatisticsManager.get().onDyEvent(context, "App_Active")
    }

    companion object {
        private val instance = AppActiveReporter()

        @JvmStatic
        fun getInstance(): AppActiveReporter = instance
    }
}
