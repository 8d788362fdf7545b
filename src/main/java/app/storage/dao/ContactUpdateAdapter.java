/*
 * Binds a ContactEntity into an UPDATE OR ABORT that rewrites every Contact column on the row
 * whose contact_id equals the entity's id. Parameters 1 to 9 mirror the insert adapter's bind, and
 * parameter 10 is the WHERE key. If no row has that id, nothing changes.
 */
package app.storage.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.bean.ContactEntity;
import app.storage.converter.ListConverter;

import com.synerix.android.features.storage.AppDatabase_Impl;

public final class ContactUpdateAdapter extends EntityDeletionOrUpdateAdapter {
   public final ContactDaoImpl contactDaoImpl;

   @Override
   public final String createQuery() {
      // With OR ABORT, a constraint violation undoes this statement's change and throws. The
      // exception reaches the DAO, whose transaction then ends without being marked successful.
      return "UPDATE OR ABORT `Contact` SET `contact_id` = ?,`contact_name` = ?,`first_name` = ?,`last_name` = ?,`contact_numbers` = ?,`contact_photo` = ?,`created_timestamp` = ?,`last_modified_timestamp` = ?,`contact_type` = ? WHERE `contact_id` = ?";
   }

   public ContactUpdateAdapter(ContactDaoImpl contactDaoImpl, AppDatabase_Impl database) {
      super(database);
      this.contactDaoImpl = contactDaoImpl;
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object object) {
      ContactEntity contactEntity = (ContactEntity)object;
      // contact_id is set to the same id it is matched on, so the key itself stays the same.
      statement.bindLong(1, contactEntity.id);
      if (contactEntity.name == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, contactEntity.name);
      }

      if (contactEntity.firstName == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, contactEntity.firstName);
      }

      if (contactEntity.lastName == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, contactEntity.lastName);
      }

      // The numbers list is encoded exactly as on insert, so a later getAll can decode it with
      // toList.
      String _tmp = ListConverter.fromList(contactEntity.numbers);
      if (_tmp == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, _tmp);
      }

      if (contactEntity.photoUri == null) {
         statement.bindNull(6);
      } else {
         statement.bindString(6, contactEntity.photoUri);
      }

      statement.bindLong(7, contactEntity.createdTimestamp);
      statement.bindLong(8, contactEntity.lastModifiedTimestamp);
      statement.bindString(9, contactEntity.contactType);
      // Parameter 10 feeds the WHERE clause. With id 7, parameters 1 and 10 both bind 7, and the
      // row keeps key 7.
      statement.bindLong(10, contactEntity.id);
   }
}
