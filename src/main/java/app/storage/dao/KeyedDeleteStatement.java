/*
 * Shared single-parameter delete statement whose SQL is picked by the kind given at construction.
 */
package app.storage.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class KeyedDeleteStatement extends SharedSQLiteStatement {

    // Selects which delete query this statement runs.
    public final int kind;

    public KeyedDeleteStatement(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        // Only 0 selects the VerifyNumber delete by activateId. Every other value, such as 1,
        // falls through to the worktag delete by work_spec_id.
        switch (this.kind) {
            case 0:
                return "DELETE FROM VerifyNumber WHERE activateId = ?";
            default:
                return "DELETE FROM worktag WHERE work_spec_id=?";
        }
    }
}
