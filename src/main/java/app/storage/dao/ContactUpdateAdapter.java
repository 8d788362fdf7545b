package app.storage.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.bean.ContactEntity;
import app.storage.converter.ListConverter;

import com.synerix.android.features.storage.AppDatabase_Impl;

/**
 * Rewrites every column of the Contact row whose contact_id equals the entity's id.
 */
public final class ContactUpdateAdapter extends EntityDeletionOrUpdateAdapter {
   public final ContactDaoImpl contactDaoImpl;

   @Override
   public final String c() {
      // OR ABORT stops the statement on a constraint violation. An id that matches no row updates
      // nothing and raises no error.
      return "UPDATE OR ABORT `Contact` SET `contact_id` = ?,`contact_name` = ?,`first_name` = ?,`last_name` = ?,`contact_numbers` = ?,`contact_photo` = ?,`created_timestamp` = ?,`last_modified_timestamp` = ?,`contact_type` = ? WHERE `contact_id` = ?";
   }

   public ContactUpdateAdapter(ContactDaoImpl contactDaoImpl, AppDatabase_Impl database) {
      super(database);
      this.contactDaoImpl = contactDaoImpl;
   }

   @Override
   public final void e(SupportSQLiteStatement statement, Object object) {
      ContactEntity contactEntity = (ContactEntity)object;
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

      // Uses the same list conversion as the insert adapter, so the stored form is identical on
      // both paths.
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
      statement.n(9, contactEntity.contactType);
      // Position 10 is the WHERE key and repeats contactId. A row is matched by the entity's own
      // id, and position 1 writes that same id back.
      statement.I(10, contactEntity.contactId);
   }
}
