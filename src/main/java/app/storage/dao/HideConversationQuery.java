/*
 * Provides Room's shared statement that sets hide on every MessageV2 row of one conversation.
 */
package app.storage.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class HideConversationQuery extends SharedSQLiteStatement {
  public HideConversationQuery(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // Parameter 1 is hide; parameter 2 is the conversation id.
    final String _query = "UPDATE MessageV2 SET hide=? WHERE conversation_id=?";
    return _query;
  }
}
