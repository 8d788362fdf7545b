/*
 * Shows a dialog for editing one phone entry's tag and number. It prefills both fields from the
 * "number_type" and "number" arguments; when no number is given, it starts the field with a
 * "+"-prefixed country code. While the user types, a text watcher keeps rewriting the number field
 * into formatted form. Confirming emits SaveContactNumber through the shared view model and closes
 * the dialog; the primary label only closes it.
 */
package com.synerix.talk.now.android.ui.contact

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import contact.ContactViewModel
import app.contact.CountryCodeFactory
import app.contact.DefaultCountryCodeFactory
import app.databinding.EditFormBinding3
import app.format.FormatUtils
import app.phone.PhoneNumberFormatter
import app.ui2.hideKeyboard
import app.ui2.requestFocusAndShow
import view.setOnClick

class NumberDialogFragment : DialogFragment() {
    private val viewModel by activityViewModels<ContactViewModel>()
    lateinit var binding: EditFormBinding3
    /**
     * Lazily computed on first read from the CountryCodeFactory initializer; it is read only when
     * no "number" argument is supplied.
     */
    private val countryCode by lazy(CountryCodeFactory())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 2131951935)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = EditFormBinding3.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        binding.root.hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val screenWidth = (resources.displayMetrics.widthPixels * 0.85f).toInt()
        // 设置宽度为屏幕宽度的85%，高度自适应
        dialog?.window?.setLayout(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.textPrimary.setOnClick {
            dismiss()
        }
        binding.textSecondary.setOnClick {
            // Argument order matters: the tag comes from editSecondary and the number from
            // etNumber, matching SaveContactNumber(tag, number).
            viewModel.emitEvent(ContactEvent.SaveContactNumber(binding.editSecondary.text.toString().trim(), binding.etNumber.text.toString().trim()))
            dismiss()
        }

        // Missing or blank arguments fall back to "" and leave the tag field as inflated.
        val numberType = arguments?.getString("number_type") ?: ""
        if (!numberType.isBlank()) {
            binding.editSecondary.setText(numberType)
            binding.editSecondary.setSelection(numberType.length)
        }
        val number = arguments?.getString("number") ?: ""
        if (!number.isBlank()) {
            binding.etNumber.setText(number)
            binding.etNumber.setSelection(number.length)
        } else {
            // Used only when no number was passed, so a new entry starts with the "+" country-code
            // prefix instead of an empty field.
            val phoneNumber = PhoneNumberFormatter.formatCountryCode(countryCode, "+")
            binding.etNumber.setText(phoneNumber)
            binding.etNumber.setSelection(phoneNumber.length)
        }
        // Registered after prefilling, so the prefilled text is not rewritten by this watcher;
        // only later edits are.
        binding.etNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Each change is reduced to its digits, given a "+" prefix and reformatted. Because
            // setText fires this watcher again, the inequality check is what ends the loop once
            // the text already matches its formatted form. Each rewrite moves the cursor to the
            // end, even when the edit was made mid-string.
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    val plus = "+"
                    val digits = FormatUtils.extractDigits("${s}")
                    val formattedNumber = FormatUtils.formatPhoneNumber("$plus$digits")
                    if (binding.etNumber.text.toString() != formattedNumber) {
                        binding.etNumber.setText(formattedNumber)
                        binding.etNumber.setSelection(formattedNumber.length)
                    }
                }
            }
        })
        binding.etNumber.requestFocusAndShow()
    }

    companion object {
        private val defaultCountryCode by lazy(DefaultCountryCodeFactory())
    }
}
