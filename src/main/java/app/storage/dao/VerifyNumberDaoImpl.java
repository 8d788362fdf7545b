/*
 * Runs the VerifyNumber table's queries against the Room database held in its fields. Blocking
 * calls first check they are not inside a suspending transaction. They then either wrap an adapter
 * call in a transaction, or run a SELECT and build VerifyNumberBean objects row by row from column
 * indexes looked up by name. The delete by activateId is instead handed to CoroutinesRoom as a
 * callable, which reads the database and the shared delete statement back from this object, so all
 * four fields must be set before any method is called.
 */
package app.storage.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import app.bean.VerifyNumberBean;
import com.synerix.android.features.storage.AppDatabase_Impl;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;

/**
 * Implements VerifyNumberDao. AppDatabase_Impl fills the four fields.
 */
public final class VerifyNumberDaoImpl implements VerifyNumberDao {

    /**
     * Typed as Object, so every method casts it to AppDatabase_Impl. If it is left null, the first
     * call fails with a NullPointerException.
     */
    public Object database;
    /**
     * Cast to VerifyNumberInsertAdapter in insertNumbers.
     */
    public Object insertAdapter;
    /**
     * Cast to VerifyNumberUpdateAdapter in updateNumber.
     */
    public Object updateAdapter;
    /**
     * Cast to KeyedDeleteStatement by VerifyNumberDeleteCallable, which binds an activateId to it,
     * so it must be built with kind 0.
     */
    public Object deleteStatement;

