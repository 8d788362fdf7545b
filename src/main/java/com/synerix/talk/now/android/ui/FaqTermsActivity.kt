/*
 * Shows a back button and two entries from a data-bound layout, giving each view its own click
 * handler built with this activity.
 */
package com.synerix.talk.now.android.ui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.ui.listeners.BaseActivity
import app.ui.listeners.FooterLinkClickListener
import app.ui.listeners.NavigationActionHandler
import app.ui.listeners.ScreenActionListener
import app.ui.listeners.ViewActionHandler3
import com.synerix.talk.now.android.R
import app.databinding.DualLayoutBinding
import view.setOnClick

class FaqTermsActivity : BaseActivity() {
    companion object {
        const val INITIAL_PAGE = 0
    }

    lateinit var binding: DualLayoutBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view is set first because the edge-to-edge setup and every click binding
        // below read views from the binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_faq_terms)
        setupEdgeToEdge(NavigationActionHandler(this, 1), binding)
        binding.ivBack.setOnClick(ViewActionHandler3(this, 1))
        binding.firstLayout.setOnClick(FooterLinkClickListener(this, 0))
        binding.secondLayout.setOnClick(ScreenActionListener(this, 1))
    }

    override fun isAccountScreen(): Boolean {
        return true
    }
}
