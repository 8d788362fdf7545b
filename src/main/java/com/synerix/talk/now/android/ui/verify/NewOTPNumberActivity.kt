/*
 * Hosts the verification-method fragment in a data-bound layout and carries the shared view
 * model's service, country and verify method across recreation. onSaveInstanceState writes these
 * under fixed keys, and onCreate reads them back before the fragment is attached. The fragment is
 * added only when none tagged "verify_method" exists yet.
 */
package com.synerix.talk.now.android.ui.verify

import androidx.databinding.DataBindingUtil
import android.os.Bundle
import androidx.activity.viewModels
import app.databinding.FragmentSheetBinding
import app.ui.listeners.BaseActivity
import app.ui.listeners.DialogActionHandler
import app.verify.country.VerifyMethodFragment
import app.verify.country.VerifyViewModel
import com.synerix.talk.now.android.R

class NewOTPNumberActivity : BaseActivity() {


    lateinit var binding: FragmentSheetBinding

    val viewModel: VerifyViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_otp_number)

        // Restores only on recreation; a missing key falls back to an empty string or to
        // DEFAULT_VERIFY_METHOD.
        if (savedInstanceState != null) {
            viewModel.service = savedInstanceState.getString("service", "")
            viewModel.country = savedInstanceState.getString("country", "")
            viewModel.verifyMethod =
                savedInstanceState.getInt("verify_method", DEFAULT_VERIFY_METHOD)
        }

        setupEdgeToEdge(DialogActionHandler(this, 4), binding)

        // The fragment is restored by the fragment manager after recreation
        if (supportFragmentManager.findFragmentByTag("verify_method") != null) {
            return
        }

        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(
            R.id.fragment_container,
            VerifyMethodFragment(),
            "verify_method"
        )
        // Unlike commit, this does not throw if state has already been saved.
        transaction.commitAllowingStateLoss()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // These keys must match the ones read in onCreate.
        outState.putString("service", viewModel.service)
        outState.putString("country", viewModel.country)
        outState.putInt("verify_method", viewModel.verifyMethod)
    }


    private companion object {
        const val DEFAULT_VERIFY_METHOD = 0
    }
}
