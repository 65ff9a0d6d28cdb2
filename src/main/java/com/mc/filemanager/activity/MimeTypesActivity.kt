/*
 * Shows one category of files (images, videos, audio, documents, APKs, text or archives) from a
 * folder in a list or grid, and lets the user select and delete them. setupViews reads the
 * category from the intent into the view model, then builds the adapter through setupAdapter. Both
 * steps depend on viewModel.type, so the type must be set first. initData observes
 * viewModel.fileList and starts the load; the observer's results then go through filterFiles,
 * which narrows them and pushes them into the adapter. Delete mode is shared state:
 * viewModel.isSearching and adapter.isDeleteMode are switched together by showProgress and
 * hideProgress.
 */
package com.mc.filemanager.activity

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.common.base.stats.EventTracker
import com.common.base.dialog.confirm.ConfirmDialog as DeleteDialog
import com.common.base.widget.loading.LoadingDialog
import com.landevel.gtsdrain.R
import com.landevel.gtsdrain.StatusBarUtil
import com.landevel.gtsdrain.listener.BackClickListener
import com.landevel.gtsdrain.activity.DeleteFilesTask
import com.landevel.gtsdrain.activity.FileActionListener
import com.landevel.gtsdrain.activity.FileItemClickListener
import com.landevel.gtsdrain.activity.FileListObserver
import com.landevel.gtsdrain.activity.FilterItemClickListener
import com.landevel.gtsdrain.adapter.FileAdapter
import com.landevel.gtsdrain.adapter.FilterAdapter
import com.landevel.gtsdrain.bean.FilterOption
import com.landevel.gtsdrain.bean.OptionType
import com.landevel.gtsdrain.databinding.ActivityMimetypesBinding
import com.landevel.gtsdrain.databinding.HeaderVideoLayoutBinding
import com.landevel.gtsdrain.dialog.FileInfoDialog
import com.landevel.gtsdrain.engine.PickerFileFilter
import com.landevel.gtsdrain.engine.PickerImageLoader
import com.landevel.gtsdrain.viewmodel.MimeTypesViewModel
import com.filepicker.core.manager.FilePicker
import com.filepicker.core.model.FileItem
import com.filepicker.core.model.FileSortStyle
import com.filepicker.core.model.SelectorConfig
import com.frame.base.ui.activity.BaseActivity
import com.foundation.app.task.TaskExecutor
import com.tools.core.app.AppInfo
import com.evbedex.base.view.MediaEmptyView

