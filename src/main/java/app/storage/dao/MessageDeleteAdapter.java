/*
 * Supplies Room's per-entity delete for MessageV2, which identifies each row by the message's uuid
 * alone.
 */
package app.storage.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.bean.MessageBean;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageDeleteAdapter extends EntityDeletionOrUpdateAdapter {
  public MessageDeleteAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `MessageV2` WHERE `uuid` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object obj) {
    // Only uuid is bound and every other field is ignored, so two beans sharing a uuid delete the
    // same row.
    statement.bindString(1, ((MessageBean) obj).uuid);
  }
}
