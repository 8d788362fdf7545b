/*
 * Shows the add-contact form as a dialog whose ContactViewModel is shared with the host activity.
 * The binding is inflated in onCreateView, and it must exist before onViewCreated wires the two
 * texts. Only UiActionLambda kind 3 acts on the form.
 */
package com.synerix.talk.now.android.ui.contact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.ads2.UiActionLambda
import app.databinding.EditFormBinding3
import contact.ContactViewModel
import view.setOnClick

/**
 * Adds an app contact from a name and a number. Save is UiActionLambda kind 3; cancel only closes
 * the dialog.
 */
class ContactDialogFragment : DialogFragment() {
    /**
     * activityViewModels returns the host activity's instance, so the activity and its other
     * fragments see the same model.
     */
    val viewModel by activityViewModels<ContactViewModel>()
    lateinit var binding: EditFormBinding3

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = EditFormBinding3.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Closes the dialog without reading the fields.
        binding.textPrimary.setOnClick { dismiss() }
        binding.textSecondary.setOnClick(UiActionLambda(this, 3))
    }
}
