/*
 * Binds each recent file's name and size text into a row inflated from item_recent_file. The
 * adapter keeps the list it was constructed with and edits it in place, so the caller's list
 * changes too.
 */
package com.landevel.gtsdrain.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gmiles.base.bean.clean.RecentFile
import com.landevel.gtsdrain.R

/** The home screen's grid of recent files. */
class RecentFileAdapter(private val files: ArrayList<RecentFile>) :
    RecyclerView.Adapter<RecentFileAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.requireViewById(R.id.tv_recent_name)
        val info: TextView = view.requireViewById(R.id.tv_recent_info)
    }

    /**
     * Clears before copying, so passing the adapter's own backing list leaves it empty; every row
     * is then rebound.
     */
    fun setList(list: List<RecentFile>) {
        files.clear()
        files.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * attachToParent is false because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_recent_file, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val file = files[position]
        holder.name.text = file.name
        holder.info.text = file.size
    }

    override fun getItemCount() = files.size
}
