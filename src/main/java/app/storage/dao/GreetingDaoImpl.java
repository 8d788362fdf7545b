/*
 * Implements the greeting DAO over Room. Batched inserts and updates each run synchronously in one
 * transaction, a delete by id runs through a coroutine, and a full-table read maps each Greeting
 * row to a GreetingBean. The constructor creates the adapters and the shared delete statement
 * once, and every call reuses them. DeleteGreetingTask reads the database and deleteQuery fields
 * directly. Each synchronous method asserts it is not inside a suspending transaction before it
 * touches the database.
 */
package app.storage.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import app.bean.GreetingBean;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import com.synerix.android.features.storage.AppDatabase_Impl;

import java.util.ArrayList;

public final class GreetingDaoImpl implements GreetingDao {
  public final AppDatabase_Impl database;

  public final GreetingInsertionAdapter insertAdapter;

  public final GreetingUpdateAdapter updateAdapter;

  /**
   * Shared with DeleteGreetingTask, which acquires and releases its pooled statement for each
   * delete.
   */
  public final DeleteOrResetQuery deleteQuery;

  public GreetingDaoImpl(AppDatabase_Impl database) {
    this.database = database;
    this.insertAdapter = new GreetingInsertionAdapter(database);
    new GreetingDeletionAdapter(database);
    this.updateAdapter = new GreetingUpdateAdapter(database);
    this.deleteQuery = new DeleteOrResetQuery(database, 0);
  }

  /**
   * Returns one row id per bean from the insertion adapter; if any insert throws, the transaction
   * ends without success and none of the inserts are kept.
   */
  @Override
  public final Long[] insert(GreetingBean... greetingList) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    Long[] ids;
    try {
      ids = insertAdapter.insertAndReturnIdsArrayBox(greetingList);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
    return ids;
  }

  /**
   * Applies every bean's update in one transaction; the count returned by handleMultiple is
   * discarded, so a bean whose id matches no row raises no error.
   */
  @Override
  public final void update(GreetingBean... greetingList) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      updateAdapter.handleMultiple(greetingList);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Returns the suspend-style result of CoroutinesRoom.execute; the true flag asks Room to run the
   * task in a transaction.
   */
  @Override
  public final Object deleteGreeting(String id, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new DeleteGreetingTask(this, id), continuation);
  }

  @Override
  public final ArrayList<GreetingBean> getAll() {
    final String _sql = "SELECT * FROM Greeting";
    // Takes zero bind arguments; the finally releases the statement back to Room's pool after
    // closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = database.query(_statement);
    try {
      // Column indices are looked up once by name, so the loop does not depend on the column order
      // of SELECT *; a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfDurationMs = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_ms");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "local_path");
      final int _cursorIndexOfSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "select");
      final int _cursorIndexOfOrderIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "order_index");
      // The list is presized to the row count; an empty table yields an empty list.
      final ArrayList<GreetingBean> _result = new ArrayList<GreetingBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GreetingBean _item;
        final String _tmpId;
        // id is read without a null check, while number, name, url and local_path map SQL NULL to
        // null.
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final long _tmpDurationMs;
        _tmpDurationMs = _cursor.getLong(_cursorIndexOfDurationMs);
        final String _tmpLocalPath;
        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
          _tmpLocalPath = null;
        } else {
          _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        }
        final boolean _tmpSelect;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSelect);
        // select is stored as an integer: any nonzero value, such as 1, reads as true, and 0 reads
        // as false.
        _tmpSelect = _tmp != 0;
        final int _tmpOrderIndex;
        _tmpOrderIndex = _cursor.getInt(_cursorIndexOfOrderIndex);
        _item = new GreetingBean(_tmpId,_tmpNumber,_tmpName,_tmpUrl,_tmpDurationMs,_tmpLocalPath,_tmpSelect,_tmpOrderIndex);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
