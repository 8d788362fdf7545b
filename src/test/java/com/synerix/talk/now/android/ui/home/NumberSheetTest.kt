package com.synerix.talk.now.android.ui.home

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.calls.history.HomeFragment
import app.calls.history.NumberBottomSheet
import app.iap.PurchaseAgent
import app.prefs.AppPrefs
import app.server.api.ServerApi
import app.user.ContactEvent
import app.user.LaunchAgent
import app.user.UserInfoAgent
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.gson.JsonParser
import com.synerix.android.features.storage.AppDatabase
import com.synerix.android.features.verify.SMSBuyParam
import com.synerix.talk.now.android.R
import com.synerix.talk.now.android.ui.LaunchActivity
import com.synerix.talk.now.android.ui.iap.ChangeNumIapActivity
import com.synerix.talk.now.android.ui.iap.GeneralIapActivity
import com.synerix.talk.now.android.ui.iap.NumberExpiredIapActivity
import java.io.File
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import server.StandInServer
import testing.Agents
import testing.Screens
import testing.TestServer
import testing.idleUntil
import testing.texts
import verify2.VerifyAgent
import verify2.VerifyAgent2

/**
 * The numbers sheet from the signed-in start: a paid number expiring in two days, one expired two
 * days ago, and two verification numbers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class NumberSheetTest {
    /**
     * Started fresh in each setUp and stopped in tearDown.
     */
    private lateinit var server: StandInServer
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Throws unless someone is signed in, so it is only usable after the sign-in in setUp.
     */
    private val uid get() = FirebaseAuth.getInstance().currentUser!!.uid

    @Before
    fun setUp() {
        Screens.checkActivities()
        // The agents outlive one test in this class loader.
        AppPrefs.prefs.edit().clear().commit()
        // Written after the clear above, which would otherwise wipe it.
        AppPrefs.putLong(1L, "iap_launch_guide_timestamp")
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
        // Both resets run before the sign-in, so nothing from an earlier test in this class loader
        // reaches the new session.
        Agents.forgetDatabase()
        forgetSession()
        // The uid this yields names the server user seeded below and the database rows the tests
        // query.
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("sheet-user", null))
        // The shared stub data is copied into memory and extended, so the file on disk is never
        // edited.
        val data = JsonParser.parseString(File("stubs/server/data.json").readText()).asJsonObject
        // The user key is "local:" plus the uid; "days" of 2 and -2 give one number two days from
        // expiry and one two days past it.
        data.getAsJsonObject("users").add("local:$uid", JsonParser.parseString(
            """{"credit": 100, "numbers": [{"number": "12125550101", "days": 2, "productId": "sub-us-ca-weekly-1"},
               {"number": "12125550102", "days": -2, "productId": "sub-us-ca-weekly-1"}]}"""
        ))
        // The seeded data goes to a temp file that is removed when the JVM exits.
        server = TestServer.start(File.createTempFile("data", ".json").apply { deleteOnExit(); writeText(data.toString()) })
        // Runs after the server is up; the later tests find these two purchases as 13025550161 and
        // 13025550162.
        runBlocking { repeat(2) { VerifyAgent.buyNumber(SMSBuyParam("tg", 187, 0)) } }
    }

    @After
    fun tearDown() {
        server.stop()
        // Cleared after the stop so no later test keeps this stopped server's address.
        System.clearProperty(ServerApi.BASE_URL_PROPERTY)
    }

    /** What a new process starts without: the agents' lists, their flags, the open database. */
    private fun forgetSession() {
        // These fields are set through reflection on the agent object itself.
        for (name in listOf("numberSyncing", "creditSyncing")) {
            UserInfoAgent::class.java.getDeclaredField(name).apply { isAccessible = true }.setBoolean(UserInfoAgent, false)
        }
        VerifyAgent2::class.java.getDeclaredField("isPullingOtp").apply { isAccessible = true }.setBoolean(VerifyAgent2, false)
        // Emptied lists and cleared loaded flags make start's waits depend on fresh values rather
        // than pass on ones left by an earlier start.
        UserInfoAgent.activeNumbers.value = emptyList()
        VerifyAgent2.otpNumbersState.value = emptyList()
        PurchaseAgent.refreshing = false
        ContactEvent.numbersLoaded.value = false
        ContactEvent.creditLoaded.value = false
        LaunchAgent.userInfoFlow.value = false
    }

    /** The launch as Android starts it, followed to Home once the verification numbers are in. */
    private fun start(otpNumbers: Int = 2): HomeActivity {
        // What the screens of an earlier start asked for is not this launch's.
        while (shadowOf(app).nextStartedActivity != null) continue
        // setup() runs the launch screen through create, start and resume.
        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        var home: Intent? = null
        // Polls for up to 30 seconds; the first intent the launch starts is taken as Home's.
        Screens.idleUntil(30_000) { home = shadowOf(app).nextStartedActivity; home != null }
        assertEquals(HomeActivity::class.java.name, home!!.component!!.className)
        // Home is only built once both verification numbers and the SMS services are loaded, so
        // the sheet can reach its four rows.
        idleUntil { VerifyAgent2.otpNumbersState.value.orEmpty().size == otpNumbers && VerifyAgent2.smsServices.isNotEmpty() }
        UserInfoAgent.setSelectedCardType("Call Text")
        // idleUntil { true } drains the work queued while Home was built before it is returned.
        return Robolectric.buildActivity(HomeActivity::class.java, home).setup().get().also { idleUntil { true } }
    }

    /**
     * otpNumbers is the count of verification numbers the next start should wait for; after a
     * deletion it is 1.
     */
    private fun restart(otpNumbers: Int = 2): HomeActivity {
        Agents.forgetDatabase()
        forgetSession()
        return start(otpNumbers)
    }

    private fun HomeActivity.openSheet(): NumberBottomSheet {
        val number = supportFragmentManager.findFragmentByTag("number") as HomeFragment
        // Tapping the menu icon adds the sheet to the fragment's parent manager under the tag
        // "numbers".
        number.binding.ivMenu.performClick()
        // The nullable cast yields null while the sheet is absent. The wait needs exactly four
        // rows, the two paid and two verification numbers from setUp.
        idleUntil { (number.parentFragmentManager.findFragmentByTag("numbers") as NumberBottomSheet?)?.adapter?.itemCount == 4 }
        return number.parentFragmentManager.findFragmentByTag("numbers") as NumberBottomSheet
    }

    /** The sheet's row of [number], laid out in the sheet's list. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> NumberBottomSheet.row(number: String): T {
        val list = binding.recyclerView
        // indexOfFirst gives -1 when no row carries the number, and no holder is found then.
        val position = adapter.currentList.indexOfFirst { it.number?.number == number }
        list.scrollToPosition(position)
        // A RecyclerView creates holders only when laid out, so it is measured and laid out at a
        // fixed 1080 by 1920 before the lookup.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // The cast is unchecked; asking for the wrong holder type fails only where the result is
        // used.
        return list.findViewHolderForAdapterPosition(position) as T
    }

    /** Home's number cards, each bound as the card list binds it. */
    private fun HomeActivity.cards(): List<HomeFragment.CardAdapter.CardViewHolder> {
        val list = (supportFragmentManager.findFragmentByTag("number") as HomeFragment).binding.cardStackView
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Each card is created and bound outside the list, so every position is returned whether
        // or not the card stack shows it.
        return (0 until adapter.itemCount).map { position ->
            (adapter.createViewHolder(list, adapter.getItemViewType(position)) as HomeFragment.CardAdapter.CardViewHolder)
                .also { adapter.bindViewHolder(it, position) }
        }
    }

    private fun confirm() {
        // Clicks OK on the most recently shown dialog, so it must follow the action that opened
        // the dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_ok).performClick()
    }

    /**
     * Null when the verification list lacks the number.
     */
    private fun otpNumber(number: String) = VerifyAgent2.otpNumbersState.value.orEmpty().find { it.number == number }

    /**
     * Renames the paid number and expects the new name on a Home card, in the stored row, and
     * again after a restart.
     */
    @Test
    fun aRenamedNumberKeepsItsNameOnHomesCardAndAfterARestart() {
        val home = start()
        home.openSheet().row<NumberBottomSheet.NumberAdapter.NumberViewHolder>("12125550101").binding.ivNumberEdit.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_rename).setText("Work")
        dialog.findViewById<View>(R.id.tv_ok).performClick()
        idleUntil { home.cards().any { it.binding.errorText.text.toString() == "Work" } }
        assertTrue(home.cards().any { it.binding.errorText.text.toString() == "Work" })
        // The stored row is read on the IO dispatcher because Room refuses queries on the main
        // thread.
        idleUntil { runBlocking(Dispatchers.IO) { AppDatabase.getInstance().numberDao().getNumbersByUser(uid).any { it.tag1 == "Work" } } }

        val again = restart()
        // restart dropped the in-memory lists, so this name has been loaded again.
        assertEquals("Work", UserInfoAgent.activeNumbers.value!!.single { it.number == "12125550101" }.tag1)
        assertTrue(again.cards().any { it.binding.errorText.text.toString() == "Work" })
    }

    @Test
    fun aDeletedExpiredNumberStaysGoneAfterARestart() {
        // Deletes the expired number from its sheet row.
        start().openSheet().row<NumberBottomSheet.NumberAdapter.NumberViewHolder>("12125550102").binding.ivExpiredNumberDelete.performClick()
        // Checked without waiting: the active list drops the number before the click returns.
        assertFalse(UserInfoAgent.activeNumbers.value!!.any { it.number == "12125550102" })
        idleUntil { runBlocking(Dispatchers.IO) { AppDatabase.getInstance().numberDao().getNumbersByUser(uid).single { it.number == "12125550102" }.isActive } }

        restart()
        // After the restart only the unexpired number comes back.
        assertEquals(listOf("12125550101"), UserInfoAgent.activeNumbers.value!!.map { it.number })
    }

    @Test
    fun aCancelledVerificationNumberIsRefundedByTheServer() {
        val sheet = start().openSheet()
        // One of the two verification numbers bought in setUp.
        val row = sheet.row<NumberBottomSheet.NumberAdapter.CodeViewHolder>("13025550161")
        // The row names the service the number was bought for.
        assertEquals("Telegram", row.binding.actionText.text.toString())
        row.binding.tvNumberCancel.performClick()
        // The cancel asks for confirmation in a dialog.
        confirm()
        idleUntil { otpNumber("13025550161")?.isExpired() == true }
        // The server's credit, starting from the 100 seeded in setUp, is read directly, not from
        // the agent.
        assertEquals(90, runBlocking { ServerApi.queryAccountCredit(false) }!!.credit)
    }

    @Test
    fun anExchangedVerificationNumberIsReplacedByANewOne() {
        start().openSheet().row<NumberBottomSheet.NumberAdapter.CodeViewHolder>("13025550161").binding.ivNumberExchange.performClick()
        // The exchange asks for confirmation in a dialog.
        confirm()
        idleUntil { otpNumber("13025550163") != null }
        // The new number replaces the exchanged 13025550161, and 13025550162 is untouched.
        assertEquals(setOf("13025550163", "13025550162"), VerifyAgent2.otpNumbersState.value!!.map { it.number }.toSet())
    }

    @Test
    fun aDeletedVerificationNumberStaysGoneAfterARestart() {
        val sheet = start().openSheet()
        // The id is read before the delete, since otpNumber returns null afterwards.
        val id = otpNumber("13025550162")!!.activateId
        sheet.row<NumberBottomSheet.NumberAdapter.CodeViewHolder>("13025550162").binding.tvNumberDelete.performClick()
        idleUntil { otpNumber("13025550162") == null }
        assertEquals(listOf("13025550161"), VerifyAgent2.otpNumbersState.value!!.map { it.number })
        // The stored row stays in place and is marked deleted.
        idleUntil { runBlocking(Dispatchers.IO) { AppDatabase.getInstance().verifyNumberDao().getVerifyNumber(id)!!.isDeleted } }

        // Only one verification number is expected to load after the restart.
        restart(otpNumbers = 1)
        assertEquals(listOf("13025550161"), VerifyAgent2.otpNumbersState.value!!.map { it.number })
    }

    @Test
    fun aNumberRowOpensTheChangeNumberOfferWhichLeavesTheNumberUnpaid() {
        val home = start()
        // The switch icon starts the change-number offer for this row's number.
        home.openSheet().row<NumberBottomSheet.NumberAdapter.NumberViewHolder>("12125550101").binding.ivNumberSwitch.performClick()
        val offer = shadowOf(home).nextStartedActivity
        assertEquals(ChangeNumIapActivity::class.java.name, offer.component!!.className)
        assertEquals("12125550101", offer.getStringExtra("number"))

        // The offer is opened and given one second of main-looper time without buying anything.
        Robolectric.buildActivity(ChangeNumIapActivity::class.java, offer).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The server still lists the number as unexpired.
        val listed = runBlocking { ServerApi.queryMyAllNumbers(false) }!!.list!!.single { it.number == "12125550101" }
        assertFalse(listed.isExpired())
    }

    @Test
    fun theExpiringPaidNumbersLinkOpensTheGeneralOffer() {
        val home = start()
        // The expiring-tips link on this row starts the general offer.
        home.openSheet().row<NumberBottomSheet.NumberAdapter.NumberViewHolder>("12125550101").binding.tvExpiringTips.performClick()
        assertEquals(GeneralIapActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun anExpiredNumbersCardShowsRestoreWhichOpensTheExpiredOffer() {
        val home = start()
        // The one card showing the restore label belongs to the expired number, whose last four
        // digits its hint carries.
        val card = home.cards().single { it.itemView.texts().contains(home.getString(R.string.restore)) }
        assertTrue(card.binding.hintText.text.contains("0102"))
        card.binding.tvExpiringTips.performClick()
        assertEquals(NumberExpiredIapActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }
}
