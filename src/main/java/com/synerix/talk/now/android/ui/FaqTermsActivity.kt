package com.synerix.talk.now.android.ui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import base.BaseActivity
import app.ui.listeners.FooterLinkClickListener
import app.ui.listeners.NavigationActionHandler
import app.ui.listeners.ScreenActionListener
import app.ui.listeners.ViewActionHandler3
import clicks.ViewClickHelper
import com.synerix.talk.now.android.R
import app.databinding.DualLayoutBinding

class FaqTermsActivity : BaseActivity() {

    lateinit var binding: DualLayoutBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is assigned before any click listener is attached, because every listener below
        // targets one of its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_faq_terms)
        setupEdgeToEdge(NavigationActionHandler(this, 1), binding)
        ViewClickHelper.setOnClick(binding.ivBack, ViewActionHandler3(this, 1))
        ViewClickHelper.setOnClick(binding.clLegalTerms, FooterLinkClickListener(this, 0))
        ViewClickHelper.setOnClick(binding.clPrivacyPolicy, ScreenActionListener(this, 1))
    }

    override fun isAccountScreen(): Boolean {
        return true
    }
}
