/*
 * Shared statement that deletes the Voicemail row with a given id, which the caller binds as
 * placeholder 1.
 */
package app.storage.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class VoicemailDeleteStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM Voicemail WHERE id = ?";
    }

    public VoicemailDeleteStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
