package ads

import androidx.lifecycle.MutableLiveData
import app.bean.OnceFlag

object TransitionCompat {

    /**
     * Gets a new OnceFlag each time the app comes back to the front; the screen in front that
     * handles it first shows an app-open ad.
     */
    @JvmField
    val state = MutableLiveData<OnceFlag>()

    /** Whether the consent form asks for a privacy options entry, set once the form is done. */
    @JvmField
    val privacyOptionsRequired = MutableLiveData<Boolean>()
}
