/*
 * Checks the app's database under Robolectric. Entities written through each DAO read back equal,
 * updates stick, and deleting a conversation and hiding its messages leaves neither readable. A
 * second test writes a version 4 database file by hand, then opens it through
 * AppDatabase.getInstance. It expects the old calls to survive with isRead set, and the greeting
 * table to be present and empty. setUp simply calls tearDown, so Agents.forgetDatabase runs both
 * before and after each test.
 */
package com.synerix.android.features.storage

import android.database.sqlite.SQLiteDatabase
import app.bean.CallHistoryEntity
import app.bean.MessageBean
import app.bean.NumberLookupResult
import app.bean.VoicemailBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.Agents

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    @Before
    fun setUp() = tearDown()

    @After
    fun tearDown() {
        Agents.forgetDatabase()
    }

    @Test
    fun callsMessagesAndVoicemailsAreStoredAndReadBack() = runBlocking(Dispatchers.IO) {
        // The test body runs on Dispatchers.IO rather than on the test thread.
        val db = AppDatabase.getInstance()

        val call = CallHistoryEntity(
            callId = "c1", callerNumber = "+15550100", calleeNumber = "+15550199", callTimestamp = 1000,
            startTimestamp = 1000, endTimestamp = 1000, callType = "inbound", provider = "meldarex",
            customHeaders = mapOf("X-spam" to "spam"),
        )
        call.isRead = false
        // insert returns the new row ids. The first is copied into call.id so that the equality
        // check below compares against the stored row, id included.
        call.id = db.callHistoryDao().insert(call)[0].toInt()
        val storedCall = db.callHistoryDao().getAll().single()
        // Equality covers every field, including the customHeaders map, so the map has to be
        // stored and read back intact.
        assertEquals(call, storedCall)
        storedCall.isRead = true
        db.callHistoryDao().update(storedCall)
        assertTrue(db.callHistoryDao().getAll().single().isRead)

        val conversation = NumberLookupResult(conversationId = "conv1", from = "15550199", to = "15550100", spam = 1)
        val message = MessageBean(from = "15550199", to = "15550100", text = "hi", conversationId = "conv1", messageIndex = 3)
        db.messageDao().insertMessages(message)
        // updateLastMessage puts the message onto the conversation, which is why the stored
        // conversation's content and uuid come from the message.
        conversation.updateLastMessage(message)
        db.conversationDao().insert(conversation)
        val storedConversation = db.conversationDao().getConversation("15550199", "15550100")!!
        assertEquals("hi", storedConversation.content)
        assertEquals(message.uuid, storedConversation.uuid)
        assertEquals(1, storedConversation.spam)
        assertEquals(listOf("conv1"), db.conversationDao().getConversations().map { it.conversationId })
        // getMessageByUuid is passed the conversation id here and returns the message. After
        // hideConversation it returns null.
        assertEquals(message, db.messageDao().getMessageByUuid("conv1"))
        db.conversationDao().deleteById("conv1")
        db.messageDao().hideConversation("conv1")
        assertNull(db.conversationDao().getConversation("15550199", "15550100"))
        assertNull(db.messageDao().getMessageByUuid("conv1"))

        val voicemail = VoicemailBean(
            "v1", 7L, "meldarex", "15550199", "15550100", "https://record", null, 2000L, 9000L, 4000L,
            isRead = false, serverIndex = 5, hide = false, convertedText = null,
        )
        db.voicemailDao().insert(voicemail)
        voicemail.isRead = true
        voicemail.localPath = "/files/v1.mp3"
        // isRead and localPath are changed on the inserted object. getAll returning a list equal
        // to it shows that update wrote both fields.
        db.voicemailDao().update(voicemail)
        assertEquals(listOf(voicemail), db.voicemailDao().getAll())
    }

    @Test
    fun aVersion4DatabaseIsMigratedAndKeepsItsCalls() = runBlocking(Dispatchers.IO) {
        val file = RuntimeEnvironment.getApplication().getDatabasePath("app_database")
        file.parentFile!!.mkdirs()
        // The old schema is created with raw SQL in the same app_database file, and its version is
        // set to 4. AppDatabase therefore has to open a version 4 file.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            old.execSQL("CREATE TABLE IF NOT EXISTS `Contact` (`contact_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contact_name` TEXT, `first_name` TEXT, `last_name` TEXT, `contact_numbers` TEXT NOT NULL, `contact_photo` TEXT, `created_timestamp` INTEGER NOT NULL, `last_modified_timestamp` INTEGER NOT NULL, `contact_type` TEXT NOT NULL)")
            old.execSQL("CREATE TABLE IF NOT EXISTS `CallHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `call_id` TEXT, `caller_number` TEXT, `caller_name` TEXT, `callee_number` TEXT, `callee_name` TEXT, `call_timestamp` INTEGER NOT NULL, `start_timestamp` INTEGER NOT NULL, `end_timestamp` INTEGER NOT NULL, `call_type` TEXT, `provider` TEXT, `custom_headers` TEXT)")
            old.execSQL("CREATE TABLE IF NOT EXISTS `Message` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `from` TEXT NOT NULL, `to` TEXT NOT NULL, `content` TEXT, `url` TEXT, `content_type` TEXT NOT NULL, `conversation_id` TEXT NOT NULL, `duration` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `message_index` INTEGER NOT NULL, `direction` TEXT, `user_id` TEXT, `status` TEXT, `reason` TEXT, `provider` TEXT, `create_timestamp` INTEGER NOT NULL, `errorCode` INTEGER NOT NULL, `errorMsg` TEXT, `suggestionMsg` TEXT, `suggestionSrc` TEXT, `removed` INTEGER NOT NULL, `pushed` INTEGER NOT NULL)")
            old.execSQL("CREATE TABLE IF NOT EXISTS `Conversation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `conversation_id` TEXT NOT NULL, `from` TEXT NOT NULL, `to` TEXT NOT NULL, `content` TEXT, `content_type` TEXT, `uuid` TEXT, `crate_timestamp` INTEGER NOT NULL, `spam` INTEGER NOT NULL, `provider` TEXT, `is_read` INTEGER NOT NULL)")
            old.execSQL("CREATE TABLE IF NOT EXISTS `delete_conversation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `conversationId` TEXT NOT NULL, `toNumber` TEXT NOT NULL, `myNumber` TEXT NOT NULL, `deleteTime` INTEGER NOT NULL)")
            // The old CallHistory table has no is_read column, so reading this call back as read
            // shows that the upgrade gives old calls isRead true.
            old.execSQL("INSERT INTO CallHistory (call_id, caller_number, call_timestamp, start_timestamp, end_timestamp, call_type) VALUES ('c0', '15550100', 1, 1, 2, 'outbound')")
            old.version = 4
        }

        val calls = AppDatabase.getInstance().callHistoryDao().getAll()

        assertEquals(listOf("c0"), calls.map { it.callId })
        assertTrue(calls.single().isRead)
        // No greeting table exists in the version 4 schema, so a successful empty query shows the
        // upgrade created it.
        assertFalse(AppDatabase.getInstance().greetingDao().getAll().any())
    }
}
