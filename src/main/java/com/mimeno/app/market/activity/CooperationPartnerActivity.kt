/*
 * Plain screen with only a title bar, showing a back arrow and a fixed heading. The left button
 * finishes the activity, and the other title callbacks, including submit, do nothing. Its layout
 * and view ids come from MarketResources, and initData is empty, so any other content comes from
 * the layout itself.
 */
package com.mimeno.app.market.activity

import com.mimeno.app.market.MarketResources
import com.mimeno.app.market.base.BaseActivity
import com.mimeno.app.market.myview.CommonTitleView

class CooperationPartnerActivity : BaseActivity() {
    private lateinit var commonTitleView: CommonTitleView

    override fun getLayoutResId(): Int {
        return MarketResources.Layout2.mimeno_main_cooperation_partner_layout
    }

    override fun findViews() {
        commonTitleView = findView(MarketResources.Id.cooperation_partner_title) as CommonTitleView
        titleView = commonTitleView
    }

    override fun setEvent() {
        commonTitleView.setMainClickListener(object : CommonTitleView.TitleClickListener {
            override fun OnSubmitClick() {

            }

            override fun onLeftClick() {
                finish()
            }

            override fun onRightClick() {
            }

            override fun onSecondRightClick() {
            }

        })
    }

    override fun initUI() {
        commonTitleView.setTitleReturnVisibility(true)
        commonTitleView.setShowText("合作伙伴")
    }

    override fun initData() {

    }

}
