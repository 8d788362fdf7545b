/*
 * Shows the identity-verification status screen of the auth flow. It inflates the header binding,
 * wires the close, skip, terms and continue clicks, then fills the views for the current link
 * identity status. The status is read from LinkedAuthManager each time updateAuthStatusViews runs,
 * and its ordinal picks one of four layouts. Because updateAuthStatusViews touches binding, it can
 * only run after onCreateView has assigned it.
 */
package app.auth2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.databinding.ProfileHeaderBinding2
import view.setOnClick
import app.ui.listeners.DialogClickListener
import com.synerix.talk.now.android.ui.WebActivity
import widget.applyPaintFlags

class AuthStatusFragment : Fragment() {

    /**
     * Assigned in onCreateView; as a lateinit property, reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ProfileHeaderBinding2

    val viewModel = activityViewModels<AuthUserViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProfileHeaderBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTermsOfUse.applyPaintFlags(8, true)
        // Close and skip both end the whole host activity, not just this fragment.
        binding.ivClose.setOnClick {
            requireActivity().finish()
        }
        binding.tvSkip.setOnClick {
            requireActivity().finish()
        }
        binding.tvTermsOfUse.setOnClick {
            WebActivity.WebLauncher.openTermsOfUse(requireContext())
        }
        // Continue is handed to a DialogClickListener built from this fragment and the selector 2
        // rather than to an inline lambda.
        binding.tvContinue.setOnClick(DialogClickListener(this, 2))

        // Missing arguments give null and a missing key gives false, so the skip button stays GONE
        // unless the caller passes AUTH_SHOW_SKIP as true.
        binding.tvSkip.visibility = if (arguments?.getBoolean(
                "AUTH_SHOW_SKIP",
                false
            ) == true
        ) View.VISIBLE else View.GONE
        // Runs last so the status views are filled after every click handler is attached; being
        // public, it can also be called later to repaint after the status changes.
        updateAuthStatusViews()
    }

    /**
     * Every branch sets the visibility of both status views, the icon, the title colour, text and
     * start drawable, the description, and the continue button's text, colour and background. A
     * repeated call therefore fully replaces the previous layout. Any ordinal above 4 throws
     * NoWhenBranchMatchedException.
     */
    fun updateAuthStatusViews() {
        // Branches follow the declaration order of the link identity status.
        when (LinkedAuthManager.getLinkIdentityStatus().ordinal) {
            0 -> {
                binding.tvAuthStatus.isVisible = false
                binding.tvAuthIdFeedback.isVisible = false
                binding.ivAuthIcon.setImageResource(2131166191)
                binding.tvAuthTitle.setTextColor(ContextCompat.getColor(requireContext(), 2131034213))
                binding.tvAuthTitle.text = getString(2131886479)
                binding.tvAuthDesc.text = getString(2131886480)
                binding.tvAuthTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                binding.tvContinue.text = getString(2131886879)
                binding.tvContinue.setTextColor(ContextCompat.getColor(requireContext(), 2131034971))
                binding.tvContinue.setBackgroundResource(2131165401)
            }

            // Ordinals 1 and 2 share one layout: a visible status label with its own start icon
            // and colour, plus title, description and continue text that differ from ordinal 0.
            1, 2 -> {
                binding.tvAuthStatus.isVisible = true
                binding.tvAuthStatus.text = getString(2131886843)
                binding.tvAuthStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    2131165842,
                    0,
                    0,
                    0
                )
                binding.tvAuthStatus.setTextColor(ContextCompat.getColor(requireContext(), 2131034218))

                binding.tvAuthIdFeedback.isVisible = false
                binding.ivAuthIcon.setImageResource(2131166194)
                binding.tvAuthTitle.setTextColor(ContextCompat.getColor(requireContext(), 2131034213))
                binding.tvAuthTitle.text = getString(2131886945)

                binding.tvAuthTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                binding.tvAuthDesc.text = getString(2131886948)
                binding.tvContinue.text = getString(2131886553)
                binding.tvContinue.setTextColor(ContextCompat.getColor(requireContext(), 2131034189))
                binding.tvContinue.setBackgroundResource(2131165429)

            }

            // Ordinal 3 reuses ordinal 0's icon, title and description resources, but it shows the
            // status label and styles continue like ordinals 1 and 2.
            3 -> {
                binding.tvAuthStatus.isVisible = true
                binding.tvAuthStatus.text = getString(2131886950)
                binding.tvAuthStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    2131165844,
                    0,
                    0,
                    0
                )
                binding.tvAuthStatus.setTextColor(ContextCompat.getColor(requireContext(), 2131034201))

                binding.tvAuthIdFeedback.isVisible = false
                binding.ivAuthIcon.setImageResource(2131166191)
                binding.tvAuthTitle.setTextColor(ContextCompat.getColor(requireContext(), 2131034213))
                binding.tvAuthTitle.text = getString(2131886479)
                binding.tvAuthDesc.text = getString(2131886480)
                binding.tvAuthTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                binding.tvContinue.text = getString(2131886553)
                binding.tvContinue.setTextColor(ContextCompat.getColor(requireContext(), 2131034189))
                binding.tvContinue.setBackgroundResource(2131165429)

            }

            // In this layout the status label is hidden, the feedback view is shown, and the
            // reason from LinkedAuthManager.identityResp replaces the description resource.
            4 -> {
                binding.tvAuthStatus.isVisible = false
                binding.tvAuthStatus.text = LinkedAuthManager.identityResp?.reason
                // The non-relative setter with nulls clears any start drawable that ordinals 1 to
                // 3 left on the label.
                binding.tvAuthStatus.setCompoundDrawables(null, null, null, null)
                binding.tvAuthStatus.setTextColor(ContextCompat.getColor(requireContext(), 2131034189))

                binding.tvAuthIdFeedback.isVisible = true
                binding.ivAuthIcon.setImageResource(2131166192)
                binding.tvAuthTitle.setTextColor(ContextCompat.getColor(requireContext(), 2131034189))
                binding.tvAuthTitle.text = getString(2131886943)
                binding.tvAuthTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    2131165843,
                    0,
                    0,
                    0
                )
                // If identityResp or its reason is null, the description receives null text and
                // shows nothing.
                binding.tvAuthDesc.text = LinkedAuthManager.identityResp?.reason
                binding.tvContinue.text = getString(2131886553)
                binding.tvContinue.setTextColor(ContextCompat.getColor(requireContext(), 2131034189))
                binding.tvContinue.setBackgroundResource(2131165429)
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
