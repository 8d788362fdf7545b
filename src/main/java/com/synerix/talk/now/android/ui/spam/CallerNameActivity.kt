/*
 * Shows a single toggle row for the caller name setting. onCreate binds the layout and routes the
 * back arrow to finish(). It fills the label with the argument "1" and hands switch changes to
 * CallerNameCheckedListener, which is given this activity. Last, it starts CallerNameLoader on the
 * main thread in the lifecycle scope. isSpamChecked and loadingDialog are public, so code holding
 * the activity can reach them.
 */
package com.synerix.talk.now.android.ui.spam

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.synerix.talk.now.android.R
import app.ui.listeners.BaseActivity
import app.ui.listeners.ModalDialogFragment
import app.ui.listeners.ActivityActionHandler
import app.databinding.ToggleRowBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import spam.CallerNameCheckedListener
import app.spam.CallerNameLoader
import view.setOnClick
class CallerNameActivity : BaseActivity() {

    /**
     * Assigned in onCreate before anything reads it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ToggleRowBinding

    var isSpamChecked = false
    var loadingDialog: ModalDialogFragment? = null

    override fun isAccountScreen(): Boolean = true

    companion object {
        const val DEFAULT_MODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_caller_name)

        setupEdgeToEdge(ActivityActionHandler(this, 5), binding)

        binding.run {
            ivBack.setOnClick { finish() }

            labelText.text = getString(R.string.caller_name_caller_name, "1")
            toggleSwitch.setOnCheckedChangeListener(CallerNameCheckedListener(this@CallerNameActivity))
        }

        // Runs only after the views are bound, so the loader can use them; lifecycleScope cancels
        // it when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            val loader = CallerNameLoader(this@CallerNameActivity)
            loader.load()
        }
    }
}
