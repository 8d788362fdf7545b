package app.home.controller

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import adunit.AdUnit
import app.graphics.Insets
import com.synerix.talk.now.android.ui.home.HomeEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class HomeViewModel : ViewModel() {
    val insetsData = MutableLiveData<Insets>()
    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped, and emit waits
     * for active collectors to receive it.
     */
    val mutableEventFlow = MutableSharedFlow<HomeEvent>()
    val eventFlow = mutableEventFlow.asSharedFlow()
    val permissionGranted = MutableLiveData<Boolean>()
    val resultData: MutableLiveData<Pair<AdUnit, Int>> = MutableLiveData<Pair<AdUnit, Int>>()

    fun sendHomeEvent(event: HomeEvent) {
        viewModelScope.launch { mutableEventFlow.emit(event) }
    }
}
