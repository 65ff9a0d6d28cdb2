/*
 * A RecyclerView adapter that inflates one row layout for every item and routes row taps by
 * isEditMode: to onItemSelect in edit mode, otherwise to onItemClick. Long presses and the iv_info
 * button go to listener objects. Listeners are attached once per holder, and the position and edit
 * mode are read when the click happens, so recycling and mode changes need no new listeners.
 */
package com.landevel.gtsdrain.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.landevel.gtsdrain.R
import com.landevel.gtsdrain.listener.AudioItemChildClickListener
import com.landevel.gtsdrain.listener.AudioItemLongClickListener
import com.landevel.gtsdrain.model.LayoutStyle
import com.mediastore.core.bean.MediaFileBean

/** Rows of [layoutId]; while [data] is empty the view given to setEmptyView fills the list. */
class AudioAdapter(
    list: ArrayList<MediaFileBean>?,
    private val layoutId: Int,
    private val style: LayoutStyle,
    var isEditMode: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * A null list becomes a new empty one; setList later replaces this reference without copying.
     */
    var data: ArrayList<MediaFileBean> = list ?: ArrayList()
        private set
    var onItemClick: ((Int) -> Unit)? = null
    /** Row taps in edit mode. */
    var onItemSelect: ((Int) -> Unit)? = null
    var onItemLongClickListener: AudioItemLongClickListener? = null
    var onItemChildClickListener: AudioItemChildClickListener? = null
    private var emptyView: View? = null

    fun setList(list: ArrayList<MediaFileBean>) {
        data = list
        notifyDataSetChanged()
    }

    fun setEmptyView(view: View) {
        emptyView = view
        notifyDataSetChanged()
    }

    /**
     * For example, empty data with an empty view gives 1 row, empty data without one gives 0 rows,
     * and 5 items give 5 rows.
     */
    override fun getItemCount() = if (data.isEmpty() && emptyView != null) 1 else data.size

    override fun getItemViewType(position: Int) = if (data.isEmpty()) EMPTY else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == EMPTY) {
            // The value is non-null here, because empty data yields a row only when emptyView is
            // set. A view can have only one parent, so the next line detaches it from any earlier
            // one.
            val view = emptyView!!
            (view.parent as? ViewGroup)?.removeView(view)
            // MATCH_PARENT params make the empty view fill the list.
            view.layoutParams =
                RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return object : RecyclerView.ViewHolder(view) {}
        }
        val holder = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        ) {}
        holder.itemView.setOnClickListener {
            // The position is read at click time, so a recycled holder reports its current one; it
            // is NO_POSITION (-1) when the holder has none.
            val position = holder.bindingAdapterPosition
            if (isEditMode) onItemSelect?.invoke(position) else onItemClick?.invoke(position)
        }
        // The handler returns false when there is no listener, leaving the long press unconsumed.
        holder.itemView.setOnLongClickListener {
            onItemLongClickListener?.onItemLongClick(it, holder.bindingAdapterPosition) ?: false
        }
        holder.itemView.findViewById<View>(R.id.iv_info)?.setOnClickListener {
            onItemChildClickListener?.onItemChildClick(it, holder.bindingAdapterPosition)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The empty-view row has nothing to bind.
        if (data.isEmpty()) return
        val bean = data[position]
        val view = holder.itemView
        view.findViewById<TextView>(R.id.tv_name).text = bean.name
        // tv_desc and iv_info are touched only in List style, so only the List layout must contain
        // them.
        if (style == LayoutStyle.List) {
            view.findViewById<TextView>(R.id.tv_desc).text = bean.sizeText + "  " + bean.dateText
            // In edit mode the check button takes the place of the info button.
            view.findViewById<View>(R.id.iv_info).visibility = if (isEditMode) View.GONE else View.VISIBLE
        }
        view.findViewById<View>(R.id.iv_check).apply {
            visibility = if (isEditMode) View.VISIBLE else View.GONE
            isSelected = bean.isSelected
        }
    }

    private companion object {
        /**
         * Kept distinct from 0, the view type of normal rows.
         */
        const val EMPTY = 1
    }
}
