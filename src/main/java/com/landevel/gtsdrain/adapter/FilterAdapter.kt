/*
 * Shows each FilterOption's name in an item_filter row.
 */
package com.landevel.gtsdrain.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.landevel.gtsdrain.R
import com.landevel.gtsdrain.bean.FilterOption

class FilterAdapter(data: ArrayList<FilterOption>) : BaseQuickAdapter<FilterOption>(R.layout.item_filter, data) {
    /**
     * The row's root view must be a TextView, or the cast throws ClassCastException.
     */
    override fun convert(helper: BaseViewHolder, item: FilterOption) {
        (helper.itemView as TextView).text = item.name
    }
}
