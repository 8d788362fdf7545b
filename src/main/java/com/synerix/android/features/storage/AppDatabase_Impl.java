package com.synerix.android.features.storage;

import app.storage.dao.CallHistoryDao;
import app.storage.dao.CallHistoryDaoImpl;
import app.storage.dao.ContactDao;
import app.storage.dao.ContactDaoImpl;
import app.storage.dao.ConversationDao;
import app.storage.dao.ConversationDaoImpl;
import app.storage.dao.DeleteConversationDao;
import app.storage.dao.GreetingDao;
import app.storage.dao.GreetingDaoImpl;
import app.storage.dao.KeyedDeleteStatement;
import app.storage.dao.MessageDao;
import app.storage.dao.MessageDaoImpl;
import app.storage.dao.NumberDao;
import app.storage.dao.NumberDaoImpl;
import app.storage.dao.VerifyNumberDao;
import app.storage.dao.VerifyNumberDaoImpl;
import app.storage.dao.VerifyNumberDeleteAdapter;
import app.storage.dao.VerifyNumberInsertAdapter;
import app.storage.dao.VerifyNumberUpdateAdapter;
import app.storage.dao.VoicemailDao;
import app.storage.dao.VoicemailDaoImpl;

import K0.g_2;
import K0.m_2;
import K0.p_2;
import K0.r_2;

