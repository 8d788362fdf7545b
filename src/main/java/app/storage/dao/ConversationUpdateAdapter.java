/*
 * Binds a NumberLookupResult into an UPDATE OR ABORT that rewrites every ConversationV2 column on
 * the row whose conversation_id matches. Parameters 1 to 12 follow the insert adapter's order, and
 * parameter 13 is the WHERE key.
 */
package app.storage.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.bean.NumberLookupResult;

public final class ConversationUpdateAdapter extends EntityDeletionOrUpdateAdapter {
   @Override
   public final String createQuery() {
      // With OR ABORT, a constraint violation undoes this statement and throws to the calling
      // transaction.
      return "UPDATE OR ABORT `ConversationV2` SET `conversation_id` = ?,`from` = ?,`to` = ?,`content` = ?,`content_type` = ?,`uuid` = ?,`crate_timestamp` = ?,`spam` = ?,`provider` = ?,`is_read` = ?,`hide` = ?,`unreadCount` = ? WHERE `conversation_id` = ?";
   }

   public ConversationUpdateAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object object) {
      NumberLookupResult value = (NumberLookupResult)object;
      statement.bindString(1, value.conversationId);
      statement.bindString(2, value.from);
      statement.bindString(3, value.to);
      if (value.content == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, value.content);
      }

      if (value.contentType == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, value.contentType);
      }

      if (value.uuid == null) {
         statement.bindNull(6);
      } else {
         statement.bindString(6, value.uuid);
      }

      statement.bindLong(7, value.crateTimestamp);
      statement.bindLong(8, (long)value.spam);
      if (value.provider == null) {
         statement.bindNull(9);
      } else {
         statement.bindString(9, value.provider);
      }

      statement.bindLong(10, (long)(value.isRead ? 1 : 0));
      statement.bindLong(11, (long)(value.hide ? 1 : 0));
      statement.bindLong(12, (long)value.messageCount);
      // Parameter 13 repeats conversationId for the WHERE clause. Because parameter 1 binds the
      // same value, the key never changes, and with no matching row the update changes 0 rows.
      statement.bindString(13, value.conversationId);
   }
}
