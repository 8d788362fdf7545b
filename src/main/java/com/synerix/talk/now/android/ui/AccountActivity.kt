/*
 * Sets up the account screen's click handlers and shows the Firebase user id. It passes each
 * LinkedAuthManager status to its listener and asks again for the three linked statuses on every
 * resume. Deleting the account removes the Firebase user under a loading dialog. On success it
 * signs out and hands over to DialogActionHandler; on failure it closes the dialog and shows a
 * network error toast.
 */
package com.synerix.talk.now.android.ui

import android.os.Bundle
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.ads2.UiActionLambda
import app.auth2.LinkedAuthManager
import app.databinding.DetailBaseBinding2
import app.login.UserManager
import app.ui.listeners.AccountUidCopyListener
import app.ui.listeners.BaseActivity
import app.ui.listeners.ButtonClickHandler
import app.ui.listeners.DialogActionHandler
import app.ui.listeners.ModalDialogFragment
import app.ui.listeners.NavigationActionHandler
import app.ui.listeners.ScreenActionListener
import app.ui.listeners.UiActionHandler
import app.ui.listeners.ViewActionHandler3
import app.ui.listeners.ViewClickHandler2
import com.google.firebase.auth.FirebaseAuth
import com.synerix.talk.now.android.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import view.setOnClick

/**
 * The account screen: the statement and the status of the three verification steps (phone number,
 * address, identification), each row opening that step, and account deletion.
 */
class AccountActivity : BaseActivity() {

    lateinit var binding: DetailBaseBinding2

    /**
     * The loading dialog while the account is being deleted.
     */
    var dialog: DialogFragment? = null

    var loadingDialog: DialogFragment? = null

    companion object {
        const val DEFAULT_MODE = 0
        const val DEFAULT_INT = 0
    }

    override fun isAccountScreen(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_account)
        setupEdgeToEdge(UiActionLambda(this, 1), binding)
        binding.ivBack.setOnClick(ButtonClickHandler(this, 0))
        binding.clPhoneNumber.setOnClick(ViewClickHandler2(this, 0))
        binding.clAddressInfo.setOnClick(UiActionHandler(this, 0))
        binding.clIdentification.setOnClick(NavigationActionHandler(this, 0))
        binding.tvDeleteAccount.setOnClick(ViewActionHandler3(this, 0))
        // With no signed-in user the uid is null, which leaves the text empty.
        binding.tvUid.text = FirebaseAuth.getInstance().currentUser?.uid
        binding.tvUid.setOnLongClickListener(AccountUidCopyListener(this))
        // Observed with this activity as owner, so updates arrive only while it is at least
        // started and stop once it is destroyed.
        LinkedAuthManager.statusLiveData.observe(this) { ScreenActionListener(this, 0)(it) }
    }

    override fun onResume() {
        super.onResume()
        // A step finished on the verification screen changes these statuses on the server.
        LinkedAuthManager.queryLinkedPhoneNum(true)
        LinkedAuthManager.queryLinkedAddressInfo(true)
        LinkedAuthManager.queryLinkedUserIdentity(true)
    }

    /**
     * Deletes the signed-in account, clears everything kept for it and returns to sign-in.
     */
    fun deleteAccount() {
        // Nothing happens when no user is signed in.
        val user = FirebaseAuth.getInstance().currentUser ?: return
        // lifecycleScope cancels the coroutine if the screen is destroyed first, so the steps
        // after await never run on a finished activity.
        lifecycleScope.launch {
            dialog = ModalDialogFragment.show(this@AccountActivity)
            // runCatching turns any failure of the delete task into false, including one that
            // requires a recent sign-in.
            val deleted = runCatching { user.delete().await() }.isSuccess
            if (deleted) {
                UserManager.signOut(true)
                DialogActionHandler(this@AccountActivity, 0)(null)
            } else {
                // dismissAllowingStateLoss avoids an exception if the activity state is already
                // saved when the delete returns.
                dialog?.dismissAllowingStateLoss()
                dialog = null
                Toast.makeText(this@AccountActivity, R.string.network_error, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
