/*
 * Hosts one SearchMoreView that shows the full result list for one kind of search. findViews reads
 * the type and key from the launching intent, builds the view with them and shows the key
 * read-only in the search bar. setEvent makes back close the screen and reloads the view with the
 * same type on a new search.
 */
package com.mimeno.app.market.ui.unitysearch

import android.widget.FrameLayout
import com.mimeno.app.market.R
import com.mimeno.app.market.base.BaseActivity
import com.mimeno.app.market.ui.unitysearch.view.SearchMoreView
import com.mimeno.common.view.SearchView

class SearchMoreActivity : BaseActivity() {
    private var searchView: SearchView? = null
    private var searchMoreLayout: FrameLayout? = null
    private var searchMoreView: SearchMoreView? = null
    private var searchKey: String? = null
    private var searchType: Int? = null

    override fun getLayoutResId() = R.layout.mimeno_main_activity_search_more

    override fun findViews() {
        // Type defaults to 1 when absent; the contact section sends 1 and the chat-history section
        // sends 2.
        searchType = intent.getIntExtra("type", 1)
        searchKey = intent.getStringExtra("searchKey")
        searchMoreLayout = findView(R.id.mimeno_main_search_more_layout)
        searchView = findView(R.id.search_result_title)
        titleView = searchView

        // searchKey has no default, so the launching intent must carry it.
        searchMoreView = SearchMoreView(this, searchType!!, searchKey!!)
        searchMoreLayout!!.addView(searchMoreView)
        searchView?.setContentEt(searchKey)
        searchView?.lockInput()
    }

    override fun setEvent() {
        searchView?.setSearchViewListener(object : SearchView.SearchViewListener {
            override fun onBackClick() {
                finish()
            }

            override fun onContentCleared() {
            }

            override fun onSearch(searchKey: String) {
                searchMoreView?.setNewData(searchType!!, searchKey)
            }
        })
    }

    override fun initUI() {
    }

    override fun initData() {
    }
}
