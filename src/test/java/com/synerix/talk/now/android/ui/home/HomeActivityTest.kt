/*
 * These Robolectric tests open HomeActivity for a user set up on a local TestServer and check what
 * its tabs, sheets and prompts show and start. openHome signs in through FirebaseAuth, buys a
 * subscription, a number and credit through ServerApi, and pulls them into UserInfoAgent. It then
 * lets ActivityRouter pick the home screen and builds HomeActivity from that intent. Tests click
 * the bottom tab views and look up fragments by tag ("number", "call", "history", "message",
 * "contact") to read their adapters and bindings, then check the intents Home pops. State shared
 * between tests (UserInfoAgent flags, the database, the server and its base-URL property) is reset
 * in setUp and tearDown. idleUntil polls because server answers arrive off the main looper.
 */
package com.synerix.talk.now.android.ui.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.DialogFragment
import app.bean.CallHistoryEntity
import app.bean.ContactEntity
import app.bean.MessageBean
import app.call.CallManager
import app.call.OngoingCall
import app.callhistory.CallHistoryStorage
import app.calls.history.ContactListFragment
import app.calls.history.SettingFragment
import app.contact.ContactsAgent
import com.synerix.android.features.model.TNContactNumber
import com.synerix.talk.now.android.ui.CallHistoryDetailActivity
import com.synerix.talk.now.android.ui.HelpCenterActivity
import com.synerix.talk.now.android.ui.contact.ContactDetailActivity
import com.synerix.talk.now.android.ui.contact.SearchContactActivity
import com.synerix.talk.now.android.ui.message.MessageActivity
import app.calls.history.DialerFragment
import app.calls.history.HistoryFragment
import app.calls.history.HomeFragment
import app.calls.history.MessageFragment
import app.calls.history.NumberBottomSheet
import app.calls.history.TransactionSheet
import app.prefs.AppPrefs
import app.server.api.ServerApi
import app.user.UserInfoAgent
import app.user.UserSettingsAgent
import app.voicemail.VoicemailProvider
import com.google.gson.JsonParser
import com.synerix.android.features.storage.AppDatabase
import kotlinx.coroutines.Dispatchers
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.synerix.talk.now.android.ui.score.RatingActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import com.synerix.talk.now.android.ui.AccountActivity
import com.synerix.talk.now.android.ui.login.LoginActivity
import android.view.View
import java.io.File
import java.time.Duration
import java.util.UUID
import android.graphics.Bitmap
import android.net.Uri
import java.net.HttpURLConnection
import java.net.URL
import router.ActivityRouter
import testing.Screens
import testing.Agents
import testing.TestServer
import testing.holderAt
import testing.clickRowWith

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class HomeActivityTest {
    /**
     * A var because the voicemail history test replaces it with a server started on its own data.
     * JUnit builds a new instance for each test, so each test starts its own server.
     */
    private var server = TestServer.start()

    @Before
    fun setUp() {
        Screens.checkActivities()
        // The agent outlives a test in this class loader: a pull of an earlier test may still hold its flags.
        for (name in listOf("numberSyncing", "creditSyncing")) {
            // setBoolean with the UserInfoAgent object as receiver writes that object's private
            // field by reflection.
            UserInfoAgent::class.java.getDeclaredField(name).apply { isAccessible = true }.setBoolean(UserInfoAgent, false)
        }
    }

    @After
    fun tearDown() {
        // Stops this test's server and clears the base-URL system property, so the next test's
        // server starts from a clean property.
        server.stop()
        System.clearProperty(ServerApi.BASE_URL_PROPERTY)
        Agents.forgetDatabase()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Unlike waitUntil in the call tests, this gives up silently after 10 s of real time; a
     * condition not reached then shows up as a failing assertion after the call.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(20)
        }
    }

    /** A user owning one number and 100 credits on the stand-in server, routed home as the app routes. */
    private fun openHome(grantPermissions: Boolean): HomeActivity {
        // Only the permission test passes false, so that Home has to request them itself.
        if (grantPermissions) {
            shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
        }
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("alice", null))
        runBlocking {
            // The order matters for the result: a weekly subscription receipt, then the US number
            // 12125550101 on provider "tn", then a 100-credit pack. This leaves one number and 100
            // credits.
            ServerApi.checkIapReceipt("sub-us-ca-weekly-1", "order-1", "token-1")
            ServerApi.submitRequestDefault("US", "12125550101", "tn")
            ServerApi.checkIapReceipt("credit-100", "order-2", "token-2")
        }
        UserInfoAgent.pullMyActiveNumbers()
        UserInfoAgent.pullRemoteCredit()
        // The pulls finish asynchronously, so the test waits until both values arrive before
        // routing.
        idleUntil { UserInfoAgent.getActiveNumberCount() == 1 && UserInfoAgent.credit.value == 100 }

        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The test asserts that the router, given this signed-in user with a number, starts
        // HomeActivity.
        ActivityRouter.route(from)
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, intent.component!!.className)
        // The idle after setup runs the work Home posted while it started.
        return Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get().also { idle() }
    }

    /** Calls placed on this install before Home starts; the list an earlier test loaded is forgotten. */
    private fun storeCalls(vararg calls: CallHistoryEntity) {
        // Forgets the database and nulls the cached history list, so Home reads only the calls
        // inserted here.
        Agents.forgetDatabase()
        CallHistoryStorage.callHistory.value = null
        runBlocking(Dispatchers.IO) { AppDatabase.getInstance().callHistoryDao().insert(*calls) }
    }

    /**
     * Sheets and dialogs are DialogFragments and are skipped, so only the visible tab screen
     * counts.
     */
    private fun HomeActivity.shownTabs() =
        supportFragmentManager.fragments.filter { it.isVisible && it !is DialogFragment }.map { it.javaClass }

    @Test
    fun eachBottomTabShowsItsScreen() {
        val home = openHome(grantPermissions = true)
        assertEquals(listOf(HomeFragment::class.java), home.shownTabs())
        val number = home.supportFragmentManager.findFragmentByTag("number") as HomeFragment
        // The title counts the user's one active number.
        assertEquals("Cards (1)", number.binding.tvTitle.text.toString())

        // Visits every tab, ending on the home tab. Each click must leave exactly its screen
        // visible and its tab selected.
        val tabs = listOf(
            home.binding.firstText to DialerFragment::class.java,
            home.binding.thirdText to HistoryFragment::class.java,
            home.binding.fourthText to MessageFragment::class.java,
            home.binding.secondText to ContactListFragment::class.java,
            home.binding.fifthText to HomeFragment::class.java
        )
        for ((tab, screen) in tabs) {
            tab.performClick()
            idle()
            assertEquals(listOf(screen), home.shownTabs())
            assertTrue(tab.isSelected)
        }
    }

    @Test
    fun menuOpensTheNumbersSheetWithTheUsersNumber() {
        val home = openHome(grantPermissions = true)
        val number = home.supportFragmentManager.findFragmentByTag("number") as HomeFragment

        number.binding.ivMenu.performClick()
        idle()

        // The sheet is added to the home fragment's parent manager under the tag "numbers".
        val sheet = number.parentFragmentManager.findFragmentByTag("numbers") as NumberBottomSheet
        idleUntil { sheet.adapter.currentList.isNotEmpty() }
        // Only the number bought in openHome is listed.
        assertEquals(listOf("12125550101"), sheet.adapter.currentList.map { it.number?.number })

        // The sheet lays the row out, and its edit icon opens the rename dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The row view holder exists only after the 100 ms frame above lays the list out.
        val row = sheet.binding.recyclerView.findViewHolderForAdapterPosition(0) as NumberBottomSheet.NumberAdapter.NumberViewHolder
        row.binding.ivNumberEdit.performClick()
        val rename = ShadowDialog.getLatestDialog()
        // The rename dialog is recognised by its et_rename field.
        assertTrue(rename.isShowing && rename.findViewById<View>(com.synerix.talk.now.android.R.id.et_rename) != null)
    }

    @Test
    fun expenseOpensTheCreditHistoryFromTheServer() {
        val home = openHome(grantPermissions = true)
        val number = home.supportFragmentManager.findFragmentByTag("number") as HomeFragment

        number.binding.flExpense.performClick()
        idle()

        // The credit history sheet opens under the tag "expense".
        val sheet = number.parentFragmentManager.findFragmentByTag("expense") as TransactionSheet
        idleUntil { sheet.items.isNotEmpty() }
        // The first entry is the 100-credit pack bought in openHome.
        assertEquals(100, sheet.items.first().credit)
        // The row names the entry: the credit pack is a purchase.
        val row = sheet.adapter.createViewHolder(android.widget.FrameLayout(home), 0) as TransactionSheet.ItemHolder
        sheet.adapter.bindViewHolder(row, 0)
        assertEquals(home.getString(com.synerix.talk.now.android.R.string.expense_consumer), row.binding.labelThird.text.toString())
        // The purchase and the trailing row; the server sent no further page.
        assertEquals(2, sheet.adapter.itemCount)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // After a frame, the RecyclerView's own row 0 is an item holder as well.
        assertTrue(sheet.binding.recyclerView.findViewHolderForAdapterPosition(0) is TransactionSheet.ItemHolder)
    }

    @Test
    fun dialerTabShowsItsFifteenKeysAndTypesWithThem() {
        val home = openHome(grantPermissions = true)
        home.binding.firstText.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val dialer = home.supportFragmentManager.findFragmentByTag("call") as DialerFragment

        val keys = dialer.binding.resultList
        // All 15 keys are laid out with a size greater than zero.
        assertEquals(15, keys.childCount)
        assertTrue((0 until 15).all { keys.getChildAt(it).width > 0 && keys.getChildAt(it).height > 0 })
        keys.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        keys.findViewHolderForAdapterPosition(10)!!.itemView.performClick()
        // Clicking the keys at adapter positions 1 and 10 must leave "+120" as the dialled digits.
        assertEquals("+120", dialer.getDialDigits())
    }

    @Test
    fun missingPermissionsAreAskedForInsteadOfThePendingRatingPrompt() {
        // putInt takes the value first and the key second.
        AppPrefs.putInt(1, "receive_otp_code_times")
        AppPrefs.putBoolean("pending_rate_4_buy_otp_num", true)

        val home = openHome(grantPermissions = false)

        // Permissions were not granted, so Home's latest request includes the microphone.
        val asked = shadowOf(home).lastRequestedPermission.requestedPermissions.toList()
        assertTrue(asked.contains(Manifest.permission.RECORD_AUDIO))
        // The permission request itself is the only screen started; no rating prompt follows it.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(home).nextStartedActivity.action)
        assertNull(shadowOf(home).nextStartedActivity)
        // The pending flag stays set, so the rating prompt is kept for later.
        assertTrue(AppPrefs.getBoolean2("pending_rate_4_buy_otp_num", false))
    }

    @Test
    fun withPermissionsTheRatingPromptOpensOnce() {
        AppPrefs.putInt(1, "receive_otp_code_times")
        AppPrefs.putBoolean("pending_rate_4_buy_otp_num", true)

        val home = openHome(grantPermissions = true)

        // With the permissions granted, the rating prompt opens at once and its flag is cleared,
        // so it does not open again.
        assertEquals(RatingActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        assertFalse(AppPrefs.getBoolean2("pending_rate_4_buy_otp_num", false))
    }

    @Test
    fun aMessageNotificationOpensItsConversationOnceAndNotAgainWhenHomeIsRestored() {
        val home = openHome(grantPermissions = true)
        // A copy of Home's own intent with the tapped message attached under ntf_msg_data.
        val tapped = Intent(home.intent).putExtra("ntf_msg_data",
            MessageBean(from = "14155550199", to = "12125550101", conversationId = "conv-1"))
        val controller = Robolectric.buildActivity(HomeActivity::class.java, tapped).setup()
        idle()
        // The conversation opens on the first start.
        assertEquals(MessageActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity.component!!.className)

        // A turned screen brings Home back from its saved state, with the same intent.
        controller.recreate()
        idle()
        assertNull(shadowOf(controller.get()).nextStartedActivity)
    }

    @Test
    fun historyListsTheStoredCallsNewestFirstThenAnEndedCallAndInfoOpensTheCallDetail() {
        val now = System.currentTimeMillis()
        // c2 (30 s ago) is newer than c1 (60 s ago). c3 was received on 13105550100, not on the
        // selected number.
        storeCalls(
            CallHistoryEntity(callId = "c1", callerNumber = "12125550199", calleeNumber = "12125550101",
                callTimestamp = now - 60_000, startTimestamp = now - 60_000, endTimestamp = now, callType = "inbound"),
            CallHistoryEntity(callId = "c2", callerNumber = "12125550177", calleeNumber = "12125550101",
                callTimestamp = now - 30_000, startTimestamp = now - 30_000, endTimestamp = now, callType = "inbound"),
            // A call of another own number stays out of this number's history.
            CallHistoryEntity(callId = "c3", callerNumber = "12125550199", calleeNumber = "13105550100",
                callTimestamp = now, callType = "inbound")
        )
        val home = openHome(grantPermissions = true)

        home.binding.thirdText.performClick()
        idle()
        val history = home.supportFragmentManager.findFragmentByTag("history") as HistoryFragment
        fun callers() = history.adapter.currentList.mapNotNull { it.history?.callerNumber }
        idleUntil { callers().isNotEmpty() }
        // Newest first: c2's caller before c1's; c3 is absent.
        assertEquals(listOf("12125550177", "12125550199"), callers())
        val row = history.binding.itemList.holderAt<HistoryFragment.HistoryAdapter.ItemHolder>(0)
        // The first row's label marks the call as inbound.
        assertEquals(home.getString(com.synerix.talk.now.android.R.string.text_call_inbound), row.binding.textTwo.text.toString())

        row.binding.ivHistoryInfo.performClick()
        val detail = shadowOf(home).nextStartedActivity
        assertEquals(CallHistoryDetailActivity::class.java.name, detail.component!!.className)
        // For an inbound call the remote number in the extra is the caller.
        assertEquals("12125550177", detail.getStringExtra("remote_num"))

        // A call that ends goes on top of the list.
        CallManager.onCallStateChanged(OngoingCall(UUID.randomUUID(), callerNumber = "12125550155", calleeNumber = "12125550101",
            startTimestamp = now, endTimestamp = now + 1000, callType = "inbound", provider = "tn"))
        idleUntil { callers().size == 3 }
        assertEquals(listOf("12125550155", "12125550177", "12125550199"), callers())
    }

    @Test
    @Config(qualifiers = "h1200dp")
    fun dialersCallKeyOnAnEmptyInputRefillsTheLastCallsNumber() {
        val now = System.currentTimeMillis()
        // c2 is the latest call. It is inbound, so the number refilled is its caller 13105550188,
        // with a plus sign, rather than c1's callee.
        storeCalls(
            CallHistoryEntity(callId = "c1", callerNumber = "12125550101", calleeNumber = "14155552671",
                callTimestamp = now - 60_000, callType = "outbound"),
            CallHistoryEntity(callId = "c2", callerNumber = "13105550188", calleeNumber = "12125550101",
                callTimestamp = now, callType = "inbound")
        )
        val home = openHome(grantPermissions = true)
        home.binding.firstText.performClick()
        idle()
        val dialer = home.supportFragmentManager.findFragmentByTag("call") as DialerFragment
        // A frame lays the keypad out (a screen tall enough to give it room).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Without the adapter and the loaded history, the call key would have nothing to refill.
        idleUntil { dialer.binding.resultList.adapter != null && CallHistoryStorage.callHistory.value != null }
        val keys = dialer.binding.resultList.adapter as DialerFragment.ContactsAdapter
        // The first item of view type 1 is the key this test presses as the call key.
        dialer.binding.resultList.holderAt<DialerFragment.DialPadViewHolder>(keys.items.indexOfFirst { it.viewType == 1 })
            .itemView.performClick()
        assertEquals("+13105550188", dialer.getDialDigits())
    }

    @Test
    fun historyListsTheServersConversationsAndVoicemails() {
        // What an earlier test loaded is forgotten, so the lists are Home's start's own.
        Agents.forgetDatabase()
        Agents.forgetMessages()
        VoicemailProvider.voicemails.value = null
        VoicemailProvider.getLoadedRemoteVoicemails().clear()
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("alice", null))
        // Copies the server's data file, adds a user under "local:" plus the signed-in uid, and
        // gives that user a number, one voicemail and one message. The server then restarts on the
        // copy.
        val data = JsonParser.parseString(File("stubs/server/data.json").readText()).asJsonObject
        data.getAsJsonObject("users").add("local:" + FirebaseAuth.getInstance().currentUser!!.uid, JsonParser.parseString(
            """{"numbers": [{"number": "12125550101", "days": 30, "voicemails": [{"from": "14155552671"}]}],
                "messages": [{"from": "14155550199", "to": "12125550101", "text": "hello"}]}"""))
        server.stop()
        // The copy is written to a temp file deleted on exit, so the shared data file is left
        // unchanged.
        server = TestServer.start(File.createTempFile("data", ".json").apply { deleteOnExit(); writeText(data.toString()) })
        UserInfoAgent.pullMyActiveNumbers()
        // Home is built directly after the pull, without openHome, so only this test's data is
        // loaded.
        idleUntil { UserInfoAgent.getSelectedNumber() == "12125550101" }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

        home.binding.thirdText.performClick()
        idle()
        val history = home.supportFragmentManager.findFragmentByTag("history") as HistoryFragment
        // Picks the shown history rows of one type, "message" or "voicemail".
        fun shown(type: String) = history.adapter.currentList.mapNotNull { it.history }.filter { it.type == type }
        history.binding.tvHistoryTabMessage.performClick()
        idleUntil { shown("message").isNotEmpty() }
        assertEquals(listOf("hello"), shown("message").map { it.message })
        history.binding.tvHistoryTabVoicemail.performClick()
        idleUntil { shown("voicemail").isNotEmpty() }
        assertEquals(listOf("14155552671"), shown("voicemail").map { it.callerNumber })
    }

    @Test
    fun voicemailOffPromptShowsOnlyOnTheVoicemailTabWithVoicemailOff() {
        val home = openHome(grantPermissions = true)
        home.binding.thirdText.performClick()
        idle()
        val history = home.supportFragmentManager.findFragmentByTag("history") as HistoryFragment
        // The call tab, shown first, never shows the voicemail-off prompt.
        assertFalse(history.binding.tvGoSettings.isShown)

        // Turns voicemail off on the server for the number, with both flags false.
        runBlocking { ServerApi.updateVoicemailSetting("12125550101", false, false) }
        // Clearing isLoaded first means the wait below ends on the new settings, not on an earlier
        // load.
        UserSettingsAgent.isLoaded = false
        UserSettingsAgent.fetchUserSettings()
        idleUntil { UserSettingsAgent.isLoaded }
        // The voicemail tab waits for the voicemails the agent loads.
        VoicemailProvider.initLoad()
        history.binding.tvHistoryTabVoicemail.performClick()
        // The prompt shows only after the voicemails load, so the test waits for it.
        idleUntil { history.binding.tvGoSettings.isShown }
        assertTrue(history.binding.tvGoSettings.isShown)
        history.binding.tvHistoryTabCall.performClick()
        // Going back to the call tab hides the prompt again.
        assertFalse(history.binding.tvGoSettings.isShown)
    }

    @Test
    fun historyMenuOpensTheSettingsSheetWhoseRowsLeadOn() {
        val home = openHome(grantPermissions = true)
        val sheet = openSettingsSheet(home)
        sheet.binding.clHelpCenter.performClick()
        idle()
        assertEquals(HelpCenterActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    /**
     * The settings sheet opens from the history tab's menu and is found under the tag
     * "SettingFragment".
     */
    private fun openSettingsSheet(home: HomeActivity): SettingFragment {
        home.binding.thirdText.performClick()
        idle()
        (home.supportFragmentManager.findFragmentByTag("history") as HistoryFragment).binding.ivMenu.performClick()
        idle()
        return home.supportFragmentManager.findFragmentByTag("SettingFragment") as SettingFragment
    }

    @Test
    fun signOutInTheSettingsSheetOpensSignInWithTheUserCleared() {
        val home = openHome(grantPermissions = true)
        openSettingsSheet(home).binding.tvSignOut.performClick()
        idle()

        // Signing out opens sign-in and clears the Firebase user, the active numbers and the
        // loaded settings.
        assertEquals(LoginActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertEquals(emptyList<Any>(), UserInfoAgent.activeNumbers.value)
        assertNull(UserSettingsAgent.userSettingsLiveData.value)
    }

    @Test
    fun deletingTheAccountWithTheSettingsSheetOpenBeneathReturnsToSignIn() {
        val home = openHome(grantPermissions = true)
        openSettingsSheet(home).binding.clAccount.performClick()
        idle()
        // Builds the account screen from the intent Home started, with the settings sheet still
        // open under it.
        val account = Robolectric.buildActivity(AccountActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()

        account.binding.tvDeleteAccount.performClick()
        // Confirms the deletion in the dialog through its tv_delete button.
        ShadowDialog.getLatestDialog().findViewById<View>(com.synerix.talk.now.android.R.id.tv_delete).performClick()
        // Deletion finishes asynchronously; peeking leaves the intent queued for the assert below.
        idleUntil { shadowOf(account).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(account).nextStartedActivity.component!!.className)
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    /** Home's message tab with a US recipient typed in. */
    private fun messageTabTo(home: HomeActivity, recipient: String): MessageFragment {
        home.binding.fourthText.performClick()
        idle()
        val message = home.supportFragmentManager.findFragmentByTag("message") as MessageFragment
        message.binding.countryPicker.setCountryForNameCode("US")
        message.binding.toEditText.setText(recipient)
        return message
    }

    @Test
    fun messageTabSendsToTheTypedRecipientAndOpensTheConversation() {
        val home = openHome(grantPermissions = true)
        val message = messageTabTo(home, "2125550100")
        message.binding.firstInput.setText("hi")

        message.binding.btnSendMessage.performClick()
        // The conversation screen starts only after the send completes, so the test waits for it.
        idleUntil { shadowOf(home).peekNextStartedActivity() != null }
        val conversation = shadowOf(home).nextStartedActivity
        assertEquals(MessageActivity::class.java.name, conversation.component!!.className)
        // The input is emptied once the message is sent.
        assertEquals("", message.binding.firstInput.text.toString())
    }

    @Test
    fun aContactPickedOnTheMessageTabSetsItsFullNumber() {
        val home = openHome(grantPermissions = true)
        val message = messageTabTo(home, "")
        // Replaces the app contacts after the tab is open; the picker lists whatever the agent
        // holds.
        ContactsAgent.appContacts.value = listOf(
            ContactEntity(id = 8, name = "Dora", numbers = mutableListOf(TNContactNumber("442079460000")), contactType = "app")
        )
        message.binding.btnContact.performClick()
        idleUntil { (message.binding.rvContact.adapter as MessageFragment.ContactAdapter).currentList.any { it.contact?.name == "Dora" } }

        message.binding.rvContact.clickRowWith("Dora")
        // The picker takes the contact's whole stored number, with no US prefix added.
        assertEquals("442079460000", message.binding.countryPicker.fullNumber)
    }

    @Test
    fun messageTabUploadsAPickedImageAndSendsItsServerFile() {
        val home = openHome(grantPermissions = true)
        val message = messageTabTo(home, "2125550100")
        val picture = File(home.cacheDir, "picked.png")
        // An 8 x 8 PNG in the cache directory serves as the picked image.
        picture.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }

        // Setting the pending image is what starts the upload and the send.
        message.viewModel2.pendingImageUri.value = Uri.fromFile(picture)
        // Asks the server for the first conversation, then for its first image message's URL. The
        // result is null until every step has data.
        fun sentUrl() = runBlocking { ServerApi.queryConversationList(false) }?.list?.firstOrNull()?.conversationId?.let { id ->
            runBlocking { ServerApi.queryMessageList(id, null, null, false) }?.data?.list?.firstOrNull { it.contentType == "image" }?.url
        }
        idleUntil { sentUrl() != null }
        // The other side loads the image from the server's file, not from this device's uri.
        val url = sentUrl()!!
        // The URL goes into the failure message, so a wrong URL shows in the test output.
        assertTrue(url, url.startsWith("http") && url.contains("/files/"))
        // The file behind the URL is fetched and must not be empty.
        assertTrue((URL(url).openConnection() as HttpURLConnection).inputStream.use { it.readBytes() }.isNotEmpty())
    }

    @Test
    fun messageTabWithoutRecipientShowsTheErrorAndSendsNothing() {
        val home = openHome(grantPermissions = true)
        home.binding.fourthText.performClick()
        idle()
        val message = home.supportFragmentManager.findFragmentByTag("message") as MessageFragment
        message.binding.firstInput.setText("hi")

        // The recipient field is still empty here.
        message.binding.btnSendMessage.performClick()
        idle()
        assertNull(shadowOf(home).nextStartedActivity)
        // No screen opens; an alert dialog reports the missing recipient.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing)
    }

    @Test
    fun contactTabListsAppContactsAndSearchAndRowsLeadOn() {
        val home = openHome(grantPermissions = true)
        home.binding.secondText.performClick()
        idle()
        val contacts = home.supportFragmentManager.findFragmentByTag("contact") as ContactListFragment
        // Waits for the agent's own load first, so it cannot overwrite the list set next.
        idleUntil { ContactsAgent.appContacts.value != null }
        ContactsAgent.appContacts.value = listOf(
            ContactEntity(id = 7, name = "Bob", numbers = mutableListOf(TNContactNumber("12125550123")), contactType = "app")
        )
        idleUntil { contacts.adapter.currentList.isNotEmpty() }
        assertEquals(listOf("Bob"), contacts.adapter.currentList.map { it.contact?.name })

        contacts.binding.tvSearch.performClick()
        // The search view opens SearchContactActivity.
        assertEquals(SearchContactActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        val row = contacts.binding.itemList.holderAt<ContactListFragment.ContactAdapter.ContactViewHolder>(0)
        assertEquals("Bob", row.binding.actionText.text.toString())
        row.binding.clContactContent.performClick()
        val detail = shadowOf(home).nextStartedActivity
        assertEquals(ContactDetailActivity::class.java.name, detail.component!!.className)
        // The contact detail gets the id as a long extra, 7 from the entity above.
        assertEquals(7L, detail.getLongExtra("contact_id", 0))
    }
}
