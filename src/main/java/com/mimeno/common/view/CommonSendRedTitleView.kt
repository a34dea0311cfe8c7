/*
 * Builds a send-red-packet title bar with a close icon and two title texts, and forwards each tap
 * to a single OnSendRedTitleListener. setOnSendRedTitleListener must run before any tap, because
 * the listener is lateinit and reading it while unset throws.
 */
package com.mimeno.common.view

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.mimeno.common.resource.ResourceIds

/**
 * Function:
 * 发红包标题栏：发红包/发算牌
 */
class CommonSendRedTitleView(context: Context, attrs: AttributeSet?): ConstraintLayout(context, attrs), View.OnClickListener {

	private val closeIv: ImageView//关闭按钮
	private val caseTitleTv: TextView//发红包
	private val equityCurrencyTv: TextView//发算牌
	private lateinit var listener: OnSendRedTitleListener

	init {
		LayoutInflater.from(context).inflate(ResourceIds.Layout2.mimeno_common_view_send_red_title, this, true)
		closeIv = findViewById(ResourceIds.Id.red_title_iv)
		caseTitleTv = findViewById(ResourceIds.Id.red_case_title_tv)
		equityCurrencyTv = findViewById(ResourceIds.Id.red_equity_currency_title_tv)
		closeIv.setOnClickListener(this)
		caseTitleTv.setOnClickListener(this)
		equityCurrencyTv.setOnClickListener(this)
	}

	override fun onClick(v: View?) {
		// Views are matched by reference, and a tap on any other view is ignored.
		when(v) {
			closeIv -> listener.onCloseClick()
			caseTitleTv -> listener.onCaseTitleClick()
			equityCurrencyTv -> listener.onEquityCurrencyClick()
		}
	}

	/**
	 * Replaces any earlier listener, since only one is kept.
	 */
	fun setOnSendRedTitleListener(l: OnSendRedTitleListener) {
		this.listener = l
	}

	interface OnSendRedTitleListener {
		fun onCloseClick()//关闭
		fun onCaseTitleClick()//发现金红包
		fun onEquityCurrencyClick()//发算牌
	}




}
