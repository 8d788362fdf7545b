package app.storage.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.bean.NumberLookupResult;

/**
 * Insert adapter for ConversationV2. With OR REPLACE, inserting a conversation whose key already
 * exists replaces the whole row.
 */
public final class ConversationInsertAdapter extends EntityInsertionAdapter {
   @Override
   public final String c() {
      return "INSERT OR REPLACE INTO `ConversationV2` (`conversation_id`,`from`,`to`,`content`,`content_type`,`uuid`,`crate_timestamp`,`spam`,`provider`,`is_read`,`hide`,`unreadCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
   }

   public ConversationInsertAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final void e(SupportSQLiteStatement statement, Object object) {
      NumberLookupResult value = (NumberLookupResult)object;
      // conversation_id, from and to always take the non-null branch.
      statement.n(1, value.conversationId);
      statement.n(2, value.from);
      statement.n(3, value.to);
      if (value.content == null) {
         statement.i0(4);
      } else {
         statement.n(4, value.content);
      }

      if (value.contentType == null) {
         statement.i0(5);
      } else {
         statement.n(5, value.contentType);
      }

      if (value.uuid == null) {
         statement.i0(6);
      } else {
         statement.n(6, value.uuid);
      }

      // spam and unreadCount are ints widened to long for binding.
      statement.I(7, value.crateTimestamp);
      statement.I(8, (long)value.spam);
      if (value.provider == null) {
         statement.i0(9);
      } else {
         statement.n(9, value.provider);
      }

      // Booleans are stored as 1 or 0, and readers treat any non-zero value as true.
      statement.I(10, (long)(value.isRead ? 1 : 0));
      statement.I(11, (long)(value.hide ? 1 : 0));
      statement.I(12, (long)value.unreadCount);
   }
}
