/*
 * Shows a two-option method picker whose highlight follows the shared view model's method field:
 * method 1 selects the top option, and any other value selects the bottom one. Four views each get
 * their own click handler, built from this fragment and the value 5.
 */
package app.verify.country

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.databinding.ViewPairBinding
import app.ui.listeners.ActivityClickHandler
import app.ui.listeners.DialogClickListener
import app.ui.listeners.MiscClickActions
import app.ui.listeners.PlanClickListener
import view.setOnClick

class VerifyMethodFragment : Fragment() {
    val viewModel: VerifyViewModel by activityViewModels()

    lateinit var binding: ViewPairBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ViewPairBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the binding is inflated, so the highlight shown matches the stored method
        // when the view is created again.
        updateSelection(viewModel.method == 1)
        binding.topDivider.setOnClick(MiscClickActions(this, 5))
        binding.bottomDivider.setOnClick(PlanClickListener(this, 5))
        binding.title.setOnClick(DialogClickListener(this, 5))
        binding.icon.setOnClick(ActivityClickHandler(this, 5))
    }

    /**
     * Exactly one of the two dividers is selected at a time, so the pair acts like a single
     * choice.
     */
    fun updateSelection(topSelected: Boolean) {
        binding.topDivider.isSelected = topSelected
        binding.bottomDivider.isSelected = !topSelected
    }
}
