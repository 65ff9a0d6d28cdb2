/*
 * Lists recent files. initData observes the NatureHomeViewModel's recentFiles and passes each new
 * list to RecentFileAdapter.setList, then starts the query in the view model's coroutine scope.
 * Each new result replaces the whole list.
 */
package com.mc.filemanager.activity

import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.frame.base.ui.activity.BaseActivity
import com.landevel.gtsdrain.databinding.ActivityFileListBinding
import com.landevel.gtsdrain.home.NatureHomeViewModel
import com.landevel.gtsdrain.home.RecentFileAdapter
import com.landevel.gtsdrain.listener.BackClickListener
import kotlinx.coroutines.launch

/** The files changed lately, as the home screen's view model finds them. */
class RecentFilesActivity : BaseActivity<ActivityFileListBinding>() {
    /**
     * Created on first use from this activity's ViewModelProvider, so the instance belongs to this
     * screen and survives a configuration change.
     */
    val viewModel: NatureHomeViewModel by lazy { ViewModelProvider(this).get(NatureHomeViewModel::class.java) }
    val adapter = RecentFileAdapter(arrayListOf())

    override fun getViewBinding(inflater: LayoutInflater) = ActivityFileListBinding.inflate(inflater)

    override fun setupViews() {
        binding.tvTitle.text = "最近文件"
        binding.ivBack.setOnClickListener(BackClickListener(this))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    override fun initData() {
        viewModel.recentFiles.observe(this) { adapter.setList(it) }
        // viewModelScope cancels the query when the view model is cleared, not when the activity
        // is merely recreated.
        viewModel.viewModelScope.launch { viewModel.queryRecentFiles(100) }
    }
}
