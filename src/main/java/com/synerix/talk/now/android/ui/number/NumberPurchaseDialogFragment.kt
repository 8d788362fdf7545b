/*
 * Shows one previously chosen NewNumber in a full-width dialog at the bottom of the screen, with
 * its formatted number, country name, flag and which of call, SMS, MMS and voicemail its provider
 * supports according to remote config. onViewCreated reads selectedNumber from the arguments or
 * from saved state and closes the dialog if there is none. A number-request result later arrives
 * through handleNumberResult. Depending on that result, it opens NewNumberSmsPolicyDialog, starts
 * GeneralIapActivity through iapLauncher, or closes with a toast. The view model comes from the
 * activity's store, so it is the same instance as in other fragments that scope NewNumberViewModel
 * to that activity.
 */
package com.synerix.talk.now.android.ui.number

import com.hbb20.CCPCountry
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelLazy
import com.synerix.android.base.remote.model.ProviderCapability
import com.synerix.android.features.server.resp.RespExchangeNumber
import com.synerix.talk.now.android.R
import com.synerix.talk.now.android.ui.iap.GeneralIapActivity
import com.bumptech.glide.Glide
import app.databinding.ListItemBindingBase
import app.format.FormatUtils
import app.history.NewNumber
import app.iap.PurchaseAgent
import number.NewNumberPurchaseLauncherFactory
import app.number.NewNumberSmsPolicyDialog
import app.number.NewNumberViewModel
import org.json.JSONObject
import app.remoteconfig.RemoteConfigReader
import app.ui.listeners.ActivityUpdateHandler
import java.util.Locale
import view.setOnClick
import app.util.screenWidth
import com.google.gson.Gson

class NumberPurchaseDialogFragment : DialogFragment() {
    private lateinit var binding: ListItemBindingBase
    /**
     * Filled in onViewCreated and written back in onSaveInstanceState under the same
     * "selected_number" key.
     */
    var selectedNumber: NewNumber? = null

    /**
     * Built on first access, using NewNumberPurchaseLauncherFactory with this fragment as the
     * initializer; launchIapActivity is its only user here.
     */
    private val iapLauncher: ActivityResultLauncher<Intent> by lazy(
        NewNumberPurchaseLauncherFactory(this)
    )

