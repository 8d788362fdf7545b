/*
 * Lets the user pick number purposes among Call, Text and Verify, keeping selectedPurposes and the
 * three buttons in step. Tapping Continue posts PurposeSelected to the activity-scoped
 * NewNumberViewModel. Continue starts disabled and is enabled by the first pick. Verify clears
 * Call and Text and shows the statement text. The close icon finishes the host activity rather
 * than just this fragment.
 */
package com.synerix.talk.now.android.ui.number

import analytics.Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.fragment.findNavController
import app.databinding.StatusBarBinding
import app.number.NewNumberViewModel
import view.setOnClick

class PurposeSelectionFragment : Fragment() {
    val viewModel: NewNumberViewModel by ViewModelLazy(
        NewNumberViewModel::class,
        { this.requireActivity().viewModelStore },
        { this.requireActivity().defaultViewModelProviderFactory },
        { this.requireActivity().defaultViewModelCreationExtras }
    )

    /**
     * Held by the fragment, not its view, so it outlasts view recreation; PurposeSelected receives
     * this same ArrayList object.
     */
    val selectedPurposes = arrayListOf<String>()

    // "Verify" excludes "Call" and "Text"; the list is only changed when updateList is set
    fun updatePurposeSelection(viewId: Int, updateList: Boolean) {
        // Call and Text can both be on, since picking one leaves the other's button and list entry
        // alone. For example, Call then Text gives [Call, Text], and Verify then Call gives
        // [Call].
        if (viewId == binding.tvPurposeCall.id) {
            if (updateList) {
                selectedPurposes.remove("Verify")
                if (!selectedPurposes.contains("Call")) {
                    selectedPurposes.add("Call")
                }
            }
            binding.tvPurposeCall.isSelected = true
            binding.tvPurposeVerify.isSelected = false
            binding.tvContinue.isEnabled = true
            // The statement text is shown only while Verify is chosen.
            binding.tvStatement.visibility = View.GONE
        } else if (viewId == binding.tvPurposeText.id) {
            if (updateList) {
                selectedPurposes.remove("Verify")
                if (!selectedPurposes.contains("Text")) {
                    selectedPurposes.add("Text")
                }
            }
            binding.tvPurposeText.isSelected = true
            binding.tvPurposeVerify.isSelected = false
            binding.tvContinue.isEnabled = true
            binding.tvStatement.visibility = View.GONE
        } else if (viewId == binding.tvPurposeVerify.id) {
            if (updateList) {
                // For example, a list of [Call, Text] becomes [Verify], and both other buttons are
                // cleared below.
                selectedPurposes.remove("Call")
                selectedPurposes.remove("Text")
                if (!selectedPurposes.contains("Verify")) {
                    selectedPurposes.add("Verify")
                }
            }
            binding.tvPurposeCall.isSelected = false
            binding.tvPurposeText.isSelected = false
            binding.tvPurposeVerify.isSelected = true
            binding.tvContinue.isEnabled = true
            binding.tvStatement.visibility = View.VISIBLE
        }
    }

    private lateinit var binding: StatusBarBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = StatusBarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, including a return to an existing fragment.
        Analytics.logEvent(null, "sn_3_purpose_show")

        // Stays disabled until updatePurposeSelection runs, from a click or the restore loop
        // below, so the posted list is never empty.
        binding.tvContinue.isEnabled = false
        binding.tvPurposeCall.setOnClick {
            updatePurposeSelection(binding.tvPurposeCall.id, true)
        }

        binding.tvPurposeText.setOnClick {
            updatePurposeSelection(binding.tvPurposeText.id, true)
        }

        binding.tvPurposeVerify.setOnClick {
            updatePurposeSelection(binding.tvPurposeVerify.id, true)
        }

        binding.tvContinue.setOnClick {
            // Posts the live list, so later taps here also change the list held by the event.
            viewModel.post(NumberUiEvent.PurposeSelected(selectedPurposes))
        }

        binding.iconImage.setOnClick {
            requireActivity().finish()
        }

        // Restore the selection state of a recreated view
        selectedPurposes.forEach {
            // updateList is false, so the list is not changed while forEach walks it; a remove or
            // add during the walk would throw ConcurrentModificationException.
            when (it) {
                "Call" -> updatePurposeSelection(binding.tvPurposeCall.id, false)
                "Text" -> updatePurposeSelection(binding.tvPurposeText.id, false)
                "Verify" -> updatePurposeSelection(binding.tvPurposeVerify.id, false)
            }
        }

    }
}
