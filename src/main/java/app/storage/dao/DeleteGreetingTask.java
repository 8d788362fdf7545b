/*
 * Runs the DAO's shared greeting-delete statement for one id inside a transaction, as a Callable
 * that Room's coroutine executor calls.
 */
package app.storage.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class DeleteGreetingTask implements Callable {
  public final GreetingDaoImpl dao;

  public final String id;

  public DeleteGreetingTask(GreetingDaoImpl greetingDaoImpl, String id) {
    this.dao = greetingDaoImpl;
    this.id = id;
  }

  @Override
  public final Object call() {
    final SupportSQLiteStatement _stmt = this.dao.deleteQuery.acquire();
    final SharedSQLiteStatement _stmtPool = this.dao.deleteQuery;
    final RoomDatabase _db = this.dao.database;
    _stmt.bindString(1, this.id);
    // The outer finally returns the pooled statement even when the transaction or the delete
    // throws.
    try {
      _db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // Without this call, endTransaction rolls the delete back.
        _db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        _db.endTransaction();
      }
    } finally {
      _stmtPool.release(_stmt);
    }
  }
}