    /**
     * Scoped to the host activity rather than this dialog, so its state outlives the dialog's
     * dismissal.
     */
    val viewModel: NewNumberViewModel by ViewModelLazy(
        NewNumberViewModel::class,
        { this.requireActivity().viewModelStore },
        { this.requireActivity().defaultViewModelProviderFactory },
        { this.requireActivity().defaultViewModelCreationExtras }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NO_TITLE,
            R.style.Theme_TMNow_FullScreenBottomDialogFragment
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ListItemBindingBase.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets onViewCreated recover the number after recreation when no arguments carry it.
        outState.putSerializable("selected_number", selectedNumber)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments win over saved state; saved state is consulted only when the argument is
        // missing or not a NewNumber.
        selectedNumber = arguments?.getSerializable("selected_number") as? NewNumber
            ?: savedInstanceState?.getSerializable("selected_number") as? NewNumber

        if (selectedNumber == null) {
            // Nothing to display, so close at once; allowing state loss avoids an exception if
            // state was already saved.
            dismissAllowingStateLoss()
            return
        }
        // Makes the window as wide as the screen, wrap its height, sit at the bottom and close on
        // an outside tap.
        dialog?.let {
            val width = screenWidth()
            it.setCanceledOnTouchOutside(true)
            it.window?.setWindowAnimations(R.style.DialogAnimation)
            it.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
            it.window?.setGravity(Gravity.BOTTOM)
        }

        selectedNumber?.let { number ->
            binding.addressText.text = FormatUtils.formatPhoneNumber(number.number)
            val countryCode = number.countryCode
            val countryName = number.country ?: ""
            // A missing country name falls back to the locale's name for the code. For example,
            // code "CA" gives "Canada" under an English default locale, and a blank code gives the
            // name for "US".
            val finalCountryName = if (countryName.isNullOrEmpty()) {
                runCatching {
                    Locale("", if (countryCode.isNullOrBlank()) "US" else countryCode).displayCountry
                }.getOrDefault("United States")
            } else {
                countryName
            }
            binding.statusText.text = finalCountryName
            // Flag image of the number's country, "US" when the code is missing
            Glide.with(requireActivity()).load(
                CCPCountry().apply {
                    // Uses the same "US" fallback as the country name, so the flag and name agree
                    // when the code is blank.
                    nameCode = if (countryCode.isNullOrBlank()) {
                        "US"
                    } else {
                        countryCode
                    }
                }.flagID
            ).placeholder(R.drawable.flag_default)
                .error(R.drawable.flag_default)
                .fallback(R.drawable.flag_default)
                .into(binding.avatarImage)
            binding.nameText.setOnClick {
                dismissAllowingStateLoss()
            }
            binding.tvGetIt.setOnClick(ActivityUpdateHandler(this@NumberPurchaseDialogFragment, 4))
            // A null provider becomes the key "", which is then looked up like any other.
            val provider = number.provider ?: ""
            // The config is a JSON object keyed by provider. The entry for this provider is turned
            // into a string and parsed by Gson. A blank config, a missing key, bad JSON or a null
            // parse all end in the no-argument ProviderCapability.
            val capability = RemoteConfigReader.getString(
                "provider_capability_config"
            ).let {
                if (it.isBlank()) {
                    ProviderCapability()
                } else {
                    runCatching {
                        val obj = JSONObject(it)
                        val providerCapabilityStr = obj.getString(provider)
                        Gson().fromJson(
                            providerCapabilityStr,
                            ProviderCapability::class.java
                        )!!
                    }.getOrElse {
                        ProviderCapability()
                    }

                }
            }
            // Each flag restyles its row only when it equals exactly 1; any other value leaves the
            // layout's look. call maps to emailText, sms to dateText, mms to phoneText and
            // voicemail to countText.
            if (capability.call == 1) {
                binding.emailText.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_check, 0, 0, 0
                )
                binding.emailText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.colorPrimary_dark
                    )
                )
                binding.emailText.setBackgroundResource(R.drawable.round_4dp_f2f2f7_bg)
            }
            if (capability.sms == 1) {
                binding.dateText.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_check, 0, 0, 0
                )
                binding.dateText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.colorPrimary_dark
                    )
                )
                binding.dateText.setBackgroundResource(R.drawable.round_4dp_f2f2f7_bg)

            }
            if (capability.mms == 1) {
                binding.phoneText.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_check, 0, 0, 0
                )
                binding.phoneText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.colorPrimary_dark
                    )
                )
                binding.phoneText.setBackgroundResource(R.drawable.round_4dp_f2f2f7_bg)
            }

            if (capability.voicemail == 1) {
                binding.countText.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_check, 0, 0, 0
                )
                binding.countText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.colorPrimary_dark
                    )
                )
                binding.countText.setBackgroundResource(R.drawable.round_4dp_f2f2f7_bg)
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // super.show commits normally and throws IllegalStateException once the manager's
            // state is saved.
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            // State already saved: add the dialog with a commit that tolerates state loss
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.setReorderingAllowed(true)
            // Container id 0 adds the fragment without placing its view in a layout container.
            ft.add(0, this, tag)
            ft.commitAllowingStateLoss()
        }
    }



    /**
     * A null newNumber returns silently, and a null response is treated as a failed request.
     * Otherwise the checks run in order: success, then need-purchase, then unavailable, then
     * anything else.
     */
    fun handleNumberResult(newNumber: NewNumber?, number: RespExchangeNumber?, allowPurchase: Boolean) {
        val inputValue = newNumber ?: return
        if (number == null) {
            Toast.makeText(requireContext(), R.string.toast_get_number_fail, Toast.LENGTH_SHORT).show()
            return
        }
        if (number.isSuccessful) {
            // Shown on parentFragmentManager, so the policy dialog survives this dialog's
            // dismissal on the next line; it receives the same number under "selected_number".
            NewNumberSmsPolicyDialog().apply {
                arguments = Bundle().apply {
                    putSerializable("selected_number", inputValue)
                }
            }.show(
                parentFragmentManager, "NewNumberPurchaseFragment"
            )
            dismissAllowingStateLoss()
            // Receipt flags are reset only on success and need-purchase, not on the unavailable or
            // fallback branches.
            PurchaseAgent.resetUnusedReceiptFlags()
        } else if (number.isNeedPurchase()) {
            // With allowPurchase false, a need-purchase result ends like the fallback: the dialog
            // closes and the need-purchase toast appears.
            if (allowPurchase) {
                launchIapActivity(inputValue)
            } else {
                dismissAllowingStateLoss()
                Toast.makeText(
                    requireContext(), R.string.toast_need_purchase, Toast.LENGTH_SHORT
                ).show()
            }
            PurchaseAgent.resetUnusedReceiptFlags()
        } else if (number.isNumberUnavailable()) {
            dismissAllowingStateLoss()
            Toast.makeText(
                requireContext(), R.string.toast_number_unavailable, Toast.LENGTH_SHORT
            ).show()
        } else {
            dismissAllowingStateLoss()
            Toast.makeText(
                requireContext(), R.string.toast_need_purchase, Toast.LENGTH_SHORT
            ).show()
        }
    }

    fun launchIapActivity(newNumber: NewNumber) {
        // The result comes back to whatever callback NewNumberPurchaseLauncherFactory installed,
        // not to this method.
        iapLauncher.launch(Intent(
            requireActivity(), GeneralIapActivity::class.java
        ).apply {
            // FLAG_ACTIVITY_CLEAR_TOP reuses an existing GeneralIapActivity in the task, dropping
            // the activities above it.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra(
                "selected_number", newNumber
            )
        })
    }

    /** Without a subscription the chosen number is bought on the purchase screen first. */
    fun bindNumber(newNumber: NewNumber) = launchIapActivity(newNumber)
}
