/*
 * Turns a MessageBean into one MessageV2 row through Room's insertion adapter, supplying the SQL
 * and binding the bean's fields to its 25 placeholders.
 */
package app.storage.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.bean.MessageBean;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageInsertAdapter extends EntityInsertionAdapter {
  public MessageInsertAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // OR REPLACE makes SQLite delete any existing row that violates a uniqueness constraint and
    // then insert, so a repeated message overwrites the old row instead of failing. The column
    // list fixes the bind indices below: from is 1 and isRead is 25.
    return "INSERT OR REPLACE INTO `MessageV2` (`from`,`to`,`content`,`url`,`content_type`,`conversation_id`,`duration`,`uuid`,`message_index`,`direction`,`user_id`,`status`,`reason`,`provider`,`create_timestamp`,`errorCode`,`errorMsg`,`suggestionMsg`,`suggestionSrc`,`removed`,`pushed`,`targetId`,`hide`,`localImagePath`,`isRead`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object obj) {
    final MessageBean entity = (MessageBean) obj;
    // From, to, content type, conversation id and uuid are bound without a null check, unlike the
    // nullable text columns, which use bindNull.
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
    statement.bindString(8, entity.uuid);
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
    // getCrateTimestamp supplies the create_timestamp column at index 15.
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
    // The booleans removed, pushed, hide and isRead are stored as 1 for true and 0 for false, at
    // indices 20, 21, 23 and 25.
    final int _tmp = entity.removed ? 1 : 0;
    statement.bindLong(20, (long) _tmp);
    final int _tmp_1 = entity.pushed ? 1 : 0;
    statement.bindLong(21, (long) _tmp_1);
    statement.bindLong(22, entity.getTargetId());
    final int _tmp_2 = entity.hide ? 1 : 0;
    statement.bindLong(23, (long) _tmp_2);
    // localImagePath sits at 24, after hide, so a column added to the list needs its bind inserted
    // at the matching position.
    if (entity.localImagePath == null) {
      statement.bindNull(24);
    } else {
      statement.bindString(24, entity.localImagePath);
    }
    final int _tmp_3 = entity.isRead ? 1 : 0;
    statement.bindLong(25, (long) _tmp_3);
  }
}
