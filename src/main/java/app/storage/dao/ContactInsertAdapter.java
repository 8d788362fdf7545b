/*
 * Binds a ContactEntity into an insert-or-replace statement on the Contact table. The inherited
 * insert methods reuse the statement built from createQuery and call bind once for each entity.
 * Placeholder numbers must follow the column list in createQuery.
 */
package app.storage.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.bean.ContactEntity;
import app.storage.converter.ListConverter;

import com.synerix.android.features.storage.AppDatabase_Impl;

public final class ContactInsertAdapter extends EntityInsertionAdapter {
   public final ContactDaoImpl contactDaoImpl;

   @Override
   public final String createQuery() {
      // nullif(?, 0) inserts NULL in place of 0 for contact_id, so id 0 marks an entity with no
      // key yet. Any other id, combined with OR REPLACE, overwrites the row that has that key.
      return "INSERT OR REPLACE INTO `Contact` (`contact_id`,`contact_name`,`first_name`,`last_name`,`contact_numbers`,`contact_photo`,`created_timestamp`,`last_modified_timestamp`,`contact_type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
   }

   public ContactInsertAdapter(ContactDaoImpl contactDaoImpl, AppDatabase_Impl database) {
      super(database);
      this.contactDaoImpl = contactDaoImpl;
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object object) {
      ContactEntity contactEntity = (ContactEntity)object;
      // The id is bound as-is, and the nullif in the query performs the 0-to-NULL step.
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

      // The numbers list is stored as one text value produced by ListConverter.fromList, and a
      // null result is bound as NULL.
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

      // Both timestamps are bound as plain longs, with no null case.
      statement.bindLong(7, contactEntity.createdTimestamp);
      statement.bindLong(8, contactEntity.lastModifiedTimestamp);
      // contact_type is bound with bindString and no null branch.
      statement.bindString(9, contactEntity.contactType);
   }
}
