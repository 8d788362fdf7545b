/*
 * Shows the verification countries for the current country code, filters them as the user types,
 * and buys a number for the tapped country. The list is loaded off the main thread once the view
 * exists and is kept in countries as the unfiltered source. Each search edit submits either that
 * list or a filtered copy to the adapter. A row tap reaches buyNumber, which then opens home,
 * opens the credit purchase screen, or shows an error toast. The same loadingDialog field serves
 * both the load and the purchase.
 */
package app.verify.country

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.billing.CountryVerifyCallback
import app.databinding.SearchBarBinding2
import app.databinding.ThumbBaseBinding
import app.prefs.AppPrefs
import app.ui.listeners.ModalDialogFragment
import com.synerix.android.features.server.resp.VerifyCountry
import com.synerix.android.features.verify.SMSBuyParam
import com.synerix.talk.now.android.App
import com.synerix.talk.now.android.R
import com.synerix.talk.now.android.ui.home.HomeActivity
import com.synerix.talk.now.android.ui.iap.VerificationCreditIapActivity
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import verify2.VerifyAgent
import verify2.VerifyAgent2
import view.setOnClick
import app.toast.ToastHelper
import app.ui2.loadImage

class VerifyCountryListFragment : Fragment() {

    /**
     * Shared with the hosting activity. It supplies the country code and owner country that are
     * read both when loading and when buying.
     */
    private val viewModel: VerifyViewModel by activityViewModels()

    /**
     * Lazy, because the inner adapter uses the fragment's getString and needs the fragment
     * instance.
     */
    private val adapter by lazy { CountryListAdapter() }

    /**
     * Null until loading finishes; the search filter treats null as an empty list.
     */
    private var countries: List<VerifyCountry>? = null

    private var loadingDialog: ModalDialogFragment? = null

    private lateinit var binding: SearchBarBinding2

