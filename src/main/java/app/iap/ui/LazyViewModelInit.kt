package app.iap.ui

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.synerix.talk.now.android.ui.iap.VerificationIapActivity

/**
 * The verification offer's credit purchase launcher, handed to its lazy property.
 */
class LazyViewModelInit(private val activity: VerificationIapActivity) : () -> ActivityResultLauncher<Intent> {
    override fun invoke(): ActivityResultLauncher<Intent> = activity.creditIapLauncher
}
