package app.calls.history

import app.contacts.TNNumber
import app.home.controller.HomeViewModel
import com.synerix.talk.now.android.ui.home.HomeEvent
import kotlin.jvm.functions.Function0

class ViewModelInitAction(private val fragment:NumberBottomSheet,private val contact:TNNumber):Function0<Unit>{
    override fun invoke() {
        val viewModel=fragment.viewModel
        (viewModel.value as HomeViewModel).sendHomeEvent(HomeEvent.ShowLoading)
        M9.g_2.f(M9.u_2.b(fragment.viewLifecycleOwner), T9.b_2.c, ExchangeNumberCoroutine(contact, fragment), 2)
    }
}
