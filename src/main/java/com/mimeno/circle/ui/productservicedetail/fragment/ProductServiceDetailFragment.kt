/*
 * Shows a bottom-sheet fragment whose RecyclerView is laid out by a VirtualLayoutManager and
 * filled with DescView rows. onCreateView inflates the layout and onViewCreated finds the
 * RecyclerView. onActivityCreated runs after both, so recyclerView is already set when it attaches
 * the layout manager, a DelegateAdapter and the sub-adapters; calling it earlier would make the !!
 * calls throw.
 */
package com.mimeno.circle.ui.productservicedetail.fragment

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.mimeno.circle.CircleResources
import com.mimeno.circle.ui.productservicedetail.myview.message.DescView
import com.mimeno.common.library.bottomsheet.commons.BottomSheetFragment
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager

/**
 * 产品/服务详情主页
 */
class ProductServiceDetailFragment : BottomSheetFragment() {

    companion object {
        fun newInstance(): ProductServiceDetailFragment {
            return ProductServiceDetailFragment()
        }
    }

    private var recyclerView: RecyclerView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(CircleResources.Layout.mimeno_circle_view_product_service_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        recyclerView = view.findViewById(CircleResources.Id.view_content)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Throws when the fragment has no context, i.e. is not attached.
        val layoutManager = VirtualLayoutManager(context ?: throw NullPointerException())
        recyclerView!!.layoutManager = layoutManager
        val adapter = DelegateAdapter(layoutManager, true)
        recyclerView!!.adapter = adapter
        val items = ArrayList<DelegateAdapter.Adapter<*>>()
        // The range 0..9 is inclusive, so this builds ten sub-adapters, each wrapping its own new
        // DescView.
        for (index in 0..9) {
            items.add(DelegateAdapter.simpleAdapter(DescView(context!!)))
        }
        // The whole list replaces any sub-adapters the DelegateAdapter held before.
        adapter.setAdapters(items)
    }
}
