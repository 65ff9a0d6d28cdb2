/*
 * Scans storage for audio files with five extensions, lists them in a linear list or a four-column
 * grid, filters them by size and modification time, and supports multi-select deletion. The
 * loading dialog shown in onCreate stays up until the scan callback in loadAudioFiles dismisses
 * it. bindListeners builds an empty adapter for the saved layout style, and the scan callback
 * later fills it through filterList. Edit mode and filter bounds live in AudioViewModel and are
 * copied into the adapter. Deletion runs DeleteAudioRunnable on TaskExecutor only after the user
 * confirms, with the back and delete buttons disabled until filterList enables delete again.
 */
package com.mc.filemanager.activity

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.common.base.dialog.confirm.ConfirmDialog
import com.common.base.stats.EventTracker
import com.common.base.widget.loading.LoadingDialog
import com.landevel.gtsdrain.R
import com.landevel.gtsdrain.StatusBarUtil
import com.landevel.gtsdrain.adapter.AudioAdapter
import com.landevel.gtsdrain.adapter.AudioFolderAdapter
import com.landevel.gtsdrain.databinding.ActivityAudioListBinding
import com.landevel.gtsdrain.dialog.AudioFilterDialog
import com.landevel.gtsdrain.dialog.AudioInfoDialog
import com.landevel.gtsdrain.dialog.AudioMenuDialog
import com.landevel.gtsdrain.dialog.AudioOptionDialog
import com.landevel.gtsdrain.listener.AudioItemChildClickListener
import com.landevel.gtsdrain.listener.AudioItemLongClickListener
import com.landevel.gtsdrain.listener.BackClickListener
import com.landevel.gtsdrain.listener.DeleteAudioRunnable
import com.landevel.gtsdrain.listener.MoreClickListener
import com.landevel.gtsdrain.model.LayoutStyle
import com.landevel.gtsdrain.viewmodel.AudioViewModel
import com.foundation.app.task.TaskExecutor
import com.foundation.app.ui.activity.BaseActivity
import com.mediastore.core.bean.MediaFileBean
import com.mediastore.core.scanner.MediaFileScanner
import com.evbedex.base.view.MediaEmptyView
import java.util.ArrayList

class AudioListActivity : BaseActivity(), View.OnClickListener {
    var listAdapter: AudioFolderAdapter? = null
    var morePopupWindow: PopupWindow? = null
    var popupWindow: ConfirmDialog? = null
    var rootView: View? = null
    var recyclerAdapter: AudioAdapter? = null

    var filterCallback: AudioFilterDialog? = null
    var itemSelectCallback: AudioOptionDialog? = null
    var loadCallback: AudioInfoDialog? = null
    var clickCallback: AudioMenuDialog? = null

    private val loadingDialog by lazy { LoadingDialog(this) }

    /**
     * Lazily caches the same AudioViewModel that the viewModel getter returns, so both names refer
     * to one object.
     */
    val playerFactory: AudioViewModel by lazy { viewModel }

    /**
     * Each read goes through ViewModelProvider, which returns the one instance scoped to this
     * activity, so isEditMode and the filter bounds are shared across calls.
     */
    val viewModel: AudioViewModel
        get() = ViewModelProvider(this).get(AudioViewModel::class.java)

