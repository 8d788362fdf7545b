package views

import android.view.View
import androidx.lifecycle.Observer
import com.synerix.talk.now.android.view.CreditRefreshableView

/**
 * Shows the credit once it has come back, with the refresh icon in place of the spinner.
 */
class CreditObserver(private val view: CreditRefreshableView) : Observer<Int> {
    override fun onChanged(value: Int) {
        view.binding.mTextA.text = value.toString()
        view.binding.mProgressBar.visibility = View.GONE
        view.binding.mImageA.visibility = View.VISIBLE
    }
}
