/*
 * Runs the app's start path under Robolectric against a TestServer and follows which screen each
 * step starts. It covers a signed-out launch, a Google sign-in through LoginActivity and then
 * LaunchActivity, the hand-off from EmptyNumberActivity, and a failed sign-in. setUp signs out and
 * clears preferences, sync flags and shared flows, so each test starts from a fresh user.
 * startServer seeds the account that a given token signs in, and signInAndLaunch drives that
 * sign-in and returns the screen reached after the launch, with nextScreen pumping the main looper
 * until a start is recorded. Other tests read the server's private user map for the push token,
 * and watch Realtime Database paths for the online marker and a delivered message.
 */
package com.synerix.talk.now.android.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialResponse
import app.iap.PurchaseAgent
import app.login.signInWithGoogle
import app.contacts.TNNumber
import app.prefs.AppPrefs
import app.user.ContactEvent
import app.user.LaunchAgent
import app.user.UserInfoAgent
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.gson.JsonParser
import com.synerix.talk.now.android.R
import com.synerix.talk.now.android.ui.home.HomeActivity
import com.synerix.talk.now.android.ui.login.LoginActivity
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.StandInServer
import testing.Agents
import testing.Screens
import testing.TestServer
import app.firebase.FirebaseSessionState
import app.server.api.ServerApi
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.synerix.android.features.storage.AppDatabase
import kotlinx.coroutines.Dispatchers
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await

