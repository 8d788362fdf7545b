/*
 * Supplies Room's shared statement that removes every MessageV2 row whose conversation_id equals
 * its one bound parameter.
 */
package app.storage.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByConversationQuery extends SharedSQLiteStatement {
  public DeleteByConversationQuery(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    final String _query = "DELETE FROM MessageV2 WHERE conversation_id = ?";
    return _query;
  }
}