    override fun onClick(v: View?) {
        when (v?.id) {
            // Leaves edit mode and shows the more icon again. Item isSelected flags are not
            // cleared, and the full refresh redraws every row without checkboxes.
            R.id.tv_cancel_delete -> {
                viewModel.isEditMode = false
                recyclerAdapter?.isEditMode = viewModel.isEditMode
                findViewById<TextView>(R.id.tv_cancel_delete).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_more).visibility = View.VISIBLE
                recyclerAdapter?.notifyDataSetChanged()
            }

            // Outside edit mode this button only enters edit mode. Inside edit mode it asks for
            // confirmation before deleting.
            R.id.tv_delete -> {
                EventTracker.onEvent(
                    "app_activity",
                    "activity_name", "音频管理",
                    "activity_state", "点击立即删除"
                )
                if (viewModel.isEditMode) {
                    // The confirm dialog is built once and reused. Its onConfirm disables back and
                    // delete before queuing the deletion, and filterList is the only place here
                    // that enables delete again.
                    if (popupWindow == null) {
                        popupWindow = ConfirmDialog(this).apply {
                            onConfirm = {
                                (this@AudioListActivity.binding as ActivityAudioListBinding).ivBack.isEnabled = false
                                (this@AudioListActivity.binding as ActivityAudioListBinding).tvDelete.isEnabled = false
                                TaskExecutor.execute(DeleteAudioRunnable(this@AudioListActivity))
                            }
                        }

                    }
                    popupWindow?.show()
                } else {
                    enterEditMode()
                }
            }

            // Select-all toggle: it enters edit mode first if needed, then flips llAll's selected
            // state and copies that value to every item. For example, an unselected llAll makes
            // all items selected, and a second tap clears them all.
            R.id.ll_all -> {
                if (!viewModel.isEditMode) {
                    enterEditMode()
                }
                // Returns when there is no adapter or no data, after edit mode may already have
                // been entered.
                val list =
                    recyclerAdapter?.data as ArrayList<*>? ?: return
                val layoutId =
                    (binding as ActivityAudioListBinding).llAll
                val newSelect = !layoutId.isSelected
                layoutId.isSelected = newSelect
                for (index in 0..<list.size) {
                    (list[index] as MediaFileBean).isSelected = newSelect
                }
                recyclerAdapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(
            this,
            Color.TRANSPARENT
        )
        // The status bar colour is set before super.onCreate runs.
        super.onCreate(savedInstanceState)
        loadingDialog.show()
    }

    override fun initData() {
        loadAudioFiles()
    }


    /**
     * Wires the adapter callbacks and attaches the adapter to the RecyclerView. It must run after
     * every new AudioAdapter, because a fresh adapter starts without these handlers.
     */
    fun initEmptyView() {
        recyclerAdapter?.setEmptyView(MediaEmptyView(this, null))
        recyclerAdapter?.onItemClick = { position ->
            if (loadCallback == null) {
                // The info dialog is created on the first item click and reused after that, with
                // its fields reset on each click.
                loadCallback = AudioInfoDialog(this@AudioListActivity)
            }
            val audioBean = recyclerAdapter?.data?.get(position)
            loadCallback?.setInfo(
                audioBean?.name,
                audioBean?.path,
                audioBean?.sizeText,
                audioBean?.dateText
            )
            loadCallback?.show()
        }
        // Toggles one item's selection and redraws only that row. When the data or the item is
        // null, nothing changes, but the row is still notified.
        recyclerAdapter?.onItemSelect = { position ->
            val selected = recyclerAdapter?.data?.get(position)?.isSelected
            if (selected != null) {
                recyclerAdapter?.data?.get(position)?.isSelected = !selected
            }
            recyclerAdapter?.notifyItemChanged(position)
        }
        recyclerAdapter?.onItemLongClickListener = AudioItemLongClickListener(this)
        recyclerAdapter?.onItemChildClickListener = AudioItemChildClickListener(this)
        findViewById<RecyclerView>(R.id.recyclerview).setAdapter(recyclerAdapter)
    }

    fun enterEditMode() {
        // The guard makes repeat calls harmless, so the delete button and select-all can both call
        // this.
        if (!viewModel.isEditMode) {
            viewModel.isEditMode = true
            recyclerAdapter?.isEditMode = viewModel.isEditMode
            recyclerAdapter?.notifyDataSetChanged()
            findViewById<TextView>(R.id.tv_cancel_delete).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_more).visibility = View.GONE
        }
    }

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        return ActivityAudioListBinding.inflate(inflater)
    }

    fun showListLayout(list: ArrayList<MediaFileBean>?) {
        findViewById<RecyclerView>(R.id.recyclerview).apply {
            layoutManager = LinearLayoutManager(this@AudioListActivity)
            // Replaces any existing adapter, dropping its data and per-item selection. A null list
            // gives an empty adapter until filterList supplies items.
            recyclerAdapter = AudioAdapter(
                list, R.layout.item_audio_layout, LayoutStyle.List, viewModel.isEditMode
            )
            initEmptyView()
        }
    }

    fun showGridLayout(list: ArrayList<MediaFileBean>?) {
        findViewById<RecyclerView>(R.id.recyclerview).apply {
            // Four columns per row; otherwise the same as showListLayout.
            layoutManager = GridLayoutManager(this@AudioListActivity, 4)
            recyclerAdapter = AudioAdapter(
                list, R.layout.item_grid_audio_layout, LayoutStyle.Grid, viewModel.isEditMode
            )
            initEmptyView()
        }

    }

    fun loadAudioFiles() {
        // The callback keeps the unfiltered list in the view model so filters can be reapplied
        // later. It then filters with the saved bounds, and the header count shows the full list
        // size rather than the filtered size.
        MediaFileScanner(this, "") { list ->
            loadingDialog.dismiss()
            playerFactory.audioList = list
            filterList(
                list as ArrayList<MediaFileBean>?,
                playerFactory.minSize,
                playerFactory.maxSize,
                playerFactory.startTime
            )
            findViewById<TextView>(R.id.tv_list_size)?.apply {
                text = "所有音频" + (list?.size ?: 0)
            }
            (binding as ActivityAudioListBinding).llAll.isSelected = false
        }.scan(arrayOf("mp3", "aac", "wav", "m4a", "flac"))
    }

    /**
     * Keeps items that pass every non-null bound, and all bounds are inclusive. Example: with min
     * 1000 and max 5000, a size of 3000 passes. With time 1600000000000, a dateModified of
     * 1599999999 becomes 1599999999000 and is rejected.
     */
    fun filterList(list: ArrayList<MediaFileBean>?, min: Long?, max: Long?, time: Long?) {
        if (list == null) {
            // A null list leaves the adapter and the delete button untouched.
            return
        }
        val arrayList: ArrayList<MediaFileBean> = ArrayList()
        for (element in list) {
            var match = true
            if (min != null) {
                match = min <= element.size && match
            }
            if (max != null) {
                match = (element.size <= max && match)
            }
            if (time != null) {
                // dateModified holds seconds, the filter value is in milliseconds
                match = (element.dateModified.toLong() * 1000 >= time && match)
            }
            if (match) {
                arrayList.add(element)
            }
        }
        // If no adapter exists yet, the filtered result is discarded. The delete button is then
        // enabled, which undoes the disabling done in the confirm dialog.
        recyclerAdapter?.setList(arrayList)
        (binding as ActivityAudioListBinding).tvDelete.isEnabled = true
    }


    override fun bindListeners() {
        // The layout style comes from the view model, and the adapter starts empty until
        // loadAudioFiles delivers data.
        if (viewModel.layoutStyle == LayoutStyle.List) {
            showListLayout(null)
        } else {
            showGridLayout(null)
        }
        // Only iv_more uses a safe call, so a missing view with one of the other ids would throw
        // here.
        findViewById<ImageView>(R.id.iv_more)?.setOnClickListener(MoreClickListener(this))
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(BackClickListener(this))
        findViewById<TextView>(R.id.tv_delete).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_all).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_cancel_delete).setOnClickListener(this)
    }

}
