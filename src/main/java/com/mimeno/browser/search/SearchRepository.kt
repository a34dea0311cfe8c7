/*
 * Runs history, bookmark or download lookups for a query string. Each is wrapped through s.a
 * around a lambda that, when given a subscriber, runs the lookup, hands the list to subscriber.a
 * and then calls subscriber.a(). All three update one shared counter of running lookups.
 */
package com.mimeno.browser.search

import android.app.Application
import com.anthonycr.a.s
import com.anthonycr.a.t
import com.mimeno.browser.database.SearchRecord
import com.mimeno.browser.search.source.BookmarkQuery
import com.mimeno.browser.search.source.DownloadQuery
import com.mimeno.browser.search.source.HistoryQuery

object SearchRepository {

    /**
     * One flag is shared by all three queries; it stays set until every running query has
     * finished.
     */
    @Volatile
    @JvmStatic
    var loading: Boolean = false

    /**
     * Read and written only inside synchronized(this). For example, when two lookups start the
     * count is 2 and loading is true. When one finishes the count is 1 and loading is still true.
     * When the second finishes the count is 0 and loading is false.
     */
    private var activeQueries = 0

    private fun queryStarted() = synchronized(this) {
        activeQueries++
        loading = true
    }

    private fun queryFinished() = synchronized(this) {
        activeQueries--
        loading = activeQueries > 0
    }

    @JvmStatic
    fun queryHistory(query: String, application: Application): s<List<SearchRecord>> {
        return s.a(t<List<SearchRecord>> { subscriber ->
            queryStarted()
            try {
                subscriber.a(HistoryQuery(application).query(query))
                subscriber.a()
            } finally {
                queryFinished()
            }
        })
    }

    @JvmStatic
    fun queryBookmarks(query: String, application: Application): s<List<SearchRecord>> {
        return s.a(t<List<SearchRecord>> { subscriber ->
            queryStarted()
            try {
                subscriber.a(BookmarkQuery(application).query(query))
                subscriber.a()
            } finally {
                queryFinished()
            }
        })
    }

    @JvmStatic
    fun queryDownloads(query: String, application: Application): s<List<SearchRecord>> {
        return s.a(t<List<SearchRecord>> { subscriber ->
            queryStarted()
            try {
                subscriber.a(DownloadQuery(application).query(query))
                subscriber.a()
            } finally {
                queryFinished()
            }
        })
    }
}
