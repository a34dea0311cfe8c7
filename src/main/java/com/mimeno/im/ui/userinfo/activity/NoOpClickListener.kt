/*
 * A shared click listener whose onClick does nothing, so taps are consumed silently.
 */
package com.mimeno.im.ui.userinfo.activity

import android.view.View

/**
 *    desc   :点击事件，不实现onclick
 */
internal  object NoOpClickListener : View.OnClickListener {
    override fun onClick(view: View?) {

    }
}
