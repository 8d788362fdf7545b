package app.storage.dao;

import app.bean.MessageBean;

/**
 * INSERT OR REPLACE into MessageV2: a row that conflicts on a unique key is deleted and the new
 * one inserted.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageInsertAdapter extends K0.j_2 {
  public MessageInsertAdapter(K0.p_2 database) {
    super(database);
  }

  @Override
  public final String c() {
    return "INSERT OR REPLACE INTO `MessageV2` (`from`,`to`,`content`,`url`,`content_type`,`conversation_id`,`duration`,`uuid`,`message_index`,`direction`,`user_id`,`status`,`reason`,`provider`,`create_timestamp`,`errorCode`,`errorMsg`,`suggestionMsg`,`suggestionSrc`,`removed`,`pushed`,`targetId`,`hide`,`localImagePath`,`isRead`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void e(O0.f_2 statement, Object obj) {
    final MessageBean entity = (MessageBean) obj;
    // Indices 1 to 25 follow the column list in c(). text goes to content, and crateTimestamp goes
    // to create_timestamp.
    statement.n(1, entity.from);
    statement.n(2, entity.to);
    if (entity.text == null) {
      statement.i0(3);
    } else {
      statement.n(3, entity.text);
    }
    if (entity.url == null) {
      statement.i0(4);
    } else {
      statement.n(4, entity.url);
    }
    // contentType and conversationId, like from, to and uuid, are bound with no null branch.
    statement.n(5, entity.contentType);
    statement.n(6, entity.conversationId);
    statement.I(7, entity.duration);
    statement.n(8, entity.uuid);
    statement.I(9, entity.messageIndex);
    if (entity.direction == null) {
      statement.i0(10);
    } else {
      statement.n(10, entity.direction);
    }
    if (entity.userId == null) {
      statement.i0(11);
    } else {
      statement.n(11, entity.userId);
    }
    if (entity.status == null) {
      statement.i0(12);
    } else {
      statement.n(12, entity.status);
    }
    if (entity.reason == null) {
      statement.i0(13);
    } else {
      statement.n(13, entity.reason);
    }
    if (entity.provider == null) {
      statement.i0(14);
    } else {
      statement.n(14, entity.provider);
    }
    statement.I(15, entity.crateTimestamp);
    statement.I(16, entity.errorCode);
    if (entity.errorMsg == null) {
      statement.i0(17);
    } else {
      statement.n(17, entity.errorMsg);
    }
    if (entity.suggestionMsg == null) {
      statement.i0(18);
    } else {
      statement.n(18, entity.suggestionMsg);
    }
    if (entity.suggestionSrc == null) {
      statement.i0(19);
    } else {
      statement.n(19, entity.suggestionSrc);
    }
    // removed, pushed, hide and isRead are stored as 1 or 0.
    final int _tmp = entity.removed ? 1 : 0;
    statement.I(20, (long) _tmp);
    final int _tmp_1 = entity.pushed ? 1 : 0;
    statement.I(21, (long) _tmp_1);
    statement.I(22, entity.targetId);
    final int _tmp_2 = entity.hide ? 1 : 0;
    statement.I(23, (long) _tmp_2);
    if (entity.localImagePath == null) {
      statement.i0(24);
    } else {
      statement.n(24, entity.localImagePath);
    }
    final int _tmp_3 = entity.isRead ? 1 : 0;
    statement.I(25, (long) _tmp_3);
  }
}
