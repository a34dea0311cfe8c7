/*
 * Shows a title bar with a back icon and a title. When several titles are set, tapping the title
 * opens a dropdown to switch between them. setTitleList stores the titles and the selected index
 * and discards any built dialog, and a tap on the title builds the dialog on demand, checks the
 * current row and shows it. Picking a row updates the title and the index, notifies
 * DropdownListener and closes the dialog.
 */
package com.mimeno.common.view

import android.app.Dialog
import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.TextView
import com.mimeno.app.market.util.RecyclerLayoutFactory
import com.mimeno.common.resource.ResourceIds
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter
import com.mimeno.common.library.recyclerview.library.BaseViewHolder
import com.mimeno.common.library.smartrefresh.layout.util.DensityUtil
import com.mimeno.cpa.helper.ScreenUtil

/**
 * Function:
 * 公共下拉视图
 */
class CommonDropdownListTitleView(context: Context?, attrs: AttributeSet?): ConstraintLayout(context, attrs), View.OnClickListener {

	/**
	 * Stays null until setTitleList runs, and while it is null a tap on the title does nothing.
	 */
	private var titleList: List<String>? = null
	private var dropdownDialog: DropdownDialog? = null
	/**
	 * Index into titleList of the shown title, written by setTitleList and by dialog picks and
	 * read on each open.
	 */
	private var selectedIndex = 0

	private val backIv: ImageView
	private val titleTv: TextView

	/**
	 * Optional; when it is null, back taps do nothing and a pick only updates the title.
	 */
	var listener: DropdownListener? = null


	init {
		LayoutInflater.from(context).inflate(ResourceIds.Layout2.mimeno_common_view_dropdown_list_title, this, true)
		backIv = findViewById(ResourceIds.Id.mimeno_common_iv_back)
		titleTv = findViewById(ResourceIds.Id.mimeno_common_tv_title)
		backIv.setOnClickListener(this)
		titleTv.setOnClickListener(this)
	}

	override fun onClick(v: View?) {
		if(v == backIv) {
			listener?.onBackClick()
		}else if(v == titleTv) {
			showDropdown()
		}
	}

	fun setTitleList(aList: List<String>, selectedPosition: Int) {
		this.titleList = aList
		this.selectedIndex = selectedPosition
		// Dropping the dialog makes the next open rebuild it with the new list rather than show
		// the old rows.
		this.dropdownDialog = null
		// selectedPosition must be a valid index into aList, or this line throws.
		titleTv.text = aList[selectedPosition]
		// The expand arrow shows only when there is a choice to make, so a single title gets 0,
		// which clears the drawable.
		val rightDrawable = if(aList.size > 1) ResourceIds.DrawableRes.mimeno_common_dropdown_list_expand else 0
		titleTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, rightDrawable, 0)
	}

	private fun showDropdown() {
		val list: List<String> = titleList ?: return
		// A single title has nothing to choose from, so no dialog opens.
		if(list.size == 1) return
		// The dialog is built at the first open after setTitleList, with that list. Later opens reuse
		// it and only move the check mark.
		if(dropdownDialog == null) {
			dropdownDialog = DropdownDialog(context).apply {
				setData(list, object : BaseQuickAdapter.OnItemClickListener {
					override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
						// This is the outer view's field, so the next open checks this row.
						selectedIndex = position
						// dropdownDialog is already assigned here, because clicks can only arrive
						// after show.
						titleTv.text = dropdownDialog!!.getItem(position)
						listener?.onItemSelected(position)
						dropdownDialog!!.dismiss()
					}
				})
			}
		}
		dropdownDialog?.setSelectedPosition(selectedIndex)
		dropdownDialog?.show()
	}



	interface DropdownListener {
		fun onBackClick()
		fun onItemSelected(position: Int)
	}

	companion object {
		private class DropdownDialog(context: Context?): Dialog(context, ResourceIds.Style.custom_dialog_style) {

			private lateinit var recyclerView: RecyclerView
			private lateinit var adapter: DropdownAdapter

			init {
				initView()
			}

			private fun initView() {
				setContentView(ResourceIds.Layout2.mimeno_common_dialog_dropdown_list_title)
				// Places the dialog at the top-left, 45dp down and as wide as the screen.
				window.setGravity(Gravity.TOP or Gravity.LEFT)
				window.attributes.y = DensityUtil.dp2px(45.0f)
				window.attributes.width = ScreenUtil.getInstance(context).screenWidth
				recyclerView = findViewById(ResourceIds.Id.mimeno_common_rv_list)
				recyclerView.layoutManager = RecyclerLayoutFactory.createLinearLayoutManager(context)
				adapter = DropdownAdapter()
				recyclerView.adapter = adapter
			}

			fun getItem(position: Int): String? {
				return adapter.getItem(position)
			}

			fun setData(aList: List<String>, listener: BaseQuickAdapter.OnItemClickListener) {
				adapter.setOnItemClickListener(listener)
				adapter.setNewData(aList)
			}

			fun setSelectedPosition(position: Int) {
				adapter.setSelectedPosition(position)
			}
		}


		private class DropdownAdapter: BaseQuickAdapter<String, BaseViewHolder>(ResourceIds.Layout2.mimeno_common_item_dropdown_list_title) {

			/**
			 * Starts at 0; setSelectedPosition is called before each open to check the picked row.
			 */
			private var selectedPosition = 0

			fun setSelectedPosition(position: Int) {
				selectedPosition = position
				// Rebinding every row clears the old check and sets the new one.
				notifyDataSetChanged()
			}

			override fun convert(helper: BaseViewHolder?, item: String?) {
				val nameTv: CheckedTextView = helper!!.getView(ResourceIds.Id.mimeno_common_tv_name)
				nameTv.setCheckMarkDrawable(ResourceIds.DrawableRes.mimeno_common_red_check_mark_selector)
				nameTv.text = item
				// A row is checked when its holder's clickPosition equals selectedPosition.
				nameTv.isChecked = helper.clickPosition == selectedPosition
			}
		}

	}

}
