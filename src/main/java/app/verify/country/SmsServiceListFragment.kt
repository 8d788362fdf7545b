/*
 * Lists the SMS services held by VerifyAgent2 with a search box that narrows the list as the user
 * types. Tapping a row stores that service's code in the activity-scoped view model and adds a
 * country list fragment on top. The Next button is enabled once a code is chosen, whether now or
 * earlier. Rows are bound by an inner ListAdapter, so each click listener can refer back to this
 * fragment.
 */
package app.verify.country

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding.BaseImageLabelBinding
import app.databinding.SearchBaseBinding
import app.ui2.loadImage
import com.synerix.android.features.server.resp.SmsService
import verify2.VerifyAgent2
import view.setOnClick
import java.util.Locale

class SmsServiceListFragment : Fragment() {
    /**
     * Scoped to the activity, so the chosen service code is shared with the other verify fragments
     * and survives this fragment being popped.
     */
    val viewModel: VerifyViewModel by activityViewModels()

    lateinit var binding: SearchBaseBinding

    private val adapter by lazy { ServiceAdapter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SearchBaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val existingServiceCode = viewModel.serviceCode
        // Next starts enabled only when a service code was already stored, for example when this
        // screen is shown again after a pick.
        binding.tvNext.isEnabled = existingServiceCode.isNotEmpty()
        binding.resultList.adapter = adapter
        binding.resultList.setHasFixedSize(true)
        binding.imageView.setOnClickListener(ClearClickListener(this))
        binding.tvNext.setOnClick(ContinueClickListener(this, 8))
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // Each edit filters the full service list again rather than the list currently
                // shown, so deleting characters widens the results.
                val keyword = s.toString()
                val services = VerifyAgent2.smsServices
                if (keyword.isEmpty()) {
                    // An empty keyword restores the full list.
                    adapter.submitList(services)
                } else {
                    // Match the exact service code or a part of the service name
                    val newServices = services.filter {
                        // Code must match exactly, ignoring case, while the name only needs to
                        // contain the keyword. For the keyword "ab", a service with code "AB" and
                        // one named "Crab" both stay, but one with code "abc" and name "X" is
                        // dropped.
                        it.code.lowercase(Locale.getDefault()) == keyword.lowercase(Locale.getDefault()) ||
                            it.name.lowercase(Locale.getDefault()).contains(keyword.lowercase(Locale.getDefault()))
                    }
                    adapter.submitList(newServices)
                }
            }
        })
        // Fills the list before anything is typed, since the watcher only runs after an edit.
        val services = VerifyAgent2.smsServices
        adapter.submitList(services)
    }

    /**
     * Uses add rather than replace, so this list stays underneath and comes back when the back
     * stack entry is popped. commitAllowingStateLoss lets the commit go through after the state
     * has been saved.
     */
    fun openCountryList() {
        parentFragmentManager.run {
            beginTransaction()
                .setCustomAnimations(
                    R.anim.fade_in,
                    R.anim.fade_out,
                    R.anim.pop_fade_in,
                    R.anim.pop_fade_out
                )
                .add(R.id.content, VerifyCountryListFragment(), "VerifyCountryListFragment")
                .addToBackStack("VerifyCountryListFragment")
                .commitAllowingStateLoss()
        }
    }

    private inner class ServiceAdapter : ListAdapter<SmsService, ServiceViewHolder>(ServiceDiffCallback) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return ServiceViewHolder(BaseImageLabelBinding.inflate(inflater, parent, false))
        }

        override fun onBindViewHolder(holder: ServiceViewHolder, position: Int) {
            val service = getItem(position)
            val binding = holder.binding
            binding.labelView.text = service.name
            // The image is read from the app's assets by service code, so a code "xy" loads
            // sms_service/xy.jpg, with ImagePlaceholder(2) passed to loadImage.
            binding.imageView.loadImage("file:///android_asset/sms_service/${service.code}.jpg", ImagePlaceholder(2))
            // A new listener is made on every bind, so each row carries the service for its
            // current position.
            binding.root.setOnClickListener(ServiceClickListener(this@SmsServiceListFragment, service))
        }
    }

    private object ServiceDiffCallback : DiffUtil.ItemCallback<SmsService>() {
        override fun areItemsTheSame(oldItem: SmsService, newItem: SmsService): Boolean {
            return false
        }

        override fun areContentsTheSame(oldItem: SmsService, newItem: SmsService): Boolean {
            return oldItem.code == newItem.code
        }
    }

    private class ServiceViewHolder(val binding: BaseImageLabelBinding) : RecyclerView.ViewHolder(binding.root) {
    }
}
