/*
 * A fragment whose whole view is a single TextView, which refreshData fills with the free space of
 * the data partition.
 */
package com.gmiles.cleaner.cleanbox.toolpage.fragment

import android.os.Bundle
import android.os.Environment
import android.os.StatFs
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

class NewHomeToolFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context)

    /** Shows the free storage again. */
    fun refreshData() {
        // availableBytes counts only the space the app can use; formatFileSize turns it into short
        // text such as "12 GB". requireView throws if called before onCreateView or after the view
        // is destroyed.
        val free = StatFs(Environment.getDataDirectory().path).availableBytes
        (requireView() as TextView).text = Formatter.formatFileSize(requireContext(), free)
    }
}
