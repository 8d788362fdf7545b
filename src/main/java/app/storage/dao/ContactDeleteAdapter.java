/*
 * Deletes Contact rows matched by contact_id. bind puts each entity's id into the query's only
 * placeholder.
 */
package app.storage.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.bean.ContactEntity;

public final class ContactDeleteAdapter extends EntityDeletionOrUpdateAdapter {
   @Override
   public final String createQuery() {
      return "DELETE FROM `Contact` WHERE `contact_id` = ?";
   }

   public ContactDeleteAdapter(RoomDatabase roomDatabase) {
      super(roomDatabase);
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object object) {
      // Placeholder indexes start at 1, and 1 is the only ? in the delete query.
      statement.bindLong(1, ((ContactEntity)object).id);
   }
}
