package app.storage.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Hides one Number row, matched by the number bound in the single slot.
 */
public final class DeleteAddrJobBody extends SharedSQLiteStatement {

    public DeleteAddrJobBody(RoomDatabase database, int kind) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE Number SET hide = 1 WHERE number = ?";
    }
}
