package com.synerix.talk.now.android.ui.iap

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.ads2.UiActionHandler
import ads.ClickLambda
import app.auth2.ActionClickListener
import widget.applyPaintFlags
import app.databinding.ImageTextsBinding
import iap.BaseIapActivity
import app.iap.ui.LazyViewModelInit
import app.ui.listeners.ClickActionHandler
import app.ui.listeners.DialogActionHandler
import app.ui.listeners.InsetsAndPermissionCallback
import app.ui.listeners.NavigationActionCallback
import app.user.UserInfoAgent
import androidx.core.content.ContextCompat
import androidx.activity.result.contract.ActivityResultContracts
import view.setOnClick
import com.synerix.talk.now.android.R
import android.graphics.Paint
import android.os.Bundle

class VerificationIapActivity : BaseIapActivity() {

    lateinit var binding: ImageTextsBinding

    /** Opens the credit packs; the credit observer shows what a purchase added. */
    val creditIapLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    val viewModel by lazy(LazyViewModelInit(this))

    /**
     * Whenever initViews runs, the activity closes at once.
     */
    override fun initViews() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bind the content view and cast it to ImageTextsBinding
        binding = DataBindingUtil.setContentView<ImageTextsBinding>(this, R.layout.activity_verification_iap)

        setupEdgeToEdge(InsetsAndPermissionCallback(this, 4), binding)

        // Set a click listener for the ivClose view
        setOnClick(binding.ivClose, NavigationActionCallback(this, 4))

        // The policy and terms texts are underlined to look like links.
        binding.tvPrivacyPolicy.applyPaintFlags(Paint.UNDERLINE_TEXT_FLAG, true)
        binding.tvTermsOfUse.applyPaintFlags(Paint.UNDERLINE_TEXT_FLAG, true)

        // Set a click listener for the tvPrivacyPolicy view
        setOnClick(binding.tvPrivacyPolicy, ActionClickListener(this, 3))

        // Set a click listener for the tvTermsOfUse view
        setOnClick(binding.tvTermsOfUse, UiActionHandler(this, 4))

        setOnClick(binding.tvIapAction, ClickActionHandler(this, 3))

        setOnClick(binding.tvTopUpHere, ClickLambda(this, 6))

        // Credit is observed with this activity as lifecycle owner, so updates stop once the
        // activity is destroyed.
        UserInfoAgent.credit.observe(this, Observer(DialogActionHandler(this, 3)::invoke))

        setStatusBarColor(ContextCompat.getColor(this, R.color.app_white_mode))
    }
}
