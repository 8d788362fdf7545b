/*
 * Holds the single-parameter delete-by-conversation_id SQL, which SharedSQLiteStatement compiles
 * and lends out through acquire and release.
 */
package app.storage.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ConversationDeleteStatement extends SharedSQLiteStatement {
   @Override
   public final String createQuery() {
      return "DELETE FROM ConversationV2 WHERE conversation_id = ?";
   }

   public ConversationDeleteStatement(RoomDatabase database) {
      super(database);
   }
}
