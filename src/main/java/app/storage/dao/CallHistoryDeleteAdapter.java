/*
 * Room deletion adapter that removes CallHistory rows one entity at a time, matching each row by
 * the entity's numeric id.
 */
package app.storage.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.bean.CallHistoryEntity;

public final class CallHistoryDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public final String createQuery() {
        return "DELETE FROM `CallHistory` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // Only the id is bound, so the entity's other fields do not affect which row goes; an id
        // that matches no row deletes nothing.
        supportSQLiteStatement.bindLong(1, ((CallHistoryEntity) obj).id);
    }

    public CallHistoryDeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
