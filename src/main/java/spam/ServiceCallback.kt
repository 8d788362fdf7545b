package spam

import androidx.lifecycle.ViewModel
import com.synerix.android.features.server.resp.SpamRecord

/**
 * The spam screen's state shared with its filtered-number list: the records of the last load.
 */
class ServiceCallback : ViewModel() {
    val records = ArrayList<SpamRecord>()
}
