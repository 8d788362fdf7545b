/*
 * Reads and writes CallHistory rows through the Room database. getAll runs one query, newest call
 * first, and turns each cursor row into a CallHistoryEntity. insert, delete and update each wrap a
 * single adapter call in a database transaction. The constructor builds the three adapters once,
 * and every call reuses them. The insert and update adapters also receive this DAO, and the map
 * converter's Gson instance parses the custom_headers JSON column on read. Each method first
 * asserts that it is not inside a suspending transaction.
 */
package app.storage.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import app.bean.CallHistoryEntity;
import app.storage.converter.MapConverter;
import app.storage.converter.MapTypeToken;

import com.synerix.android.features.storage.AppDatabase_Impl;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

public final class CallHistoryDaoImpl implements CallHistoryDao {
   public final AppDatabase_Impl __db;
   public final CallHistoryDeleteAdapter __deleteAdapterOfCallHistoryEntity;
   public final CallHistoryInsertAdapter __insertAdapterOfCallHistoryEntity;
   public final CallHistoryUpdateAdapter __updateAdapterOfCallHistoryEntity;
   /**
    * getAll reads this converter's gson field to parse custom_headers, so each DAO holds one
    * converter.
    */
   public final MapConverter __mapConverter = new MapConverter();

   public CallHistoryDaoImpl(AppDatabase_Impl __db) {
      this.__db = __db;
      // The insert and update adapters get this DAO as well as the database, while the delete
      // adapter needs only the database.
      this.__insertAdapterOfCallHistoryEntity = new CallHistoryInsertAdapter(this, __db);
      this.__deleteAdapterOfCallHistoryEntity = new CallHistoryDeleteAdapter(__db);
      this.__updateAdapterOfCallHistoryEntity = new CallHistoryUpdateAdapter(this, __db);
   }

