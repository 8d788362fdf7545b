/*
 * Shows the intro-terms screen. It inflates the BaseIconBinding layout and routes close and
 * continue taps through shared listener classes with kind 2. It renders the terms text with the
 * privacy policy name tinted and clickable. The view model is scoped to the activity, so it is
 * shared with any fragment there that requests the same type.
 */
package app.auth2

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.databinding.BaseIconBinding
import app.ui.listeners.ClickActions
import app.ui.listeners.OtherClickActions
import com.synerix.talk.now.android.R
import view.setOnClick
class AuthPolicyFragment : Fragment() {

    lateinit var binding: BaseIconBinding

    val viewModel: AuthUserViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.binding = BaseIconBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivClose.setOnClick(ClickActions(this, 2))
        binding.tvContinue.setOnClick(OtherClickActions(this, 2))

        // Makes the policy name inside the full text clickable and colored
        val policy = getString(R.string.privacy_policy)
        val full = getString(R.string.auth_intro_terms, policy)
        val text = SpannableString(full)
        // The span range covers only the first occurrence of the policy name inside the formatted
        // terms text.
        val start = full.indexOf(policy)
        text.setSpan(WebLinkSpan(this), start, start + policy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.colorPrimary)), start, start + policy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Without LinkMovementMethod the TextView ignores ClickableSpan taps, so
        // WebLinkSpan.onClick would never run.
        binding.titleView.movementMethod = LinkMovementMethod.getInstance()
        binding.titleView.text = text
    }

}
