/*
 * Drives the voicemail list, the voicemail settings and the greeting editor under Robolectric
 * against a test server seeded for each test. setUp clears the state that VoicemailProvider and
 * VoicemailSettingAgent keep between tests. signInOwning then writes the signed-in user's numbers,
 * voicemails and greetings into a copy of the server's data file and starts the server on it.
 * Tests act on views, then poll with waitUntil until the screen, the app database or the server
 * shows the result. openSettings resets the agents while keeping the database, so the restart
 * tests see only what was stored or cached.
 */
package com.synerix.talk.now.android.ui.voicemail

import android.Manifest
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.activity.ComponentActivity
import app.server.api.ServerApi
import app.bean.VoicemailBean
import app.user.ContactEvent
import app.user.UserInfoAgent
import app.user.UserSettingsAgent
import app.voicemail.VoicemailProvider
import app.voicemail.VoicemailSettingAgent
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.gson.JsonParser
import com.synerix.android.features.storage.AppDatabase
import com.synerix.talk.now.android.R
import com.synerix.talk.now.android.ui.home.HomeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
import testing.clickRowWith
import testing.texts
import app.databinding.SwipeRowBinding
import player.AppContextHolder
import androidx.media3.datasource.cache.Cache
import java.io.File
import java.time.Duration

/**
 * The voicemail screens against the stand-in server: a caller's voicemails are listed, played and
 * turned into text; a greeting is recorded, named, played back, saved and then listed in the
 * voicemail settings.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class VoicemailScreensTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val own = "12125550101"
    private val caller = "14155552671"
    /**
     * Null until signInOwning starts it; a test can stop it early and set it back to null, which
     * is why tearDown uses a safe call.
     */
    private var server: StandInServer? = null

    @Before
    fun setUp() {
        Screens.checkActivities()
        ContactEvent.numbersLoaded.value = false
        // VoicemailProvider and VoicemailSettingAgent are objects, so their lists, load and
        // loading flags and pending key are reset before each test.
        VoicemailProvider.voicemails.value = null
        VoicemailProvider.getLoadedRemoteVoicemails().clear()
        VoicemailProvider.initLoading = false
        VoicemailProvider.remoteLoading = false
        VoicemailProvider.pendingKey = null
        VoicemailSettingAgent.greetingBeans = arrayListOf()
        VoicemailSettingAgent.greetingListLoaded = false
        VoicemailSettingAgent.greetingListLoading = false
        VoicemailSettingAgent.liveDataByNumber.clear()
    }

    @After
    fun tearDown() {
        server?.stop()
        System.clearProperty(ServerApi.BASE_URL_PROPERTY)
        Agents.forgetDatabase()
    }

    /** Signs alice in and starts the server with her account seeded as [user] (numbers, voicemails). */
    private fun signInOwning(user: String) {
        val auth = FirebaseAuth.getInstance()
        auth.signInWithCredential(GoogleAuthProvider.getCredential("alice", null))
        // The server's data file is read, the user JSON is added under "local:" plus the signed-in
        // uid, and the result is written to a temporary file the server starts on; the data file
        // itself is left unchanged.
        val data = JsonParser.parseString(File("stubs/server/data.json").readText()).asJsonObject
        data.getAsJsonObject("users").add("local:" + auth.currentUser!!.uid, JsonParser.parseString(user))
        server = TestServer.start(File.createTempFile("data", ".json").apply { deleteOnExit(); writeText(data.toString()) })
        UserInfoAgent.pullMyActiveNumbers()
        // Waits until the numbers have loaded and own number is the selected one.
        waitUntil { ContactEvent.numbersLoaded.value && UserInfoAgent.getSelectedNumber() == own }
    }

    private fun waitUntil(done: () -> Boolean) {
        // Fails with this message if done does not turn true within 20 s.
        assertTrue("condition not reached", Screens.idleUntil(20_000, done))
    }

    private fun VoicemailListActivity.rowAt(position: Int): VoicemailListActivity.VoicemailAdapter.VoicemailViewHolder {
        // Measures and lays out the list at a fixed 1080×1920 so its view holders exist. Without
        // this layout pass findViewHolderForAdapterPosition returns null and the cast throws.
        binding.recyclerView.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        binding.recyclerView.layout(0, 0, 1080, 1920)
        return binding.recyclerView.findViewHolderForAdapterPosition(position)
            as VoicemailListActivity.VoicemailAdapter.VoicemailViewHolder
    }

    @Test
    fun callersVoicemailsAreListedPlayedAndTranscribed() {
        // Three voicemails, two of them from the caller; only the caller's two are expected in the
        // list.
        signInOwning(
            """{"numbers": [{"number": "$own", "days": 30, "voicemails": [
                {"from": "$caller", "seconds": 2, "minutesAgo": 30, "transcript": "call me back"},
                {"from": "19175550123", "seconds": 2, "minutesAgo": 20, "transcript": "other"},
                {"from": "$caller", "seconds": 3, "minutesAgo": 10, "transcript": "it is me again"}]}]}"""
        )
        val front = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        VoicemailListActivity.Launcher.open(front, caller, own, false)
        val screen = Robolectric.buildActivity(VoicemailListActivity::class.java, shadowOf(front).nextStartedActivity)
            .setup().get()

        // The caller's two voicemails, oldest first, with their recordings downloaded and read.
        waitUntil { screen.adapter.currentList.size == 2 && screen.adapter.currentList.all { it.bean.localPath != null } }
        val listed = screen.adapter.currentList.map { it.bean }
        // Durations are the seeded seconds in milliseconds, 2 s giving 2000 and 3 s giving 3000;
        // the one from 30 minutes ago comes before the one from 10 minutes ago.
        assertEquals(listOf(2000L, 3000L), listed.map { it.durationMs })
        assertTrue(listed.all { it.from == caller && it.isRead })

        val row = screen.rowAt(0)
        // The player's state is set by hand before the tap; the wait below is for the state it
        // reaches after playing.
        screen.player.playbackState = 1
        row.binding.ivVmPlay.performClick()
        waitUntil { screen.player.playbackState == 4 }
        // The tapped row becomes the current one, and its downloaded file is what the player
        // loaded.
        assertEquals(listed[0].id, screen.currentId)
        assertEquals(listed[0].localPath, screen.player.mCurrentAudio.getPath())
        // The recording went through the player's disk cache.
        assertTrue((AppContextHolder.instance.cache as Cache).keys.contains(listed[0].localPath))

        // Converting fills convertedText on the listed bean itself; it is then stored and shown in
        // the row.
        row.binding.tvVmConvert.performClick()
        waitUntil { listed[0].convertedText == "call me back" }
        val stored = runBlocking(Dispatchers.IO) { AppDatabase.getInstance().voicemailDao().getAll() }
        assertEquals("call me back", stored.single { it.id == listed[0].id }.convertedText)
        // rowAt lays the list out again, so the text is read from the row after it has been
        // rebound.
        assertEquals("call me back", screen.rowAt(0).binding.tvVmText.text.toString())
    }

    @Test
    fun aVoicemailReplacedByANewOneFromTheSameCallerIsReplacedOnTheScreen() {
        signInOwning("""{"numbers": [{"number": "$own", "days": 30, "voicemails": [{"from": "$caller", "seconds": 2, "minutesAgo": 30}]}]}""")
        val front = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        VoicemailListActivity.Launcher.open(front, caller, own, false)
        val screen = Robolectric.buildActivity(VoicemailListActivity::class.java, shadowOf(front).nextStartedActivity)
            .setup().get()
        waitUntil { screen.adapter.currentList.size == 1 }
        val old = screen.adapter.currentList.single().bean

        // The old one is hidden as a new one from the same caller arrives: still one voicemail.
        val all = VoicemailProvider.voicemails.value!!.toMutableList()
        old.isHidden = true
        // The new voicemail takes the next targetId and serverIndex, and its time is now, later
        // than the old one's.
        all += VoicemailBean("vm-new", (old.targetId ?: 0L) + 1, old.provider, own, caller, null, null,
            System.currentTimeMillis(), null, 4000L, false, old.serverIndex + 1, false, null)
        VoicemailProvider.voicemails.value = all

        // Only the new voicemail remains listed, because the hidden one drops out.
        Screens.idleUntil(5_000) { screen.adapter.currentList.map { it.bean.id } == listOf("vm-new") }
        assertEquals(listOf("vm-new"), screen.adapter.currentList.map { it.bean.id })
    }

    /**
     * Opens the voicemail settings as after a restart of the app: the agents forget what they
     * loaded; the stored greetings and the cached settings stay.
     */
    private fun openSettings(): VoicemailSettingActivity {
        // Only the in-memory agents are reset here; the database is not touched.
        VoicemailSettingAgent.greetingBeans = arrayListOf()
        VoicemailSettingAgent.greetingListLoaded = false
        VoicemailSettingAgent.liveDataByNumber.clear()
        UserSettingsAgent.userSettings = null
        UserSettingsAgent.isLoaded = false
        UserSettingsAgent.isFetching = false
        return Robolectric.buildActivity(VoicemailSettingActivity::class.java).setup().get()
    }

    /** The greeting rows shown, by name, and whether each is the chosen one. */
    private fun VoicemailSettingActivity.greetings() =
        adapter.currentList.filter { it.type == 1 }.associate { it.bean.label to it.bean.isActive }

    /**
     * Reads every stored greeting from the DAO on the IO dispatcher, blocking the test thread
     * until they are back.
     */
    private fun storedGreetings() = runBlocking(Dispatchers.IO) { AppDatabase.getInstance().greetingDao().getAll() }

    @Test
    fun greetingsTheServerHoldsShowInTheSettingsWithTheirAudio() {
        signInOwning("""{"numbers": [{"number": "$own", "days": 30, "greetings": [{"name": "Away", "seconds": 2, "select": true}]}]}""")
        val settings = openSettings()

        // The server's greeting is stored with a downloaded file, and that file holds more than 44
        // bytes.
        waitUntil { storedGreetings().singleOrNull()?.localPath != null }
        assertTrue(File(storedGreetings().single().localPath!!).length() > 44)
        // Default is shown alongside the server's greeting, and the seeded select flag makes Away
        // the active one.
        waitUntil { settings.greetings() == mapOf("Default" to false, "Away" to true) }
    }

    @Test
    fun aTapChoosesTheBuiltInGreetingAndTheChoiceStaysAfterARestart() {
        signInOwning("""{"numbers": [{"number": "$own", "days": 30, "greetings": [{"name": "Away", "seconds": 2, "select": true}]}]}""")
        val settings = openSettings()
        waitUntil { settings.greetings() == mapOf("Default" to false, "Away" to true) }

        // A tap on Default moves the choice on screen at once; tapping the subtitle then closes
        // the screen, and the restart below shows the choice was kept.
        settings.binding.rvGreeting.clickRowWith("Default")
        assertEquals(mapOf("Default" to true, "Away" to false), settings.greetings())
        settings.binding.subtitleText.performClick()
        waitUntil { settings.isFinishing }

        val restarted = openSettings()
        // Waits for both the settings and the greeting list to reload, so the choice shown comes
        // from them.
        waitUntil { UserSettingsAgent.isLoaded && VoicemailSettingAgent.greetingListLoaded && restarted.greetings().size == 2 }
        assertEquals(mapOf("Default" to true, "Away" to false), restarted.greetings())
    }

    @Test
    fun aDeletedGreetingStaysDeletedAfterARestart() {
        signInOwning("""{"numbers": [{"number": "$own", "days": 30, "greetings": [{"name": "Away", "seconds": 2}, {"name": "Lunch", "seconds": 2}]}]}""")
        // The first opening only loads and stores the greetings with their audio; the rows are
        // deleted on a second opening.
        openSettings()
        waitUntil { storedGreetings().size == 2 && storedGreetings().all { it.localPath != null } }
        // Once stored with their audio, the rows can be deleted.
        val settings = openSettings()
        waitUntil { settings.greetings().keys == setOf("Default", "Away", "Lunch") }

        val lunch = settings.adapter.currentList.indexOfFirst { it.bean.label == "Lunch" }
        // A type 1 view holder is created and bound to Lunch's position by hand, so its delete
        // icon can be clicked without a swipe.
        val row = settings.adapter.createViewHolder(settings.binding.rvGreeting, 1).also { settings.adapter.bindViewHolder(it, lunch) }
        (row.itemBinding as SwipeRowBinding).leftIcon.performClick()
        waitUntil { settings.greetings().keys == setOf("Default", "Away") }

        // A restart while the server cannot be reached: the cached settings stand in for its own.
        server!!.stop()
        server = null
        val restarted = openSettings()
        waitUntil { !UserSettingsAgent.isFetching && VoicemailSettingAgent.greetingListLoaded && restarted.greetings().isNotEmpty() }
        assertEquals(setOf("Default", "Away"), restarted.greetings().keys)
        // The deleted greeting is gone from the database too, not only from the screen.
        assertEquals(listOf("Away"), storedGreetings().map { it.name })
    }

    @Test
    fun recordedGreetingIsSavedAndShownInTheSettings() {
        signInOwning("""{"numbers": [{"number": "$own", "days": 30}]}""")
        // The settings are Home's start's to load.
        UserSettingsAgent.isLoaded = false
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        waitUntil { UserSettingsAgent.isLoaded }
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val screen = Robolectric.buildActivity(EditGreetingActivity::class.java).setup().get()
        // Done stays disabled until there is a recording.
        assertTrue(!screen.binding.tvDone.isEnabled)

        // Record, then stop; the take becomes the greeting's recording. The microphone under
        // Robolectric hands its (silent) samples over at once, so the take is cut at 10 s.
        screen.binding.captionText.performClick()
        assertTrue(screen.isActive)
        // The real sleep lets the recording thread run, and idleFor runs the main-looper work
        // queued before the stop tap.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        screen.binding.captionText.performClick()
        waitUntil { screen.greetingBean.filePath != null }
        assertTrue(File(screen.greetingBean.filePath!!).length() > 44)
        // The duration reads exactly 10 000 ms.
        assertEquals(10_000L, screen.greetingBean.duration)

        // Name it.
        screen.binding.footerText.performClick()
        // The rename dialog is the latest dialog shown; confirming it copies its text into the
        // footer.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_rename).setText("Office hours")
        dialog.findViewById<View>(R.id.tv_action_confirm).performClick()
        assertEquals("Office hours", screen.binding.footerText.text.toString())

        // Play it back.
        Thread.sleep(600)
        screen.player.playbackState = 1
        screen.binding.statusText.performClick()
        // Playback uses the file that was just recorded.
        assertEquals(screen.greetingBean.filePath, screen.player.mCurrentAudio.getPath())
        // Done is checked only after playback has ended and the screen no longer counts as
        // playing.
        waitUntil { screen.player.playbackState == 4 && !screen.isPlaying }

        assertTrue(screen.binding.tvDone.isEnabled)
        screen.binding.tvDone.performClick()
        waitUntil { screen.isFinishing }
        // The saved greeting is found on the server by its name and must pass isValid.
        val onServer = runBlocking { ServerApi.queryUserSettings(false) }!!.numberSettingList!!.single().greetingList!!
        assertTrue(onServer.single { it.name == "Office hours" }.isValid())

        val settings = Robolectric.buildActivity(VoicemailSettingActivity::class.java).setup().get()
        waitUntil { settings.adapter.currentList.any { it.bean.label == "Office hours" } }
        // The list lays out every row: the default greeting, the recorded one, and the row that adds one.
        waitUntil { settings.binding.rvGreeting.childCount == settings.adapter.itemCount }
        // The texts of every laid-out row are gathered, so the new greeting's name has to appear
        // in a rendered row, not only in the adapter's list.
        val shown = (0 until settings.binding.rvGreeting.childCount).flatMap { settings.binding.rvGreeting.getChildAt(it).texts() }
        assertTrue(shown.contains("Office hours"))
    }
}
