/*
 * Declares the schema of a five-table SQLite store and checks a stored database against it. f
 * builds an open callback: its a method runs the CREATE statements. Its b method rebuilds each
 * table's expected columns and indices and compares them with what J0.c_2.a reads from the open
 * database, stopping at the first mismatch. The callback and config values then go to config.c.a,
 * whose result f returns. d empties all five tables between paired calls, then checkpoints the log
 * and may vacuum. The DAO getters each hand out one lazily built instance, constructed with this
 * database.
 */
package com.synerix.talk.now.android.storage

import H0.g_2
import H0.n_2
import H0.q_2

import android.content.Context

import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap

import dao.CallHistoryDao
import dao.CallHistoryDao_Impl
import dao.ContactDao
import dao.ContactDao_Impl
import dao.ConversationDao
import dao.ConversationDao_Impl
import dao.DeleteConversationDao
import dao.DeleteConversationDao_Impl
import dao.MessageDao
import dao.MessageDao_Impl

/**
 * The same five tables appear in the CREATE statements in a, the checks in b, the name list in e
 * and the deletes in d; any table change has to be made in all four places to keep them in step.
 */
class AppDatabase_Impl : AppDatabase() {
  // DAO instances, created lazily under the database lock by the getters below.
  @Volatile @JvmField var _callHistoryDao: CallHistoryDao_Impl? = null

  @Volatile @JvmField var _contactDao: ContactDao_Impl? = null

  @Volatile @JvmField var _conversationDao: ConversationDao_Impl? = null

  @Volatile @JvmField var _deleteConversationDao: DeleteConversationDao_Impl? = null

  @Volatile @JvmField var _messageDao: MessageDao_Impl? = null

