/*
 * Hosts the home screen. onCreate starts background loads for call history, conversations,
 * voicemail, contacts and settings, then draws the window edge to edge and gives the tab views,
 * lifecycle and event streams to a HomeActivityController. After restoring or picking a tab, it
 * asks for any missing notification or microphone permission. When none is missing, it tries the
 * expiring-number purchase, expired-number renewal, credit discount and rating prompts in that
 * order, and tries each one only if no earlier one reported being shown. Notification extras that
 * arrive at create or through onNewIntent are routed to message, voicemail, OTP or support
 * handling, while ad results and message counts are written into HomeViewModel LiveData.
 */
package com.synerix.talk.now.android.ui.home

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.ads.AdResultListener
import app.ads.BannerLoader
import ads.TransitionCompat
import adunit.AdUnit
import analytics.Analytics
import app.ui.listeners.BaseActivity
import app.bean.MessageBean
import app.bean.VerifyNumberBean
import app.bean.VoicemailBean
import app.callhistory.CallHistoryStorage
import app.callhistory.MessageProviderImpl
import app.contact.ContactsAgent
import com.synerix.talk.now.android.R
import com.synerix.talk.now.android.ui.iap.CreditDiscountActivity
import com.synerix.talk.now.android.ui.iap.NumberExpiredIapActivity
import com.synerix.talk.now.android.ui.message.MessageActivity
import com.synerix.talk.now.android.ui.score.RatingActivity
import com.synerix.talk.now.android.ui.voicemail.VoicemailListActivity
import app.home.controller.BottomMarginLayoutListener
import app.home.controller.HomeActivityController
import app.home.controller.HomeHeightRunnable
import app.home.controller.HomeTab
import app.home.controller.HomeViewModel
import app.home.controller.HomeWindowListener
import app.databinding.DragActionBinding
import app.iap.ui.ExpiringNumberIapRouter
import kotlinx.coroutines.launch
import net.garrimex.init.GarriMexSupport
import app.format.PermissionChecker
import app.popup.FullScreenPopup
import app.popup.MessageCountListener
import app.prefs.AppPrefs
import app.iap.PurchaseAgent
import app.firebase.SupportMessage
import app.numbers.preload.UserSupportAgent
import app.user.UserInfoAgent
import app.user.UserSettingsAgent
import app.voicemail.VoicemailProvider
import verify2.VerifyAgent2
import view.setOnClick
import app.ui.listeners.ActionClickHandler
import app.ui.listeners.ActivityEventHandler
import app.ui.listeners.ViewClickHandler3

/**
 * BannerLoader receives this activity twice in its constructor, and the popup gets it as its
 * callback while resumed. Both interface callbacks below only write into viewModel.
 */
