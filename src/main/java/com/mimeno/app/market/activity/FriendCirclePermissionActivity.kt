/*
 * Shows a five-column grid of friend entries for a moments-permission list, filled with generated
 * sample data. start passes an Int "type" extra, which findViews reads and initUI uses to choose
 * the heading. initData builds the member tiles plus two trailing action tiles typed 2 and 3. Item
 * clicks branch on that type and show a toast. The close icon finishes the screen, and the right
 * title only shows a toast.
 */
package com.mimeno.app.market.activity

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.mimeno.game.AppResources
import com.mimeno.app.market.adapter.FriendCirclePermissionAdapter
import com.mimeno.app.market.base.BaseActivity
import com.mimeno.app.market.entity.FriendCirclePermissionDataSC
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter
import com.mimeno.common.library.recyclerview.library.BaseViewHolder

class FriendCirclePermissionActivity : BaseActivity() {
    private lateinit var titleLayout : LinearLayout
    private lateinit var closeIv: ImageView
    private lateinit var contentTitle: TextView
    private lateinit var rightTitleTv: TextView
    private lateinit var titleTv: TextView
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter : FriendCirclePermissionAdapter

    /**
     * Set in findViews before initUI reads it; initUI's when compares it with 1, so any other
     * value falls to the else heading.
     */
    private var type:Int? = null

    companion object {
        fun start(activity : Activity, type : Int){
            val intent = Intent(activity, FriendCirclePermissionActivity::class.java)
            intent.putExtra("type", type)
            activity.startActivity(intent)
        }
    }

    override fun getLayoutResId(): Int {
        return AppResources.Layout2.mimeno_activity_game_friend_circle_permission_layout
    }

    override fun findViews() {
        // Falls back to 1 when the caller passed no "type" extra.
        type = intent.getIntExtra("type", 1)
        titleLayout = findView(AppResources.Id.friend_circle_permission_title) as LinearLayout
        titleView = titleLayout
        closeIv = findView(AppResources.Id.close_iv) as ImageView
        contentTitle = findView(AppResources.Id.content_title) as TextView
        rightTitleTv = findView(AppResources.Id.right_title_tv) as TextView
        titleTv = findView(AppResources.Id.title_tv) as TextView
        recyclerView = findView(AppResources.Id.friend_circle_permission_rv) as RecyclerView
        adapter = FriendCirclePermissionAdapter()
        // With 5 spans, the 31 items from initData fill 6 full rows plus a seventh row with one
        // tile (31 = 6 × 5 + 1).
        recyclerView.layoutManager = GridLayoutManager(this,5)
        recyclerView.adapter = adapter
    }

    override fun setEvent() {
        adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, BaseViewHolder>?, view: View?, position: Int) {
                val item = this@FriendCirclePermissionActivity.adapter.getItem(position) as FriendCirclePermissionDataSC?
                val type = item!!.getType()
                // Types 2 and 3 mark the invite and remove tiles; any other type value goes to the
                // user-info branch.
                when (type) {

                    2 -> {//邀请好友
                        toast("邀请好友")
                    }
                    3->{//移除好友
                        toast("移除好友")
                    }

                    else -> {//用户信息
                        toast("用户信息")
                    }
                }
            }

        })
        closeIv.setOnClickListener {
            finish()
        }

        rightTitleTv.setOnClickListener {
            toast("完成")
        }
    }

    override fun initUI() {
        when (type) {
            // Type 1 gets the "don't let him/her" heading, and every other value gets "don't look
            // at him/her"; the "(3)" count is fixed text.
            1 -> contentTitle.text = "不让他（她）(3)"
            else -> contentTitle.text = "不看他（她）(3)"
        }
    }

    override fun initData() {
        var list = ArrayList<FriendCirclePermissionDataSC>()
        // 0..30 is inclusive, so 31 entries are built. Indices 29 and 30 become action tiles with
        // null names, and 0–28 become members. For example, index 5 is named "我是5 号", with the
        // space kept after the number.
        for (i in 0..30){
            when (i) {
                29 -> {
                    var dataSC = FriendCirclePermissionDataSC()
                    dataSC.setIcon("")
                    dataSC.setName(null)
                    dataSC.setType(2)
                    list.add(dataSC)
                }
                30 -> {
                    var dataSC = FriendCirclePermissionDataSC()
                    dataSC.setIcon("")
                    dataSC.setName(null)
                    dataSC.setType(3)
                    list.add(dataSC)
                }

                else -> {
                    var dataSC = FriendCirclePermissionDataSC()
                    dataSC.setIcon("")
                    dataSC.setName("我是$i 号")
                    list.add(dataSC)
                }
            }
        }

        // Replaces the adapter's contents with the generated list in one call.
        adapter.setNewData(list)
    }

}
