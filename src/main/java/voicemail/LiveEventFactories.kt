package voicemail

import androidx.lifecycle.MutableLiveData
import app.voicemail.SyncState
import app.voicemail.SyncState2
import app.voicemail.UpdateState

/** The voicemail switch's save state. */
class UpdateLiveEventFactory : () -> MutableLiveData<UpdateState> {
    override fun invoke() = MutableLiveData<UpdateState>()
}

/** The active greeting's upload state. */
class SyncLiveEventFactory(val kind: Int) : () -> MutableLiveData<SyncState2> {
    override fun invoke() = MutableLiveData<SyncState2>()
}

/** A greeting's delete state. */
class ToggleLiveEventFactory : () -> MutableLiveData<SyncState> {
    override fun invoke() = MutableLiveData<SyncState>()
}
