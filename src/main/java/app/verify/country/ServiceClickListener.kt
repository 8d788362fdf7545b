/*
 * Handles a tap on one SMS service row: enables the Next button, stores the service's code in the
 * shared view model, then opens the country list.
 */
package app.verify.country

import android.view.View
import com.synerix.android.features.server.resp.SmsService

class ServiceClickListener(private val fragment: SmsServiceListFragment, private val service: SmsService) : View.OnClickListener {
    override fun onClick(v: View) {
        val binding = fragment.binding
        binding.tvNext.isEnabled = true
        val value = fragment.viewModel
        val code = service.code
        value.serviceCode = code
        fragment.openCountryList()
    }
}
