/*
 * A base activity that gets a view binding from the subclass and shows its root. It then calls
 * bindListeners before initData, so data loading starts with the listeners already attached.
 */
package com.foundation.app.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding

abstract class BaseActivity : FragmentActivity() {
    /**
     * Typed only as ViewBinding, so subclasses cast it to their own binding class; reading it
     * before onCreate throws.
     */
    lateinit var binding: ViewBinding
        private set

    abstract fun createBinding(inflater: LayoutInflater): ViewBinding

    abstract fun initData()

    abstract fun bindListeners()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createBinding(layoutInflater)
        setContentView(binding.root)
        bindListeners()
        initData()
    }
}
