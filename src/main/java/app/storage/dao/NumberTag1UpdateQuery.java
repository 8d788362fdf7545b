/*
 * Supplies the SQL for a Room shared statement chosen by kind: 0 yields the Number tag1 update,
 * binding the tag first and the number second, and any other value yields a workspec update that
 * adds one to period_count for a given id.
 */
package app.storage.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;


public final class NumberTag1UpdateQuery extends SharedSQLiteStatement {
    // Selects which of the shared statements this instance prepares.
    public final int kind;

    public NumberTag1UpdateQuery(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "UPDATE Number SET tag1 = ? WHERE number=?";
            default:
                return "UPDATE workspec SET period_count=period_count+1 WHERE id=?";
        }
    }
}