  /**
   * Returns the helper made by config.c.a; the anonymous callback defined here is only handed
   * over, so when its a and b methods run is up to that callee.
   */
  override fun f(config: g_2): L0.c_2 {
    val _openCallback: q_2 = q_2(config, object : q_2.a_2() {
      // Every statement uses IF NOT EXISTS, so running this against a file that already holds some
      // of these tables leaves them as they are instead of failing. Each table's columns, types
      // and NOT NULL flags here must match the expected entries built in b, or b reports a
      // mismatch.
      public override fun a(db: M0.c_2) {
        db.t("CREATE TABLE IF NOT EXISTS `Contact` (`contact_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contact_name` TEXT, `first_name` TEXT, `last_name` TEXT, `contact_numbers` TEXT NOT NULL, `contact_photo` TEXT, `created_timestamp` INTEGER NOT NULL, `last_modified_timestamp` INTEGER NOT NULL, `contact_type` TEXT NOT NULL)")
        db.t("CREATE TABLE IF NOT EXISTS `CallHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `call_id` TEXT, `caller_number` TEXT, `caller_name` TEXT, `callee_number` TEXT, `callee_name` TEXT, `call_timestamp` INTEGER NOT NULL, `start_timestamp` INTEGER NOT NULL, `end_timestamp` INTEGER NOT NULL, `call_type` TEXT, `provider` TEXT, `custom_headers` TEXT)")
        db.t("CREATE TABLE IF NOT EXISTS `Message` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `from` TEXT NOT NULL, `to` TEXT NOT NULL, `content` TEXT, `url` TEXT, `content_type` TEXT NOT NULL, `conversation_id` TEXT NOT NULL, `duration` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `message_index` INTEGER NOT NULL, `direction` TEXT, `user_id` TEXT, `status` TEXT, `reason` TEXT, `provider` TEXT, `create_timestamp` INTEGER NOT NULL, `errorCode` INTEGER NOT NULL, `errorMsg` TEXT, `suggestionMsg` TEXT, `suggestionSrc` TEXT, `removed` INTEGER NOT NULL, `pushed` INTEGER NOT NULL)")
        // Composite index over conversation_id, create_timestamp and message_index, in that order;
        // SQLite can use it for lookups on conversation_id alone or together with the following
        // columns. b expects exactly this name, column order and ascending order.
        db.t("CREATE INDEX IF NOT EXISTS `index_Message_conversation_id_create_timestamp_message_index` ON `Message` (`conversation_id`, `create_timestamp`, `message_index`)")
        db.t("CREATE TABLE IF NOT EXISTS `Conversation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `conversation_id` TEXT NOT NULL, `from` TEXT NOT NULL, `to` TEXT NOT NULL, `content` TEXT, `content_type` TEXT, `uuid` TEXT, `crate_timestamp` INTEGER NOT NULL, `spam` INTEGER NOT NULL, `provider` TEXT, `is_read` INTEGER NOT NULL)")
        db.t("CREATE TABLE IF NOT EXISTS `delete_conversation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `conversationId` TEXT NOT NULL, `toNumber` TEXT NOT NULL, `myNumber` TEXT NOT NULL, `deleteTime` INTEGER NOT NULL)")
        // Single-row table: INSERT OR REPLACE on the fixed id 42 overwrites the row rather than
        // adding one, so repeated runs still leave exactly one row.
        db.t("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.t("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '557b45abc77f4bc8ee49b53de7c74718')")
      }

      // Checks the tables in a fixed order: Contact, CallHistory, Message, Conversation,
      // delete_conversation. Each table is compared as a whole value. The first inequality returns
      // false with text showing the expected description and the one found, and later tables are
      // not examined.
      public override fun b(db: M0.c_2): q_2.b_2
          {
        // Capacity 9 matches the nine Contact columns. In every table the first argument is 1 only
        // for the PRIMARY KEY column, and the last is true exactly where the CREATE statement says
        // NOT NULL. For example, contact_numbers is NOT NULL and gets true, while contact_photo
        // gets false.
        val _columnsContact: HashMap<String, J0.c_2.a_2> = HashMap<String, J0.c_2.a_2>(9)
        _columnsContact.put("contact_id", J0.c_2.a_2(1, 1, "contact_id", "INTEGER", null, true))
        _columnsContact.put("contact_name", J0.c_2.a_2(0, 1, "contact_name", "TEXT", null, false))
        _columnsContact.put("first_name", J0.c_2.a_2(0, 1, "first_name", "TEXT", null, false))
        _columnsContact.put("last_name", J0.c_2.a_2(0, 1, "last_name", "TEXT", null, false))
        _columnsContact.put("contact_numbers", J0.c_2.a_2(0, 1, "contact_numbers", "TEXT", null, true))
        _columnsContact.put("contact_photo", J0.c_2.a_2(0, 1, "contact_photo", "TEXT", null, false))
        _columnsContact.put("created_timestamp", J0.c_2.a_2(0, 1, "created_timestamp", "INTEGER", null,
            true))
        _columnsContact.put("last_modified_timestamp", J0.c_2.a_2(0, 1, "last_modified_timestamp",
            "INTEGER", null, true))
        _columnsContact.put("contact_type", J0.c_2.a_2(0, 1, "contact_type", "TEXT", null, true))
        // No CREATE statement declares a foreign key, so every foreign-key set is empty; index
        // sets are empty too, except for Message.
        val _foreignKeysContact: HashSet<Nothing> = HashSet<Nothing>(0)
        val _indicesContact: HashSet<J0.c_2.d_2> = HashSet<J0.c_2.d_2>(0)
        val _infoContact: J0.c_2 = J0.c_2("Contact", _columnsContact, _foreignKeysContact,
            _indicesContact)
        // Reads the Contact table's description from the open database; any difference from the
        // expected value in columns, foreign keys or indices fails the check here.
        val _existingContact: J0.c_2 = J0.c_2.a(db, "Contact")
        if (!_infoContact.equals(_existingContact)) {
          return q_2.b_2(false,
              "Contact(com.synerix.talk.now.android.storage.bean.ContactBean).\n Expected:\n" + _infoContact
              + "\n Found:\n" + _existingContact)
        }
        // Capacity 12 matches CallHistory's twelve columns; only id and the three timestamp
        // columns are marked not null, as in the CREATE statement.
        val _columnsCallHistory: HashMap<String, J0.c_2.a_2> = HashMap<String, J0.c_2.a_2>(12)
        _columnsCallHistory.put("id", J0.c_2.a_2(1, 1, "id", "INTEGER", null, true))
        _columnsCallHistory.put("call_id", J0.c_2.a_2(0, 1, "call_id", "TEXT", null, false))
        _columnsCallHistory.put("caller_number", J0.c_2.a_2(0, 1, "caller_number", "TEXT", null, false))
        _columnsCallHistory.put("caller_name", J0.c_2.a_2(0, 1, "caller_name", "TEXT", null, false))
        _columnsCallHistory.put("callee_number", J0.c_2.a_2(0, 1, "callee_number", "TEXT", null, false))
        _columnsCallHistory.put("callee_name", J0.c_2.a_2(0, 1, "callee_name", "TEXT", null, false))
        _columnsCallHistory.put("call_timestamp", J0.c_2.a_2(0, 1, "call_timestamp", "INTEGER", null,
            true))
        _columnsCallHistory.put("start_timestamp", J0.c_2.a_2(0, 1, "start_timestamp", "INTEGER", null,
            true))
        _columnsCallHistory.put("end_timestamp", J0.c_2.a_2(0, 1, "end_timestamp", "INTEGER", null,
            true))
        _columnsCallHistory.put("call_type", J0.c_2.a_2(0, 1, "call_type", "TEXT", null, false))
        _columnsCallHistory.put("provider", J0.c_2.a_2(0, 1, "provider", "TEXT", null, false))
        _columnsCallHistory.put("custom_headers", J0.c_2.a_2(0, 1, "custom_headers", "TEXT", null,
            false))
        val _foreignKeysCallHistory: HashSet<Nothing> = HashSet<Nothing>(0)
        val _indicesCallHistory: HashSet<J0.c_2.d_2> = HashSet<J0.c_2.d_2>(0)
        val _infoCallHistory: J0.c_2 = J0.c_2("CallHistory", _columnsCallHistory,
            _foreignKeysCallHistory, _indicesCallHistory)
        val _existingCallHistory: J0.c_2 = J0.c_2.a(db, "CallHistory")
        if (!_infoCallHistory.equals(_existingCallHistory)) {
          return q_2.b_2(false,
              "CallHistory(com.synerix.talk.now.android.storage.bean.CallHistoryBean).\n Expected:\n"
              + _infoCallHistory + "\n Found:\n" + _existingCallHistory)
        }
        // Message has 22 columns. Twelve of them are non-null, matching the CREATE statement: id,
        // from, to, content_type, conversation_id, duration, uuid, message_index,
        // create_timestamp, errorCode, removed and pushed.
        val _columnsMessage: HashMap<String, J0.c_2.a_2> = HashMap<String, J0.c_2.a_2>(22)
        _columnsMessage.put("id", J0.c_2.a_2(1, 1, "id", "INTEGER", null, true))
        _columnsMessage.put("from", J0.c_2.a_2(0, 1, "from", "TEXT", null, true))
        _columnsMessage.put("to", J0.c_2.a_2(0, 1, "to", "TEXT", null, true))
        _columnsMessage.put("content", J0.c_2.a_2(0, 1, "content", "TEXT", null, false))
        _columnsMessage.put("url", J0.c_2.a_2(0, 1, "url", "TEXT", null, false))
        _columnsMessage.put("content_type", J0.c_2.a_2(0, 1, "content_type", "TEXT", null, true))
        _columnsMessage.put("conversation_id", J0.c_2.a_2(0, 1, "conversation_id", "TEXT", null, true))
        _columnsMessage.put("duration", J0.c_2.a_2(0, 1, "duration", "INTEGER", null, true))
        _columnsMessage.put("uuid", J0.c_2.a_2(0, 1, "uuid", "TEXT", null, true))
        _columnsMessage.put("message_index", J0.c_2.a_2(0, 1, "message_index", "INTEGER", null, true))
        _columnsMessage.put("direction", J0.c_2.a_2(0, 1, "direction", "TEXT", null, false))
        _columnsMessage.put("user_id", J0.c_2.a_2(0, 1, "user_id", "TEXT", null, false))
        _columnsMessage.put("status", J0.c_2.a_2(0, 1, "status", "TEXT", null, false))
        _columnsMessage.put("reason", J0.c_2.a_2(0, 1, "reason", "TEXT", null, false))
        _columnsMessage.put("provider", J0.c_2.a_2(0, 1, "provider", "TEXT", null, false))
        _columnsMessage.put("create_timestamp", J0.c_2.a_2(0, 1, "create_timestamp", "INTEGER", null,
            true))
        _columnsMessage.put("errorCode", J0.c_2.a_2(0, 1, "errorCode", "INTEGER", null, true))
        _columnsMessage.put("errorMsg", J0.c_2.a_2(0, 1, "errorMsg", "TEXT", null, false))
        _columnsMessage.put("suggestionMsg", J0.c_2.a_2(0, 1, "suggestionMsg", "TEXT", null, false))
        _columnsMessage.put("suggestionSrc", J0.c_2.a_2(0, 1, "suggestionSrc", "TEXT", null, false))
        _columnsMessage.put("removed", J0.c_2.a_2(0, 1, "removed", "INTEGER", null, true))
        _columnsMessage.put("pushed", J0.c_2.a_2(0, 1, "pushed", "INTEGER", null, true))
        val _foreignKeysMessage: HashSet<Nothing> = HashSet<Nothing>(0)
        // Capacity 1 for the single index. The false flag matches the plain, non-UNIQUE CREATE
        // INDEX, and the column and ASC lists must keep the same order as the index created in a.
        val _indicesMessage: HashSet<J0.c_2.d_2> = HashSet<J0.c_2.d_2>(1)
        _indicesMessage.add(J0.c_2.d_2("index_Message_conversation_id_create_timestamp_message_index",
            false, listOf("conversation_id", "create_timestamp", "message_index"),
            listOf("ASC", "ASC", "ASC")))
        val _infoMessage: J0.c_2 = J0.c_2("Message", _columnsMessage, _foreignKeysMessage,
            _indicesMessage)
        val _existingMessage: J0.c_2 = J0.c_2.a(db, "Message")
        if (!_infoMessage.equals(_existingMessage)) {
          return q_2.b_2(false,
              "Message(com.synerix.talk.now.android.storage.bean.MessageBean).\n Expected:\n" + _infoMessage
              + "\n Found:\n" + _existingMessage)
        }
        // Capacity 11 matches Conversation's eleven columns, five of them nullable.
        val _columnsConversation: HashMap<String, J0.c_2.a_2> = HashMap<String, J0.c_2.a_2>(11)
        _columnsConversation.put("id", J0.c_2.a_2(1, 1, "id", "INTEGER", null, true))
        _columnsConversation.put("conversation_id", J0.c_2.a_2(0, 1, "conversation_id", "TEXT", null,
            true))
        _columnsConversation.put("from", J0.c_2.a_2(0, 1, "from", "TEXT", null, true))
        _columnsConversation.put("to", J0.c_2.a_2(0, 1, "to", "TEXT", null, true))
        _columnsConversation.put("content", J0.c_2.a_2(0, 1, "content", "TEXT", null, false))
        _columnsConversation.put("content_type", J0.c_2.a_2(0, 1, "content_type", "TEXT", null, false))
        _columnsConversation.put("uuid", J0.c_2.a_2(0, 1, "uuid", "TEXT", null, false))
        // The column is spelled crate_timestamp both here and in the CREATE statement; renaming it
        // in only one place makes this check fail.
        _columnsConversation.put("crate_timestamp", J0.c_2.a_2(0, 1, "crate_timestamp", "INTEGER", null,
            true))
        _columnsConversation.put("spam", J0.c_2.a_2(0, 1, "spam", "INTEGER", null, true))
        _columnsConversation.put("provider", J0.c_2.a_2(0, 1, "provider", "TEXT", null, false))
        _columnsConversation.put("is_read", J0.c_2.a_2(0, 1, "is_read", "INTEGER", null, true))
        val _foreignKeysConversation: HashSet<Nothing> = HashSet<Nothing>(0)
        val _indicesConversation: HashSet<J0.c_2.d_2> = HashSet<J0.c_2.d_2>(0)
        val _infoConversation: J0.c_2 = J0.c_2("Conversation", _columnsConversation,
            _foreignKeysConversation, _indicesConversation)
        val _existingConversation: J0.c_2 = J0.c_2.a(db, "Conversation")
        if (!_infoConversation.equals(_existingConversation)) {
          return q_2.b_2(false,
              "Conversation(com.synerix.talk.now.android.storage.bean.ConversationBean).\n Expected:\n"
              + _infoConversation + "\n Found:\n" + _existingConversation)
        }
        // This table's name is delete_conversation and its columns use camelCase names such as
        // conversationId, unlike the other tables; both must be copied exactly as created.
        val _columnsDeleteConversation: HashMap<String, J0.c_2.a_2> = HashMap<String, J0.c_2.a_2>(5)
        _columnsDeleteConversation.put("id", J0.c_2.a_2(1, 1, "id", "INTEGER", null, true))
        _columnsDeleteConversation.put("conversationId", J0.c_2.a_2(0, 1, "conversationId", "TEXT",
            null, true))
        _columnsDeleteConversation.put("toNumber", J0.c_2.a_2(0, 1, "toNumber", "TEXT", null, true))
        _columnsDeleteConversation.put("myNumber", J0.c_2.a_2(0, 1, "myNumber", "TEXT", null, true))
        _columnsDeleteConversation.put("deleteTime", J0.c_2.a_2(0, 1, "deleteTime", "INTEGER", null,
            true))
        val _foreignKeysDeleteConversation: HashSet<Nothing> = HashSet<Nothing>(0)
        val _indicesDeleteConversation: HashSet<J0.c_2.d_2> = HashSet<J0.c_2.d_2>(0)
        val _infoDeleteConversation: J0.c_2 = J0.c_2("delete_conversation",
            _columnsDeleteConversation, _foreignKeysDeleteConversation, _indicesDeleteConversation)
        val _existingDeleteConversation: J0.c_2 = J0.c_2.a(db,
            "delete_conversation")
        if (!_infoDeleteConversation.equals(_existingDeleteConversation)) {
          return q_2.b_2(false,
              "delete_conversation(com.synerix.talk.now.android.storage.bean.DeleteConversationBean).\n Expected:\n"
              + _infoDeleteConversation + "\n Found:\n" + _existingDeleteConversation)
        }
        // Reached only when all five tables matched; the null stands where the mismatch text goes
        // otherwise.
        return q_2.b_2(true, null)
      }
    })
    // The context from config.a goes, with config.b and the callback, into L0.c_2.b_2; config.c.a
    // then turns that value into the returned L0.c_2.
    val context: Context = config.a
    val _sqliteConfig: L0.c_2.b_2 = L0.c_2.b_2(context, config.b, _openCallback)
    val _helper: L0.c_2 = config.c.a(_sqliteConfig)
    return _helper
  }