    @Override // app.storage.dao.VerifyNumberDao
    public void updateNumber(VerifyNumberBean... verifyNumberBeanArr) {
        RoomDatabase roomDatabase = (AppDatabase_Impl) this.database;
        // Room throws here when the call comes from the context of a suspending transaction, which
        // blocking DAO calls may not use.
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            ((VerifyNumberUpdateAdapter) this.updateAdapter).handleMultiple(verifyNumberBeanArr);
            // Reached only if every bean was updated. If handleMultiple throws, endTransaction in
            // the finally block rolls back all the beans' updates, so a batch is applied all or
            // nothing.
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override // app.storage.dao.VerifyNumberDao
    public ArrayList<VerifyNumberBean> getAllNumbers() {
        // Takes no arguments. The query object comes from Room's pool and is handed back by
        // release in the finally block.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM VerifyNumber", 0);
        RoomDatabase roomDatabase = (AppDatabase_Impl) this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursor = roomDatabase.query(query);
        try {
            // Indexes are looked up once by column name before the loop; a missing column throws
            // IllegalArgumentException instead of reading the wrong field.
            int activateIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "activateId");
            int numberColumn = CursorUtil.getColumnIndexOrThrow(cursor, "number");
            int serviceColumn = CursorUtil.getColumnIndexOrThrow(cursor, "service");
            int countryColumn = CursorUtil.getColumnIndexOrThrow(cursor, "country");
            int expiredAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "expiredAt");
            int activateTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "activateTime");
            int receivedAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "receivedAt");
            int verificationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "verification");
            int smsCodeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "smsCode");
            int accessStatusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "accessStatus");
            int isDeletedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isDeleted");
            int userIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            // Sized to the row count. With no rows the result is an empty list, never null. Row
            // order is whatever SQLite returns, since the query has no ORDER BY.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Constructor arguments follow column order. Nullable text columns go through
                // isNull so that NULL becomes null, while activateId is read without that check.
                // Integer flags become booleans by a nonzero test, so verification 1 gives true
                // and 0 gives false.
                arrayList.add(new VerifyNumberBean(cursor.getString(activateIdColumn), cursor.isNull(numberColumn) ? null : cursor.getString(numberColumn), cursor.isNull(serviceColumn) ? null : cursor.getString(serviceColumn), cursor.isNull(countryColumn) ? null : cursor.getString(countryColumn), cursor.getLong(expiredAtColumn), cursor.getLong(activateTimeColumn), cursor.getLong(receivedAtColumn), cursor.getInt(verificationColumn) != 0, cursor.isNull(smsCodeColumn) ? null : cursor.getString(smsCodeColumn), cursor.isNull(accessStatusColumn) ? null : cursor.getString(accessStatusColumn), cursor.getInt(isDeletedColumn) != 0, cursor.isNull(userIdColumn) ? null : cursor.getString(userIdColumn)));
            }
            return arrayList;
        } finally {
            // Closing the cursor and releasing the query both run whether building the list
            // succeeds or throws.
            cursor.close();
            query.release();
        }
    }

    @Override // app.storage.dao.VerifyNumberDao
    public VerifyNumberBean getVerifyNumber(String str) {
        // activateId is bound as placeholder 1, and LIMIT 1 stops after the first matching row.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM VerifyNumber WHERE activateId = ? LIMIT 1", 1);
        query.bindString(1, str);
        RoomDatabase roomDatabase = (AppDatabase_Impl) this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursor = roomDatabase.query(query);
        try {
            int activateIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "activateId");
            int numberColumn = CursorUtil.getColumnIndexOrThrow(cursor, "number");
            int serviceColumn = CursorUtil.getColumnIndexOrThrow(cursor, "service");
            int countryColumn = CursorUtil.getColumnIndexOrThrow(cursor, "country");
            int expiredAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "expiredAt");
            int activateTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "activateTime");
            int receivedAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "receivedAt");
            int verificationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "verification");
            int smsCodeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "smsCode");
            int accessStatusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "accessStatus");
            int isDeletedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isDeleted");
            int userIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            // Stays null when no row has this activateId, and null is then what the caller gets.
            VerifyNumberBean verifyNumberBean = null;
            if (cursor.moveToFirst()) {
                verifyNumberBean = new VerifyNumberBean(cursor.getString(activateIdColumn), cursor.isNull(numberColumn) ? null : cursor.getString(numberColumn), cursor.isNull(serviceColumn) ? null : cursor.getString(serviceColumn), cursor.isNull(countryColumn) ? null : cursor.getString(countryColumn), cursor.getLong(expiredAtColumn), cursor.getLong(activateTimeColumn), cursor.getLong(receivedAtColumn), cursor.getInt(verificationColumn) != 0, cursor.isNull(smsCodeColumn) ? null : cursor.getString(smsCodeColumn), cursor.isNull(accessStatusColumn) ? null : cursor.getString(accessStatusColumn), cursor.getInt(isDeletedColumn) != 0, cursor.isNull(userIdColumn) ? null : cursor.getString(userIdColumn));
            }
            return verifyNumberBean;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override // app.storage.dao.VerifyNumberDao
    public Object markOthersBeforeNewVerified(String str, Continuation<? super Unit> continuation) {
        // Wraps the delete of the row with this activateId and passes it to CoroutinesRoom.c together with
        // the continuation.
        VerifyNumberDeleteCallable verifyNumberDeleteCallable = new VerifyNumberDeleteCallable(this, str);
        // The true flag makes Room run the callable inside a transaction on its own executor while
        // the caller's coroutine suspends. The returned value is either the coroutine suspension
        // marker or the callable's Unit.
        return CoroutinesRoom.execute((AppDatabase_Impl) this.database, true, verifyNumberDeleteCallable, continuation);
    }

    @Override // app.storage.dao.VerifyNumberDao
    public Long[] insertNumbers(VerifyNumberBean... verifyNumberBeanArr) {
        RoomDatabase roomDatabase = (AppDatabase_Impl) this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            // One id per bean, in argument order. A failure on any bean rolls back the beans
            // already inserted, because the transaction is never marked successful.
            Long[] ids = ((VerifyNumberInsertAdapter) this.insertAdapter).insertAndReturnIdsArrayBox(verifyNumberBeanArr);
            roomDatabase.setTransactionSuccessful();
            return ids;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
