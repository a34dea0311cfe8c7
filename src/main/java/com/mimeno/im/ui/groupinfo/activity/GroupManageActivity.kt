/*
 * Binds the group management layout to a BaseActivity screen whose view lookup, UI setup, event
 * wiring and data loading hooks are all empty.
 */
package com.mimeno.im.ui.groupinfo.activity

import com.mimeno.app.market.base.BaseActivity
import com.mimeno.im.ImResource

class GroupManageActivity : BaseActivity() {

    override fun getLayoutResId(): Int {
        return ImResource.ImLayout.mimeno_im_group_manage_activity_layout
    }

    override fun findViews() {

    }

    override fun initUI() {

    }

    override fun setEvent() {

    }

    override fun initData() {

    }

}
