package app.storage.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.bean.NumberLookupResult;

/**
 * Rewrites every column of the ConversationV2 row whose conversation_id equals the entity's id.
 */
public final class ConversationUpdateAdapter extends EntityDeletionOrUpdateAdapter {
   @Override
   public final String c() {
      // OR ABORT stops the statement on a constraint violation. An id that matches no row changes
      // nothing.
      return "UPDATE OR ABORT `ConversationV2` SET `conversation_id` = ?,`from` = ?,`to` = ?,`content` = ?,`content_type` = ?,`uuid` = ?,`crate_timestamp` = ?,`spam` = ?,`provider` = ?,`is_read` = ?,`hide` = ?,`unreadCount` = ? WHERE `conversation_id` = ?";
   }

   public ConversationUpdateAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final void e(SupportSQLiteStatement statement, Object object) {
      NumberLookupResult value = (NumberLookupResult)object;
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

      statement.I(7, value.crateTimestamp);
      statement.I(8, (long)value.spam);
      if (value.provider == null) {
         statement.i0(9);
      } else {
         statement.n(9, value.provider);
      }

      statement.I(10, (long)(value.isRead ? 1 : 0));
      statement.I(11, (long)(value.hide ? 1 : 0));
      statement.I(12, (long)value.unreadCount);
      // Position 13 is the WHERE key and repeats conversationId, so the row is matched by the
      // entity's own id.
      statement.n(13, value.conversationId);
   }
}