import M0.c_2;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  public volatile ContactDaoImpl contactDao;

  public volatile CallHistoryDaoImpl callHistoryDao;

  public volatile MessageDaoImpl messageDao;

  public volatile ConversationDaoImpl conversationDao;

  public volatile GreetingDaoImpl greetingDao;

  public volatile VoicemailDaoImpl voicemailDao;

  public volatile VerifyNumberDaoImpl verifyNumberDao;

  public volatile NumberDaoImpl numberDao;

  // Builds the open helper that creates, opens and validates the schema.
  @Override
  public O0.c_2 f(final g_2 config) {
    // The two strings passed after the callback are expected hashes. The first one is the value
    // that a() stores in room_master_table, and both must stay in step with the schema text in
    // a().
    final r_2 _openCallback = new r_2(config, new r_2.a_2() {
      // Creates all tables.
      @Override
      public void a(final P0.b_2 db) {
        // With AUTOINCREMENT, SQLite never reuses a contact_id. The DELETE FROM in d() leaves the
        // sequence counter in place, so if the highest id ever handed out was 57, the next insert
        // after clearing gets 58. The same holds for CallHistory and delete_conversation.
        db.m("CREATE TABLE IF NOT EXISTS `Contact` (`contact_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contact_name` TEXT, `first_name` TEXT, `last_name` TEXT, `contact_numbers` TEXT NOT NULL, `contact_photo` TEXT, `created_timestamp` INTEGER NOT NULL, `last_modified_timestamp` INTEGER NOT NULL, `contact_type` TEXT NOT NULL)");
        db.m("CREATE TABLE IF NOT EXISTS `CallHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `call_id` TEXT, `caller_number` TEXT, `caller_name` TEXT, `callee_number` TEXT, `callee_name` TEXT, `call_timestamp` INTEGER NOT NULL, `start_timestamp` INTEGER NOT NULL, `end_timestamp` INTEGER NOT NULL, `call_type` TEXT, `provider` TEXT, `custom_headers` TEXT, `is_read` INTEGER NOT NULL)");
        // `from` and `to` are SQL keywords, so they must stay backquoted here and in every query
        // that names them. Rows are keyed by uuid, so inserting a second row with an existing uuid
        // conflicts with the first.
        db.m("CREATE TABLE IF NOT EXISTS `MessageV2` (`from` TEXT NOT NULL, `to` TEXT NOT NULL, `content` TEXT, `url` TEXT, `content_type` TEXT NOT NULL, `conversation_id` TEXT NOT NULL, `duration` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `message_index` INTEGER NOT NULL, `direction` TEXT, `user_id` TEXT, `status` TEXT, `reason` TEXT, `provider` TEXT, `create_timestamp` INTEGER NOT NULL, `errorCode` INTEGER NOT NULL, `errorMsg` TEXT, `suggestionMsg` TEXT, `suggestionSrc` TEXT, `removed` INTEGER NOT NULL, `pushed` INTEGER NOT NULL, `targetId` INTEGER NOT NULL, `hide` INTEGER NOT NULL, `localImagePath` TEXT, `isRead` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        // The index name, its three columns and their order must match the index entry built in
        // f(). A different name or column order makes the open check report MessageV2 as changed.
        db.m("CREATE INDEX IF NOT EXISTS `index_MessageV2_conversation_id_create_timestamp_message_index` ON `MessageV2` (`conversation_id`, `create_timestamp`, `message_index`)");
        // The column name `crate_timestamp` here and in the ConversationV2 check in f() must stay
        // spelled identically, or every open fails the check for this table.
        db.m("CREATE TABLE IF NOT EXISTS `ConversationV2` (`conversation_id` TEXT NOT NULL, `from` TEXT NOT NULL, `to` TEXT NOT NULL, `content` TEXT, `content_type` TEXT, `uuid` TEXT, `crate_timestamp` INTEGER NOT NULL, `spam` INTEGER NOT NULL, `provider` TEXT, `is_read` INTEGER NOT NULL, `hide` INTEGER NOT NULL, `unreadCount` INTEGER NOT NULL, PRIMARY KEY(`conversation_id`))");
        db.m("CREATE TABLE IF NOT EXISTS `delete_conversation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `conversationId` TEXT NOT NULL, `toNumber` TEXT NOT NULL, `myNumber` TEXT NOT NULL, `deleteTime` INTEGER NOT NULL)");
        // `select` is an SQL keyword and only works as a column name while it is quoted.
        db.m("CREATE TABLE IF NOT EXISTS `Greeting` (`id` TEXT NOT NULL, `number` TEXT, `name` TEXT, `url` TEXT, `duration_ms` INTEGER NOT NULL, `local_path` TEXT, `select` INTEGER NOT NULL, `order_index` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.m("CREATE TABLE IF NOT EXISTS `Voicemail` (`id` TEXT NOT NULL, `targetId` INTEGER, `provider` TEXT, `number` TEXT NOT NULL, `from` TEXT NOT NULL, `recordUrl` TEXT, `localPath` TEXT, `createMs` INTEGER, `expiredMs` INTEGER, `durationMs` INTEGER, `isRead` INTEGER NOT NULL, `serverIndex` INTEGER NOT NULL, `hide` INTEGER NOT NULL, `convertedText` TEXT, PRIMARY KEY(`id`))");
        db.m("CREATE TABLE IF NOT EXISTS `VerifyNumber` (`activateId` TEXT NOT NULL, `number` TEXT, `service` TEXT, `country` TEXT, `expiredAt` INTEGER NOT NULL, `activateTime` INTEGER NOT NULL, `receivedAt` INTEGER NOT NULL, `verification` INTEGER NOT NULL, `smsCode` TEXT, `accessStatus` TEXT, `isDeleted` INTEGER NOT NULL, `userId` TEXT, PRIMARY KEY(`activateId`))");
        db.m("CREATE TABLE IF NOT EXISTS `Number` (`number` TEXT NOT NULL, `country` TEXT NOT NULL, `tag1` TEXT NOT NULL, `tag2` TEXT NOT NULL, `remote_provider` TEXT NOT NULL, `provider` TEXT NOT NULL, `transaction_id` TEXT, `accumulated_calls` INTEGER NOT NULL, `accumulated_messages` INTEGER NOT NULL, `expired_timestamp` INTEGER NOT NULL, `blocked` INTEGER NOT NULL, `inTrials` INTEGER NOT NULL, `product_id` TEXT, `messaged` INTEGER NOT NULL, `hide` INTEGER NOT NULL, `userId` TEXT, PRIMARY KEY(`number`))");
        db.m("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity hash written here must be the same string as the first hash passed to the
        // r_2 constructor that closes this callback. Whenever a CREATE statement above changes,
        // both copies have to change together. INSERT OR REPLACE keeps a single row under the
        // fixed id, so running this again overwrites that row instead of adding a second one.
        db.m("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5e07f501c996c104a33afedc2f00ec76')");
      }

      // Drops all tables.
      @Override
      public void b(final P0.b_2 db) {
        // No table declares a foreign key (every foreign key set in f() is empty), so the drop
        // order does not matter.
        db.m("DROP TABLE IF EXISTS `Contact`");
        db.m("DROP TABLE IF EXISTS `CallHistory`");
        db.m("DROP TABLE IF EXISTS `MessageV2`");
        db.m("DROP TABLE IF EXISTS `ConversationV2`");
        db.m("DROP TABLE IF EXISTS `delete_conversation`");
        db.m("DROP TABLE IF EXISTS `Greeting`");
        db.m("DROP TABLE IF EXISTS `Voicemail`");
        db.m("DROP TABLE IF EXISTS `VerifyNumber`");
        db.m("DROP TABLE IF EXISTS `Number`");
        // g may be null, so it is checked before the loop. The same guard appears in c() and d().
        final ArrayList<p_2.b_2> _callbacks = AppDatabase_Impl.this.g;
        if (_callbacks != null) {
          for (p_2.b_2 _callback : _callbacks) {
            // the callbacks do nothing on this event
          }
        }
      }

      // Called once the database has been created.
      @Override
      public void c(final P0.b_2 db) {
        final ArrayList<p_2.b_2> _callbacks = AppDatabase_Impl.this.g;
        if (_callbacks != null) {
          for (p_2.b_2 _callback : _callbacks) {
            // the callbacks do nothing on this event
          }
        }
      }

      // Called when the database is opened.
      @Override
      public void d(final P0.b_2 db) {
        // The database is stored before l(db) and the callbacks run, so any code they reach
        // through this object already finds it set.
        AppDatabase_Impl.this.a = db;
        AppDatabase_Impl.this.l(db);
        final ArrayList<p_2.b_2> _callbacks = AppDatabase_Impl.this.g;
        if (_callbacks != null) {
          for (p_2.b_2 _callback : _callbacks) {
            // Callbacks run in list order, each with the same opened database.
            _callback.a(db);
          }
        }
      }

      // Runs before a migration.
      @Override
      public void e(final P0.b_2 db) throws IOException {
        M0.b_2.a(db);
      }

      // Compares the expected schema with the one found in the database.
      @Override
      public r_2.b_2 f(final P0.b_2 db) throws IOException {
        final HashMap<String, c_2.a_2> _columnsContact = new HashMap<String, c_2.a_2>(9);
        // Each entry must mirror the Contact CREATE statement. The first argument is 1 only for
        // the PRIMARY KEY column, and the boolean is true exactly where the column is NOT NULL. A
        // column added to a() without a matching entry here, or the reverse, makes this table fail
        // the check.
        _columnsContact.put("contact_id", new c_2.a_2(1, "contact_id", "INTEGER", null, true, 1));
        _columnsContact.put("contact_name", new c_2.a_2(0, "contact_name", "TEXT", null, false, 1));
        _columnsContact.put("first_name", new c_2.a_2(0, "first_name", "TEXT", null, false, 1));
        _columnsContact.put("last_name", new c_2.a_2(0, "last_name", "TEXT", null, false, 1));
        _columnsContact.put("contact_numbers", new c_2.a_2(0, "contact_numbers", "TEXT", null, true, 1));
        _columnsContact.put("contact_photo", new c_2.a_2(0, "contact_photo", "TEXT", null, false, 1));
        _columnsContact.put("created_timestamp", new c_2.a_2(0, "created_timestamp", "INTEGER", null, true, 1));
        _columnsContact.put("last_modified_timestamp", new c_2.a_2(0, "last_modified_timestamp", "INTEGER", null, true, 1));
        _columnsContact.put("contact_type", new c_2.a_2(0, "contact_type", "TEXT", null, true, 1));
        final HashSet _foreignKeysContact = new HashSet(0);
        final HashSet<c_2.d_2> _indicesContact = new HashSet<c_2.d_2>(0);
        final c_2 _infoContact = new c_2("Contact", _columnsContact, _foreignKeysContact, _indicesContact);
        final c_2 _existingContact = c_2.a(db, "Contact");
        // Tables are checked in creation order, and the method returns at the first mismatch. The
        // message therefore names only that table, and the tables after it are not compared.
        if (!_infoContact.equals(_existingContact)) {
          // The message carries both the expected and the found table description, so a mismatch
          // can be diagnosed from the failure alone.
          return new r_2.b_2(false, "Contact(com.synerix.android.features.storage.bean.ContactBean).\n"
                  + " Expected:\n" + _infoContact + "\n"
                  + " Found:\n" + _existingContact);
        }
        final HashMap<String, c_2.a_2> _columnsCallHistory = new HashMap<String, c_2.a_2>(13);
        _columnsCallHistory.put("id", new c_2.a_2(1, "id", "INTEGER", null, true, 1));
        _columnsCallHistory.put("call_id", new c_2.a_2(0, "call_id", "TEXT", null, false, 1));
        _columnsCallHistory.put("caller_number", new c_2.a_2(0, "caller_number", "TEXT", null, false, 1));
        _columnsCallHistory.put("caller_name", new c_2.a_2(0, "caller_name", "TEXT", null, false, 1));
        _columnsCallHistory.put("callee_number", new c_2.a_2(0, "callee_number", "TEXT", null, false, 1));
        _columnsCallHistory.put("callee_name", new c_2.a_2(0, "callee_name", "TEXT", null, false, 1));
        _columnsCallHistory.put("call_timestamp", new c_2.a_2(0, "call_timestamp", "INTEGER", null, true, 1));
        _columnsCallHistory.put("start_timestamp", new c_2.a_2(0, "start_timestamp", "INTEGER", null, true, 1));
        _columnsCallHistory.put("end_timestamp", new c_2.a_2(0, "end_timestamp", "INTEGER", null, true, 1));
        _columnsCallHistory.put("call_type", new c_2.a_2(0, "call_type", "TEXT", null, false, 1));
        _columnsCallHistory.put("provider", new c_2.a_2(0, "provider", "TEXT", null, false, 1));
        _columnsCallHistory.put("custom_headers", new c_2.a_2(0, "custom_headers", "TEXT", null, false, 1));
        _columnsCallHistory.put("is_read", new c_2.a_2(0, "is_read", "INTEGER", null, true, 1));
        final HashSet _foreignKeysCallHistory = new HashSet(0);
        final HashSet<c_2.d_2> _indicesCallHistory = new HashSet<c_2.d_2>(0);
        final c_2 _infoCallHistory = new c_2("CallHistory", _columnsCallHistory, _foreignKeysCallHistory, _indicesCallHistory);
        final c_2 _existingCallHistory = c_2.a(db, "CallHistory");
        if (!_infoCallHistory.equals(_existingCallHistory)) {
          return new r_2.b_2(false, "CallHistory(com.synerix.android.features.storage.bean.CallHistoryBean).\n"
                  + " Expected:\n" + _infoCallHistory + "\n"
                  + " Found:\n" + _existingCallHistory);
        }
        final HashMap<String, c_2.a_2> _columnsMessageV2 = new HashMap<String, c_2.a_2>(25);
        _columnsMessageV2.put("from", new c_2.a_2(0, "from", "TEXT", null, true, 1));
        _columnsMessageV2.put("to", new c_2.a_2(0, "to", "TEXT", null, true, 1));
        _columnsMessageV2.put("content", new c_2.a_2(0, "content", "TEXT", null, false, 1));
        _columnsMessageV2.put("url", new c_2.a_2(0, "url", "TEXT", null, false, 1));
        _columnsMessageV2.put("content_type", new c_2.a_2(0, "content_type", "TEXT", null, true, 1));
        _columnsMessageV2.put("conversation_id", new c_2.a_2(0, "conversation_id", "TEXT", null, true, 1));
        _columnsMessageV2.put("duration", new c_2.a_2(0, "duration", "INTEGER", null, true, 1));
        _columnsMessageV2.put("uuid", new c_2.a_2(1, "uuid", "TEXT", null, true, 1));
        _columnsMessageV2.put("message_index", new c_2.a_2(0, "message_index", "INTEGER", null, true, 1));
        _columnsMessageV2.put("direction", new c_2.a_2(0, "direction", "TEXT", null, false, 1));
        _columnsMessageV2.put("user_id", new c_2.a_2(0, "user_id", "TEXT", null, false, 1));
        _columnsMessageV2.put("status", new c_2.a_2(0, "status", "TEXT", null, false, 1));
        _columnsMessageV2.put("reason", new c_2.a_2(0, "reason", "TEXT", null, false, 1));
        _columnsMessageV2.put("provider", new c_2.a_2(0, "provider", "TEXT", null, false, 1));
        _columnsMessageV2.put("create_timestamp", new c_2.a_2(0, "create_timestamp", "INTEGER", null, true, 1));
        _columnsMessageV2.put("errorCode", new c_2.a_2(0, "errorCode", "INTEGER", null, true, 1));
        _columnsMessageV2.put("errorMsg", new c_2.a_2(0, "errorMsg", "TEXT", null, false, 1));
        _columnsMessageV2.put("suggestionMsg", new c_2.a_2(0, "suggestionMsg", "TEXT", null, false, 1));
        _columnsMessageV2.put("suggestionSrc", new c_2.a_2(0, "suggestionSrc", "TEXT", null, false, 1));
        _columnsMessageV2.put("removed", new c_2.a_2(0, "removed", "INTEGER", null, true, 1));
        _columnsMessageV2.put("pushed", new c_2.a_2(0, "pushed", "INTEGER", null, true, 1));
        _columnsMessageV2.put("targetId", new c_2.a_2(0, "targetId", "INTEGER", null, true, 1));
        _columnsMessageV2.put("hide", new c_2.a_2(0, "hide", "INTEGER", null, true, 1));
        _columnsMessageV2.put("localImagePath", new c_2.a_2(0, "localImagePath", "TEXT", null, false, 1));
        _columnsMessageV2.put("isRead", new c_2.a_2(0, "isRead", "INTEGER", null, true, 1));
        final HashSet _foreignKeysMessageV2 = new HashSet(0);
        final HashSet<c_2.d_2> _indicesMessageV2 = new HashSet<c_2.d_2>(1);
        // This mirrors the CREATE INDEX statement in a(): the same name, not unique, the same
        // three columns in the same order, all ascending. Changing the list here alone makes the
        // check fail.
        _indicesMessageV2.add(new c_2.d_2("index_MessageV2_conversation_id_create_timestamp_message_index", false, Arrays.asList("conversation_id", "create_timestamp", "message_index"), Arrays.asList("ASC", "ASC", "ASC")));
        final c_2 _infoMessageV2 = new c_2("MessageV2", _columnsMessageV2, _foreignKeysMessageV2, _indicesMessageV2);
        final c_2 _existingMessageV2 = c_2.a(db, "MessageV2");
        if (!_infoMessageV2.equals(_existingMessageV2)) {
          return new r_2.b_2(false, "MessageV2(com.synerix.android.features.storage.bean.MessageBean).\n"
                  + " Expected:\n" + _infoMessageV2 + "\n"
                  + " Found:\n" + _existingMessageV2);
        }
        final HashMap<String, c_2.a_2> _columnsConversationV2 = new HashMap<String, c_2.a_2>(12);
        _columnsConversationV2.put("conversation_id", new c_2.a_2(1, "conversation_id", "TEXT", null, true, 1));
        _columnsConversationV2.put("from", new c_2.a_2(0, "from", "TEXT", null, true, 1));
        _columnsConversationV2.put("to", new c_2.a_2(0, "to", "TEXT", null, true, 1));
        _columnsConversationV2.put("content", new c_2.a_2(0, "content", "TEXT", null, false, 1));
        _columnsConversationV2.put("content_type", new c_2.a_2(0, "content_type", "TEXT", null, false, 1));
        _columnsConversationV2.put("uuid", new c_2.a_2(0, "uuid", "TEXT", null, false, 1));
        _columnsConversationV2.put("crate_timestamp", new c_2.a_2(0, "crate_timestamp", "INTEGER", null, true, 1));
        _columnsConversationV2.put("spam", new c_2.a_2(0, "spam", "INTEGER", null, true, 1));
        _columnsConversationV2.put("provider", new c_2.a_2(0, "provider", "TEXT", null, false, 1));
        _columnsConversationV2.put("is_read", new c_2.a_2(0, "is_read", "INTEGER", null, true, 1));
        _columnsConversationV2.put("hide", new c_2.a_2(0, "hide", "INTEGER", null, true, 1));
        _columnsConversationV2.put("unreadCount", new c_2.a_2(0, "unreadCount", "INTEGER", null, true, 1));
        final HashSet _foreignKeysConversationV2 = new HashSet(0);
        final HashSet<c_2.d_2> _indicesConversationV2 = new HashSet<c_2.d_2>(0);
        final c_2 _infoConversationV2 = new c_2("ConversationV2", _columnsConversationV2, _foreignKeysConversationV2, _indicesConversationV2);
        final c_2 _existingConversationV2 = c_2.a(db, "ConversationV2");
        if (!_infoConversationV2.equals(_existingConversationV2)) {
          return new r_2.b_2(false, "ConversationV2(com.synerix.android.features.storage.bean.ConversationBean).\n"
                  + " Expected:\n" + _infoConversationV2 + "\n"
                  + " Found:\n" + _existingConversationV2);
        }
        final HashMap<String, c_2.a_2> _columnsDeleteConversation = new HashMap<String, c_2.a_2>(5);
        _columnsDeleteConversation.put("id", new c_2.a_2(1, "id", "INTEGER", null, true, 1));
        _columnsDeleteConversation.put("conversationId", new c_2.a_2(0, "conversationId", "TEXT", null, true, 1));
        _columnsDeleteConversation.put("toNumber", new c_2.a_2(0, "toNumber", "TEXT", null, true, 1));
        _columnsDeleteConversation.put("myNumber", new c_2.a_2(0, "myNumber", "TEXT", null, true, 1));
        _columnsDeleteConversation.put("deleteTime", new c_2.a_2(0, "deleteTime", "INTEGER", null, true, 1));
        final HashSet _foreignKeysDeleteConversation = new HashSet(0);
        final HashSet<c_2.d_2> _indicesDeleteConversation = new HashSet<c_2.d_2>(0);
        final c_2 _infoDeleteConversation = new c_2("delete_conversation", _columnsDeleteConversation, _foreignKeysDeleteConversation, _indicesDeleteConversation);
        final c_2 _existingDeleteConversation = c_2.a(db, "delete_conversation");
        if (!_infoDeleteConversation.equals(_existingDeleteConversation)) {
          return new r_2.b_2(false, "delete_conversation(com.synerix.android.features.storage.bean.DeleteConversationBean).\n"
                  + " Expected:\n" + _infoDeleteConversation + "\n"
                  + " Found:\n" + _existingDeleteConversation);
        }
        final HashMap<String, c_2.a_2> _columnsGreeting = new HashMap<String, c_2.a_2>(8);
        _columnsGreeting.put("id", new c_2.a_2(1, "id", "TEXT", null, true, 1));
        _columnsGreeting.put("number", new c_2.a_2(0, "number", "TEXT", null, false, 1));
        _columnsGreeting.put("name", new c_2.a_2(0, "name", "TEXT", null, false, 1));
        _columnsGreeting.put("url", new c_2.a_2(0, "url", "TEXT", null, false, 1));
        _columnsGreeting.put("duration_ms", new c_2.a_2(0, "duration_ms", "INTEGER", null, true, 1));
        _columnsGreeting.put("local_path", new c_2.a_2(0, "local_path", "TEXT", null, false, 1));
        _columnsGreeting.put("select", new c_2.a_2(0, "select", "INTEGER", null, true, 1));
        _columnsGreeting.put("order_index", new c_2.a_2(0, "order_index", "INTEGER", null, true, 1));
        final HashSet _foreignKeysGreeting = new HashSet(0);
        final HashSet<c_2.d_2> _indicesGreeting = new HashSet<c_2.d_2>(0);
        final c_2 _infoGreeting = new c_2("Greeting", _columnsGreeting, _foreignKeysGreeting, _indicesGreeting);
        final c_2 _existingGreeting = c_2.a(db, "Greeting");
        if (!_infoGreeting.equals(_existingGreeting)) {
          return new r_2.b_2(false, "Greeting(com.synerix.android.features.storage.bean.GreetingBean).\n"
                  + " Expected:\n" + _infoGreeting + "\n"
                  + " Found:\n" + _existingGreeting);
        }
        final HashMap<String, c_2.a_2> _columnsVoicemail = new HashMap<String, c_2.a_2>(14);
        _columnsVoicemail.put("id", new c_2.a_2(1, "id", "TEXT", null, true, 1));
        // Unlike targetId in MessageV2, this column allows NULL. Each table's flags must follow
        // that table's own CREATE statement, not a column of the same name elsewhere.
        _columnsVoicemail.put("targetId", new c_2.a_2(0, "targetId", "INTEGER", null, false, 1));
        _columnsVoicemail.put("provider", new c_2.a_2(0, "provider", "TEXT", null, false, 1));
        _columnsVoicemail.put("number", new c_2.a_2(0, "number", "TEXT", null, true, 1));
        _columnsVoicemail.put("from", new c_2.a_2(0, "from", "TEXT", null, true, 1));
        _columnsVoicemail.put("recordUrl", new c_2.a_2(0, "recordUrl", "TEXT", null, false, 1));
        _columnsVoicemail.put("localPath", new c_2.a_2(0, "localPath", "TEXT", null, false, 1));
        _columnsVoicemail.put("createMs", new c_2.a_2(0, "createMs", "INTEGER", null, false, 1));
        _columnsVoicemail.put("expiredMs", new c_2.a_2(0, "expiredMs", "INTEGER", null, false, 1));
        _columnsVoicemail.put("durationMs", new c_2.a_2(0, "durationMs", "INTEGER", null, false, 1));
        _columnsVoicemail.put("isRead", new c_2.a_2(0, "isRead", "INTEGER", null, true, 1));
        _columnsVoicemail.put("serverIndex", new c_2.a_2(0, "serverIndex", "INTEGER", null, true, 1));
        _columnsVoicemail.put("hide", new c_2.a_2(0, "hide", "INTEGER", null, true, 1));
        _columnsVoicemail.put("convertedText", new c_2.a_2(0, "convertedText", "TEXT", null, false, 1));
        final HashSet _foreignKeysVoicemail = new HashSet(0);
        final HashSet<c_2.d_2> _indicesVoicemail = new HashSet<c_2.d_2>(0);
        final c_2 _infoVoicemail = new c_2("Voicemail", _columnsVoicemail, _foreignKeysVoicemail, _indicesVoicemail);
        final c_2 _existingVoicemail = c_2.a(db, "Voicemail");
        if (!_infoVoicemail.equals(_existingVoicemail)) {
          return new r_2.b_2(false, "Voicemail(com.synerix.android.features.storage.bean.VoicemailBean).\n"
                  + " Expected:\n" + _infoVoicemail + "\n"
                  + " Found:\n" + _existingVoicemail);
        }
        final HashMap<String, c_2.a_2> _columnsVerifyNumber = new HashMap<String, c_2.a_2>(12);
        _columnsVerifyNumber.put("activateId", new c_2.a_2(1, "activateId", "TEXT", null, true, 1));
        _columnsVerifyNumber.put("number", new c_2.a_2(0, "number", "TEXT", null, false, 1));
        _columnsVerifyNumber.put("service", new c_2.a_2(0, "service", "TEXT", null, false, 1));
        _columnsVerifyNumber.put("country", new c_2.a_2(0, "country", "TEXT", null, false, 1));
        _columnsVerifyNumber.put("expiredAt", new c_2.a_2(0, "expiredAt", "INTEGER", null, true, 1));
        _columnsVerifyNumber.put("activateTime", new c_2.a_2(0, "activateTime", "INTEGER", null, true, 1));
        _columnsVerifyNumber.put("receivedAt", new c_2.a_2(0, "receivedAt", "INTEGER", null, true, 1));
        _columnsVerifyNumber.put("verification", new c_2.a_2(0, "verification", "INTEGER", null, true, 1));
        _columnsVerifyNumber.put("smsCode", new c_2.a_2(0, "smsCode", "TEXT", null, false, 1));
        _columnsVerifyNumber.put("accessStatus", new c_2.a_2(0, "accessStatus", "TEXT", null, false, 1));
        _columnsVerifyNumber.put("isDeleted", new c_2.a_2(0, "isDeleted", "INTEGER", null, true, 1));
        _columnsVerifyNumber.put("userId", new c_2.a_2(0, "userId", "TEXT", null, false, 1));
        final HashSet _foreignKeysVerifyNumber = new HashSet(0);
        final HashSet<c_2.d_2> _indicesVerifyNumber = new HashSet<c_2.d_2>(0);
        final c_2 _infoVerifyNumber = new c_2("VerifyNumber", _columnsVerifyNumber, _foreignKeysVerifyNumber, _indicesVerifyNumber);
        final c_2 _existingVerifyNumber = c_2.a(db, "VerifyNumber");
        if (!_infoVerifyNumber.equals(_existingVerifyNumber)) {
          return new r_2.b_2(false, "VerifyNumber(com.synerix.android.features.storage.bean.VerifyNumberBean).\n"
                  + " Expected:\n" + _infoVerifyNumber + "\n"
                  + " Found:\n" + _existingVerifyNumber);
        }
        final HashMap<String, c_2.a_2> _columnsNumber = new HashMap<String, c_2.a_2>(16);
        _columnsNumber.put("number", new c_2.a_2(1, "number", "TEXT", null, true, 1));
        _columnsNumber.put("country", new c_2.a_2(0, "country", "TEXT", null, true, 1));
        _columnsNumber.put("tag1", new c_2.a_2(0, "tag1", "TEXT", null, true, 1));
        _columnsNumber.put("tag2", new c_2.a_2(0, "tag2", "TEXT", null, true, 1));
        _columnsNumber.put("remote_provider", new c_2.a_2(0, "remote_provider", "TEXT", null, true, 1));
        _columnsNumber.put("provider", new c_2.a_2(0, "provider", "TEXT", null, true, 1));
        _columnsNumber.put("transaction_id", new c_2.a_2(0, "transaction_id", "TEXT", null, false, 1));
        _columnsNumber.put("accumulated_calls", new c_2.a_2(0, "accumulated_calls", "INTEGER", null, true, 1));
        _columnsNumber.put("accumulated_messages", new c_2.a_2(0, "accumulated_messages", "INTEGER", null, true, 1));
        _columnsNumber.put("expired_timestamp", new c_2.a_2(0, "expired_timestamp", "INTEGER", null, true, 1));
        _columnsNumber.put("blocked", new c_2.a_2(0, "blocked", "INTEGER", null, true, 1));
        _columnsNumber.put("inTrials", new c_2.a_2(0, "inTrials", "INTEGER", null, true, 1));
        _columnsNumber.put("product_id", new c_2.a_2(0, "product_id", "TEXT", null, false, 1));
        _columnsNumber.put("messaged", new c_2.a_2(0, "messaged", "INTEGER", null, true, 1));
        _columnsNumber.put("hide", new c_2.a_2(0, "hide", "INTEGER", null, true, 1));
        _columnsNumber.put("userId", new c_2.a_2(0, "userId", "TEXT", null, false, 1));
        final HashSet _foreignKeysNumber = new HashSet(0);
        final HashSet<c_2.d_2> _indicesNumber = new HashSet<c_2.d_2>(0);
        final c_2 _infoNumber = new c_2("Number", _columnsNumber, _foreignKeysNumber, _indicesNumber);
        final c_2 _existingNumber = c_2.a(db, "Number");
        if (!_infoNumber.equals(_existingNumber)) {
          return new r_2.b_2(false, "Number(com.synerix.android.features.storage.bean.NumberBean).\n"
                  + " Expected:\n" + _infoNumber + "\n"
                  + " Found:\n" + _existingNumber);
        }
        // This is reached only when all nine tables matched their expected shape.
        return new r_2.b_2(true, null);
      }
    }, "5e07f501c996c104a33afedc2f00ec76", "c0385ebe2f96fbe11a0ca555d0c68777");
    final Context _context = config.a;
    final O0.c_2.b_2 _sqliteConfig = new O0.c_2.b_2(_context, config.b, _openCallback, false, false);
    // The helper comes from the factory held in the configuration, so the open callback above
    // controls creation and validation, not the factory.
    final O0.c_2 _helper = config.c.a(_sqliteConfig);
    return _helper;
  }

  // Creates the tracker that watches all tables for changes.
  @Override
  public m_2 e() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the CREATE TABLE names exactly, including the lowercase
    // delete_conversation. No shadow tables or views are declared, so both maps stay empty.
    return new m_2(this, _shadowTablesMap, _viewTables, "Contact","CallHistory","MessageV2","ConversationV2","delete_conversation","Greeting","Voicemail","VerifyNumber","Number");
  }

  // Deletes the rows of every table.
  @Override
  public void d() {
    super.a();
    final O0.b_2 _db = super.h().R();
    try {
      // All nine deletes run between super.c() and super.p(). If any delete throws, super.p() is
      // skipped and control goes straight to the finally block.
      super.c();
      // There are no foreign keys between these tables, so the delete order does not matter.
      _db.m("DELETE FROM `Contact`");
      _db.m("DELETE FROM `CallHistory`");
      _db.m("DELETE FROM `MessageV2`");
      _db.m("DELETE FROM `ConversationV2`");
      _db.m("DELETE FROM `delete_conversation`");
      _db.m("DELETE FROM `Greeting`");
      _db.m("DELETE FROM `Voicemail`");
      _db.m("DELETE FROM `VerifyNumber`");
      _db.m("DELETE FROM `Number`");
      super.p();
    } finally {
      // The steps in this block run whether or not the deletes succeeded.
      super.k();
      _db.S("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.o0()) {
        // VACUUM rebuilds the file so the pages freed by the deletes are given back. It runs only
        // when _db.o0() returns false.
        _db.m("VACUUM");
      }
    }
  }

  // Type converters required by each DAO (none).
  @Override
  public Map<Class<?>, List<Class<?>>> j() {
    // Every DAO maps to an empty list, so none of them uses a type converter.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ContactDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CallHistoryDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(MessageDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ConversationDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DeleteConversationDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(GreetingDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(VoicemailDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(VerifyNumberDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(NumberDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  // Auto-migration specs required by the database (none).
  @Override
  public Set<Class<Object>> i() {
    final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
    return _autoMigrationSpecsSet;
  }

  // Auto-migrations of the database (none).
  @Override
  public List g(final LinkedHashMap autoMigrationSpecs) {
    final List _autoMigrations = new ArrayList();
    return _autoMigrations;
  }

  @Override
  public CallHistoryDao callHistoryDao() {
    // This is double-checked lazy creation. The unlocked read returns an existing DAO without
    // taking the lock, and the second check under the lock keeps two threads from each creating
    // one. Because the field is volatile, the fast path sees a fully constructed object. After the
    // first call, the same instance is returned for the life of this database object.
    if (callHistoryDao != null) {
      return callHistoryDao;
    } else {
      synchronized(this) {
        if(callHistoryDao == null) {
          callHistoryDao = new CallHistoryDaoImpl(this);
        }
        return callHistoryDao;
      }
    }
  }

  @Override
  public ContactDao contactDao() {
    // This uses the same double-checked creation as callHistoryDao(), with one ContactDaoImpl per
    // database object.
    if (contactDao != null) {
      return contactDao;
    } else {
      synchronized(this) {
        if(contactDao == null) {
          contactDao = new ContactDaoImpl(this);
        }
        return contactDao;
      }
    }
  }

  @Override
  public ConversationDao conversationDao() {
    // This uses the same double-checked creation as callHistoryDao().
    if (conversationDao != null) {
      return conversationDao;
    } else {
      synchronized(this) {
        if(conversationDao == null) {
          conversationDao = new ConversationDaoImpl(this);
        }
        return conversationDao;
      }
    }
  }

  @Override
  public GreetingDao greetingDao() {
    // This uses the same double-checked creation as callHistoryDao().
    if (greetingDao != null) {
      return greetingDao;
    } else {
      synchronized(this) {
        if(greetingDao == null) {
          greetingDao = new GreetingDaoImpl(this);
        }
        return greetingDao;
      }
    }
  }

  @Override
  public MessageDao messageDao() {
    // This uses the same double-checked creation as callHistoryDao().
    if (messageDao != null) {
      return messageDao;
    } else {
      synchronized(this) {
        if(messageDao == null) {
          messageDao = new MessageDaoImpl(this);
        }
        return messageDao;
      }
    }
  }

  @Override
  public NumberDao numberDao() {
    // This uses the same double-checked creation as callHistoryDao().
    if (numberDao != null) {
      return numberDao;
    } else {
      synchronized(this) {
        if(numberDao == null) {
          numberDao = new NumberDaoImpl(this);
        }
        return numberDao;
      }
    }
  }

  @Override
  public VerifyNumberDao verifyNumberDao() {
    // This uses the same double-checked read as the other getters, but the instance is assembled
    // inside the lock.
    if (verifyNumberDao != null) {
      return verifyNumberDao;
    } else {
      synchronized(this) {
        if(verifyNumberDao == null) {
          // This DAO is filled in field by field instead of through a constructor. Every field has
          // to be set before the instance is published below.
          final VerifyNumberDaoImpl _dao = new VerifyNumberDaoImpl();
          _dao.database = this;
          _dao.insertAdapter = new VerifyNumberInsertAdapter(this);
          // the delete adapter is built but not kept
          new VerifyNumberDeleteAdapter(this);
          _dao.updateAdapter = new VerifyNumberUpdateAdapter(this);
          _dao.deleteStatement = new KeyedDeleteStatement(this, 0);
          // The DAO reaches the volatile field only after the database, both adapters and the
          // delete statement are set. A thread taking the unlocked fast path therefore never sees
          // a partly built instance.
          verifyNumberDao = _dao;
        }
        return verifyNumberDao;
      }
    }
  }

  @Override
  public VoicemailDao voicemailDao() {
    if (voicemailDao != null) {
      // This uses the same double-checked creation as callHistoryDao().
      return voicemailDao;
    } else {
      synchronized(this) {
        if(voicemailDao == null) {
          voicemailDao = new VoicemailDaoImpl(this);
        }
        return voicemailDao;
      }
    }
  }
}
