/*
 * Shares auth UI events from fragments to collectors through a hot flow, launching each emit in
 * the view model scope.
 */
package app.auth2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class AuthUserViewModel : ViewModel() {
    /**
     * Replay is zero, so events emitted while nothing collects are dropped, not stored.
     */
    private val events = MutableSharedFlow<AuthUiEvent>()
    val eventFlow: SharedFlow<AuthUiEvent> = events.asSharedFlow()
    val isLoading = MutableLiveData<Boolean>()

    fun sendAuthEvent(event: AuthUiEvent) {
        // The launch lets callers avoid suspending even when emit waits on slow collectors.
        viewModelScope.launch {
            events.emit(event)
        }
    }

    /**
     * Both aliases forward unchanged to sendAuthEvent.
     */
    fun sendUiEvent(event: AuthUiEvent) = sendAuthEvent(event)

    fun sendEvent(event: AuthUiEvent) = sendAuthEvent(event)
}
