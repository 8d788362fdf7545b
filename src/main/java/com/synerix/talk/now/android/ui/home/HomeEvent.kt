package com.synerix.talk.now.android.ui.home

/**
 * Events sent through HomeViewModel. HomeActivity's controller acts on the tab, settings and
 * loading events; the tabs watch the rest through HomeViewModel.homeEvent.
 */
sealed class HomeEvent {
    object ShowMessage : HomeEvent()
    object ShowNumber : HomeEvent()
    object LoadSettings : HomeEvent()
    object HomeSetup : HomeEvent()
    object ShowThemeLoading : HomeEvent()
    object OtpCodeReceived : HomeEvent()
    object ActivationStarted : HomeEvent()
    object ActivationFinished : HomeEvent()
    object CancelNumber : HomeEvent()
    object ShowLoading : HomeEvent()
    object EventUpload : HomeEvent()
    object EventSend : HomeEvent()
    object ContactsUpdated : HomeEvent()
    object Clear : HomeEvent()
}

sealed class HomeNavigationEvent : HomeEvent() {
    object TapNumberCancellation : HomeNavigationEvent()
}

enum class MessageFragmentEvent {
    ShowLoading,
    HideLoading
}
