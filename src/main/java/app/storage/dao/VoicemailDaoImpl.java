package app.storage.dao;

import android.database.Cursor;

import app.bean.VoicemailBean;
import com.synerix.android.features.storage.AppDatabase_Impl;

import java.util.ArrayList;

/**
 * Voicemail access. Each write runs its adapter between c() and k(), and p() runs only after the
 * adapter returns.
 */
public final class VoicemailDaoImpl implements VoicemailDao {

    public final AppDatabase_Impl database;
    public final VoicemailInsertAdapter insertAdapter;
    public final VoicemailUpdateAdapter updateAdapter;

    public VoicemailDaoImpl(AppDatabase_Impl appDatabase_Impl) {
        this.database = appDatabase_Impl;
        this.insertAdapter = new VoicemailInsertAdapter(appDatabase_Impl);
        new VoicemailDeleteAdapter(appDatabase_Impl);
        this.updateAdapter = new VoicemailUpdateAdapter(appDatabase_Impl);
        new VoicemailDeleteStatement(appDatabase_Impl);
    }

    @Override // app.storage.dao.VoicemailDao
    public final Long[] insert(VoicemailBean... voicemailBeanArr) {
        K0.p_2 roomDatabase = this.database;
        roomDatabase.b();
        roomDatabase.c();
        try {
            // If h() throws, p() is skipped, and k() in finally runs on every exit.
            Long[] ids = this.insertAdapter.h(voicemailBeanArr);
            roomDatabase.p();
            return ids;
        } finally {
            roomDatabase.k();
        }
    }

    @Override // app.storage.dao.VoicemailDao
    public final ArrayList getAll() {
        // There are no arguments. Every Voicemail row is read, and an empty table gives an empty
        // list.
        K0.s_2 query = K0.s_2.f(0, "SELECT * FROM Voicemail");
        K0.p_2 roomDatabase = this.database;
        roomDatabase.b();
        Cursor cursor = roomDatabase.n(query);
        try {
            // Indexes are found by column name, so the table's column order does not matter.
            int idColumn = M0.a_2.a(cursor, "id");
            int targetIdColumn = M0.a_2.a(cursor, "targetId");
            int providerColumn = M0.a_2.a(cursor, "provider");
            int numberColumn = M0.a_2.a(cursor, "number");
            int fromColumn = M0.a_2.a(cursor, "from");
            int recordUrlColumn = M0.a_2.a(cursor, "recordUrl");
            int localPathColumn = M0.a_2.a(cursor, "localPath");
            int createMsColumn = M0.a_2.a(cursor, "createMs");
            int expiredMsColumn = M0.a_2.a(cursor, "expiredMs");
            int durationMsColumn = M0.a_2.a(cursor, "durationMs");
            int isReadColumn = M0.a_2.a(cursor, "isRead");
            int serverIndexColumn = M0.a_2.a(cursor, "serverIndex");
            int hideColumn = M0.a_2.a(cursor, "hide");
            int convertedTextColumn = M0.a_2.a(cursor, "convertedText");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // id, number and from are read without null checks. Nullable longs are boxed only
                // when not NULL, and flags are true for any non-zero value.
                arrayList.add(new VoicemailBean(cursor.getString(idColumn), cursor.isNull(targetIdColumn) ? null : Long.valueOf(cursor.getLong(targetIdColumn)), cursor.isNull(providerColumn) ? null : cursor.getString(providerColumn), cursor.getString(numberColumn), cursor.getString(fromColumn), cursor.isNull(recordUrlColumn) ? null : cursor.getString(recordUrlColumn), cursor.isNull(localPathColumn) ? null : cursor.getString(localPathColumn), cursor.isNull(createMsColumn) ? null : Long.valueOf(cursor.getLong(createMsColumn)), cursor.isNull(expiredMsColumn) ? null : Long.valueOf(cursor.getLong(expiredMsColumn)), cursor.isNull(durationMsColumn) ? null : Long.valueOf(cursor.getLong(durationMsColumn)), cursor.getInt(isReadColumn) != 0, cursor.getInt(serverIndexColumn), cursor.getInt(hideColumn) != 0, cursor.isNull(convertedTextColumn) ? null : cursor.getString(convertedTextColumn)));
            }
            return arrayList;
        } finally {
            // The cursor is closed and the query released even when reading throws.
            cursor.close();
            query.i();
        }
    }

    @Override // app.storage.dao.VoicemailDao
    public final void update(VoicemailBean... voicemailBeanArr) {
        K0.p_2 roomDatabase = this.database;
        roomDatabase.b();
        roomDatabase.c();
        try {
            // This follows the same order as insert: p() only after f() returns, and k() on every
            // exit.
            this.updateAdapter.f(voicemailBeanArr);
            roomDatabase.p();
        } finally {
            roomDatabase.k();
        }
    }
}
