/*
 * Runs Voicemail table operations on the Room database passed to the constructor. Insert and
 * update each wrap one adapter call in a transaction, so a batch is stored all together or not at
 * all. getAll runs a plain SELECT and builds one VoicemailBean per row. Each public method first
 * checks that it is not called from a suspending Room transaction.
 */
package app.storage.dao;

import androidx.room.util.CursorUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import app.bean.VoicemailBean;
import com.synerix.android.features.storage.AppDatabase_Impl;

import java.util.ArrayList;

public final class VoicemailDaoImpl implements VoicemailDao {

    public final AppDatabase_Impl database;
    public final VoicemailInsertAdapter insertAdapter;
    public final VoicemailUpdateAdapter updateAdapter;

    public VoicemailDaoImpl(AppDatabase_Impl appDatabase_Impl) {
        this.database = appDatabase_Impl;
        // Created once per DAO and reused by every insert call.
        this.insertAdapter = new VoicemailInsertAdapter(appDatabase_Impl);
        new VoicemailDeleteAdapter(appDatabase_Impl);
        this.updateAdapter = new VoicemailUpdateAdapter(appDatabase_Impl);
        new VoicemailDeleteStatement(appDatabase_Impl);
    }

    @Override // app.storage.dao.VoicemailDao
    public final Long[] insert(VoicemailBean... voicemailBeanArr) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            // Returns one row id per bean, in argument order. Because the insert replaces on
            // conflict, a bean whose id already exists overwrites that row instead of failing.
            Long[] ids = this.insertAdapter.insertAndReturnIdsArrayBox(voicemailBeanArr);
            roomDatabase.setTransactionSuccessful();
            return ids;
        } finally {
            // Without setTransactionSuccessful, this rolls back every bean in the batch, for
            // example when the third of five beans throws.
            roomDatabase.endTransaction();
        }
    }

    @Override // app.storage.dao.VoicemailDao
    public final ArrayList getAll() {
        // The pooled query has no arguments and is released in the finally block.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Voicemail", 0);
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursor = roomDatabase.query(query);
        try {
            // Each column index is resolved by name before any row is read; a missing column
            // throws IllegalArgumentException.
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int targetIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "targetId");
            int providerColumn = CursorUtil.getColumnIndexOrThrow(cursor, "provider");
            int numberColumn = CursorUtil.getColumnIndexOrThrow(cursor, "number");
            int fromColumn = CursorUtil.getColumnIndexOrThrow(cursor, "from");
            int recordUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "recordUrl");
            int localPathColumn = CursorUtil.getColumnIndexOrThrow(cursor, "localPath");
            int createMsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "createMs");
            int expiredMsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "expiredMs");
            int durationMsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "durationMs");
            int isReadColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isRead");
            int serverIndexColumn = CursorUtil.getColumnIndexOrThrow(cursor, "serverIndex");
            int hideColumn = CursorUtil.getColumnIndexOrThrow(cursor, "hide");
            int convertedTextColumn = CursorUtil.getColumnIndexOrThrow(cursor, "convertedText");
            // An empty table gives an empty list. There is no ORDER BY, so rows come in SQLite's
            // order.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Nullable integer columns (targetId, createMs, expiredMs, durationMs) become null
                // on SQL NULL and a boxed Long otherwise; for example, createMs 1500 gives Long
                // 1500. id, number and from are read without a null check. isRead and hide are
                // true for any nonzero value, and serverIndex stays an int.
                arrayList.add(new VoicemailBean(cursor.getString(idColumn), cursor.isNull(targetIdColumn) ? null : Long.valueOf(cursor.getLong(targetIdColumn)), cursor.isNull(providerColumn) ? null : cursor.getString(providerColumn), cursor.getString(numberColumn), cursor.getString(fromColumn), cursor.isNull(recordUrlColumn) ? null : cursor.getString(recordUrlColumn), cursor.isNull(localPathColumn) ? null : cursor.getString(localPathColumn), cursor.isNull(createMsColumn) ? null : Long.valueOf(cursor.getLong(createMsColumn)), cursor.isNull(expiredMsColumn) ? null : Long.valueOf(cursor.getLong(expiredMsColumn)), cursor.isNull(durationMsColumn) ? null : Long.valueOf(cursor.getLong(durationMsColumn)), cursor.getInt(isReadColumn) != 0, cursor.getInt(serverIndexColumn), cursor.getInt(hideColumn) != 0, cursor.isNull(convertedTextColumn) ? null : cursor.getString(convertedTextColumn)));
            }
            return arrayList;
        } finally {
            // The cursor and the query are freed whether the loop finishes or throws.
            cursor.close();
            query.release();
        }
    }

    @Override // app.storage.dao.VoicemailDao
    public final void update(VoicemailBean... voicemailBeanArr) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            // Each bean updates the row with its own id. The per-bean counts that handleMultiple
            // adds up are not used, so a bean that matches no row is passed over without an error.
            this.updateAdapter.handleMultiple(voicemailBeanArr);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
