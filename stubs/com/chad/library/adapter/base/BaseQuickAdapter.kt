// Stand-in for BaseRecyclerViewAdapterHelper 2.x (the served 3.x lacks these members): rows of one layout, header views, an empty view, load more.
package com.chad.library.adapter.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class BaseQuickAdapter<T>(var layoutResId: Int, data: List<T>?) : RecyclerView.Adapter<BaseViewHolder>() {
    var data: MutableList<T> = ArrayList(data.orEmpty())
    private val headers = ArrayList<View>()
    private var emptyView: View? = null
    private var itemClickListener: OnItemClickListener? = null
    private var loadMoreListener: RequestLoadMoreListener? = null
    private var recyclerView: RecyclerView? = null
    /** The data size at the last load-more request: asked again only once the list has grown. */
    private var loadMoreSize = 0
    val headerLayoutCount: Int get() = headers.size

    fun interface OnItemClickListener {
        fun onItemClick(adapter: BaseQuickAdapter<*>, view: View, position: Int)
    }

    interface RequestLoadMoreListener {
        fun onLoadMoreRequested()
    }

    protected abstract fun convert(helper: BaseViewHolder, item: T)

    fun setNewData(list: List<T>?) {
        data = ArrayList(list.orEmpty())
        loadMoreSize = 0
        notifyDataSetChanged()
    }

    fun addData(list: Collection<T>) {
        data.addAll(list)
        notifyDataSetChanged()
    }

    fun addHeaderView(view: View) {
        headers.add(view)
        notifyDataSetChanged()
    }

    fun setEmptyView(view: View) {
        emptyView = view
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }

    fun setOnLoadMoreListener(listener: RequestLoadMoreListener, recyclerView: RecyclerView) {
        loadMoreListener = listener
        this.recyclerView = recyclerView
    }

    private fun showsEmpty() = data.isEmpty() && emptyView != null

    /**
     * While the empty view shows, this stub keeps the headers in the list.
     * BaseRecyclerViewAdapterHelper 2.x shows only the empty view by default, unless showing
     * headers with the empty view is enabled.
     */
    override fun getItemCount() = headers.size + if (showsEmpty()) 1 else data.size

    override fun getItemViewType(position: Int) = when {
        position < headers.size -> 2 + position
        showsEmpty() -> 1
        else -> 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        if (viewType == 0) return BaseViewHolder(LayoutInflater.from(parent.context).inflate(layoutResId, parent, false))
        val view = if (viewType == 1) emptyView!! else headers[viewType - 2]
        (view.parent as? ViewGroup)?.removeView(view)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return BaseViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (holder.itemViewType != 0) return
        holder.itemView.setOnClickListener {
            itemClickListener?.onItemClick(this, it, holder.layoutPosition - headers.size)
        }
        convert(holder, data[position - headers.size])
        val listener = loadMoreListener ?: return
        if (position == itemCount - 1 && data.size > loadMoreSize) {
            loadMoreSize = data.size
            recyclerView?.post { listener.onLoadMoreRequested() }
        }
    }

    /** In a grid, the header and empty rows take the whole width. */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        val manager = recyclerView.layoutManager as? GridLayoutManager ?: return
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int) = if (getItemViewType(position) == 0) 1 else manager.spanCount
        }
    }
}
