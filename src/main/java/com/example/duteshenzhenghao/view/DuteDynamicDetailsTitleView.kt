/*
 * Title bar view that inflates its layout into itself in every constructor and then looks up its
 * child views once. Callers fill in and wire those views through the getters, which return the
 * same instances on every call.
 */
package com.example.duteshenzhenghao.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.example.duteshenzhenghao.ResourceIds

class DuteDynamicDetailsTitleView : RelativeLayout {

    /**
     * These lateinit fields are set only in initViews, so every constructor must call it after
     * inflating, or the getters throw.
     */
    private lateinit var mMenu: ImageView
    private lateinit var mLeftIcon: ImageView
    private lateinit var mAuthorIcon: ImageView
    private lateinit var mAuthorName: TextView
    private lateinit var mSubscribe: TextView

    constructor(context: Context?) : super(context) {
        // Passing attachToRoot true makes the layout's views children of this RelativeLayout,
        // which lets findViewById in initViews find them.
        LayoutInflater.from(getContext()).inflate(ResourceIds.LayoutIds.mimeno_dynamic_details_title_view, this, true)
        initViews()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(getContext()).inflate(ResourceIds.LayoutIds.mimeno_dynamic_details_title_view, this, true)
        initViews()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(getContext()).inflate(ResourceIds.LayoutIds.mimeno_dynamic_details_title_view, this, true)
        initViews()
    }

    private fun initViews() {
        // If the layout lacks any of these ids, the !! fails during construction instead of at a
        // later use.
        mMenu = findViewById<ImageView>(ResourceIds.ViewIds.right_menu)!!
        mLeftIcon = findViewById<ImageView>(ResourceIds.ViewIds.close_iv)!!
        mAuthorIcon = findViewById<ImageView>(ResourceIds.ViewIds.author_icon)!!
        mAuthorName = findViewById<TextView>(ResourceIds.ViewIds.author_name)!!
        mSubscribe = findViewById<TextView>(ResourceIds.ViewIds.subscribe_tv)!!
    }

    fun getMenuImageIv(): ImageView { return mMenu }
    fun getLeftCloseIv(): ImageView { return mLeftIcon }
    fun getAuthorIconIv(): ImageView { return mAuthorIcon }
    fun getAuthorNameTv(): TextView { return mAuthorName }
    fun getSubscribeTv(): TextView { return mSubscribe }
}
