/*
 * Backs the app's Room database with nine tables: it creates their schema at version 20, checks
 * the stored schema on each open, reports table changes to observers, wipes all rows on request
 * and hands out one lazily built DAO per kind. RoomDatabase calls createOpenHelper and
 * createInvalidationTracker while it initialises. The open helper's delegate then runs
 * createAllTables on first creation, dropAllTables plus createAllTables on a destructive reset,
 * onPreMigrate before migrations, onValidateSchema after creation or migration, and onOpen last.
 * The table names in the CREATE statements, the validation block, createInvalidationTracker and
 * clearAllTables must all stay in step, or opening, observing or clearing goes wrong. Every DAO
 * receives this instance, so all of them share one connection pool and one invalidation tracker.
 */
package com.synerix.android.features.storage;

import androidx.room.util.DBUtil;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.util.TableInfo;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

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



import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field stays null until its getter first runs. It is volatile so that a thread reading
   * it outside the lock sees either null or a fully built object, never a half-built one.
   */
  public volatile ContactDaoImpl contactDao;

  public volatile CallHistoryDaoImpl callHistoryDao;

  public volatile MessageDaoImpl messageDao;

  public volatile ConversationDaoImpl conversationDao;

  public volatile GreetingDaoImpl greetingDao;

  public volatile VoicemailDaoImpl voicemailDao;

  /**
   * Unlike the other DAOs, this one is filled in member by member inside verifyNumberDao() before
   * it is published here.
   */
  public volatile VerifyNumberDaoImpl verifyNumberDao;

  public volatile NumberDaoImpl numberDao;

  // Builds the open helper that creates, opens and validates the schema.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The 20 passed to the Delegate is the schema version. RoomOpenHelper compares it with the
    // version stored in the file and runs the configured migrations when they differ. The two
    // strings passed after the delegate are the identity hash and the legacy hash. They are
    // checked against room_master_table, so an open with a matching version but a different hash
    // fails.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(20) {
      // Creates all tables.
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // AUTOINCREMENT makes SQLite keep the highest used contact_id in sqlite_sequence, so ids
        // from deleted rows are never handed out again.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Contact` (`contact_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contact_name` TEXT, `first_name` TEXT, `last_name` TEXT, `contact_numbers` TEXT NOT NULL, `contact_photo` TEXT, `created_timestamp` INTEGER NOT NULL, `last_modified_timestamp` INTEGER NOT NULL, `contact_type` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `CallHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `call_id` TEXT, `caller_number` TEXT, `caller_name` TEXT, `callee_number` TEXT, `callee_name` TEXT, `call_timestamp` INTEGER NOT NULL, `start_timestamp` INTEGER NOT NULL, `end_timestamp` INTEGER NOT NULL, `call_type` TEXT, `provider` TEXT, `custom_headers` TEXT, `is_read` INTEGER NOT NULL)");
        // `from` and `to` are SQL keywords, which is why every column name is back-quoted. The
        // primary key is the text uuid, so inserting a second row with the same uuid hits the key
        // conflict handling of the calling DAO.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MessageV2` (`from` TEXT NOT NULL, `to` TEXT NOT NULL, `content` TEXT, `url` TEXT, `content_type` TEXT NOT NULL, `conversation_id` TEXT NOT NULL, `duration` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `message_index` INTEGER NOT NULL, `direction` TEXT, `user_id` TEXT, `status` TEXT, `reason` TEXT, `provider` TEXT, `create_timestamp` INTEGER NOT NULL, `errorCode` INTEGER NOT NULL, `errorMsg` TEXT, `suggestionMsg` TEXT, `suggestionSrc` TEXT, `removed` INTEGER NOT NULL, `pushed` INTEGER NOT NULL, `targetId` INTEGER NOT NULL, `hide` INTEGER NOT NULL, `localImagePath` TEXT, `isRead` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_MessageV2_conversation_id_create_timestamp_message_index` ON `MessageV2` (`conversation_id`, `create_timestamp`, `message_index`)");
        // conversation_id is the text primary key, so there is at most one row per conversation.
        // Every column name here, spelling included, must equal the key used in the validation map
        // further down.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ConversationV2` (`conversation_id` TEXT NOT NULL, `from` TEXT NOT NULL, `to` TEXT NOT NULL, `content` TEXT, `content_type` TEXT, `uuid` TEXT, `crate_timestamp` INTEGER NOT NULL, `spam` INTEGER NOT NULL, `provider` TEXT, `is_read` INTEGER NOT NULL, `hide` INTEGER NOT NULL, `unreadCount` INTEGER NOT NULL, PRIMARY KEY(`conversation_id`))");
        // This table has its own AUTOINCREMENT id and no unique constraint on conversationId, so
        // the same conversation can appear in several rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `delete_conversation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `conversationId` TEXT NOT NULL, `toNumber` TEXT NOT NULL, `myNumber` TEXT NOT NULL, `deleteTime` INTEGER NOT NULL)");
        // `select` is an SQL keyword and only works as a column name because it is back-quoted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Greeting` (`id` TEXT NOT NULL, `number` TEXT, `name` TEXT, `url` TEXT, `duration_ms` INTEGER NOT NULL, `local_path` TEXT, `select` INTEGER NOT NULL, `order_index` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // targetId, createMs, expiredMs and durationMs are INTEGER columns without NOT NULL, so
        // they may hold null. The validation entries for them carry notNull false to match.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Voicemail` (`id` TEXT NOT NULL, `targetId` INTEGER, `provider` TEXT, `number` TEXT NOT NULL, `from` TEXT NOT NULL, `recordUrl` TEXT, `localPath` TEXT, `createMs` INTEGER, `expiredMs` INTEGER, `durationMs` INTEGER, `isRead` INTEGER NOT NULL, `serverIndex` INTEGER NOT NULL, `hide` INTEGER NOT NULL, `convertedText` TEXT, PRIMARY KEY(`id`))");
        // activateId is the text primary key, and it is the only column with a uniqueness rule.
        db.execSQL("CREATE TABLE IF NOT EXISTS `VerifyNumber` (`activateId` TEXT NOT NULL, `number` TEXT, `service` TEXT, `country` TEXT, `expiredAt` INTEGER NOT NULL, `activateTime` INTEGER NOT NULL, `receivedAt` INTEGER NOT NULL, `verification` INTEGER NOT NULL, `smsCode` TEXT, `accessStatus` TEXT, `isDeleted` INTEGER NOT NULL, `userId` TEXT, PRIMARY KEY(`activateId`))");
        // The phone number itself is the primary key, and six of the text columns are NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Number` (`number` TEXT NOT NULL, `country` TEXT NOT NULL, `tag1` TEXT NOT NULL, `tag2` TEXT NOT NULL, `remote_provider` TEXT NOT NULL, `provider` TEXT NOT NULL, `transaction_id` TEXT, `accumulated_calls` INTEGER NOT NULL, `accumulated_messages` INTEGER NOT NULL, `expired_timestamp` INTEGER NOT NULL, `blocked` INTEGER NOT NULL, `inTrials` INTEGER NOT NULL, `product_id` TEXT, `messaged` INTEGER NOT NULL, `hide` INTEGER NOT NULL, `userId` TEXT, PRIMARY KEY(`number`))");
        // room_master_table is not an entity. dropAllTables and clearAllTables leave it alone, so
        // the stored identity hash survives both.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity hash written here must be the same string as the first hash passed to the
        // RoomOpenHelper constructor that closes this callback. Whenever a CREATE statement above changes,
        // both copies have to change together. INSERT OR REPLACE keeps a single row under the
        // fixed id, so running this again overwrites that row instead of adding a second one.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5e07f501c996c104a33afedc2f00ec76')");
      }

      // Drops all tables.
      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // None of the tables declares a foreign key, because every expected foreign-key set below
        // is empty, so the drop order is free. RoomOpenHelper calls this during a destructive
        // fallback and then calls createAllTables to rebuild the schema.
        db.execSQL("DROP TABLE IF EXISTS `Contact`");
        db.execSQL("DROP TABLE IF EXISTS `CallHistory`");
        db.execSQL("DROP TABLE IF EXISTS `MessageV2`");
        db.execSQL("DROP TABLE IF EXISTS `ConversationV2`");
        db.execSQL("DROP TABLE IF EXISTS `delete_conversation`");
        db.execSQL("DROP TABLE IF EXISTS `Greeting`");
        db.execSQL("DROP TABLE IF EXISTS `Voicemail`");
        db.execSQL("DROP TABLE IF EXISTS `VerifyNumber`");
        db.execSQL("DROP TABLE IF EXISTS `Number`");
        // The null check covers a database built without any RoomDatabase.Callback.
        final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // the callbacks do nothing on this event
          }
        }
      }

      // Called once the database has been created.
      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // the callbacks do nothing on this event
          }
        }
      }

      // Called when the database is opened.
      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The open connection is stored first, so that the invalidation tracker set up on the next
        // line and the callbacks after it work against this connection. The tracker is initialised
        // before any onOpen callback runs.
        AppDatabase_Impl.this.mDatabase = db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Runs before a migration.
      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Removes the content-sync triggers Room uses for FTS tables before a migration alters
        // tables. createInvalidationTracker registers no shadow tables here.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Compares the expected schema with the one found in the database.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsContact = new HashMap<String, TableInfo.Column>(9);
        _columnsContact.put("contact_id", new TableInfo.Column("contact_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("contact_name", new TableInfo.Column("contact_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("last_name", new TableInfo.Column("last_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("contact_numbers", new TableInfo.Column("contact_numbers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("contact_photo", new TableInfo.Column("contact_photo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("created_timestamp", new TableInfo.Column("created_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("last_modified_timestamp", new TableInfo.Column("last_modified_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("contact_type", new TableInfo.Column("contact_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // An empty foreign-key set means the Contact table must have no foreign keys in the file
        // either.
        final HashSet _foreignKeysContact = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesContact = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContact = new TableInfo("Contact", _columnsContact, _foreignKeysContact, _indicesContact);
        final TableInfo _existingContact = TableInfo.read(db, "Contact");
        // TableInfo.equals compares columns, foreign keys and indices. The first table that
        // differs ends the check and returns false with both descriptions. RoomOpenHelper then
        // fails the open with that text, so a mismatch in a later table only shows up once the
        // earlier ones match.
        if (!_infoContact.equals(_existingContact)) {
          return new RoomOpenHelper.ValidationResult(false, "Contact(com.synerix.android.features.storage.bean.ContactBean).\n"
                  + " Expected:\n" + _infoContact + "\n"
                  + " Found:\n" + _existingContact);
        }
        // CallHistory expects 13 columns. Its integer id is the only key column, and nine columns
        // may be null.
        final HashMap<String, TableInfo.Column> _columnsCallHistory = new HashMap<String, TableInfo.Column>(13);
        _columnsCallHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallHistory.put("call_id", new TableInfo.Column("call_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallHistory.put("caller_number", new TableInfo.Column("caller_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallHistory.put("caller_name", new TableInfo.Column("caller_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallHistory.put("callee_number", new TableInfo.Column("callee_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallHistory.put("callee_name", new TableInfo.Column("callee_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallHistory.put("call_timestamp", new TableInfo.Column("call_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallHistory.put("start_timestamp", new TableInfo.Column("start_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallHistory.put("end_timestamp", new TableInfo.Column("end_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallHistory.put("call_type", new TableInfo.Column("call_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallHistory.put("provider", new TableInfo.Column("provider", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallHistory.put("custom_headers", new TableInfo.Column("custom_headers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallHistory.put("is_read", new TableInfo.Column("is_read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet _foreignKeysCallHistory = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesCallHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCallHistory = new TableInfo("CallHistory", _columnsCallHistory, _foreignKeysCallHistory, _indicesCallHistory);
        final TableInfo _existingCallHistory = TableInfo.read(db, "CallHistory");
        if (!_infoCallHistory.equals(_existingCallHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "CallHistory(com.synerix.android.features.storage.bean.CallHistoryBean).\n"
                  + " Expected:\n" + _infoCallHistory + "\n"
                  + " Found:\n" + _existingCallHistory);
        }
        // uuid is the eighth column, yet its primary-key position is 1. The position counts order
        // inside the key, not the column's place in the table.
        final HashMap<String, TableInfo.Column> _columnsMessageV2 = new HashMap<String, TableInfo.Column>(25);
        _columnsMessageV2.put("from", new TableInfo.Column("from", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageV2.put("to", new TableInfo.Column("to", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageV2.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageV2.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageV2.put("content_type", new TableInfo.Column("content_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageV2.put("conversation_id", new TableInfo.Column("conversation_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageV2.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageV2.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageV2.put("message_index", new TableInfo.Column("message_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageV2.put("direction", new TableInfo.Column("direction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageV2.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageV2.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageV2.put("reason", new TableInfo.Column("reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageV2.put("provider", new TableInfo.Column("provider", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageV2.put("create_timestamp", new TableInfo.Column("create_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageV2.put("errorCode", new TableInfo.Column("errorCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageV2.put("errorMsg", new TableInfo.Column("errorMsg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageV2.put("suggestionMsg", new TableInfo.Column("suggestionMsg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageV2.put("suggestionSrc", new TableInfo.Column("suggestionSrc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageV2.put("removed", new TableInfo.Column("removed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageV2.put("pushed", new TableInfo.Column("pushed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageV2.put("targetId", new TableInfo.Column("targetId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageV2.put("hide", new TableInfo.Column("hide", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageV2.put("localImagePath", new TableInfo.Column("localImagePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageV2.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet _foreignKeysMessageV2 = new HashSet(0);
        // MessageV2 is the only table that expects an index, so this set has one entry and the
        // others are empty.
        final HashSet<TableInfo.Index> _indicesMessageV2 = new HashSet<TableInfo.Index>(1);
        // The expected index is non-unique (false), has three columns and uses ASC on each. A
        // unique index, or a different column order in the file, would fail equals.
        _indicesMessageV2.add(new TableInfo.Index("index_MessageV2_conversation_id_create_timestamp_message_index", false, Arrays.asList("conversation_id", "create_timestamp", "message_index"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoMessageV2 = new TableInfo("MessageV2", _columnsMessageV2, _foreignKeysMessageV2, _indicesMessageV2);
        final TableInfo _existingMessageV2 = TableInfo.read(db, "MessageV2");
        if (!_infoMessageV2.equals(_existingMessageV2)) {
          return new RoomOpenHelper.ValidationResult(false, "MessageV2(com.synerix.android.features.storage.bean.MessageBean).\n"
                  + " Expected:\n" + _infoMessageV2 + "\n"
                  + " Found:\n" + _existingMessageV2);
        }
        // ConversationV2 expects 12 columns, with conversation_id as the single key column.
        final HashMap<String, TableInfo.Column> _columnsConversationV2 = new HashMap<String, TableInfo.Column>(12);
        _columnsConversationV2.put("conversation_id", new TableInfo.Column("conversation_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationV2.put("from", new TableInfo.Column("from", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationV2.put("to", new TableInfo.Column("to", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationV2.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationV2.put("content_type", new TableInfo.Column("content_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationV2.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationV2.put("crate_timestamp", new TableInfo.Column("crate_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationV2.put("spam", new TableInfo.Column("spam", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationV2.put("provider", new TableInfo.Column("provider", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationV2.put("is_read", new TableInfo.Column("is_read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationV2.put("hide", new TableInfo.Column("hide", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationV2.put("unreadCount", new TableInfo.Column("unreadCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet _foreignKeysConversationV2 = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesConversationV2 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConversationV2 = new TableInfo("ConversationV2", _columnsConversationV2, _foreignKeysConversationV2, _indicesConversationV2);
        final TableInfo _existingConversationV2 = TableInfo.read(db, "ConversationV2");
        if (!_infoConversationV2.equals(_existingConversationV2)) {
          return new RoomOpenHelper.ValidationResult(false, "ConversationV2(com.synerix.android.features.storage.bean.ConversationBean).\n"
                  + " Expected:\n" + _infoConversationV2 + "\n"
                  + " Found:\n" + _existingConversationV2);
        }
        // The expected table name is delete_conversation, matching the CREATE statement rather
        // than the capitalised style of the other tables.
        final HashMap<String, TableInfo.Column> _columnsDeleteConversation = new HashMap<String, TableInfo.Column>(5);
        _columnsDeleteConversation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeleteConversation.put("conversationId", new TableInfo.Column("conversationId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeleteConversation.put("toNumber", new TableInfo.Column("toNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeleteConversation.put("myNumber", new TableInfo.Column("myNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeleteConversation.put("deleteTime", new TableInfo.Column("deleteTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet _foreignKeysDeleteConversation = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesDeleteConversation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeleteConversation = new TableInfo("delete_conversation", _columnsDeleteConversation, _foreignKeysDeleteConversation, _indicesDeleteConversation);
        final TableInfo _existingDeleteConversation = TableInfo.read(db, "delete_conversation");
        if (!_infoDeleteConversation.equals(_existingDeleteConversation)) {
          return new RoomOpenHelper.ValidationResult(false, "delete_conversation(com.synerix.android.features.storage.bean.DeleteConversationBean).\n"
                  + " Expected:\n" + _infoDeleteConversation + "\n"
                  + " Found:\n" + _existingDeleteConversation);
        }
        // Greeting expects the text id as its key and `select` as a NOT NULL integer.
        final HashMap<String, TableInfo.Column> _columnsGreeting = new HashMap<String, TableInfo.Column>(8);
        _columnsGreeting.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGreeting.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGreeting.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGreeting.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGreeting.put("duration_ms", new TableInfo.Column("duration_ms", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGreeting.put("local_path", new TableInfo.Column("local_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGreeting.put("select", new TableInfo.Column("select", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGreeting.put("order_index", new TableInfo.Column("order_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet _foreignKeysGreeting = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesGreeting = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGreeting = new TableInfo("Greeting", _columnsGreeting, _foreignKeysGreeting, _indicesGreeting);
        final TableInfo _existingGreeting = TableInfo.read(db, "Greeting");
        if (!_infoGreeting.equals(_existingGreeting)) {
          return new RoomOpenHelper.ValidationResult(false, "Greeting(com.synerix.android.features.storage.bean.GreetingBean).\n"
                  + " Expected:\n" + _infoGreeting + "\n"
                  + " Found:\n" + _existingGreeting);
        }
        // Voicemail expects 14 columns, four of them integers that may be null, as in its CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsVoicemail = new HashMap<String, TableInfo.Column>(14);
        _columnsVoicemail.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoicemail.put("targetId", new TableInfo.Column("targetId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoicemail.put("provider", new TableInfo.Column("provider", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoicemail.put("number", new TableInfo.Column("number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoicemail.put("from", new TableInfo.Column("from", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoicemail.put("recordUrl", new TableInfo.Column("recordUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoicemail.put("localPath", new TableInfo.Column("localPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoicemail.put("createMs", new TableInfo.Column("createMs", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoicemail.put("expiredMs", new TableInfo.Column("expiredMs", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoicemail.put("durationMs", new TableInfo.Column("durationMs", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoicemail.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoicemail.put("serverIndex", new TableInfo.Column("serverIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoicemail.put("hide", new TableInfo.Column("hide", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoicemail.put("convertedText", new TableInfo.Column("convertedText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet _foreignKeysVoicemail = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesVoicemail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVoicemail = new TableInfo("Voicemail", _columnsVoicemail, _foreignKeysVoicemail, _indicesVoicemail);
        final TableInfo _existingVoicemail = TableInfo.read(db, "Voicemail");
        if (!_infoVoicemail.equals(_existingVoicemail)) {
          return new RoomOpenHelper.ValidationResult(false, "Voicemail(com.synerix.android.features.storage.bean.VoicemailBean).\n"
                  + " Expected:\n" + _infoVoicemail + "\n"
                  + " Found:\n" + _existingVoicemail);
        }
        // VerifyNumber expects the text activateId as its key and five NOT NULL integer columns.
        final HashMap<String, TableInfo.Column> _columnsVerifyNumber = new HashMap<String, TableInfo.Column>(12);
        _columnsVerifyNumber.put("activateId", new TableInfo.Column("activateId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifyNumber.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifyNumber.put("service", new TableInfo.Column("service", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifyNumber.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifyNumber.put("expiredAt", new TableInfo.Column("expiredAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifyNumber.put("activateTime", new TableInfo.Column("activateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifyNumber.put("receivedAt", new TableInfo.Column("receivedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifyNumber.put("verification", new TableInfo.Column("verification", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifyNumber.put("smsCode", new TableInfo.Column("smsCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifyNumber.put("accessStatus", new TableInfo.Column("accessStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifyNumber.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifyNumber.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet _foreignKeysVerifyNumber = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesVerifyNumber = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVerifyNumber = new TableInfo("VerifyNumber", _columnsVerifyNumber, _foreignKeysVerifyNumber, _indicesVerifyNumber);
        final TableInfo _existingVerifyNumber = TableInfo.read(db, "VerifyNumber");
        if (!_infoVerifyNumber.equals(_existingVerifyNumber)) {
          return new RoomOpenHelper.ValidationResult(false, "VerifyNumber(com.synerix.android.features.storage.bean.VerifyNumberBean).\n"
                  + " Expected:\n" + _infoVerifyNumber + "\n"
                  + " Found:\n" + _existingVerifyNumber);
        }
        // Number expects 16 columns, with number as the only key column.
        final HashMap<String, TableInfo.Column> _columnsNumber = new HashMap<String, TableInfo.Column>(16);
        _columnsNumber.put("number", new TableInfo.Column("number", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumber.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumber.put("tag1", new TableInfo.Column("tag1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumber.put("tag2", new TableInfo.Column("tag2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumber.put("remote_provider", new TableInfo.Column("remote_provider", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumber.put("provider", new TableInfo.Column("provider", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumber.put("transaction_id", new TableInfo.Column("transaction_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumber.put("accumulated_calls", new TableInfo.Column("accumulated_calls", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumber.put("accumulated_messages", new TableInfo.Column("accumulated_messages", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumber.put("expired_timestamp", new TableInfo.Column("expired_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumber.put("blocked", new TableInfo.Column("blocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumber.put("inTrials", new TableInfo.Column("inTrials", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumber.put("product_id", new TableInfo.Column("product_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumber.put("messaged", new TableInfo.Column("messaged", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumber.put("hide", new TableInfo.Column("hide", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNumber.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet _foreignKeysNumber = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesNumber = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNumber = new TableInfo("Number", _columnsNumber, _foreignKeysNumber, _indicesNumber);
        final TableInfo _existingNumber = TableInfo.read(db, "Number");
        if (!_infoNumber.equals(_existingNumber)) {
          return new RoomOpenHelper.ValidationResult(false, "Number(com.synerix.android.features.storage.bean.NumberBean).\n"
                  + " Expected:\n" + _infoNumber + "\n"
                  + " Found:\n" + _existingNumber);
        }
        // Reached only when all nine tables matched, so the open goes on to onOpen.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5e07f501c996c104a33afedc2f00ec76", "c0385ebe2f96fbe11a0ca555d0c68777");
    // The file name and the context come from the builder's configuration, and RoomOpenHelper goes
    // in as the SQLite callback. Creation, upgrade, downgrade and open therefore all pass through
    // the delegate above. The two false arguments leave useNoBackupDirectory and
    // allowDataLossOnRecovery off.
    final Context _context = config.context;
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, config.name, _openCallback, false, false);
    // The factory supplied through the builder decides which SQLite implementation actually opens
    // the file.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Creates the tracker that watches all tables for changes.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views. Every table name
    // listed must match its CREATE statement. A table left out here would change without telling
    // its observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Contact","CallHistory","MessageV2","ConversationV2","delete_conversation","Greeting","Voicemail","VerifyNumber","Number");
  }

  // Deletes the rows of every table.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed on the
    // builder.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All nine DELETEs share one transaction. If one throws, setTransactionSuccessful is skipped
      // and endTransaction rolls back, so either every table is emptied or none is. There are no
      // foreign keys, so the order of the DELETEs does not matter.
      super.beginTransaction();
      // DELETE does not reset sqlite_sequence. If the last contact_id was 57, the first Contact
      // inserted after clearing gets 58, not 1.
      _db.execSQL("DELETE FROM `Contact`");
      _db.execSQL("DELETE FROM `CallHistory`");
      _db.execSQL("DELETE FROM `MessageV2`");
      _db.execSQL("DELETE FROM `ConversationV2`");
      _db.execSQL("DELETE FROM `delete_conversation`");
      _db.execSQL("DELETE FROM `Greeting`");
      _db.execSQL("DELETE FROM `Voicemail`");
      _db.execSQL("DELETE FROM `VerifyNumber`");
      _db.execSQL("DELETE FROM `Number`");
      super.setTransactionSuccessful();
    } finally {
      // When the caller is already inside an outer transaction, this ends only the nested level
      // and nothing is committed yet.
      super.endTransaction();
      // The cursor is closed at once because only the checkpoint's side effect is wanted: a FULL
      // checkpoint writes the WAL contents back into the main file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. It is skipped while an outer transaction is still
      // open, and in that case the file is not shrunk.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Type converters required by each DAO (none).
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO interface maps to an empty list, meaning none of them needs a TypeConverter class,
    // so Room's check against the converters given on the builder finds nothing missing.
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
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, so any spec instances passed on the builder are left
    // unmatched by this set.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Auto-migrations of the database (none).
  @Override
  public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared, so schema upgrades depend only on migrations added on the
    // builder or on a destructive fallback.
    final List _autoMigrations = new ArrayList();
    return _autoMigrations;
  }

  /**
   * Double-checked locking: the common path reads the volatile field without a lock. Only a null
   * read enters the lock, and the null check there stops two racing threads from each building a
   * DAO. For example, threads A and B both see null; A builds the DAO inside the lock; B then
   * finds it set and returns A's object.
   */
  @Override
  public CallHistoryDao callHistoryDao() {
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

  /**
   * Same lazy, locked construction as callHistoryDao(). Every call on this database instance
   * returns the same ContactDaoImpl.
   */
  @Override
  public ContactDao contactDao() {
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

  /**
   * The ConversationDaoImpl is built once under the instance lock and then served without locking.
   */
  @Override
  public ConversationDao conversationDao() {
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

  /**
   * The GreetingDaoImpl is created on first call and shared by all later callers.
   */
  @Override
  public GreetingDao greetingDao() {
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

  /**
   * Every caller gets the same MessageDaoImpl. The second null check inside the lock keeps a
   * racing thread from replacing it.
   */
  @Override
  public MessageDao messageDao() {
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

  /**
   * The NumberDaoImpl is built lazily under the database lock, like the other DAOs.
   */
  @Override
  public NumberDao numberDao() {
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

  /**
   * All members are assigned on the local _dao first, and only then is it stored in the volatile
   * field. A thread reading the field without the lock therefore never sees a DAO whose adapters
   * are still unset.
   */
  @Override
  public VerifyNumberDao verifyNumberDao() {
    if (verifyNumberDao != null) {
      return verifyNumberDao;
    } else {
      synchronized(this) {
        if(verifyNumberDao == null) {
          final VerifyNumberDaoImpl _dao = new VerifyNumberDaoImpl();
          _dao.database = this;
          _dao.insertAdapter = new VerifyNumberInsertAdapter(this);
          // the delete adapter is built but not kept
          new VerifyNumberDeleteAdapter(this);
          _dao.updateAdapter = new VerifyNumberUpdateAdapter(this);
          _dao.deleteStatement = new KeyedDeleteStatement(this, 0);
          verifyNumberDao = _dao;
        }
        return verifyNumberDao;
      }
    }
  }

  /**
   * The VoicemailDaoImpl is created once per database instance and reused after that.
   */
  @Override
  public VoicemailDao voicemailDao() {
    if (voicemailDao != null) {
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
