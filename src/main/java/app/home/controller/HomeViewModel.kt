/*
 * Carries home-screen state and events between the activity, its controller and the fragments.
 * Every HomeEvent goes through sendHomeEvent into a shared flow; sendEvent, send, dispatch and
 * update are thin routes into it. adState and banner both expose the same resultData.
 */
package app.home.controller

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import adunit.AdUnit
import androidx.core.graphics.Insets
import com.synerix.talk.now.android.ui.home.HomeEvent
import com.synerix.talk.now.android.ui.home.MessageFragmentEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class HomeViewModel : ViewModel() {
    val homeState = MutableLiveData<Insets>()
    val mutableEventFlow = MutableSharedFlow<HomeEvent>()
    val eventFlow = mutableEventFlow.asSharedFlow()
    val permissionGranted = MutableLiveData<Boolean>()
    val resultData: MutableLiveData<Pair<AdUnit, Int>> = MutableLiveData<Pair<AdUnit, Int>>()

    fun sendHomeEvent(event: HomeEvent) {
        // emit suspends, so it runs in viewModelScope. The flow has no replay, so an event sent
        // with no collector is dropped.
        viewModelScope.launch { mutableEventFlow.emit(event) }
    }

    val adState: LiveData<Pair<AdUnit, Int>> get() = resultData
    val banner: LiveData<Pair<AdUnit, Int>> get() = resultData
    /**
     * asLiveData collects the flow only while this LiveData has active observers.
     */
    val homeEvent: LiveData<HomeEvent> = eventFlow.asLiveData()
    val fragmentEvent = MutableLiveData<MessageFragmentEvent>()

    fun sendEvent(event: HomeEvent) = sendHomeEvent(event)

    fun send(event: HomeEvent) = sendHomeEvent(event)

    fun dispatch(event: HomeEvent) = sendHomeEvent(event)

    fun postEvent(event: MessageFragmentEvent) {
        // postValue allows callers on any thread and delivers on the main thread.
        fragmentEvent.postValue(event)
    }

    // Tells the tabs that device contacts became readable.
    fun update() {
        sendHomeEvent(HomeEvent.ContactsUpdated)
    }
}
