/*
 * Shows the welcome step of the auth flow and moves on to IdPhotoStepFragment when continue is
 * tapped, while close and skip end the host activity instead.
 */
package app.auth2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.databinding.ArticleRowBinding
import view.setOnClick
import com.synerix.talk.now.android.ui.WebActivity
import widget.applyPaintFlags

class WelcomeFragment : Fragment() {

    lateinit var binding: ArticleRowBinding

    val viewModel by activityViewModels<AuthUserViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ArticleRowBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTermsOfUse.applyPaintFlags(8, true)
        binding.ivClose.setOnClick {
            // Close uses finishAfterTransition so any exit transition can run, whereas skip below
            // finishes at once.
            requireActivity().finishAfterTransition()
        }
        binding.tvSkip.setOnClick {
            requireActivity().finish()
        }
        binding.tvTermsOfUse.setOnClick {
            WebActivity.WebLauncher.openTermsOfUse(
                requireContext()
            )
        }
        binding.tvContinue.setOnClick {
            val deviceNumberFragment = IdPhotoStepFragment()
            // A fragment's id is the id of the container it was added to, so the next step
            // replaces this fragment in the same container.
            val containerId = id

            val fragmentManager = parentFragmentManager
            fragmentManager.beginTransaction().apply {
                replace(containerId, deviceNumberFragment)
                // Adding the transaction to the back stack lets back return to this welcome step.
                addToBackStack("WelcomeFragment")
                commit()
            }
        }
        // Null arguments fall back to false, so skip stays hidden unless AUTH_SHOW_SKIP is
        // explicitly true.
        val isShow = arguments?.getBoolean("AUTH_SHOW_SKIP", false) ?: false
        binding.tvSkip.visibility = if (isShow) View.VISIBLE else View.GONE
    }

}