   @Override
   public ArrayList getAll() {
      // The query takes zero bind arguments, and DESC on call_timestamp puts the newest call
      // first. acquire lends a pooled query object that must be released, which the finally block
      // does.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM CallHistory ORDER BY call_timestamp DESC", 0);
      // Room rejects this blocking call if it is made inside a suspending transaction.
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = this.__db.query(_statement);
      ArrayList _result;
      try {
         // Column indexes are looked up by name once, before the loop. If a named column is
         // missing from the result, the lookup throws instead of reading the wrong column.
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         int _cursorIndexOfCallId = CursorUtil.getColumnIndexOrThrow(_cursor, "call_id");
         int _cursorIndexOfCallerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "caller_number");
         int _cursorIndexOfCallerName = CursorUtil.getColumnIndexOrThrow(_cursor, "caller_name");
         int _cursorIndexOfCalleeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "callee_number");
         int _cursorIndexOfCalleeName = CursorUtil.getColumnIndexOrThrow(_cursor, "callee_name");
         int _cursorIndexOfCallTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "call_timestamp");
         int _cursorIndexOfStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "start_timestamp");
         int _cursorIndexOfEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "end_timestamp");
         int _cursorIndexOfCallType = CursorUtil.getColumnIndexOrThrow(_cursor, "call_type");
         int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
         int _cursorIndexOfCustomHeaders = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_headers");
         int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
         // The list is presized to the row count, so an empty table yields an empty list, never
         // null.
         _result = new ArrayList(_cursor.getCount());

         while (_cursor.moveToNext()) {
            // id, the three timestamps and is_read are read without isNull checks, unlike the text
            // columns.
            int _tmpId = _cursor.getInt(_cursorIndexOfId);
            // This stays null when custom_headers is NULL, so the entity receives null rather than
            // an empty map.
            Map _tmpCustomHeaders = null;
            String _tmpCallId;
            // Each nullable text column is checked with isNull first, so a SQL NULL becomes a Java
            // null.
            if (_cursor.isNull(_cursorIndexOfCallId)) {
               _tmpCallId = null;
            } else {
               _tmpCallId = _cursor.getString(_cursorIndexOfCallId);
            }

            String _tmpCallerNumber;
            if (_cursor.isNull(_cursorIndexOfCallerNumber)) {
               _tmpCallerNumber = null;
            } else {
               _tmpCallerNumber = _cursor.getString(_cursorIndexOfCallerNumber);
            }

            String _tmpCallerName;
            if (_cursor.isNull(_cursorIndexOfCallerName)) {
               _tmpCallerName = null;
            } else {
               _tmpCallerName = _cursor.getString(_cursorIndexOfCallerName);
            }

            String _tmpCalleeNumber;
            if (_cursor.isNull(_cursorIndexOfCalleeNumber)) {
               _tmpCalleeNumber = null;
            } else {
               _tmpCalleeNumber = _cursor.getString(_cursorIndexOfCalleeNumber);
            }

            String _tmpCalleeName;
            if (_cursor.isNull(_cursorIndexOfCalleeName)) {
               _tmpCalleeName = null;
            } else {
               _tmpCalleeName = _cursor.getString(_cursorIndexOfCalleeName);
            }

            long _tmpCallTimestamp = _cursor.getLong(_cursorIndexOfCallTimestamp);
            long _tmpStartTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp);
            long _tmpEndTimestamp = _cursor.getLong(_cursorIndexOfEndTimestamp);
            String _tmpCallType;
            if (_cursor.isNull(_cursorIndexOfCallType)) {
               _tmpCallType = null;
            } else {
               _tmpCallType = _cursor.getString(_cursorIndexOfCallType);
            }

            String _tmpProvider;
            if (_cursor.isNull(_cursorIndexOfProvider)) {
               _tmpProvider = null;
            } else {
               _tmpProvider = _cursor.getString(_cursorIndexOfProvider);
            }

            // This holds the raw JSON text of custom_headers, still unparsed.
            String _tmp;
            if (_cursor.isNull(_cursorIndexOfCustomHeaders)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfCustomHeaders);
            }

            // custom headers are stored as JSON and parsed with the converter's Gson instance
            if (_tmp != null) {
               // MapTypeToken supplies the Map type that Gson deserializes into. If the JSON is
               // malformed, Gson throws, and the finally block still closes the cursor.
               Type type = new MapTypeToken().getType();
               Gson gson = this.__mapConverter.gson;
               TypeToken<?> typeToken = TypeToken.get(type);
               _tmpCustomHeaders = (Map) gson.fromJson(new StringReader(_tmp), typeToken);
            }

            // is_read is stored as an integer, and any non-zero value means read: 1 gives true, 0
            // gives false.
            boolean _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead) != 0;

            // The arguments follow the CallHistoryEntity constructor's order, ending with the
            // parsed headers and the read flag.
            CallHistoryEntity _item = new CallHistoryEntity(_tmpId, _tmpCallId, _tmpCallerNumber, _tmpCallerName, _tmpCalleeNumber, _tmpCalleeName, _tmpCallTimestamp, _tmpStartTimestamp, _tmpEndTimestamp, _tmpCallType, _tmpProvider, _tmpCustomHeaders, _tmpIsRead);
            _result.add(_item);
         }
      } finally {
         // This runs on success or on an exception, so the cursor closes and the pooled query goes
         // back even when header parsing fails.
         _cursor.close();
         _statement.release();
      }

      return _result;
   }

   @Override
   public Long[] insert(CallHistoryEntity... callerEntity) {
      this.__db.assertNotSuspendingTransaction();
      // All entities go in under one transaction. If any insert throws, setTransactionSuccessful
      // is skipped and endTransaction rolls back every row of the batch.
      this.__db.beginTransaction();

      Long[] ids;
      try {
         // The returned ids follow the order of the entities passed in.
         ids = this.__insertAdapterOfCallHistoryEntity.insertAndReturnIdsArrayBox(callerEntity);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

      return ids;
   }

   @Override
   public void delete(CallHistoryEntity... callHistoryEntities) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         // The delete runs once per entity, and the count of rows removed is not returned to the
         // caller.
         this.__deleteAdapterOfCallHistoryEntity.handleMultiple(callHistoryEntities);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }
   }

   @Override
   public void update(CallHistoryEntity... callHistoryEntities) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         // As with delete, all updates commit together or not at all.
         this.__updateAdapterOfCallHistoryEntity.handleMultiple(callHistoryEntities);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }
   }
}
