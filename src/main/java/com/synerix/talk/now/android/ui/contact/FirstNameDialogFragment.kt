/*
 * Shows a dialog for editing a contact's first and last name. It prefills the two fields from the
 * "first_name" and "last_name" arguments. Confirming sends both trimmed values as one
 * SaveContactName event through the activity-scoped ContactViewModel, then closes the dialog.
 * Cancelling closes it without sending anything.
 */
package com.synerix.talk.now.android.ui.contact

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import contact.ContactViewModel
import app.databinding.EditPairBinding
import app.ui2.hideKeyboard
import app.ui2.requestFocusAndShow
import view.setOnClick

class FirstNameDialogFragment : DialogFragment() {
    /**
     * Scoped to the host activity, so this dialog and the activity share one view model instance
     * and the emitted event reaches the activity's collector.
     */
    private val viewModel by activityViewModels<ContactViewModel>()
    /**
     * Assigned in onCreateView; onViewCreated and onDismiss read it, so both depend on inflation
     * having happened first.
     */
    lateinit var binding: EditPairBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 2131951935)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = EditPairBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        binding.root.hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // For example, a 1080 px wide screen gives a dialog 918 px wide.
        val screenWidth = (resources.displayMetrics.widthPixels * 0.85f).toInt()
        // 设置宽度为屏幕宽度的85%，高度自适应
        dialog?.window?.setLayout(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.firstLabel.setOnClick {
            dismiss()
        }
        binding.secondLabel.setOnClick {
            // Blank fields are sent as empty strings, never null; the last name comes from
            // secondEdit.
            viewModel.emitEvent(ContactEvent.SaveContactName(binding.etFirstName.text.toString().trim(), binding.secondEdit.text.toString().trim()))
            dismiss()
        }
        // A missing argument bundle or key falls back to "", and a blank value leaves the field as
        // inflated; otherwise the cursor is placed after the prefilled text.
        val firstName = arguments?.getString("first_name")?:""
        if (!firstName.isBlank()) {
            binding.etFirstName.setText(firstName)
            binding.etFirstName.setSelection(firstName.length)
        }
        val lastName = arguments?.getString("last_name")?:""
        if(!lastName.isBlank()) {
            binding.secondEdit.setText(lastName)
            binding.secondEdit.setSelection(lastName.length)
        }

        binding.etFirstName.requestFocusAndShow()
    }
}
