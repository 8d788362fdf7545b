package app.ui.listeners

import com.google.firebase.auth.FirebaseAuth

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.synerix.android.features.model.UserAddressInfo
import com.synerix.talk.now.android.App
import com.synerix.talk.now.android.ui.EmptyNumberActivity
import com.synerix.talk.now.android.ui.home.HomeActivity
import com.synerix.talk.now.android.ui.iap.VerificationCreditIapActivity
import com.synerix.talk.now.android.ui.iap.VerificationIapActivity
import com.synerix.talk.now.android.ui.number.CountryFragment
import com.synerix.talk.now.android.ui.number.NumberUiEvent
import com.synerix.talk.now.android.ui.verify.NewOTPNumberActivity
import com.synerix.talk.now.android.ui.voicemail.EditGreetingActivity
import app.auth2.AuthAddressFragment
import app.auth2.AuthUiEvent
import app.auth2.LinkStatus
import app.auth2.LinkedAuthManager
import app.calls.history.DialerFragment
import app.callhistory.MessageProviderImpl
import app.collections.lastItem
import app.contacts.TNNumber
import app.number.NewNumberViewModel
import app.user.UserInfoAgent
import app.auth2.handleAction
import app.auth2.linkAddressInfoRoutine
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Dispatch on kind. Each branch casts target and p1 to the types it expects, so a mismatched
 * pairing throws ClassCastException.
 */
class ClickActionHandler(@JvmField val target: Any, @JvmField val kind: Int) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val h = p1 as List<TNNumber>
                /* open the home screen once any number is available */
                for (v in h) {
                    if (v.number.length > 0) {
                        target as EmptyNumberActivity
                        val intent = Intent(
                            target,
                            HomeActivity::class.java
                        )
                        val app = target.application as? App
                        // Add flags if needed
                        if (app?.shouldClearTask() == true) {
                            intent.flags =
                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        }
                        // Start the new activity
                        target.startActivity(intent)
                        // Finish the current activity
                        target.finish()
                        break
                    }
                }
                return Unit
            }
            1 -> {
                val h = p1 as View
                target as AuthAddressFragment

                // With a link status already set, the stored attempt is resumed behind a loading
                // dialog and the fields are not read.
                if (LinkedAuthManager.getLinkAddrStatus() != LinkStatus.NONE) {
                    target.viewModel
                        .sendUiEvent(AuthUiEvent.ShowLoadingDialog) // ui: dialog
                    target.handleAction()
                } else {
                    // Get references to the EditText fields
                    val inputOne = target.binding.inputOne.text.toString()

                    // Variable names differ from the binding fields they read. UserAddressInfo
                    // receives the binding fields in the order one, two, four, three, five, six,
                    // so that order must stay as it is.
                    val inputFour = target.binding.inputTwo.text.toString()

                    val inputTwo = target.binding.inputThree.text.toString()

                    val inputFive = target.binding.inputFive.text.toString()

                    val inputThree = target.binding.inputFour.text.toString()

                    val inputSix = target.binding.inputSix.text.toString()

                    // All six fields are required; any blank one ends the click with no message.
                    if (inputOne.isBlank() ||
                        inputTwo.isBlank() ||
                        inputThree.isBlank() ||
                        inputFour.isBlank() ||
                        inputFive.isBlank() ||
                        inputSix.isBlank()
                    ) {
                        return Unit
                    }

                    val info = UserAddressInfo(
                        inputOne,
                        inputFour,
                        inputThree,
                        inputTwo,
                        inputFive,
                        inputSix
                    )
                    val model = target.viewModel
                    // The flag keeps a second link from starting while one is running. It is set
                    // before the launch, and nothing starts unless SubscriptionManager.auth().f is
                    // non-null.
                    if (!LinkedAuthManager.isLinkingAddress && FirebaseAuth.getInstance().currentUser != null) {
                        LinkedAuthManager.isLinkingAddress = true
                        // Any saved status is cleared before the new attempt starts.
                        LinkedAuthManager.saveLinkAddrStatus(null)

                        model.sendUiEvent(AuthUiEvent.ShowLoadingDialog) // ui: dialog

                        // The linking work runs on the IO dispatcher so it stays off the main
                        // thread.
                        MainScope().launch(Dispatchers.IO) { linkAddressInfoRoutine(info, model) }
                    }
                }
                return Unit
            }
            2 -> {
                val h = p1 as String?
                if (TextUtils.isEmpty(h)) {
                    return Unit
                }

                /* render */
                (target as DialerFragment).binding.inputText.setFullNumber(h)
                // The shared number is cleared once it has been placed in the input.
                MessageProviderImpl.dialNumber
                    .update(null)

                return Unit
            }
            3 -> {
                val h = p1 as View
                /* try submit number */
                val allowed = UserInfoAgent.hasEnoughCredit()
                target as VerificationIapActivity
                // With enough credit, go straight to a new number. Otherwise the credit purchase
                // intent is passed to the view model.
                if (allowed) {
                    target.startActivity(Intent(target, NewOTPNumberActivity::class.java))
                } else {
                    target.viewModel
                        .launch(
                            Intent(
                                target,
                                VerificationCreditIapActivity::class.java
                            )
                        )
                }
                return Unit
            }
            4 -> {
                val h = p1 as View
                target as CountryFragment

                val adapter = target.binding.recyclerView.adapter
                val list = (if (adapter is CountryFragment.CountryAdapter) adapter else null)?.items
                val last = list?.lastItem()
                // Without a CountryAdapter, or without a last item, no region event is sent.
                if (last == null) {
                    return Unit
                }

                /* ri = region info */
                (target.viewModel.value as NewNumberViewModel).sendNumberEvent(
                    NumberUiEvent.ChooseNumRegionCode(
                        last
                    )
                )

                return Unit
            }
            else -> {
                val h = p1 as View
                target as EditGreetingActivity
                // Each click toggles between active and inactive.
                if (target.isActive) {
                    target.setActiveState(false)
                } else {
                    target.activate()
                }
                return Unit
            }
        }
    }
}
