/*
 * Builds the terms screen from an inflated binding and underlines the terms-of-use text. It then
 * attaches four click targets to listener objects, each given this fragment and a number.
 */
package app.auth2

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.databinding.ImageLabelsBinding
import app.ui.listeners.FooterLinkClickListener
import app.ui.listeners.NavigationActionHandler
import app.ui.listeners.ScreenActionListener
import app.ui.listeners.ViewActionHandler3
import view.setOnClick
import widget.applyPaintFlags

class AuthTermsFragment : Fragment() {

    /**
     * Scoped to the host activity, so any fragment of that activity asking for AuthUserViewModel
     * shares this instance.
     */
    val viewModel: AuthUserViewModel by activityViewModels()
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ImageLabelsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding =
            ImageLabelsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTermsOfUse.applyPaintFlags(Paint.UNDERLINE_TEXT_FLAG, true)

        // Wiring happens here because the binding is guaranteed to exist once onCreateView has
        // returned.
        binding.tvTermsOfUse.setOnClick(NavigationActionHandler(this, 2))
        binding.ivClose.setOnClick(ViewActionHandler3(this, 2))
        binding.tvSkip.setOnClick(FooterLinkClickListener(this, 1))
        binding.tvContinue.setOnClick(ScreenActionListener(this, 2))
    }
}