  /**
   * Passes this database, two empty maps and the five table names, which are the same tables
   * created in a and cleared in d.
   */
  public override fun e(): n_2 = n_2(this,
      HashMap<String, String>(0), HashMap<String, Set<String>>(0), "Contact", "CallHistory", "Message",
      "Conversation", "delete_conversation")

  /**
   * Clears every row of all five tables. The deletes run after c() and before n(). k() sits in
   * finally, so it still runs when a DELETE throws, and the checkpoint and vacuum steps follow it
   * in the same block.
   */
  public override fun d() {
    a()
    val _db: L0.b_2 = h().writableDatabase
    try {
      c()
      // No foreign keys link these tables, so the order of the deletes imposes no constraint
      // ordering.
      _db.t("DELETE FROM `Contact`")
      _db.t("DELETE FROM `CallHistory`")
      _db.t("DELETE FROM `Message`")
      _db.t("DELETE FROM `Conversation`")
      _db.t("DELETE FROM `delete_conversation`")
      n()
    } finally {
      k()
      _db.C0("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM rebuilds the database file so SQLite can release pages freed by the deletes; it is
      // skipped whenever _db.U() returns true.
      if (!_db.U()) {
        _db.t("VACUUM")
      }
    }
  }

  /**
   * Builds a new map on each call. The five DAO interfaces served by the getters below are each
   * mapped to an empty immutable list.
   */
  public override fun j(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(ContactDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(CallHistoryDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(MessageDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(ConversationDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(DeleteConversationDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  /**
   * Returns a new, empty, mutable set on each call; nothing is ever added to it.
   */
  public override fun i(): Set<Class<Any>> {
    val _autoMigrationSpecsSet: HashSet<Class<Any>> = HashSet<Class<Any>>()
    return _autoMigrationSpecsSet
  }

  /**
   * Ignores its argument and returns a new empty list on each call.
   */
  public override fun g(autoMigrationSpecs: LinkedHashMap<*, *>): List<*> {
    val _autoMigrations: ArrayList<Any> = ArrayList<Any>()
    return _autoMigrations
  }

  /**
   * Double-checked lazy creation: the unlocked read returns an existing instance without taking
   * the lock. The null test is repeated inside synchronized(this), so two threads racing past the
   * first read still build only one ContactDao_Impl. The !! cannot fail, because the field was
   * assigned under the same lock and no code here sets it back to null.
   */
  public override fun getContactDao(): ContactDao {
    _contactDao?.let { return it }
    synchronized(this) {
      if (_contactDao == null) {
        _contactDao = ContactDao_Impl(this)
      }
      return _contactDao!!
    }
  }

  /**
   * Same double-checked pattern as getContactDao, building one CallHistoryDao_Impl.
   */
  public override fun getCallHistoryDao(): CallHistoryDao {
    _callHistoryDao?.let { return it }
    synchronized(this) {
      if (_callHistoryDao == null) {
        _callHistoryDao = CallHistoryDao_Impl(this)
      }
      return _callHistoryDao!!
    }
  }

  /**
   * Same double-checked pattern, building one MessageDao_Impl.
   */
  public override fun getMessageDao(): MessageDao {
    _messageDao?.let { return it }
    synchronized(this) {
      if (_messageDao == null) {
        _messageDao = MessageDao_Impl(this)
      }
      return _messageDao!!
    }
  }

  /**
   * Same double-checked pattern, building one ConversationDao_Impl.
   */
  public override fun getConversationDao(): ConversationDao {
    _conversationDao?.let { return it }
    synchronized(this) {
      if (_conversationDao == null) {
        _conversationDao = ConversationDao_Impl(this)
      }
      return _conversationDao!!
    }
  }

  /**
   * Same double-checked pattern, building one DeleteConversationDao_Impl.
   */
  public override fun getDeleteConversationDao(): DeleteConversationDao {
    _deleteConversationDao?.let { return it }
    synchronized(this) {
      if (_deleteConversationDao == null) {
        _deleteConversationDao = DeleteConversationDao_Impl(this)
      }
      return _deleteConversationDao!!
    }
  }
}
