/*
 * Counts down the 60 seconds after codeSentAt in the wait label, then hides that label and shows a
 * resend button. The block is cancelled on pause and rerun on resume, reading codeSentAt again.
 */
package app.auth2

import com.synerix.talk.now.android.R
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.delay

internal class CountdownCodeArrivalCoroutine(
    private val fragment: AuthNumFragment
) {
    
    suspend fun run() {
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // Show the remaining seconds until 60 s have passed since the code was sent
            while (System.currentTimeMillis() - fragment.codeSentAt <= 60000) {
                // At 45,500 ms elapsed this is (60000 - 45500) / 1000 = 14s; the last pass, at
                // exactly 60,000 ms, shows 0s.
                val secondsLeft = (60000 - (System.currentTimeMillis() - fragment.codeSentAt)) / 1000
                fragment.binding.tvWaitCode.text = "${fragment.getString(R.string.label_code_arrival_time)} (${secondsLeft}s)"
                delay(1000L)
            }
            fragment.binding.tvGetCode.visibility = View.VISIBLE
            fragment.binding.tvWaitCode.visibility = View.GONE
            fragment.binding.tvGetCode.text = fragment.getString(R.string.btn_resend)
        }
    }
}
