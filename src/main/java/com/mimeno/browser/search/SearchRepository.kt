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
     * One flag is shared by all three queries, so the first to finish clears it even while another
     * still runs.
     */
    @Volatile
    @JvmStatic
    var loading: Boolean = false

    @JvmStatic
    fun queryHistory(query: String, application: Application): s<List<SearchRecord>> {
        // Each lookup runs on subscribe, emits one list, then completes.
        return s.a(t<List<SearchRecord>> { subscriber ->
            loading = true
            subscriber.a(HistoryQuery(application).query(query))
            subscriber.a()
            loading = false
        })
    }

    @JvmStatic
    fun queryBookmarks(query: String, application: Application): s<List<SearchRecord>> {
        return s.a(t<List<SearchRecord>> { subscriber ->
            loading = true
            subscriber.a(BookmarkQuery(application).query(query))
            subscriber.a()
            loading = false
        })
    }

    @JvmStatic
    fun queryDownloads(query: String, application: Application): s<List<SearchRecord>> {
        return s.a(t<List<SearchRecord>> { subscriber ->
            loading = true
            subscriber.a(DownloadQuery(application).query(query))
            subscriber.a()
            loading = false
        })
    }
}
