/*
 * Implements ContactDao over the Contact table. getAll maps every row to a ContactEntity and
 * decodes the contact_numbers text column into a list of TNContactNumber through ListConverter.
 * Each write method runs one adapter inside a transaction. The insert adapter uses INSERT OR
 * REPLACE, so writing an existing contact_id overwrites that row, while update and delete match
 * rows by contact_id. Every method asserts that it is outside a suspending transaction before
 * touching the database.
 */
package app.storage.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import app.bean.ContactEntity;
import app.storage.converter.ListConverter;
import com.synerix.android.features.model.TNContactNumber;

import com.synerix.android.features.storage.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.List;

public final class ContactDaoImpl implements ContactDao {
   public final AppDatabase_Impl __db;
   public final ContactDeleteAdapter __deleteAdapterOfContactEntity;
   public final ContactInsertAdapter __insertAdapterOfContactEntity;
   public final ContactUpdateAdapter __updateAdapterOfContactEntity;
   /**
    * getAll and the adapters call ListConverter's static toList and fromList, not this instance.
    */
   public final ListConverter __listConverter = new ListConverter();

   public ContactDaoImpl(AppDatabase_Impl database) {
      this.__db = database;
      this.__insertAdapterOfContactEntity = new ContactInsertAdapter(this, database);
      this.__deleteAdapterOfContactEntity = new ContactDeleteAdapter(database);
      this.__updateAdapterOfContactEntity = new ContactUpdateAdapter(this, database);
   }

   @Override
   public ArrayList getAll() {
      // There is no ORDER BY, so rows come back in whatever order SQLite scans them.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Contact", 0);
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = this.__db.query(_statement);
      ArrayList _result;
      try {
         // Indexes are resolved by name once, before the loop, and a missing column throws.
         int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
         int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_name");
         int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
         int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
         int _cursorIndexOfContactNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_numbers");
         int _cursorIndexOfContactPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_photo");
         int _cursorIndexOfCreatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "created_timestamp");
         int _cursorIndexOfLastModifiedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified_timestamp");
         int _cursorIndexOfContactType = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_type");
         // The list is presized to the row count, so an empty table gives an empty list.
         _result = new ArrayList(_cursor.getCount());

         while (_cursor.moveToNext()) {
            // contact_id and both timestamps are read without isNull checks.
            long _tmpContactId = _cursor.getLong(_cursorIndexOfContactId);
            // The photo is declared as null up front and only overwritten when contact_photo is
            // non-NULL, which gives the same null-for-NULL result as the explicit branches.
            String _tmpContactPhoto = null;
            String _tmpContactName;
            if (_cursor.isNull(_cursorIndexOfContactName)) {
               _tmpContactName = null;
            } else {
               _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
            }

            String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
               _tmpFirstName = null;
            } else {
               _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }

            String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
               _tmpLastName = null;
            } else {
               _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }

            String _tmp;
            if (_cursor.isNull(_cursorIndexOfContactNumbers)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfContactNumbers);
            }

            // The raw text is passed even when it is null, and ListConverter.toList decides what
            // an absent list becomes.
            List<TNContactNumber> _tmpContactNumbers = ListConverter.toList(_tmp);
            if (!_cursor.isNull(_cursorIndexOfContactPhoto)) {
               _tmpContactPhoto = _cursor.getString(_cursorIndexOfContactPhoto);
            }

            long _tmpCreatedTimestamp = _cursor.getLong(_cursorIndexOfCreatedTimestamp);
            long _tmpLastModifiedTimestamp = _cursor.getLong(_cursorIndexOfLastModifiedTimestamp);
            // contact_type is read directly, with no isNull branch, and the insert and update
            // adapters likewise always bind it as a string.
            String _tmpContactType = _cursor.getString(_cursorIndexOfContactType);
            // The arguments follow the ContactEntity constructor's order: id, the three names,
            // numbers, photo, the two timestamps and type.
            ContactEntity _item = new ContactEntity(_tmpContactId, _tmpContactName, _tmpFirstName, _tmpLastName, _tmpContactNumbers, _tmpContactPhoto, _tmpCreatedTimestamp, _tmpLastModifiedTimestamp, _tmpContactType);
            _result.add(_item);
         }
      } finally {
         // The cursor is closed and the pooled query released even if a row fails to convert.
         _cursor.close();
         _statement.release();
      }

      return _result;
   }

   @Override
   public Long[] insert(ContactEntity... contactEntities) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      Long[] ids;
      try {
         // The batch commits as a whole. Because of OR REPLACE, an entity with an existing
         // non-zero id replaces that row instead of failing.
         ids = this.__insertAdapterOfContactEntity.insertAndReturnIdsArrayBox(contactEntities);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

      return ids;
   }

   @Override
   public void delete(ContactEntity... contactEntities) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         // Deletes match by contact_id alone, so the other fields of each entity are ignored.
         this.__deleteAdapterOfContactEntity.handleMultiple(contactEntities);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }
   }

   @Override
   public void update(ContactEntity... contactEntities) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         // The batch of updates commits together or rolls back together.
         this.__updateAdapterOfContactEntity.handleMultiple(contactEntities);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }
   }
}
