/*
 * Sets the shared RemoteConfigReader status to false whenever the watched task fails.
 */
package app.remoteconfig

import com.google.android.gms.tasks.OnFailureListener

class FlagResetOnFailureListener : OnFailureListener {
    override fun onFailure(e: Exception) {
        RemoteConfigReader.statusLiveData.setValue(false)
    }
}
