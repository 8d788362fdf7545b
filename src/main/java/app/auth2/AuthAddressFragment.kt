/*
 * Shows an address form whose look follows LinkedAuthManager.linkAddrStatus. refreshUi either
 * clears the six fields and makes them editable, or makes them read-only and fills them from
 * linkedAddressInfo, styling the status line and the continue button for that status. It always
 * ends with updateContinueButton, which enables continue only when every field holds non-blank
 * text. onCreateView must run before anything touches binding; onViewCreated then wires click
 * handlers, text watchers and a layout listener, sets skip visibility from the arguments, calls
 * refreshUi once and observes the shared view model's isLoading.
 */
package app.auth2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.R
import app.ads2.UiActionHandler
import app.databinding.ScrollFormBinding
import app.ui.listeners.ClickActionHandler
import app.ui.listeners.InsetsAndPermissionCallback
import app.ui.listeners.NavigationActionCallback
import view.setOnClick
import widget.applyPaintFlags

class AuthAddressFragment : Fragment() {

    /**
     * Assigned in onCreateView; calling refreshUi or updateContinueButton before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ScrollFormBinding
    /**
     * activityViewModels scopes this instance to the hosting activity, so other fragments of the
     * same activity see the same isLoading.
     */
    val viewModel: AuthUserViewModel by activityViewModels()

