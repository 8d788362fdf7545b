/*
 * Deletes the VerifyNumber row with one activateId when Room calls it. It uses the DAO's shared
 * delete statement inside its own transaction and returns Unit.
 */
package app.storage.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

import com.synerix.android.features.storage.AppDatabase_Impl;

import java.util.concurrent.Callable;

public final class VerifyNumberDeleteCallable implements Callable {
    /**
     * Source of both the database and the shared statement, read fresh on each call.
     */
    public final VerifyNumberDaoImpl dao;
    public final String activateId;

    public VerifyNumberDeleteCallable(VerifyNumberDaoImpl verifyNumberDaoImpl, String str) {
        this.dao = verifyNumberDaoImpl;
        this.activateId = str;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        VerifyNumberDaoImpl verifyNumberDaoImpl = this.dao;
        SharedSQLiteStatement sharedSQLiteStatement = (KeyedDeleteStatement) verifyNumberDaoImpl.deleteStatement;
        RoomDatabase roomDatabase = (AppDatabase_Impl) verifyNumberDaoImpl.database;
        // Acquiring marks the shared statement as in use until release. So it is bound here and
        // handed back in the outer finally even if the delete fails.
        SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
        statement.bindString(1, this.activateId);
        try {
            roomDatabase.beginTransaction();
            try {
                statement.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
                // Unit comes back even when no row matched, since the count from
                // executeUpdateDelete is ignored.
                return Unit.INSTANCE;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            sharedSQLiteStatement.release(statement);
        }
    }
}
