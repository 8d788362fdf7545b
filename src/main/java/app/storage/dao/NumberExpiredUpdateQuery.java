/*
 * Supplies the SQL for a Room shared statement chosen by kind: 0 yields the Number
 * expired_timestamp update, binding the timestamp first and the number second, and any other value
 * yields a workspec output update.
 */
package app.storage.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;


public final class NumberExpiredUpdateQuery extends SharedSQLiteStatement {
    // Selects which of the shared statements this instance prepares.
    public final int kind;

    public NumberExpiredUpdateQuery(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "UPDATE Number SET expired_timestamp = ? WHERE number=?";
            default:
                return "UPDATE workspec SET output=? WHERE id=?";
        }
    }
}
