package app.storage.dao;

import app.bean.CallHistoryEntity;

/**
 * Deletes one CallHistory row per entity, matched only by its numeric id.
 */
public final class CallHistoryDeleteAdapter extends K0.i_2 {
    @Override
    public final String c() {
        return "DELETE FROM `CallHistory` WHERE `id` = ?";
    }

    @Override
    public final void e(O0.f_2 supportSQLiteStatement, Object obj) {
        supportSQLiteStatement.I(1, ((CallHistoryEntity) obj).id);
    }

    public CallHistoryDeleteAdapter(K0.p_2 roomDatabase) {
        super(roomDatabase);
    }
}
