package app.storage.dao;

import app.bean.GreetingBean;

/**
 * UPDATE OR ABORT on Greeting: a constraint conflict aborts this statement and undoes its changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GreetingUpdateAdapter extends K0.i_2 {
  public GreetingUpdateAdapter(K0.p_2 database) {
    super(database);
  }

  @Override
  public final String c() {
    return "UPDATE OR ABORT `Greeting` SET `id` = ?,`number` = ?,`name` = ?,`url` = ?,`duration_ms`"
        + " = ?,`local_path` = ?,`select` = ?,`order_index` = ? WHERE `id` = ?";
  }

  @Override
  public final void e(O0.f_2 statement, Object obj) {
    final GreetingBean entity = (GreetingBean) obj;
    // Indices follow the placeholders in c(). id is bound at 1 and again at 9 for the WHERE
    // clause, so the key stays unchanged.
    statement.n(1, entity.id);
    if (entity.number == null) {
      statement.i0(2);
    } else {
      statement.n(2, entity.number);
    }
    if (entity.name == null) {
      statement.i0(3);
    } else {
      statement.n(3, entity.name);
    }
    if (entity.url == null) {
      statement.i0(4);
    } else {
      statement.n(4, entity.url);
    }
    statement.I(5, entity.durationMs);
    if (entity.localPath == null) {
      statement.i0(6);
    } else {
      statement.n(6, entity.localPath);
    }
    // Stored as 1 or 0; getAll reads any nonzero value back as true.
    final int _tmp = entity.select ? 1 : 0;
    statement.I(7, (long) _tmp);
    statement.I(8, entity.orderIndex);
    statement.n(9, entity.id);
  }
}
