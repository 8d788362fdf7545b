/*
 * Shows and edits the spam detector and spam filter settings. onCreate binds the layout, gives the
 * icon and both switches listeners that receive this activity, shows a loading dialog and starts
 * SpamDetectorLoader. applyStatus turns a server SpamDetectorStatus into the fields, the switch
 * states, the view model's records, the filter caption and the expiry text. updateSpamStatus sends
 * the current switch states to ServerApi and passes a successful reply to applyStatus. Both the
 * loading step and the update step use loadingDialog, and onDestroy dismisses it.
 */
package com.synerix.talk.now.android.ui.spam

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.synerix.android.features.server.resp.SpamDetectorStatus
import com.synerix.talk.now.android.R
import app.ui.listeners.BaseActivity
import app.ui.listeners.ModalDialogFragment
import app.context.AppContextProvider
import app.databinding.SwitchGroupBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.server.api.ServerApi
import app.ui.click.DialogActionClick
import spam.DetectorClickListener
import spam.FirstSwitchListener
import spam.SecondSwitchListener
import spam.ServiceCallback
import app.spam.SpamDetectorLoader
import app.spam.SpamFilterLinkSpan
import app.measurement2.ColorUtils.Companion.applySpan
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class SpamDetectorActivity : BaseActivity() {

    lateinit var binding: SwitchGroupBinding

    var loadingDialog: ModalDialogFragment? = null
    var detectorEnabled: Boolean = false
    var filterEnabled: Boolean = false

    /**
     * Created lazily and scoped to this activity; applyStatus replaces its records list.
     */
    private val viewModel by viewModels<ServiceCallback>()
    /**
     * updateSpamStatus sends nothing while this is false; it only shows a loading toast.
     */
    var canUpdate = false
    var topInset: Int = 0

    override fun isAccountScreen(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_spam_detector)

        setupEdgeToEdge(DialogActionClick(this, 5), binding)

        binding.run {
            icon.setOnClickListener(DetectorClickListener(this@SpamDetectorActivity))

            subtitleView.text = getString(R.string.spam_detector_subtitle, "10")

            firstSwitch.setOnCheckedChangeListener(FirstSwitchListener(this@SpamDetectorActivity))
            secondSwitch.setOnCheckedChangeListener(SecondSwitchListener(this@SpamDetectorActivity))

        }

        // Stored so that onDestroy can dismiss it if the activity closes while loading.
        loadingDialog = ModalDialogFragment.show(this)

        lifecycleScope.launch(Dispatchers.Main) {
            val loader = SpamDetectorLoader(this@SpamDetectorActivity)
            loader.load()
        }
    }

    override fun onDestroy() {
        // dismissAllowingStateLoss avoids an IllegalStateException if the instance state has
        // already been saved.
        loadingDialog?.dismissAllowingStateLoss()
        loadingDialog = null
        super.onDestroy()
    }

    fun updateSpamStatus() {
        // Switch states are read as 1 for on and 0 for off when the method is called, before the
        // coroutine starts.
        val first = if (binding.firstSwitch.isChecked) 1 else 0
        val second = if (binding.secondSwitch.isChecked) 1 else 0

        if (!canUpdate) {
            showToast(getString(R.string.button_loading))
            return
        }

        lifecycleScope.launch(Dispatchers.Main) {
            loadingDialog = ModalDialogFragment.show(this@SpamDetectorActivity)
            // The network call runs on the IO dispatcher, and the result comes back on Main so the
            // views can be updated.
            val response = withContext(Dispatchers.IO) {
                ServerApi.updateSpamStatus(first, second, false)
            }
            // A null response and an unsuccessful one both lead to the failure toast.
            if (response != null && response.isSuccessful) {
                showToast(getString(R.string.spam_update_success))
                applyStatus(this@SpamDetectorActivity, response.data)
            } else {
                showToast(getString(R.string.spam_update_failed))
            }
            // Runs after either branch, so the dialog is closed on success and on failure.
            loadingDialog?.dismissAllowingStateLoss()
            loadingDialog = null
        }
    }

    companion object {

        @JvmStatic
        fun showToast(content: String) {
            // Uses the application context, so callers need no activity to show a toast.
            Toast.makeText(AppContextProvider.context, content, Toast.LENGTH_SHORT).show()
        }

        @JvmStatic
        fun applyStatus(activity: SpamDetectorActivity, data: SpamDetectorStatus) {
            activity.run {
                // Only a status of exactly 1 counts as enabled; any other value counts as
                // disabled.
                detectorEnabled = data.detectorStatus == 1
                filterEnabled = data.filterStatus == 1
                binding.gSpamFilter.visibility = if (detectorEnabled) View.VISIBLE else View.GONE
                // setChecked calls a switch's OnCheckedChangeListener when the state changes, so
                // the listeners set in onCreate can fire here.
                binding.firstSwitch.isChecked = detectorEnabled
                binding.secondSwitch.isChecked = filterEnabled
                // The list is cleared first so the new records replace the old ones; if records is
                // null, the list stays empty.
                viewModel.records.clear()

                data.records?.let { viewModel.records.addAll(it) }

                // Only records created within the last seven days are counted
                val since = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(7L)
                // This is null when records is null. It keeps only entries with createdTs at or
                // after the current millisecond time minus 604,800,000.
                val sevenDays = data.records?.filter {
                    it.createdTs >= since
                }
                // The caption appears only when the filter is on and at least one record is
                // recent.
                if (filterEnabled && !sevenDays.isNullOrEmpty()) {
                    val template = getString(R.string.spam_filter_caption_transform)
                    binding.tvFilterList.visibility = View.VISIBLE

                    // The caption includes the recent count, and the template is appended. The
                    // underline, the click span and the color span are then applied to the
                    // template text.
                    val fullText =
                        SpannableStringBuilder(getString(R.string.spam_filter_caption, sevenDays.size.toString())).append(
                            template
                        )
                    fullText.applySpan(UnderlineSpan(), template)
                    val customSpan = SpamFilterLinkSpan(activity)
                    fullText.applySpan(customSpan, template)
                    val colorSpan =
                        ForegroundColorSpan(Color.parseColor("#FF4A38E5"))
                    fullText.applySpan(colorSpan, template)

                    binding.tvFilterList.text = fullText
                    // LinkMovementMethod is needed so that taps reach the clickable span.
                    binding.tvFilterList.movementMethod = LinkMovementMethod.getInstance()
                } else {
                    binding.tvFilterList.visibility = View.GONE
                }

                // The expiry line is shown only when the detector is on and expiredTs is positive.
                // It is formatted as MM/dd/yyyy in Locale.US, using the device time zone.
                if (detectorEnabled && data.expiredTs > 0L) {
                    val date = SimpleDateFormat("MM/dd/yyyy", Locale.US).format(Date(data.expiredTs))
                    binding.valueView.text = getString(
                        R.string.spam_detector_expires_on,
                        date
                    )
                    binding.tvAutoRenew.visibility = View.VISIBLE
                } else {
                    // Cleared here so an earlier expiry date does not stay on screen.
                    binding.valueView.text = ""
                    binding.tvAutoRenew.visibility = View.GONE
                }
            }
        }
    }
}
