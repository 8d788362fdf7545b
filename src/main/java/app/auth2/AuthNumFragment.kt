package app.auth2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.EditBaseBinding
import app.format.FormatUtils
import app.login.UiCallback
import app.ui.listeners.InsetsAndVisibilityListener
import app.ui.listeners.ScreenActionHandler
import app.ui.listeners.VerifyActionHandler
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import com.synerix.talk.now.android.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import view.setOnClick

/**
 * Phone step of the auth flow: a US number gets a six-digit code by Firebase phone verification,
 * the credential is linked to the signed-in user and the number is then submitted to the server.
 * Once a number is linked, the button deletes it instead.
 */
class AuthNumFragment : Fragment() {

    lateinit var binding: EditBaseBinding

    val viewModel: AuthUserViewModel by activityViewModels()

    /**
     * When the last code was requested; the resend countdown runs from it.
     */
    var codeSentAt: Long = 0L

    var sendTime: Long by this::codeSentAt

    /**
     * The text last written back into the number field, so the watcher's own rewrite is skipped.
     */
    var formattedNumber: String? = null

    /**
     * The number the last code was sent to, without '+'.
     */
    var sentNumber: String? = null

    /**
     * The verification id of the last code sent; a typed code is checked against it.
     */
    var pendingNumber: String? = null

    /**
     * Numbers whose link was refused in this screen.
     */
    val failedPhoneNumbers = mutableSetOf<String>()

    var resendJob: Job? = null

    val callbacks = object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
        override fun onVerificationCompleted(credential: PhoneAuthCredential) {
            lifecycleScope.launch { VerificationCompletedCoroutine(this@AuthNumFragment, credential).run() }
        }

        override fun onVerificationFailed(exception: FirebaseException) {
            lifecycleScope.launch { VerificationFailedCoroutine(this@AuthNumFragment, exception).run() }
        }

        override fun onCodeSent(verificationId: String, token: PhoneAuthProvider.ForceResendingToken) {
            pendingNumber = verificationId
        }
    }

    fun authViewModel() = viewModel

    @JvmName("viewModelOf")
    fun getViewModel() = viewModel

    /**
     * A US number: ten digits (an optional leading 1 aside) with a known area code.
     */
    fun isValidNumber(number: String?): Boolean {
        val digits = FormatUtils.normalizeNumber(number)
        return digits.length == 10 && digits.substring(0, 3).toInt() in FormatUtils.validAreaCodes
    }

    fun isPhoneNumberValid() = isValidNumber(binding.edit1.text?.toString())

    /**
     * Hides the error tip and clears its text.
     */
    fun clearError() {
        binding.tvErrorTip.visibility = View.GONE
        binding.tvErrorTip.text = ""
    }

    /**
     * Links [credential] to [user] behind the loading dialog, then submits the number.
     */
    suspend fun linkPhoneNumber(user: FirebaseUser, credential: PhoneAuthCredential) {
        viewModel.sendAuthEvent(AuthUiEvent.ShowLoadingDialog)
        TriggerLinkActionCoroutine(this, user, credential, sentNumber ?: "").run()
    }

    /**
     * The code button's form of [linkPhoneNumber], run in this screen's scope.
     */
    fun linkCredential(user: FirebaseUser, credential: PhoneAuthCredential) {
        lifecycleScope.launch { linkPhoneNumber(user, credential) }
    }

    /**
     * Removes any phone number linked to [user] before, so a new one can take its place.
     */
    suspend fun unlinkPhoneNumber(user: FirebaseUser) {
        unlinkLegacyPhoneNumberIfNeeded(this, user)
    }

    /**
     * Back to an empty form after the linked number was deleted.
     */
    fun clearPhoneNumber() {
        resendJob?.cancel()
        formattedNumber = null
        sentNumber = null
        pendingNumber = null
        codeSentAt = 0L
        binding.edit1.setText("")
        binding.etVerifyCode.setText("")
        clearError()
        refreshUi()
    }

    fun refreshUi() {
        val linked = LinkedAuthManager.getLinkPhoneNumStatus() != LinkStatus.NONE
        binding.edit1.isEnabled = !linked
        binding.etVerifyCode.visibility = if (linked) View.GONE else View.VISIBLE
        binding.tvGetCode.visibility = if (linked) View.GONE else View.VISIBLE
        binding.tvWaitCode.visibility = View.GONE
        if (linked) {
            formattedNumber = LinkedAuthManager.linkedPhoneNumber
            binding.edit1.setText(formattedNumber)
            binding.text2.setText(R.string.auth_num_delete)
            binding.text2.isEnabled = true
        } else {
            binding.tvGetCode.isEnabled = isPhoneNumberValid()
            binding.text2.setText(R.string.auth_num_link)
            binding.text2.isEnabled = false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EditBaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivClose.setOnClick(MultiActionClickHandler(this, 0))
        binding.tvSkip.setOnClick(NavigationClickHandler(this, 0))
        binding.tvTermsOfUse.setOnClick(UiCallback(this, 3))
        binding.tvGetCode.setOnClick(VerifyActionHandler(this, 2))
        binding.text2.setOnClick(ScreenActionHandler(this, 1))
        binding.edit1.addTextChangedListener(PhoneNumberTextWatcher(this))
        binding.etVerifyCode.addTextChangedListener(AuthCodeWatcher(this))
        binding.tvSkip.visibility = if (arguments?.getBoolean("AUTH_SHOW_SKIP", false) == true) View.VISIBLE else View.GONE
        clearError()
        refreshUi()
        viewModel.isLoading.observe(viewLifecycleOwner) { InsetsAndVisibilityListener(this, 1)(it) }
    }

    companion object {
        /**
         * US style while typing: "201", "(201) 555", "(201) 555-0123"; at most ten digits.
         */
        @JvmStatic
        fun formatPhone(text: String): String {
            val digits = FormatUtils.extractDigits(text).take(10)
            return when {
                digits.length <= 3 -> digits
                digits.length <= 6 -> "(${digits.substring(0, 3)}) ${digits.substring(3)}"
                else -> "(${digits.substring(0, 3)}) ${digits.substring(3, 6)}-${digits.substring(6)}"
            }
        }

        /**
         * Unlinks the phone provider from [user] when it carries a phone number; a user without
         * one (or a refused unlink) is left as it is.
         */
        @JvmStatic
        suspend fun unlinkLegacyPhoneNumberIfNeeded(owner: AuthNumFragment, user: FirebaseUser?): Any? {
            if (user == null || user.phoneNumber.isNullOrBlank()) return null
            return runCatching { user.unlink(PhoneAuthProvider.PROVIDER_ID).await() }.getOrNull()
        }
    }
}
