/*
 * A generic base activity whose binding keeps the subclass's own binding type, so subclasses need
 * no cast. setupViews always runs before initData, after the root is on screen.
 */
package com.frame.base.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding

/** Shows the binding's views, then runs setupViews and initData. */
abstract class BaseActivity<VB : ViewBinding> : FragmentActivity() {
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    abstract fun getViewBinding(inflater: LayoutInflater): VB

    abstract fun setupViews()

    abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = getViewBinding(layoutInflater)
        setContentView(binding.root)
        setupViews()
        initData()
    }
}