class HomeActivity : BaseActivity(), MessageCountListener,
    AdResultListener {

    /**
     * The viewModels() delegate scopes the ViewModel to this activity, so it survives
     * configuration changes; that is why onDestroy resets resultData.
     */
    val viewModel: HomeViewModel by viewModels()

    /**
     * Assigned in onCreate by DataBindingUtil.setContentView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DragActionBinding

    override fun onResult(unit: AdUnit, index: Int) {
        // Publishes the ad unit and its index as one Pair, for example (unit, 2), so observers see
        // both values in a single update.
        viewModel.resultData.value = unit to index
    }

    override fun onMessageCountChanged(count: Int) {
        // Any positive count gives true; zero or a negative count gives false.
        viewModel.permissionGranted.value = count > 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        UserSupportAgent.unreadCount
        // These loads start before any view exists, and none of their results are read directly in
        // this method.
        GarriMexSupport.fetchUnreadMessageCount()
        CallHistoryStorage.loadCallHistoryList()
        MessageProviderImpl.syncConversations()
        VoicemailProvider.initLoad()
        ContactsAgent.loadAppContactsAsync()
        UserSettingsAgent.fetchUserSettings()

        // --- enable drawing behind status & nav bars ---
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home)
        // Drops translucent status, lets the window paint its own bar backgrounds, lays content
        // out under the status bar with dark status icons and makes that bar transparent; the
        // insets listener on the root then handles the overlap.
        window.apply {
            // 激活edge-to-edge模式，绘制窗口到状态栏和导航栏后
            clearFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            statusBarColor = resources.getColor(android.R.color.transparent)
        }
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, HomeWindowListener(this))
        // Only the navigation bar gets an opaque colour (white); the status bar stays transparent.
        setNavigationBarColor2(ContextCompat.getColor(this, R.color.white))

        // --- controller init & wiring ---
        val controller = HomeActivityController(this,binding)

        // fifthText and fourthText call controller screens directly, while the other three get
        // handler objects built from the controller and an int argument.
        binding.fifthText.setOnClick { controller.showNumberScreen() }
        binding.firstText.setOnClick(ActivityEventHandler(controller, 1))
        binding.thirdText.setOnClick(ActionClickHandler(controller, 2))
        binding.fourthText.setOnClick { controller.showMessageScreen() }
        binding.secondText.setOnClick(ViewClickHandler3(controller, 2))

        // This listener is never removed, so it runs on every global layout pass of secondText's
        // view tree.
        binding.secondText.viewTreeObserver
            .addOnGlobalLayoutListener(
                BottomMarginLayoutListener(controller)
            )

        // --- restore the tab whose fragment survived recreation ---
        if (supportFragmentManager.findFragmentByTag("number") != null) {
            // Fragment tags are checked in a fixed order (number, call, history, message,
            // contact), and the first one the fragment manager still holds picks the tab. If none
            // is found, the number screen is opened fresh.
            controller.numberFragment.value
            controller.setSelectedTab(HomeTab.Number)
        } else if (supportFragmentManager.findFragmentByTag("call") != null) {
            controller.callFragment.value
            controller.setSelectedTab(HomeTab.Call)
        } else if (supportFragmentManager.findFragmentByTag("history") != null) {
            controller.historyFragment.value
            controller.setSelectedTab(HomeTab.History)
        } else if (supportFragmentManager.findFragmentByTag("message") != null) {
            controller.messageFragment.value
            controller.setSelectedTab(HomeTab.Message)
        } else if (supportFragmentManager.findFragmentByTag("contact") != null) {
            controller.contactFragment.value
            controller.setSelectedTab(HomeTab.Contact)
        } else {
            // 默认打开number页
            controller.showNumberScreen()
        }

        // Lifecycle brings an observer added now up to the current state, so the controller still
        // receives the creation event.
        lifecycle.addObserver(controller)

        // lifecycleScope is cancelled when the activity is destroyed, which stops
        // collectHomeEvents with it.
        lifecycleScope.launch {
            controller.collectHomeEvents()
        }

        controller.homeState.observe(this) { state ->
            controller.updateBottomMargin(state)
        }

        TransitionCompat.state.observe(this) { state ->
            controller.onTransitionStateChanged(state)
        }

        // --- system permissions / prompts handling ---
        val permissions = mutableSetOf<String>()
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices never
        // request it; the pending flags tell the controller which permissions were asked for.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !PermissionChecker.hasNotificationPermission(this)) {
            controller.pendingNotifCheck = true
            Analytics.logEvent(null, "sn_2_auth_notif_show")
            permissions.add(Manifest.permission.POST_NOTIFICATIONS)
        }
        if (!PermissionChecker.hasMicPermission(this)) {
            controller.pendingMicCheck = true
            Analytics.logEvent(null, "sn_2_auth_mic_show")
            permissions.add(Manifest.permission.RECORD_AUDIO)
        }
        // When anything is requested, none of the purchase, discount or rating prompts run during
        // this creation.
        if (permissions.isNotEmpty()) {
            controller.dialingFragment.value.launch(permissions.toTypedArray())
        } else {
            // 检测用户的所有到期的号码,转化成一个提示提醒用户充值,先充值一个到期的号码
            var canDisplay = UserInfoAgent.activeNumbers.value?.any {
                ExpiringNumberIapRouter.tryOpenExpiringIap(it, this, false)
            } ?: false
            if (!canDisplay) {
                val route = ExpiringNumberIapRouter.defaultMode
                val activeNumbers = UserInfoAgent.activeNumbers.value
                if (activeNumbers != null) {
                    val hasUnexpired = activeNumbers.any { !it.isExpired }
                    // Runs when no number is unexpired, or when fewer than 3 numbers are unexpired
                    // or restorable. For example, one live number plus one expired restorable
                    // number counts 2, so the block is entered and the expired restorable one is
                    // offered.
                    if (!hasUnexpired ||
                        activeNumbers.count { !it.isExpired || it.restore } < 3
                    ) {
                        val number = activeNumbers.firstOrNull {
                            it.restore && it.isExpired
                        }
                        if (number != null) {
                            val intent = Intent(
                                this@HomeActivity,
                                NumberExpiredIapActivity::class.java
                            )
                            intent.putExtra(
                                "product_id", PurchaseAgent.mapNumberToSubscriptionId(
                                    number
                                )
                            )
                            // Passes a deadline that is expiredWindowMillis after the current
                            // time.
                            intent.putExtra(
                                "expired_timestamp",
                                System.currentTimeMillis() + ExpiringNumberIapRouter.expiredWindowMillis
                            )
                            intent.putExtra("number", number.number)
                            // 产品以 ad_ 开头时为升级，否则为续订
                            val action =
                                if (number.productId != null && number.productId
                                        !!.startsWith("ad_")
                                ) "upgrade" else "renew"
                            intent.putExtra("iap_action", action)
                            startActivity(intent)
                            canDisplay = true
                        }
                    }
                }
            }
            if (!canDisplay) {
                // A credit of 49 without a subscription opens the discount screen, while 50 or an
                // active subscription skips it.
                if (UserInfoAgent.getCredit() < 50 && !UserInfoAgent.isSubscribed()) {
                    startActivity(Intent(this@HomeActivity, CreditDiscountActivity::class.java))
                    canDisplay = true
                }
            }
            if (!canDisplay) {
                // The counter and pending flag are reset before the rating screen starts, so the
                // same pending state triggers it only once; onNewIntent applies the same check.
                if (!AppPrefs.getBoolean2("is_rating_finish", false) &&
                    AppPrefs.getPrefs().getInt("receive_otp_code_times", 0) != 0 &&
                    AppPrefs.getBoolean2("pending_rate_4_buy_otp_num", false)
                ) {
                    AppPrefs.putInt(0, "receive_otp_code_times")
                    AppPrefs.putBoolean("pending_rate_4_buy_otp_num", false)
                    val intent = Intent(this@HomeActivity, RatingActivity::class.java)
                    startActivity(intent)
                }
            }
        }
        // --- stabilize bottom margin early ---
        binding.fourthText.post(HomeHeightRunnable(this))

        // Each conversation-removed event simulates a tap on thirdText, which runs its
        // ActionClickHandler.
        MessageProviderImpl.conversationRemovedEvents.observe(this) {
            binding.thirdText.performClick()
        }

        // Logs the active number count as a string, so zero is sent as "0".
        Analytics.logEvent(Bundle().apply {
            putString("num", UserInfoAgent.getActiveNumberCount().toString())
        }, "sn_0_number_check")

        // The popup's callback is attached only in onResume, not here.
        popup = FullScreenPopup(this)
        // savedInstanceState is null only on a fresh create, so recreation does not handle the
        // same notification extra a second time.
        if (savedInstanceState == null) {
            handleNotificationIntent(intent)
        }
        BannerLoader(this,this).loadBanners()
    }

    override fun onDestroy() {
        super.onDestroy()
        // resultData lives in the ViewModel, which can outlive this instance, so a recreated
        // activity starts with null instead of the old ad result.
        viewModel.resultData.value = null
        // The callback is detached before dismissing so that dismissal cannot call back into a
        // destroyed activity; the reference is then dropped.
        popup?.callback = null
        popup?.dismiss()
        popup = null
    }

    private var popup: FullScreenPopup? = null

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // 当 HomeActivity 被复用时系统调用,用户从通知或其他地方重新激活 app 时会走这里。
        val fromNotification = handleNotificationIntent(intent)
        if (!fromNotification) {
            viewModel.sendHomeEvent(HomeEvent.OtpCodeReceived)
            if (!AppPrefs.getBoolean2("is_rating_finish", false) &&
                AppPrefs.getPrefs().getInt("receive_otp_code_times", 0) != 0 &&
                AppPrefs.getBoolean2("pending_rate_4_buy_otp_num", false)
            ) {
                AppPrefs.putInt(0, "receive_otp_code_times")
                AppPrefs.putBoolean("pending_rate_4_buy_otp_num", false)
                val intent = Intent(this@HomeActivity, RatingActivity::class.java)
                startActivity(intent)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The popup's callback is set only between onResume and onPause.
        popup?.callback = null
    }

    override fun onResume() {
        super.onResume()
        popup?.callback = this
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Called on every focus gain, not just the first.
            popup?.showAtAnchor()
        }
    }

    override fun isAccountScreen(): Boolean {
        return true
    }

    override fun isHomeScreen(): Boolean {
        return true
    }

    private fun handleNotificationIntent(intent: Intent?): Boolean {
        // Returns true only when the extra was acted on. Unknown types, a missing OTP list, an
        // unknown activateId or an expired OTP number all return false.
        val serializable = intent?.getSerializableExtra("ntf_msg_data")
        if (serializable != null) {
            when (serializable) {
                is MessageBean -> {
                    // The message's to is this user's number and from is the peer's number.
                    val localNum = serializable.to
                    val peerNum =
                        serializable.from
                    MessageActivity.Launcher.openConversation(
                        this,
                        serializable.conversationId,
                        localNum,
                        peerNum
                    )
                    return true
                }

                is VoicemailBean -> {
                    VoicemailListActivity.Launcher.open(
                        this,
                        serializable.from,
                        serializable.number,
                        false
                    )
                    return true
                }

                is VerifyNumberBean -> {
                    //TODO 是否需要选中第一个未过期的otp (多个otp+单个otp)
                    val value = VerifyAgent2.otpNumbersState.value
                    if (value != null) {
                        val number = value.find { it.activateId == serializable.activateId }
                        if (number != null && !number.isExpired) {
                            // The "Otp Code" card type is selected before the event is sent, so
                            // handlers of OtpCodeReceived see the new selection.
                            UserInfoAgent.setSelectedCardType("Otp Code")
                            viewModel.sendHomeEvent(HomeEvent.OtpCodeReceived)
                            return true
                        }
                    }
                }

                is SupportMessage -> {
                    // Support messages only reset support state and open no screen.
                    UserSupportAgent.resetSupport()
                    return true
                }
            }
        }
        return false
    }
}