    /**
     * Reads LinkedAuthManager's global state instead of holding its own, so it must be called
     * again whenever the link status or stored address changes to keep the form in step.
     */
    fun refreshUi() {
        with(binding) {
            // The form is editable only while no address is linked yet
            when (LinkedAuthManager.linkAddrStatus) {
                // Clearing all six fields here means the final updateContinueButton call leaves
                // continue disabled until the user types into every field.
                LinkedAuthManager.LINK_PENDING -> {
                    tvAuthStatus.setVisibility(View.GONE)
                    tvContinue.setText(getString(R.string.link_address))
                    tvContinue.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorElementOne))
                    tvContinue.setBackgroundResource(R.drawable.flat_drawable)
                    tvContinue.setAllCaps(true)
                    etAddress1.setEnabled(true)
                    etAddress2.setEnabled(true)
                    etCity.setEnabled(true)
                    etStateProvince.setEnabled(true)
                    etCountryRegion.setEnabled(true)
                    etZipCode.setEnabled(true)
                    etAddress1.setText("")
                    etAddress2.setText("")
                    etCity.setText("")
                    etStateProvince.setText("")
                    etCountryRegion.setText("")
                    etZipCode.setText("")
                }
                // Error and request share one warning style and show the stored address read-only,
                // the same way as the success branch below.
                LinkedAuthManager.LINK_ERROR, LinkedAuthManager.LINK_REQUEST -> {
                    tvAuthStatus.setVisibility(View.VISIBLE)
                    tvAuthStatus.setText(getString(R.string.address_pending))
                    tvAuthStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.warning_icon, 0, 0, 0)
                    tvAuthStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorErrorOne))
                    // This enable is only provisional, because updateContinueButton at the end
                    // recomputes it from the field text; if linkedAddressInfo is null, every field
                    // receives null, shows empty, and continue ends up disabled.
                    tvContinue.setEnabled(true)
                    tvContinue.setText(getString(R.string.edit_address))
                    tvContinue.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorIconOne))
                    tvContinue.setBackgroundResource(R.drawable.driver_drawable)
                    tvContinue.setAllCaps(false)
                    etAddress1.setEnabled(false)
                    etAddress2.setEnabled(false)
                    etCity.setEnabled(false)
                    etStateProvince.setEnabled(false)
                    etCountryRegion.setEnabled(false)
                    etZipCode.setEnabled(false)
                    // Nullable; the safe calls pass null to setText, which leaves the field empty.
                    val model = LinkedAuthManager.linkedAddressInfo
                    etAddress1.setText(model?.street1)
                    etAddress2.setText(model?.street2)
                    etCity.setText(model?.city)
                    etStateProvince.setText(model?.state)
                    etCountryRegion.setText(model?.country)
                    etZipCode.setText(model?.zipCode)
                }
                LinkedAuthManager.LINK_SUCCESS -> {
                    tvAuthStatus.setVisibility(View.VISIBLE)
                    tvAuthStatus.setText(getString(R.string.address_success))
                    tvAuthStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.fine_icon, 0, 0, 0)
                    tvAuthStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorSuccessOne))
                    tvContinue.setEnabled(true)
                    tvContinue.setText(getString(R.string.edit_address))
                    tvContinue.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorIconOne))
                    tvContinue.setBackgroundResource(R.drawable.driver_drawable)
                    tvContinue.setAllCaps(false)
                    etAddress1.setEnabled(false)
                    etAddress2.setEnabled(false)
                    etCity.setEnabled(false)
                    etStateProvince.setEnabled(false)
                    etCountryRegion.setEnabled(false)
                    etZipCode.setEnabled(false)
                    val model = LinkedAuthManager.linkedAddressInfo
                    etAddress1.setText(model?.street1)
                    etAddress2.setText(model?.street2)
                    etCity.setText(model?.city)
                    etStateProvince.setText(model?.state)
                    etCountryRegion.setText(model?.country)
                    etZipCode.setText(model?.zipCode)
                }
                LinkedAuthManager.LINK_EXPIRED -> {
                    tvAuthStatus.setVisibility(View.VISIBLE)
                    // Shows the server reason from addressResp; if addressResp or reason is null
                    // the status line is visible but empty.
                    tvAuthStatus.setText(LinkedAuthManager.addressResp?.reason)
                    // Views persist between refreshUi calls, so the icon set by an earlier error
                    // or success branch has to be cleared explicitly here.
                    tvAuthStatus.setCompoundDrawables(null, null, null, null)
                    tvAuthStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorIconOne))
                    tvContinue.setEnabled(true)
                    tvContinue.setText(getString(R.string.return_address))
                    tvContinue.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorIconOne))
                    tvContinue.setBackgroundResource(R.drawable.driver_drawable)
                    tvContinue.setAllCaps(false)
                    etAddress1.setEnabled(false)
                    etAddress2.setEnabled(false)
                    etCity.setEnabled(false)
                    etStateProvince.setEnabled(false)
                    etCountryRegion.setEnabled(false)
                    etZipCode.setEnabled(false)
                    val model = LinkedAuthManager.linkedAddressInfo
                    etAddress1.setText(model?.street1)
                    etAddress2.setText(model?.street2)
                    etCity.setText(model?.city)
                    etStateProvince.setText(model?.state)
                    etCountryRegion.setText(model?.country)
                    etZipCode.setText(model?.zipCode)
                }
            }
            // Runs after every branch so the button's final enabled state always comes from the
            // field contents, not from the branch that ran.
            updateContinueButton()
        }
    }

    fun updateContinueButton() {
        with(binding) {
            val street1 = etAddress1.getText().toString()
            val street2 = etAddress2.getText().toString()
            val city = etCity.getText().toString()
            val state = etStateProvince.getText().toString()
            val country = etCountryRegion.getText().toString()
            val zip = etZipCode.getText().toString()
            // Every field counts, including street2: for example "1 Main St", "", "Springfield",
            // "IL", "US", "62701" leaves continue disabled, and a value of only spaces counts as
            // blank too.
            val enabled = !street1.isBlank() && !street2.isBlank() &&
                !city.isBlank() && !state.isBlank() &&
                !country.isBlank() && !zip.isBlank()
            tvContinue.setEnabled(enabled)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = ScrollFormBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvTermsOfUse.applyPaintFlags(8, true)
        binding.ivClose.setOnClick(NavigationActionCallback(this, 1))
        binding.tvSkip.setOnClick(ActionClickListener(this, 0))
        binding.tvTermsOfUse.setOnClick(UiActionHandler(this, 2))
        binding.tvContinue.setOnClick(ClickActionHandler(this, 1))
        binding.clAuthAddr.setOnClick(HideKeyboardClickListener())
        // Registered once per created view on the scroll view's tree observer, so it is called on
        // every later layout pass of that hierarchy.
        binding.scrollView.getViewTreeObserver()
            .addOnGlobalLayoutListener(KeyboardLayoutListener(this))
        // Both street lines share the same watcher class and argument, while the other four fields
        // each get their own watcher class.
        binding.etAddress1.addTextChangedListener(AuthTextWatcher(this, 0))
        binding.etAddress2.addTextChangedListener(AuthTextWatcher(this, 0))
        binding.etCity.addTextChangedListener(ValidationTextWatcher(this))
        binding.etStateProvince.addTextChangedListener(SecondValidationTextWatcher(this))
        binding.etCountryRegion.addTextChangedListener(ThirdValidationTextWatcher(this))
        binding.etZipCode.addTextChangedListener(FourthValidationTextWatcher(this))
        // With no arguments or no AUTH_SHOW_SKIP entry the lookup yields false, so skip stays
        // hidden unless the caller passes true.
        binding.tvSkip.setVisibility(
            if (getArguments()?.getBoolean("AUTH_SHOW_SKIP", false)
                ?: false
            ) View.VISIBLE else View.GONE
        )
        // Runs after the watchers are attached, so the setText calls inside refreshUi also reach
        // those watchers.
        refreshUi()
        // Tied to the view lifecycle owner so the observer is removed when the view is destroyed
        // and re-added on the next onViewCreated, rather than piling up across view recreations.
        viewModel.isLoading.observe(getViewLifecycleOwner(), InsetsAndPermissionCallback(this, 1))
    }

    /**
     * The delete action's name for [refreshUi].
     */
    fun updateAuthAddressViews() = refreshUi()
}
