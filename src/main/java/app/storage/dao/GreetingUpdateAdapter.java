/*
 * Writes a GreetingBean's fields into Room's per-entity update statement for the Greeting table,
 * matching the row by id.
 */
package app.storage.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.bean.GreetingBean;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GreetingUpdateAdapter extends EntityDeletionOrUpdateAdapter {
  public GreetingUpdateAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // UPDATE OR ABORT stops the statement on a constraint conflict; bind fills the nine
    // placeholders in column order.
    return "UPDATE OR ABORT `Greeting` SET `id` = ?,`number` = ?,`name` = ?,`url` = ?,`duration_ms`"
        + " = ?,`local_path` = ?,`select` = ?,`order_index` = ? WHERE `id` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object obj) {
    final GreetingBean entity = (GreetingBean) obj;
    statement.bindString(1, entity.id);
    if (entity.number == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.number);
    }
    if (entity.name == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.name);
    }
    if (entity.url == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.url);
    }
    statement.bindLong(5, entity.durationMs);
    if (entity.localPath == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.localPath);
    }
    // SQLite has no boolean type, so select is stored as 1 or 0, which matches the nonzero test in
    // getAll.
    final int _tmp = entity.select ? 1 : 0;
    statement.bindLong(7, (long) _tmp);
    statement.bindLong(8, entity.orderIndex);
    // The same id fills the WHERE clause, so the row is found and its id is rewritten to the same
    // value.
    statement.bindString(9, entity.id);
  }
}