    private var iapLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Set just before the credit purchase screen opens, and not cleared afterward.
     */
    var selectedCountry: VerifyCountry? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate because activity result launchers must be registered before the
        // fragment is started. The callback receives this fragment.
        iapLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            CountryVerifyCallback(this)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SearchBarBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.resultList.adapter = adapter
        binding.resultList.setHasFixedSize(true)
        // Clearing the field triggers afterTextChanged with empty text, which restores the full
        // list.
        binding.clearImage.setOnClickListener { binding.etSearch.setText("") }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                // While the not-available panel is visible, the filter does nothing, so typing
                // cannot submit a list over that state.
                if (binding.clNotAvailable.isVisible) {
                    return
                }
                val countries = this@VerifyCountryListFragment.countries ?: emptyList()
                // Matching is a case-insensitive substring test on the display name in the default
                // locale. For example, typing "an" keeps both "Canada" and "France".
                if (text.isEmpty()) {
                    adapter.submitList(countries)
                    return
                }
                val filtered = countries.filter {
                    it.display.lowercase(Locale.getDefault())
                        .contains(text.lowercase(Locale.getDefault()))
                }
                adapter.submitList(filtered)
            }

        })

        val countryCode = viewModel.countryCode
        val ownerCountry = viewModel.ownerCountry
        // An empty country code skips loading and only shows the not-available panel.
        if (countryCode.isEmpty()) {
            binding.clNotAvailable.isVisible = true
        } else {
            viewLifecycleOwner.lifecycleScope.launch {
                // The loading dialog shows while the list loads (CountryListLoader's work).
                loadingDialog = activity?.let { ModalDialogFragment.show(it) }
                val countries = withContext(Dispatchers.IO) {
                    // A null result from the agent is treated as an empty list, so the
                    // not-available panel shows both for null and for no countries.
                    VerifyAgent2.getCountries(countryCode, ownerCountry) ?: emptyList()
                }
                this@VerifyCountryListFragment.countries = countries
                // The full list is submitted whatever was typed during loading, so a filter typed
                // meanwhile applies only from the next edit.
                adapter.submitList(countries)
                binding.clNotAvailable.isVisible = countries.isEmpty()
                loadingDialog?.dismissAllowingStateLoss()
                loadingDialog = null
            }
        }
    }

    fun buyNumber(country: VerifyCountry) {
        val countryCode = viewModel.countryCode
        val ownerCountry = viewModel.ownerCountry
        // Repeats the empty-code check from onViewCreated, but tells the user instead of starting
        // a purchase.
        if (countryCode.isEmpty()) {
            activity?.let { ToastHelper.show(it, getString(R.string.phone_sim_no_cell_coverage)) }
            return
        }
        loadingDialog = activity?.let { ModalDialogFragment.show(it) }
        // Not cancelable, so the dialog stays up until the purchase call returns.
        loadingDialog?.isCancelable = false
        viewLifecycleOwner.lifecycleScope.launch {
            val buyResult = withContext(Dispatchers.IO) {
                VerifyAgent.buyNumber(
                    SMSBuyParam(
                        countryCode,
                        country.country,
                        ownerCountry
                    )
                )
            }
            loadingDialog?.dismissAllowingStateLoss()
            loadingDialog = null
            // The dialog is dismissed first in every case. If the fragment is no longer visible,
            // the result is then dropped.
            if (!isActive || !isVisible) {
                return@launch
            }
            when {
                // Checks run in order: success, then insufficient credits, then every other
                // outcome. A null result falls through to the toast, which uses the result's
                // message or the generic failure text.
                buyResult?.isSuccessful == true -> {
                    // The pending flag is set only when the stored count is nonzero.
                    if (AppPrefs.prefs.getInt("receive_otp_code_times", 0) != 0) {
                        AppPrefs.putBoolean("pending_rate_4_buy_otp_num", true)
                    }
                    VerifyAgent2.pullOtpNumbers(true)
                    activity?.let {
                        val intent = Intent(it, HomeActivity::class.java)
                        // The task is cleared only when the application is an App and
                        // shouldClearTask returns true. Otherwise home starts on the current task.
                        // In both cases this activity then finishes.
                        val clearTask = (activity?.application as? App)?.shouldClearTask() == true
                        if (clearTask) {
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK
                        }
                        it.startActivity(intent)
                    }
                    activity?.finish()
                }
                buyResult?.isInsufficientCredits() == true -> {
                    selectedCountry = country
                    iapLauncher?.launch(
                        Intent(
                            context,
                            VerificationCreditIapActivity::class.java
                        )
                    )
                }
                else -> {
                    val message = buyResult?.message ?: getString(R.string.phone_verify_failed)
                    activity?.let { ToastHelper.show(it, message) }
                }
            }
        }
    }

    inner class CountryViewHolder(val binding: ThumbBaseBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class CountryListAdapter :
        ListAdapter<VerifyCountry, CountryViewHolder>(CountryDiffCallback) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
            val context = parent.context
            val inflater = LayoutInflater.from(context)
            val binding = ThumbBaseBinding.inflate(inflater, parent, false)
            return CountryViewHolder(binding)
        }

        override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
            val item = getItem(position)
            val binding = holder.binding
            binding.text1.text = item.display
            // The price is passed as text made by retailPrice's toString.
            binding.text2.text =
                getString(R.string.price_per_number, item.retailPrice.toString())
            val url =
                "file:///android_asset/sms_country/country_" + item.country + ".png"
            binding.image.loadImage(url)
            // Each bind creates a listener holding this row's item, so a recycled row buys the
            // country it now shows.
            binding.root.setOnClick(CountryClickListener(this@VerifyCountryListFragment, item))
        }
    }

    object CountryDiffCallback : DiffUtil.ItemCallback<VerifyCountry>() {

        override fun areItemsTheSame(oldItem: VerifyCountry, newItem: VerifyCountry) = false

        /**
         * Contents are compared with VerifyCountry's equality.
         */
        override fun areContentsTheSame(oldItem: VerifyCountry, newItem: VerifyCountry) =
            oldItem == newItem
    }
}
