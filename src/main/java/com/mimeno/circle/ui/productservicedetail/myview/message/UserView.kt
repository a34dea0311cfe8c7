/*
 * A grid of user entries: construction inflates the message user layout, wires its RecyclerView to
 * a three-column GridLayoutManager and a UserViewAdapter, then fills the adapter with fixed sample
 * entries built in loadUsers.
 */
package com.mimeno.circle.ui.productservicedetail.myview.message

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater

import com.mimeno.circle.CircleResources
import com.mimeno.circle.entity.UserViewDataSC
import com.mimeno.circle.ui.productservicedetail.adapter.UserViewAdapter

import org.xutils.common.util.LogUtil

class UserView : ConstraintLayout {
    /**
     * Initialized at its declaration, so it already exists when the constructor body calls init
     * and then loadUsers.
     */
    private val adapter: UserViewAdapter = UserViewAdapter()
    private lateinit var recyclerView: RecyclerView
    constructor(context: Context) : super(context) {
        init()
    }

    private fun init() {
        LayoutInflater.from(context)
            .inflate(CircleResources.Layout.mimeno_circle_view_product_service_message_user, this,true)
        recyclerView = findViewById(CircleResources.Id.message_user_rv)
        recyclerView.layoutManager = GridLayoutManager(context,3)
        recyclerView.adapter = adapter
        loadUsers()
    }

    /**
     * 加载数据
     */
    fun loadUsers(){
        // 0..9 is inclusive, so each call appends ten identical entries without clearing earlier
        // ones; in three columns, ten items fill four rows of 3, 3, 3 and 1.
        for (index in 0..9) {
            val userView = UserViewDataSC()
            userView.rank = "88"
            userView.name = "张学友"
            userView.icon = "http://images.example/data/img/20181127/ff80808166d338ee0167534f626705e7.png"
            adapter.addData(userView)
            LogUtil.i(userView.name)
        }
    }
}
