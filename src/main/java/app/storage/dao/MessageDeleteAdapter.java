package app.storage.dao;

import app.bean.MessageBean;

/**
 * Deletes by uuid alone; every other field of the bean is ignored.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageDeleteAdapter extends K0.i_2 {
  public MessageDeleteAdapter(K0.p_2 database) {
    super(database);
  }

  @Override
  public final String c() {
    return "DELETE FROM `MessageV2` WHERE `uuid` = ?";
  }

  @Override
  public final void e(O0.f_2 statement, Object obj) {
    statement.n(1, ((MessageBean) obj).uuid);
  }
}
