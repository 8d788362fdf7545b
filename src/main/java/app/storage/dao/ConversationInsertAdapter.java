/*
 * Binds a NumberLookupResult into an INSERT OR REPLACE on ConversationV2, so a conversation that
 * conflicts with an existing row replaces it. The inherited insert methods reuse the statement and
 * call bind once per entity. Placeholder numbers must match the column order in createQuery.
 */
package app.storage.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.bean.NumberLookupResult;

public final class ConversationInsertAdapter extends EntityInsertionAdapter {
   @Override
   public final String createQuery() {
      return "INSERT OR REPLACE INTO `ConversationV2` (`conversation_id`,`from`,`to`,`content`,`content_type`,`uuid`,`crate_timestamp`,`spam`,`provider`,`is_read`,`hide`,`unreadCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
   }

   public ConversationInsertAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object object) {
      NumberLookupResult value = (NumberLookupResult)object;
      // conversationId, from and to are bound with bindString and no null branch.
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
      // The int spam value is widened to a long for binding.
      statement.bindLong(8, (long)value.spam);
      if (value.provider == null) {
         statement.bindNull(9);
      } else {
         statement.bindString(9, value.provider);
      }

      // Booleans are stored as 1 or 0, and the read callables turn them back with != 0.
      statement.bindLong(10, (long)(value.isRead ? 1 : 0));
      statement.bindLong(11, (long)(value.hide ? 1 : 0));
      // messageCount goes into the unreadCount column, which the readers pass back as the last
      // constructor argument.
      statement.bindLong(12, (long)value.messageCount);
   }
}
