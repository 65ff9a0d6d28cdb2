/*
 * Turns a tapped FilterOption into view model state: size bounds, a start time, or a list/grid
 * switch that rebuilds the adapter. In every case the popup closes and the files are filtered
 * again.
 */
package com.landevel.gtsdrain.activity

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.landevel.gtsdrain.bean.FilterOption
import com.landevel.gtsdrain.bean.OptionType
import com.mc.filemanager.activity.MimeTypesActivity

/** Applies the chosen filter option, then filters the loaded files again. */
class FilterItemClickListener(private val activity: MimeTypesActivity) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*>, view: View, position: Int) {
        val option = adapter.data[position] as FilterOption
        val viewModel = activity.viewModel
        when (option.type) {
            OptionType.Size -> {
                viewModel.minSize = option.from
                viewModel.maxSize = option.to
            }
            // Turns the greatest age into a cutoff: a from of 86,400,000 gives now minus one day,
            // and a null from sets startTime to null.
            OptionType.Time -> viewModel.startTime = option.from?.let { System.currentTimeMillis() - it }
            OptionType.ViewLayou -> {
                viewModel.isGrid = !viewModel.isGrid
                // The adapter is recreated empty and given the row layout for the new mode, then
                // attached to the list again below.
                activity.setupAdapter(ArrayList())
                activity.adapter?.layoutResId = activity.getItemLayout(viewModel.isGrid)
                val list = activity.binding.mimetypesPlaceholder
                // Grid mode uses a three-column GridLayoutManager.
                if (viewModel.isGrid) list.layoutManager = GridLayoutManager(activity, 3)
                list.adapter = activity.adapter
            }
        }
        activity.filterPopup?.dismiss()
        // Filters viewModel.loaded, the full loaded list, with load-more passed as false.
        activity.filterFiles(viewModel.loaded, viewModel.minSize, viewModel.maxSize, viewModel.startTime, false)
    }
}