class MimeTypesActivity : BaseActivity<ActivityMimetypesBinding>(), View.OnClickListener,
    BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Created on first use. initData shows it, and it stays up until filterFiles dismisses it once
     * the first results have been applied.
     */
    val loadingDialog: LoadingDialog by lazy { LoadingDialog(this) }
    /**
     * Inflated once per activity. In video mode its root becomes the adapter's header, and
     * tvVideoSize shows the filtered count.
     */
    val headerBinding: HeaderVideoLayoutBinding by lazy {
        HeaderVideoLayoutBinding.inflate(LayoutInflater.from(this))
    }
    /**
     * The popup, its content view and the two dialogs are built on first use and then reused for
     * later taps.
     */
    var filterPopup: PopupWindow? = null
    var popupView: View? = null
    var deleteDialog: DeleteDialog? = null
    var fileInfoDialog: FileInfoDialog? = null

    val viewModel: MimeTypesViewModel by lazy {
        ViewModelProvider(this).get(MimeTypesViewModel::class.java)
    }

    /**
     * Stays null until setupAdapter runs, so every use goes through a null-safe call.
     */
    var adapter: FileAdapter? = null

    var filterAdapter: FilterAdapter? = null

    /**
     * Maps view ids to views already found, filled by findCachedView.
     */
    var viewCache = mutableMapOf<Int, View>()

    companion object {
        @JvmField
        val INITIAL_INDEX: Int = 0

        // Intent extra keys read in setupViews and initData.
        const val SHOW_MIME_TYPE = "show_mimetype"
        const val FOLDER_NAME = "folder_name"
        const val FOLDER_PATH = "folder_path"
        const val DOCUMENT_TYPE = "document_type"

        // Values carried under SHOW_MIME_TYPE. setupViews, getItemLayout, setupAdapter and
        // trackState compare them to pick titles, layouts and tracking labels.
        const val SHOW_IMAGES = "images"
        const val SHOW_VIDEOS = "videos"
        const val SHOW_AUDIO = "audio"
        const val SHOW_DOCUMENTS = "documents"
        const val SHOW_ALL_DOCUMENTS = "all_documents"
        const val SHOW_APKS = "APK"
        const val SHOW_TXTS = "TXT"
        const val SHOW_ZIPS = "archives"

        @JvmStatic
        fun start(context: Context, type: String, folderName: String, folderPath: String) {
            val intent = Intent(context, MimeTypesActivity::class.java).putExtra(SHOW_MIME_TYPE, type)
                .putExtra(FOLDER_NAME, folderName).putExtra(FOLDER_PATH, folderPath)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The status bar colour is set before super.onCreate runs.
        StatusBarUtil.setColor(this, Color.TRANSPARENT)
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * In delete mode, back only leaves delete mode. The activity finishes only on a second press.
     */
    override fun onBackPressed() {
        if (viewModel.isSearching) {
            hideProgress()
            return
        }
        super.onBackPressed()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Select-all first enters delete mode if needed, then flips the row's selected state
            // and copies it to every loaded item. If there is no adapter, it returns after
            // entering delete mode.
            R.id.ll_all -> {
                if (!viewModel.isSearching) {
                    showProgress()
                }
                val list = adapter?.data as ArrayList<FileItem>? ?: return
                val layout = binding.llAll
                layout.isSelected = !layout.isSelected
                val selected = binding.llAll.isSelected
                for (i in 0 until list.size) {
                    list[i].isChecked = selected
                }
                adapter?.notifyDataSetChanged()
            }

            R.id.tv_cancel_delete -> {
                hideProgress()
            }

            // The first tap outside delete mode only enters delete mode. Inside delete mode it
            // asks for confirmation. On confirm, the more and delete buttons are disabled and
            // DeleteFilesTask runs on TaskExecutor; filterFiles enables delete again.
            R.id.tv_delete -> {
                trackState("点击立即删除")
                if (viewModel.isSearching) {
                    if (deleteDialog == null) {
                        // The confirm callback is attached only when the dialog is first created,
                        // and later taps reuse the same dialog.
                        deleteDialog = DeleteDialog(this).also {
                            it.onConfirm = {
                                binding.ivMore.isEnabled = false
                                binding.tvDelete.isEnabled = false
                                TaskExecutor.execute(DeleteFilesTask(this))
                            }
                        }
                    }
                    deleteDialog?.show()
                } else {
                    showProgress()
                }
            }

            // Each document button opens a new instance of this activity in SHOW_DOCUMENTS mode,
            // with the chosen document type as DOCUMENT_TYPE.
            R.id.tv_document_doc -> {
                openDocuments("DOC")
            }

            R.id.tv_document_xls -> {
                openDocuments("XLS")
            }

            R.id.tv_document_ppt -> {
                openDocuments("PPT")
            }

            R.id.tv_document_pdf -> {
                openDocuments("PDF")
            }

            R.id.tv_document_txt -> {
                openDocuments("TXT")
            }

            R.id.tv_document_zip -> {
                openDocuments("ZIP")
            }

            R.id.iv_more -> {
                // The layout switch option does not apply to the image grid
                val listData = if (viewModel.type == SHOW_IMAGES) viewModel.items.filter {
                    it.type != OptionType.ViewLayou
                } else viewModel.items
                // Kotlin's filter builds an ArrayList, so the cast holds on both branches as long
                // as viewModel.items is an ArrayList.
                val arrayList = listData as ArrayList<FilterOption>
                // The popup and its list are set up on the first tap. Later taps only swap in the
                // freshly filtered options.
                if (filterPopup == null) {
                    filterPopup = PopupWindow(this, null, R.style.Transparent_Dialog)
                    val inflate = LayoutInflater.from(this)
                        .inflate(R.layout.pop_filtrate_layout, null)
                    popupView = inflate
                    filterPopup?.contentView = inflate
                    filterPopup?.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    filterPopup?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    val filterList: RecyclerView? =
                        popupView?.findViewById(R.id.recycler_view)
                    filterList?.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                    filterAdapter = FilterAdapter(arrayList)
                    filterList?.adapter = filterAdapter
                    filterAdapter?.setOnItemClickListener(FilterItemClickListener(this))
                    filterPopup?.isFocusable = true
                    filterPopup?.isTouchable = true
                    filterPopup?.isOutsideTouchable = true
                } else {
                    filterAdapter?.setNewData(arrayList)
                }
                // The negative offsets shift the drop-down left and up, relative to the more icon.
                val view: View? = findCachedView(R.id.iv_more) as ImageView?
                filterPopup?.showAsDropDown(
                    view,
                    -resources.getDimension(R.dimen.cpt_92dp).toInt(),
                    -resources.getDimension(R.dimen.cpt_35dp).toInt()
                )
            }
        }
    }

    /**
     * Enters delete mode: it sets the shared flag, redraws every row in delete style, shows cancel
     * and hides the more button.
     */
    fun showProgress() {
        viewModel.isSearching = true
        adapter?.let { adp ->
            adp.isDeleteMode = viewModel.isSearching
            adp.notifyDataSetChanged()
        }
        binding.tvCancelDelete.visibility = View.VISIBLE
        binding.ivMore.visibility = View.GONE
    }

    override fun onLoadMoreRequested() {
        viewModel.loadMore()
    }

    /**
     * A missing folder path is passed on as an empty string. The loading dialog shown here is
     * dismissed at the end of filterFiles.
     */
    override fun initData() {
        viewModel.fileList.observe(this, FileListObserver(this))
        val extra = intent.getStringExtra(FOLDER_PATH)
        viewModel.load(extra ?: "")
        loadingDialog.show()
    }

    fun openDocuments(type: String) {
        val intent = Intent(this, MimeTypesActivity::class.java).apply {
            putExtra(SHOW_MIME_TYPE, SHOW_DOCUMENTS)
            putExtra(DOCUMENT_TYPE, type)
        }
        startActivity(intent)
    }

    /**
     * Leaves delete mode, reversing showProgress. It also clears select-all, but item isChecked
     * values are left as they are.
     */
    fun hideProgress() {
        viewModel.isSearching = false
        adapter?.let { adp ->
            adp.isDeleteMode = viewModel.isSearching
            adp.notifyDataSetChanged()
        }
        binding.tvCancelDelete.visibility = View.GONE
        binding.ivMore.visibility = View.VISIBLE
        binding.llAll.isSelected = false
    }

    override fun getViewBinding(inflater: LayoutInflater): ActivityMimetypesBinding =
        ActivityMimetypesBinding.inflate(inflater)

    /**
     * Keeps the items that pass every bound given; a null bound skips its check, and a null list
     * does nothing. Both size bounds are inclusive. Example: with minSize 1024 and maxSize 4096,
     * sizes 500, 1024 and 5000 give false, true and false. With startTime 90000, lastModified 100
     * becomes 100000 ms and is kept.
     */
    fun filterFiles(
        list: List<FileItem>?,
        minSize: Long?,
        maxSize: Long?,
        startTime: Long?,
        isLoadMore: Boolean
    ) {
        if (list == null) {
            return
        }
        val result = ArrayList<FileItem>()
        for (i in 0 until list.size) {
            var matched = !(minSize != null && list[i].size < minSize)
            if (maxSize != null) {
                matched = list[i].size <= maxSize && matched
            }
            if (startTime != null) {
                // lastModified holds seconds, startTime milliseconds
                matched = list[i].lastModified.toLong() * 1000 >= startTime && matched
            }
            if (matched) {
                result.add(list[i])
            }
        }
        // The count label lives in the video header for videos and in tv_list_size for audio;
        // other types have no count label.
        val type = viewModel.type
        if (type == SHOW_VIDEOS) {
            headerBinding.tvVideoSize.text = "所有视频(${result.size})"
        } else if (type == SHOW_AUDIO) {
            val view = findCachedView(R.id.tv_list_size) as TextView?
            view?.text = "所有音频" + result.size
        }
        // A load-more page is appended, and any other result replaces the list. Either way loading
        // ends and delete becomes usable again.
        if (isLoadMore) {
            adapter?.addData(result)
        } else {
            adapter?.setNewData(result)
        }
        loadingDialog.dismiss()
        binding.tvDelete.isEnabled = true
    }

    /**
     * Only views that are found are cached. An id with no view gets looked up again on each call.
     */
    fun findCachedView(id: Int): View? {
        return viewCache[id] ?: findViewById<View>(id)?.also {
            viewCache[id] = it
        }
    }

    /**
     * Sends a tracking event, where every type except images and videos is labelled as document
     * management.
     */
    fun trackState(state: String) {
        val label = when (viewModel.type) {
            SHOW_IMAGES -> "图片管理"
            SHOW_VIDEOS -> "视频管理"
            else -> "文档管理"
        }
        EventTracker.onEvent("app_activity", "activity_name", label, "activity_state", state)
    }

    /**
     * Builds the adapter with the list row layout for the current type. For all documents, it
     * shows the category header and draws the list as a white card with 16dp margins and top
     * padding. Nested scrolling is turned off there.
     */
    fun setupAdapter(listData: List<FileItem>) {
        binding.mimetypesPlaceholder.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        adapter = FileAdapter(getItemLayout(false), viewModel.type, listData)
        if (viewModel.type == SHOW_ALL_DOCUMENTS) {
            binding.clHeader.root.visibility = View.VISIBLE
            binding.mimetypesPlaceholder.isNestedScrollingEnabled = false
            val layout = binding.root
            layout.setBackgroundColor(getColor(R.color.color_EFF3FA))
            binding.mimetypesPlaceholder.setBackgroundResource(R.drawable.corner_12_solid_ffffff)
            // 16dp in pixels
            val margin = (Resources.getSystem().displayMetrics.density * 16.0f + 0.5f).toInt()
            val params = binding.mimetypesPlaceholder.layoutParams as ConstraintLayout.LayoutParams
            params.setMargins(margin, margin, margin, margin)
            binding.mimetypesPlaceholder.setPadding(0, margin, 0, 0)
            binding.mimetypesPlaceholder.layoutParams = params
        } else if (viewModel.type == SHOW_VIDEOS) {
            // Videos get 9dp side and bottom margins, and the shared header view is added above
            // the rows.
            val params = binding.mimetypesPlaceholder.layoutParams as ViewGroup.MarginLayoutParams
            val horizontal = resources.getDimension(R.dimen.cpt_9dp).toInt()
            val bottom = resources.getDimension(R.dimen.cpt_9dp).toInt()
            params.marginStart = horizontal
            params.marginEnd = horizontal
            params.bottomMargin = bottom
            binding.mimetypesPlaceholder.layoutParams = params
            // The header is detached from any previous parent first, because a view can have only
            // one parent. This matters if setupAdapter runs again with the same lazy header.
            val parent = headerBinding.root.parent as ViewGroup?
            parent?.removeView(headerBinding.root)
            adapter?.addHeaderView(headerBinding.root)
        }
        setupAdapterListeners()
    }

    /**
     * Without a SHOW_MIME_TYPE extra this returns early, leaving the adapter unset and no click
     * listeners bound.
     */
    override fun setupViews() {
        val viewModel1 = viewModel
        viewModel1.type = intent.getStringExtra(SHOW_MIME_TYPE) ?: return
        viewModel1.documentType = intent.getStringExtra(DOCUMENT_TYPE) ?: ""
        val listData = emptyList<FileItem>()
        // Starts with an empty mutable list; the rows arrive later through filterFiles.
        setupAdapter(listData.toMutableList())
        val recyclerView2 = binding.mimetypesPlaceholder
        // Replaces the linear manager set in setupAdapter, so images get a 3-column grid.
        recyclerView2.layoutManager = if (viewModel.type == SHOW_IMAGES) {
            GridLayoutManager(this, 3, RecyclerView.VERTICAL, false)
        } else {
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        }
        recyclerView2.adapter = (adapter)
        val stringExtra = intent.getStringExtra(FOLDER_NAME)
        val dataProvider4 = viewModel
        // The title comes from the type. For images it is the folder name when one was passed; for
        // documents it is the document type when one was passed.
        val arrayOf = when (dataProvider4.type) {
            SHOW_IMAGES -> if (TextUtils.isEmpty(stringExtra)) "图片" else stringExtra
            SHOW_VIDEOS -> "视频"
            SHOW_TXTS -> "下载"
            SHOW_APKS -> "应用"
            SHOW_AUDIO -> "音频"
            SHOW_ZIPS -> "压缩包"
            SHOW_DOCUMENTS -> {
                if (!TextUtils.isEmpty(viewModel.documentType)) {
                    viewModel.documentType
                } else {
                    "文档"
                }
            }
            SHOW_ALL_DOCUMENTS -> "文档"
            else -> "其他"
        }
        binding.tvTitle.text = (arrayOf)
        binding.ivBack.setOnClickListener(BackClickListener(this))
        binding.ivMore.setOnClickListener(this)
        binding.tvCancelDelete.setOnClickListener(this)
        binding.clHeader.tvDocumentDoc.setOnClickListener(this)
        binding.clHeader.tvDocumentXls.setOnClickListener(this)
        binding.clHeader.tvDocumentPpt.setOnClickListener(this)
        binding.clHeader.tvDocumentPdf.setOnClickListener(this)
        binding.clHeader.tvDocumentTxt.setOnClickListener(this)
        binding.clHeader.tvDocumentZip.setOnClickListener(this)
        binding.llAll.setOnClickListener(this)
        binding.tvDelete.setOnClickListener(this)

        // Configure the shared file picker
        val sortStyle = FileSortStyle()
        val iconConfig = SelectorConfig.IconConfig()
        // The authority is derived from the app package name.
        val authority = AppInfo.getPackageName() + ".fileprovider"
        val config = SelectorConfig()
        config.mimeTypes = null
        config.sortStyle = sortStyle
        config.iconConfig = iconConfig
        config.isSingle = false
        config.requestCode = 4096
        config.resultCode = 8193
        config.rootPath = null
        config.maxSize = 10
        config.maxSizeStr = "您只能选取小于10M的文件"
        config.maxCount = 3
        config.maxLengthStr = "亲，最多选3个！"
        config.spanCount = 1
        config.showCheckBox = true
        config.showFolder = true
        config.initialSelection = null
        config.showHiddenFiles = false
        config.sortDescending = false
        config.authority = authority
        config.darkMode = false
        config.themeColor = 0
        config.compress = false
        config.showThumbnail = true
        config.showSize = true
        config.showDate = true
        config.showPath = true
        val picker = FilePicker.instance
        picker.setImageLoader(PickerImageLoader())
        picker.setConfig(config)
        picker.setFileFilter(PickerFileFilter())
    }

    /**
     * Binds the per-row callbacks and the empty view to the current adapter, then attaches that
     * adapter to the list.
     */
    fun setupAdapterListeners() {
        adapter?.setEmptyView(MediaEmptyView(this, null))
        val fileAdapter = adapter
        // The info dialog is created on first use. Each tap refills it with the tapped item's
        // name, path, size text and date text.
        fileAdapter?.onInfoClick = { position: Int ->
            if (fileInfoDialog == null) {
                fileInfoDialog = FileInfoDialog(this)
            }
            val item = adapter?.data?.get(position)
            fileInfoDialog?.setInfo(item?.name, item?.path, item?.sizeText, item?.dateText)
            fileInfoDialog?.show()
        }
        // Flips the tapped item's check state and redraws only its row. The data index is offset
        // by the header count, because rows start after the headers. Example: in video mode with
        // one header, item 0 is adapter row 1.
        fileAdapter?.onCheckClick = { position: Int ->
            val size = adapter?.data?.size ?: -1
            if (size >= position) {
                adapter?.data?.get(position)?.isChecked?.let { checked ->
                    adapter?.data?.get(position)?.isChecked = !checked
                }
                val headerCount = adapter?.headerLayoutCount ?: 0
                adapter?.notifyItemChanged(position + headerCount)
            }
        }
        fileAdapter?.actionListener = FileActionListener(this)
        fileAdapter?.setOnItemClickListener(FileItemClickListener(this))
        // Load-more is driven by scrolling this list, and calls back into onLoadMoreRequested,
        // which asks the view model for the next page.
        fileAdapter?.setOnLoadMoreListener(this, binding.mimetypesPlaceholder)
        binding.mimetypesPlaceholder.adapter = fileAdapter
    }

    /**
     * Chooses the row layout for the current type; the shown callers always pass false. Images
     * always use the same layout, and types not listed here, such as APK, TXT and archives, get 0.
     */
    fun getItemLayout(isGrid: Boolean): Int {
        return when (viewModel.type) {
            SHOW_AUDIO -> if (isGrid) R.layout.item_grid_audio_layout else R.layout.item_audio_layout
            SHOW_DOCUMENTS, SHOW_ALL_DOCUMENTS -> if (isGrid) R.layout.item_document_grid else R.layout.item_document_list
            SHOW_IMAGES -> R.layout.item_file_image
            SHOW_VIDEOS -> if (isGrid) R.layout.item_grid_video_layout else R.layout.item_file_video
            else -> 0
        }
    }
}
