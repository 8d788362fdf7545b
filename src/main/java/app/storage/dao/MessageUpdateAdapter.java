/*
 * Binds a MessageBean to Room's per-entity update of MessageV2, rewriting all 25 columns of the
 * row whose uuid matches the bean's. The first 25 bindings follow the same order and null handling
 * as MessageInsertAdapter, and uuid is bound once more for the WHERE clause.
 */
package app.storage.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.bean.MessageBean;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageUpdateAdapter extends EntityDeletionOrUpdateAdapter {
  public MessageUpdateAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // UPDATE OR ABORT stops the statement and backs out its changes when a constraint fails,
    // instead of replacing rows as the insert adapter does.
    return "UPDATE OR ABORT `MessageV2` SET `from` = ?,`to` = ?,`content` = ?,`url` = ?,`content_type` = ?,`conversation_id` = ?,`duration` = ?,`uuid` = ?,`message_index` = ?,`direction` = ?,`user_id` = ?,`status` = ?,`reason` = ?,`provider` = ?,`create_timestamp` = ?,`errorCode` = ?,`errorMsg` = ?,`suggestionMsg` = ?,`suggestionSrc` = ?,`removed` = ?,`pushed` = ?,`targetId` = ?,`hide` = ?,`localImagePath` = ?,`isRead` = ? WHERE `uuid` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object obj) {
    final MessageBean entity = (MessageBean) obj;
    // These five columns are bound without a null check; the nullable ones below bind SQL NULL
    // instead.
    statement.bindString(1, entity.getFrom());
    statement.bindString(2, entity.getTo());
    // The content column is filled from the text field.
    if (entity.text == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.text);
    }
    if (entity.url == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.url);
    }
    statement.bindString(5, entity.getContentType());
    statement.bindString(6, entity.getConversationId());
    statement.bindLong(7, entity.getDuration());
    // uuid is read once and reused for the SET value at 8 and the WHERE value at 26, so the
    // matched row keeps the uuid it is found by.
    final String uuid = entity.uuid;
    statement.bindString(8, uuid);
    statement.bindLong(9, entity.getMessageIndex());
    if (entity.direction == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, entity.direction);
    }
    if (entity.userId == null) {
      statement.bindNull(11);
    } else {
      statement.bindString(11, entity.userId);
    }
    if (entity.status == null) {
      statement.bindNull(12);
    } else {
      statement.bindString(12, entity.status);
    }
    if (entity.reason == null) {
      statement.bindNull(13);
    } else {
      statement.bindString(13, entity.reason);
    }
    if (entity.provider == null) {
      statement.bindNull(14);
    } else {
      statement.bindString(14, entity.provider);
    }
    // create_timestamp comes from getCrateTimestamp, at index 15.
    statement.bindLong(15, entity.getCrateTimestamp());
    statement.bindLong(16, entity.getErrorCode());
    if (entity.errorMsg == null) {
      statement.bindNull(17);
    } else {
      statement.bindString(17, entity.errorMsg);
    }
    if (entity.suggestionMsg == null) {
      statement.bindNull(18);
    } else {
      statement.bindString(18, entity.suggestionMsg);
    }
    if (entity.suggestionSrc == null) {
      statement.bindNull(19);
    } else {
      statement.bindString(19, entity.suggestionSrc);
    }
    // The booleans removed, pushed, hide and isRead become 1 or 0 at indices 20, 21, 23 and 25.
    final int _tmp = entity.removed ? 1 : 0;
    statement.bindLong(20, (long) _tmp);
    final int _tmp_1 = entity.pushed ? 1 : 0;
    statement.bindLong(21, (long) _tmp_1);
    statement.bindLong(22, entity.getTargetId());
    final int _tmp_2 = entity.hide ? 1 : 0;
    statement.bindLong(23, (long) _tmp_2);
    if (entity.localImagePath == null) {
      statement.bindNull(24);
    } else {
      statement.bindString(24, entity.localImagePath);
    }
    final int _tmp_3 = entity.isRead ? 1 : 0;
    statement.bindLong(25, (long) _tmp_3);
    // The 26th placeholder is the WHERE uuid; a bean whose uuid has no row updates nothing and
    // raises no error.
    statement.bindString(26, uuid);
  }
}
