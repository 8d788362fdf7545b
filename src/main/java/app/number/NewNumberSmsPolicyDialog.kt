/*
 * Bottom dialog that shows the chosen number with its country flag and any pending reward credits,
 * and on confirm replaces itself with the SMS policy dialog. The number arrives as a serializable
 * argument; without it the dialog dismisses itself. On creation it may also ask the Play in-app
 * review API for a review flow, throttled by a timestamp kept in preferences. show falls back to a
 * commit that allows state loss, and showSmsPolicyFragment checks a tag so only one policy dialog
 * is added.
 */
package app.number

import com.hbb20.CCPCountry
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.history.NewNumber
import com.synerix.talk.now.android.R
import com.bumptech.glide.Glide
import app.databinding.BaseIconRowBinding
import app.format.FormatUtils
import app.prefs.AppPrefs
import review.ReviewCompleteListener
import app.iap.PrefsHolder
import view.setOnClick
import app.util.screenWidth
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory

class NewNumberSmsPolicyDialog : DialogFragment() {
    lateinit var binding: BaseIconRowBinding
    var reviewManager: ReviewInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DimiDialogStyle)
        // Request an in-app review at most once a week until rating is finished
        if (reviewManager == null) {
            if (!AppPrefs.getBoolean("is_rating_finish", false)) {
                val lastRequestRatingTimestamp =
                    AppPrefs.getLong("trigger_play_in_app_review_timestamp")
                val timeDifference = System.currentTimeMillis() - lastRequestRatingTimestamp
                // One week is 604,800,000 ms. The timestamp is saved before the request, so a
                // failed or unavailable review still waits another week.
                if (timeDifference >= 1000L * 60 * 60 * 24 * 7) {
                    AppPrefs.putLong(
                        System.currentTimeMillis(),
                        "trigger_play_in_app_review_timestamp"
                    )
                    // runCatching swallows any exception from getting the context or starting the
                    // review request, so the dialog still opens.
                    runCatching {
                        val context = requireContext()
                        val realContext = context.applicationContext ?: context
                        ReviewManagerFactory.create(realContext)
                            .requestReviewFlow()
                            .addOnCompleteListener(
                                ReviewCompleteListener(this)
                            )
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, 2131493109, container, false, null)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val newNumber = arguments?.getSerializable("selected_number") as? NewNumber
        if (newNumber == null) {
            dismissAllowingStateLoss()
            return
        }
        // Sized to the full screen width at the bottom, and neither back nor an outside tap closes
        // it, so it stays open until code dismisses it.
        dialog?.run {
            val screenWidth = screenWidth()
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            window?.setWindowAnimations(R.style.DialogEnterAnimation)
            window?.setLayout(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            window?.setGravity(Gravity.BOTTOM)
        }

        // Pending reward credits read from preferences; a zero or missing value hides the row.
        val value = PrefsHolder.value().getInt("pending_sub_reward_credit", 0)
        if (value <= 0) {
            binding.tvRewardCredit.visibility = View.GONE
        } else {
            binding.tvRewardCredit.visibility = View.VISIBLE
            val valueString = "$value"
            val tempStr = getString(R.string.credits_claim_general_desc_activate, valueString)
            // Colour and bold cover the first match of the value inside the formatted string. For
            // example, a value of 25 highlights only the characters 2 and 5 of its first
            // occurrence.
            val startIndexOf = tempStr.indexOf(valueString)
            val spannableStr = SpannableString(tempStr)
            run {
                val what = ForegroundColorSpan(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.primary
                    )
                )
                val flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                spannableStr.setSpan(what, startIndexOf, startIndexOf + valueString.length, flags)
            }
            run {
                val what = StyleSpan(Typeface.BOLD)
                val flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                spannableStr.setSpan(what, startIndexOf, startIndexOf + valueString.length, flags)
            }
            binding.tvRewardCredit.text = spannableStr
        }
        val prettyNumber = FormatUtils.formatPhoneNumber(newNumber.number)
        binding.mTextB.text = prettyNumber
        val iso = newNumber.countryCode
        val country = CCPCountry()
        // A blank or null country code falls back to the US flag. Glide shows the unknown-country
        // icon while loading, on error and for a null source.
        country.nameCode = if (iso.isNullOrBlank()) "US" else iso
        Glide.with(requireActivity()).load(country.flagID).placeholder(R.drawable.icon_unknow_country)
            .error(R.drawable.icon_unknow_country).fallback(R.drawable.icon_unknow_country)
            .into(binding.mImageA)

        // The argument is read again at click time, so a dialog whose arguments were lost
        // dismisses itself instead of opening the policy.
        binding.mTextA.setOnClick {
            val selectedNumber = arguments?.getSerializable("selected_number") as? NewNumber
            if (selectedNumber == null) {
                dismissAllowingStateLoss()
                return@setOnClick Unit
            }
            showSmsPolicyFragment()
        }
    }

    /**
     * Opens the policy dialog the same way the confirm button does.
     */
    fun onReviewUnavailable() = showSmsPolicyFragment()

    fun showSmsPolicyFragment() {
        // Does nothing once detached. The policy dialog goes into the activity's fragment manager,
        // not this dialog's child manager, so it survives this dialog being dismissed right after.
        val activity = activity ?: return
        val childFragmentManager = activity.supportFragmentManager
        // This dialog dismisses itself only when it adds a new policy dialog; if one already
        // exists under the tag, it stays open.
        if (childFragmentManager.findFragmentByTag("NewNumberSMSPolicyFragment") == null) {
            val smsPolicyFragment = PolicyDialog()
            smsPolicyFragment.show(
                childFragmentManager,
                "NewNumberSMSPolicyFragment"
            )
            dismissAllowingStateLoss()
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            // State already saved: add the dialog with a commit that allows state loss
            val ft = manager.beginTransaction()
            ft.setReorderingAllowed(true)
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        }
    }
}