/**
 * The start as Android runs it (App, then LaunchActivity) against the stand-in server: where a
 * launch goes, and where a sign-in on the sign-in screen leads.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchRoutingTest {
    /**
     * Nullable because the empty-number test starts no server; tearDown stops it only when one is
     * set.
     */
    private var server: StandInServer? = null
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Screens.checkActivities()
        // The agents and the preferences they cache outlive one test in this class loader.
        FirebaseAuth.getInstance().signOut()
        // commit() rather than apply(), so the clear is written to disk before the test goes on.
        AppPrefs.prefs.edit().clear().commit()
        for (name in listOf("numberSyncing", "creditSyncing")) {
            UserInfoAgent::class.java.getDeclaredField(name).apply { isAccessible = true }.setBoolean(UserInfoAgent, false)
        }
        UserInfoAgent.activeNumbers.value = emptyList()
        PurchaseAgent.refreshing = false
        // Both loaded flags and the launch flow go back to false, so waits in this test are not
        // satisfied by a value from an earlier one.
        ContactEvent.numbersLoaded.value = false
        ContactEvent.creditLoaded.value = false
        LaunchAgent.userInfoFlow.value = false
    }

    @After
    fun tearDown() {
        server?.stop()
    }

    /** The stand-in server with [numbers] owned by the local account a Google ID token [account] signs in. */
    private fun startServer(account: String, numbers: List<String>) {
        // Signs in only to learn the uid this account maps to, then signs out, so the app's own
        // sign-in later is the one that counts.
        val auth = FirebaseAuth.getInstance()
        auth.signInWithCredential(GoogleAuthProvider.getCredential(account, null))
        val key = "local:" + auth.currentUser!!.uid
        auth.signOut()
        val data = JsonParser.parseString(File("stubs/server/data.json").readText()).asJsonObject
        data.getAsJsonObject("users").add(key, JsonParser.parseString(
            """{"numbers": [${numbers.joinToString { "{\"number\": \"$it\", \"days\": 30}" }}]}"""
        ))
        val file = File.createTempFile("data", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        server = TestServer.start(file)
    }

    /** Runs the main looper (its clock a little ahead of the wall clock) until a screen is started. */
    private fun nextScreen(): Intent {
        // Allows 30 seconds of wall time. Each turn moves the looper clock 20 ms but sleeps only
        // 10 ms, so the looper clock drifts ahead.
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            // nextStartedActivity removes the start it returns, so successive calls yield the
            // screens in the order they were started.
            shadowOf(app).nextStartedActivity?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        throw AssertionError("no screen was started")
    }

    /** Signs [account] in on the sign-in screen and follows the app to the screen after the launch. */
    private fun signInAndLaunch(account: String): String {
        // A returning install: the first-launch offer is not in the way.
        AppPrefs.putLong(1L, "iap_launch_guide_timestamp")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val response = GetCredentialResponse(
            GoogleIdTokenCredential.Builder().setId("$account@mail.example").setIdToken(account).build()
        )
        // The ID token is the account name, the same string startServer signed in with, so the
        // seeded user is the one signed in here.
        runBlocking { signInWithGoogle(response, login.loginState) }

        val launch = nextScreen()
        assertEquals(LaunchActivity::class.java.name, launch.component!!.className)
        // LoginActivity must finish itself when it hands off to LaunchActivity.
        assertTrue(login.isFinishing)
        // The recorded intent is replayed into a real LaunchActivity, and the second nextScreen
        // returns whatever that launch starts.
        Robolectric.buildActivity(LaunchActivity::class.java, launch).setup()
        return nextScreen().component!!.className
    }

    @Test
    fun aSignedOutStartShowsTheSignInScreenAndChecksTheVersion() {
        server = TestServer.start()
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()

        // With no signed-in user, the launch goes straight to LoginActivity and finishes itself.
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(launch.isFinishing)
        // The version check asks the stand-in's version service and keeps the version it names.
        val versions = app.getSharedPreferences("sp_app_version_control", Context.MODE_PRIVATE)
        // Polls the preference with plain sleeps for up to 10 seconds; the assert then expects the
        // version "1.20.0" reported by the server.
        val deadline = System.currentTimeMillis() + 10_000
        while (versions.getString("key_online_version", null) == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        assertEquals("1.20.0", versions.getString("key_online_version", null))
    }

    @Test
    fun signingInWithoutANumberLeadsToTheEmptyNumberScreen() {
        startServer("no-number-yet", emptyList())
        assertEquals(EmptyNumberActivity::class.java.name, signInAndLaunch("no-number-yet"))
    }

    @Test
    fun signingInWithANumberLeadsHome() {
        startServer("has-a-number", listOf("12125550101"))
        assertEquals(HomeActivity::class.java.name, signInAndLaunch("has-a-number"))
        // The only seeded number becomes the selected one.
        assertEquals("12125550101", UserInfoAgent.getSelectedNumber())
    }

    @Test
    fun theSignedInStartHandsTheServerThePushToken() {
        startServer("has-a-token", listOf("12125550101"))
        signInAndLaunch("has-a-token")
        // The token the app's messaging instance reports; the server's copy must come to equal it.
        val token = runBlocking { FirebaseMessaging.getInstance().token.await() }
        val deadline = System.currentTimeMillis() + 10_000
        // The server's user may not be there yet, so a missing record keeps the loop waiting until
        // the field matches or 10 seconds pass.
        while (serverUser()?.let { field(it, "fcmToken") } != token && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals(token, field(serverUser()!!, "fcmToken"))
    }

    /** The stand-in's record of the signed-in user. */
    private fun serverUser(): Any? =
        (field(server!!, "users") as Map<*, *>)["local:" + FirebaseAuth.getInstance().currentUser!!.uid]

    private fun field(owner: Any, name: String): Any? =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)

    @Test
    fun aMessageNotedUnderTheUsersRealtimePathReachesTheConversation() {
        Agents.forgetMessages()
        Agents.forgetDatabase()
        // The session state is static: an earlier test's start set its user in this class loader.
        FirebaseSessionState.userId = null
        startServer("has-a-chat", listOf("12125550101"))
        signInAndLaunch("has-a-chat")
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        // The start marked this install's session online under the user's messaging path.
        var active: Any? = null
        // The path includes this install's unique device id, so the listener sees only this
        // install's session.
        FirebaseDatabase.getInstance().getReference("messaging/$uid/connection/${AppPrefs.getUniqueDeviceId()}/active")
            .addValueEventListener(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) { active = snapshot.value }
                override fun onCancelled(error: DatabaseError) {}
            })
        Screens.idleUntil { active == true }
        assertEquals(true, active)

        // A message reaches the server, and the backend notes it where the app listens.
        runBlocking { ServerApi.requestNumTestMsg("12125550101", "tn", false) }
        val conversationId = runBlocking { ServerApi.queryConversationList(false) }!!.list!!.single().conversationId!!
        // The event holds the type, id, conversation, direction and index but no text, so the
        // stored text asserted below must come from the server.
        FirebaseDatabase.getInstance().getReference("messaging/$uid/msg")
            .setValue(mapOf("type" to "chating", "id" to "m1", "convId" to conversationId, "direction" to "in", "index" to 0))
        // Runs on Dispatchers.IO so the query stays off the test's main thread.
        fun stored() = runBlocking(Dispatchers.IO) { AppDatabase.getInstance().messageDao().getMessages(conversationId) }.map { it.text }
        Screens.idleUntil { stored().isNotEmpty() }
        assertEquals(listOf("Test message to 12125550101"), stored())
        // Empties the database so this message does not reach later tests.
        Agents.forgetDatabase()
    }

    @Test
    fun theEmptyNumberScreenGoesHomeOnceTheUserHasANumber() {
        // activeNumbers is empty from setUp, so the screen starts nothing on its own.
        Robolectric.buildActivity(EmptyNumberActivity::class.java).setup()
        assertNull(shadowOf(app).nextStartedActivity)

        // An unexpired number: its expiry is one day (86,400,000 ms) after now.
        UserInfoAgent.activeNumbers.value = listOf(
            TNNumber(number = "12125550101", country = "US", expiredTimestamp = System.currentTimeMillis() + 86_400_000L)
        )

        // Setting activeNumbers is enough for the open screen to start HomeActivity, with no
        // looper idling in between.
        assertEquals(HomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun aFailedSignInStaysOnTheSignInScreenWithItsMessage() {
        server = TestServer.start()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // A credential whose type is not a Google ID token, which the sign-in cannot use.
        val response = GetCredentialResponse(CustomCredential("com.example.OTHER_CREDENTIAL", Bundle()))

        runBlocking { signInWithGoogle(response, login.loginState) }
        // Runs the work posted to the main thread so the toast exists before it is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(app.getString(R.string.sign_in_failed), ShadowToast.getTextOfLatestToast())
        assertFalse(login.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
        // No Firebase user is left signed in after the failure.
        assertNull(FirebaseAuth.getInstance().currentUser)
    }
}
