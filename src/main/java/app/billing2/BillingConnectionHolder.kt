package app.billing2

import androidx.lifecycle.MutableLiveData

/**
 * The last response code of the billing connection; empty until the first setup finishes.
 */
class BillingConnectionHolder {
    val connectionState = MutableLiveData<Int>()
}
