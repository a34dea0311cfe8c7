/*
 * A vertical list of related music entries: construction inflates the music layout, finds the
 * RecyclerView, gives it a LinearLayoutManager and a RelatedMusicAdapter, then loads sample rows.
 */
package com.mimeno.circle.ui.productservicedetail.myview.news

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater

import com.mimeno.circle.CircleResources
import com.mimeno.circle.ui.productservicedetail.adapter.RelatedMusicAdapter

class RelatedMusicView : ConstraintLayout {
    private lateinit var recyclerView: RecyclerView
    /**
     * lateinit, so it must be assigned in init before loadData touches it, or the access throws.
     */
    private lateinit var adapter: RelatedMusicAdapter

    constructor(context: Context) : super(context) {
        init()
    }

    private fun init() {
        LayoutInflater.from(context)
            .inflate(CircleResources.Layout.mimeno_circle_view_product_service_news_related_music,this,true)

        recyclerView = findViewById(CircleResources.Id.news_related_music_rv)
        recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = RelatedMusicAdapter()
        recyclerView.adapter = adapter
        loadData()
    }

    fun loadData() {
        // The inclusive range 1..9 adds nine identical titles each time; calling loadData again
        // grows the list to eighteen.
        for (index in 1..9) {
            adapter.addData("爱拼才会赢")
        }
    }
}
