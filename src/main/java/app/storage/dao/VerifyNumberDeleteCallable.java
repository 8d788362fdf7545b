package app.storage.dao;

import com.synerix.android.features.storage.AppDatabase_Impl;

import java.util.concurrent.Callable;

/**
 * Deletes the VerifyNumber row whose activateId matches, using the DAO's shared delete statement.
 */
public final class VerifyNumberDeleteCallable implements Callable {
    public final VerifyNumberDaoImpl dao;
    public final String activateId;

    public VerifyNumberDeleteCallable(VerifyNumberDaoImpl verifyNumberDaoImpl, String str) {
        this.dao = verifyNumberDaoImpl;
        this.activateId = str;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        VerifyNumberDaoImpl verifyNumberDaoImpl = this.dao;
        // The cast requires deleteStatement to be a KeyedDeleteStatement. Only kind 0 targets
        // VerifyNumber.
        K0.u_2 sharedSQLiteStatement = (KeyedDeleteStatement) verifyNumberDaoImpl.deleteStatement;
        K0.p_2 roomDatabase = (AppDatabase_Impl) verifyNumberDaoImpl.database;
        O0.f_2 statement = sharedSQLiteStatement.a();
        statement.n(1, this.activateId);
        try {
            roomDatabase.c();
            try {
                statement.r();
                roomDatabase.p();
                return p9.l_2.a;
            } finally {
                roomDatabase.k();
            }
        } finally {
            // This runs even when c() or r() throws, so the acquired statement is handed back on
            // every exit path.
            sharedSQLiteStatement.d(statement);
        }
    }
}
