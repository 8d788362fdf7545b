package session

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Session changes the rest of the app may follow: true once the signed-in account is gone.
 */
object SessionEvents {
    private val ended = MutableLiveData<Boolean>()

    val sessionEnded: LiveData<Boolean> get() = ended

    fun publish(value: Boolean) {
        ended.postValue(value)
    }
}
