/*
 * Shows a dialog whose label announces a credit reward, with the amount colored yellow, enlarged
 * and bold. Tapping the root passes a ViewActionHandler with 1 to setOnClick. The amount comes
 * from the reward_credits argument and is raised to at least 1. isShowing is set in show and
 * cleared in onDismiss, so repeated show calls add the dialog once, and a show that throws
 * IllegalStateException falls back to a commit that allows state loss.
 */
package app.dialog

import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import app.databinding.AnimatedRowBinding
import app.ui.listeners.ViewActionHandler
import com.synerix.talk.now.android.R
import view.setOnClick
import app.util.screenWidth
class RewardCreditDialog : DialogFragment() {

    lateinit var binding: AnimatedRowBinding

    /**
     * While true, show does nothing; only onDismiss resets it.
     */
    @JvmField
    var isShowing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NO_TITLE, R.style.Theme_Material3_DayNight_Dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AnimatedRowBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isShowing = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.setOnClick(ViewActionHandler(this, 1))

        // A missing bundle or key gives 0, and anything below 1, such as 0 or -5, is shown as 1.
        val credit = arguments?.getInt("reward_credits", 0) ?: 0

        val rewardCredits = if (credit < 1) {
            1
        } else {
            credit
        }

        val reward = rewardCredits.toString()

        val fullText = getString(R.string.dialog_badge_reward_text, reward)

        // Spans cover the first occurrence of the amount in the formatted text: for reward "12"
        // found at index 8, they run from 8 to 10. Digits matching earlier in the text would be
        // styled instead.
        val rewardStartColor = fullText.indexOf(reward)
        val rewardEndColor = rewardStartColor + reward.length

        val rewardColor = ContextCompat.getColor(requireContext(), R.color.yellow)

        val spannableText = SpannableString(fullText).apply {
            setSpan(
                ForegroundColorSpan(rewardColor),
                rewardStartColor,
                rewardEndColor,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            setSpan(
                RelativeSizeSpan(1.6f),
                rewardStartColor,
                rewardEndColor,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            setSpan(
                StyleSpan(Typeface.BOLD),
                rewardStartColor,
                rewardEndColor,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        binding.label.text = spannableText

        val screenWidth = screenWidth()

        // The window takes the full width from screenWidth and wraps its height to the row.
        dialog?.window?.setLayout(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        if (!isShowing) {
            isShowing = true
            try {
                super.show(manager, tag)
            } catch (e: IllegalStateException) {
                manager.commit(allowStateLoss = true) {
                    setReorderingAllowed(true)
                    add(this@RewardCreditDialog, tag)
                }
            }
        }
    }
}
