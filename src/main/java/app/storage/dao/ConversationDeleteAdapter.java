/*
 * Deletes ConversationV2 rows keyed by conversation_id. bind places each entity's conversationId
 * into the single placeholder.
 */
package app.storage.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.bean.NumberLookupResult;

public final class ConversationDeleteAdapter extends EntityDeletionOrUpdateAdapter {
   @Override
   public final String createQuery() {
      return "DELETE FROM `ConversationV2` WHERE `conversation_id` = ?";
   }

   public ConversationDeleteAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object object) {
      // The id is bound with bindString and no null branch.
      statement.bindString(1, ((NumberLookupResult)object).conversationId);
   }
}
