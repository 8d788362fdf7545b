package app.storage.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.bean.ContactEntity;
import app.storage.converter.ListConverter;

import com.synerix.android.features.storage.AppDatabase_Impl;

/**
 * Insert adapter for Contact. A row that conflicts with an existing key replaces it instead of
 * failing.
 */
public final class ContactInsertAdapter extends EntityInsertionAdapter {
   public final ContactDaoImpl contactDaoImpl;

   @Override
   public final String c() {
      // nullif(?, 0) turns a contact id of 0 into NULL, so an entity with id 0 is not written with
      // 0 as its key. OR REPLACE deletes the conflicting row before the new one is inserted.
      return "INSERT OR REPLACE INTO `Contact` (`contact_id`,`contact_name`,`first_name`,`last_name`,`contact_numbers`,`contact_photo`,`created_timestamp`,`last_modified_timestamp`,`contact_type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
   }

   public ContactInsertAdapter(ContactDaoImpl contactDaoImpl, AppDatabase_Impl database) {
      super(database);
      this.contactDaoImpl = contactDaoImpl;
   }

   @Override
   public final void e(SupportSQLiteStatement statement, Object object) {
      ContactEntity contactEntity = (ContactEntity)object;
      // Positions 1 to 9 follow the column list in c() one for one, so any reordering must change
      // both together.
      statement.I(1, contactEntity.contactId);
      if (contactEntity.contactName == null) {
         statement.i0(2);
      } else {
         statement.n(2, contactEntity.contactName);
      }

      if (contactEntity.firstName == null) {
         statement.i0(3);
      } else {
         statement.n(3, contactEntity.firstName);
      }

      if (contactEntity.lastName == null) {
         statement.i0(4);
      } else {
         statement.n(4, contactEntity.lastName);
      }

      // The number list is stored as ListConverter's string form. When that form is null, the
      // column gets the null branch.
      String _tmp = ListConverter.fromList(contactEntity.contactNumbers);
      if (_tmp == null) {
         statement.i0(5);
      } else {
         statement.n(5, _tmp);
      }

      if (contactEntity.contactPhoto == null) {
         statement.i0(6);
      } else {
         statement.n(6, contactEntity.contactPhoto);
      }

      statement.I(7, contactEntity.createdTimestamp);
      statement.I(8, contactEntity.lastModifiedTimestamp);
      // contact_type always goes through the non-null branch, unlike the other text columns.
      statement.n(9, contactEntity.contactType);
   }
}
