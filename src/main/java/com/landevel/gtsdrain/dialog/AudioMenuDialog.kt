/*
 * A menu dialog that closes itself before each action. The filter dialog is built once and cached
 * on the activity in filterCallback, so its radio choices persist between openings.
 */
package com.landevel.gtsdrain.dialog

import android.app.Dialog
import android.view.View
import com.landevel.gtsdrain.R
import com.landevel.gtsdrain.model.LayoutStyle
import com.mc.filemanager.activity.AudioListActivity

/** The more menu: filters, and list or grid rows. */
class AudioMenuDialog(private val activity: AudioListActivity) : Dialog(activity, R.style.Transparent_Dialog) {
    init {
        setContentView(R.layout.dialog_audio_menu)
        requireViewById<View>(R.id.tv_filter).setOnClickListener {
            dismiss()
            val filter = activity.filterCallback ?: AudioFilterDialog(activity).also { activity.filterCallback = it }
            filter.show()
        }
        requireViewById<View>(R.id.tv_list_style).setOnClickListener { switchTo(LayoutStyle.List) }
        requireViewById<View>(R.id.tv_grid_style).setOnClickListener { switchTo(LayoutStyle.Grid) }
    }

    private fun switchTo(style: LayoutStyle) {
        dismiss()
        // The style is saved on the view model first; then the adapter's current rows, or null
        // when there is no adapter, are laid out again.
        activity.viewModel.layoutStyle = style
        val shown = activity.recyclerAdapter?.data
        if (style == LayoutStyle.List) activity.showListLayout(shown) else activity.showGridLayout(shown)
    }
}
