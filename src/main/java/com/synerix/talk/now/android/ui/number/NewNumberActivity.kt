/*
 * Runs a number-acquisition flow inside one fragment container. The flow starts on a
 * PurposeSelectionFragment tagged "purpose", and the companion helper can replace it with a
 * ChooseNumberFragment that can be popped with back. On creation it pops any restored
 * "choose_number", "region_code" or "country_region" back-stack entries, so a recreated activity
 * returns to the purpose screen. It then starts a lifecycle coroutine and asks NumbersAgent to
 * pull the country list. The activity-level back callback leaves the flow for EmptyNumberActivity
 * or HomeActivity depending on number, subscription, credit and offer state.
 */
package com.synerix.talk.now.android.ui.number

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.synerix.talk.now.android.App
import com.synerix.talk.now.android.R
import com.synerix.talk.now.android.ui.EmptyNumberActivity
import com.synerix.talk.now.android.ui.home.HomeActivity
import app.ui.listeners.BaseActivity
import app.ui.listeners.ModalDialogFragment
import app.ui.listeners.TopInsetsMarginApplier
import app.databinding.FragmentHostBinding
import app.iap.PurchaseAgent
import kotlinx.coroutines.launch
import app.number.NewNumberViewModel
import app.numbers.preload.NumbersAgent
import app.history.RegionCode
import app.user.UserInfoAgent
import verify2.VerifyAgent2
import androidx.fragment.app.FragmentManager

class NewNumberActivity : BaseActivity() {

    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * Returns early if a "choose_number" fragment is already attached, so repeated taps cannot
         * stack duplicates. The region may be null and is passed as the "selected_region"
         * argument.
         */
        fun showChooseNumber(activity: NewNumberActivity, initialSelectedDefArea: RegionCode?) {
            val exists = activity.supportFragmentManager.findFragmentByTag("choose_number")
            if (exists != null) {
                return
            }
            val frag = ChooseNumberFragment()
            val args = Bundle()
            args.putSerializable("selected_region", initialSelectedDefArea)
            frag.arguments = args
            val fragmentManager = activity.supportFragmentManager
            val st = fragmentManager.beginTransaction()
            st.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out, R.anim.slide_down_in, R.anim.slide_down_out)
            st.replace(R.id.fragment_container, frag, "choose_number")
            // The back-stack name matches the tag, so a back press pops this screen and onCreate
            // can pop it by name.
            st.addToBackStack("choose_number")
            // Allows the commit even after state has been saved, accepting that the change may be
            // dropped on restore.
            st.commitAllowingStateLoss()
        }
    }

    val viewModel: NewNumberViewModel by viewModels()

    lateinit var binding: FragmentHostBinding

    var loadingDialog: ModalDialogFragment? = null

    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // A number counts as active if either UserInfoAgent or VerifyAgent2 reports one.
            var hasActiveNumber = UserInfoAgent.getActiveNumberCount() > 0
            if (!hasActiveNumber) {
                if (VerifyAgent2.hasActiveNumber()) {
                    hasActiveNumber = true
                }
            }
            val hasSub = PurchaseAgent.hasSubscriptionPurchase()
            val hasBalance = UserInfoAgent.hasEnoughCredit()
            val hasOffer = PurchaseAgent.hasIntroductoryOffer()
            // The empty screen is shown only when an introductory offer exists and the user has no
            // number, subscription or credit. For example, an available offer plus enough credit
            // still goes to Home.
            if (hasOffer && !hasActiveNumber && !hasSub && !hasBalance) {
                val intent = Intent(this@NewNumberActivity, EmptyNumberActivity::class.java)
                startActivity(intent)
            } else {
                val intent = Intent(this@NewNumberActivity, HomeActivity::class.java)
                val app = application as? App
                // The task is cleared only when the application is an App and it asks for it;
                // otherwise Home opens on top of the existing stack.
                if (app?.shouldClearTask() == true) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
                startActivity(intent)
            }
            // Both branches finish this activity, so back never returns into the flow.
            finish()
        }
    }

    fun chooseNumber(regionCode: RegionCode?) = showChooseNumber(this, regionCode)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_number)
        onBackPressedDispatcher.addCallback(backCallback)
        setupEdgeToEdge(TopInsetsMarginApplier(this, 3), binding)
        // Drop fragments restored from a previous instance so the flow starts over
        if (supportFragmentManager.findFragmentByTag("choose_number") != null) {
            supportFragmentManager.popBackStack("choose_number", FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        if (supportFragmentManager.findFragmentByTag("region_code") != null) {
            supportFragmentManager.popBackStack("region_code", FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        if (supportFragmentManager.findFragmentByTag("country_region") != null) {
            supportFragmentManager.popBackStack("country_region", FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        // The purpose screen is added only when none was restored, so recreation does not create a
        // second one. It is not put on the back stack.
        val numberUsageFragment = supportFragmentManager.findFragmentByTag("purpose")
        if (numberUsageFragment == null) {
            val fragmentManager = supportFragmentManager
            val st = fragmentManager.beginTransaction()
            st.replace(R.id.fragment_container, PurposeSelectionFragment(), "purpose")
            st.commitAllowingStateLoss()
        }
        lifecycleScope.launch { SetupLifecycleEventsCoroutine(this@NewNumberActivity).invokeSuspend() }
        NumbersAgent.pullNumberCountryList()
    }
}
