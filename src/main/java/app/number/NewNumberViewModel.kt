/*
 * Holds a shared flow of NumberUiEvent. Each event is emitted from its own coroutine in
 * viewModelScope, and post, send and onEvent simply forward to sendNumberEvent.
 */
package app.number

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.synerix.talk.now.android.ui.number.NumberUiEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class NewNumberViewModel : ViewModel() {
    /**
     * With no replay and no extra buffer, an event sent while nothing collects is lost, and emit
     * waits until every current collector takes it.
     */
    private val events = MutableSharedFlow<NumberUiEvent>()
    val eventState = events.asSharedFlow()

    fun sendNumberEvent(event: NumberUiEvent) {
        viewModelScope.launch {
            events.emit(event)
        }
    }

    fun post(event: NumberUiEvent) = sendNumberEvent(event)

    fun send(event: NumberUiEvent) = sendNumberEvent(event)

    fun onEvent(event: NumberUiEvent) = sendNumberEvent(event)
}
