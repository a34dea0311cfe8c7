/*
 * Shows a scanned text result, passed in by start under the "result" extra, beneath a title bar,
 * with a label that lets the user scan again. setEvent and initUI rely on findViews having run
 * first, because they touch lateinit views that only findViews assigns. The title's left button
 * and the scan-again label both finish this screen.
 */
package com.mimeno.im.ui

import android.content.Context
import android.content.Intent
import android.text.Html
import android.widget.TextView
import com.mimeno.app.market.base.BaseActivity
import com.mimeno.app.market.myview.CommonTitleView
import com.mimeno.im.R

class ScanResultActivity : BaseActivity(){
    private lateinit var scanResult:String
    override fun getLayoutResId(): Int {
      return R.layout.mimeno_im_scan_result_layout
    }

    private lateinit var commonTitleView: CommonTitleView
    private lateinit var scanResultTv:TextView
    private lateinit var againScanTv:TextView
    companion object {
        /**
         * Puts the scanned text under the "result" key, which findViews reads back, and then
         * starts the screen.
         */
        fun start(context: Context,result:String){
            val intent = Intent(context,ScanResultActivity::class.java)
            intent.putExtra("result",result)
            context.startActivity(intent)
        }
    }

    override fun findViews() {
        // A missing extra falls back to an empty string, so the lateinit field is always set and
        // the result view shows blank text.
        scanResult = intent.getStringExtra("result") ?: ""
        commonTitleView = findView(R.id.scan_result_title) as CommonTitleView
        titleView = commonTitleView
        scanResultTv = findView(R.id.scan_result_tv) as TextView
        againScanTv = findView(R.id.again_scan_tv) as TextView
        scanResultTv.text = scanResult
    }

    override fun setEvent() {
        commonTitleView.setMainClickListener(object : CommonTitleView.TitleClickListener {
            override fun onSecondRightClick() {

            }

            /**
             * 标题栏左侧按钮事件
             *
             * @method onLeftClick
             */
            override fun onLeftClick() {
                finish()
            }

            override fun onRightClick() {

            }

            override fun OnSubmitClick() {

            }

        })
        // Scanning again only finishes this screen, just as the left title button does.
        againScanTv.setOnClickListener { finish() }
    }


    override fun initUI() {
        commonTitleView.setCenterTitle("扫描结果")
        commonTitleView.setTitleReturnVisibility(true)
        // The string resource is parsed as HTML, so any markup in it styles the label instead of
        // showing as literal text.
        againScanTv.text = Html.fromHtml(resources.getString(R.string.mimeno_im_again_scan))
    }

    override fun initData() {

    }

}
