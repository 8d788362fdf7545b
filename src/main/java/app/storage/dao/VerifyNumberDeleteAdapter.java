/*
 * Deletes VerifyNumber rows one entity at a time, matching only on activateId, so two beans with
 * the same activateId target the same row.
 */
package app.storage.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.bean.VerifyNumberBean;

public final class VerifyNumberDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public final String createQuery() {
        return "DELETE FROM `VerifyNumber` WHERE `activateId` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Object value) {
        stmt.bindString(1, ((VerifyNumberBean) value).getActivateId());
    }

    public VerifyNumberDeleteAdapter(RoomDatabase database) {
        super(database);
    }
}
