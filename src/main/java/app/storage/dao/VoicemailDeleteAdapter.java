/*
 * Room deletion adapter that removes one Voicemail row per bean, matching on the bean's text id.
 */
package app.storage.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.bean.VoicemailBean;

public final class VoicemailDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public final String createQuery() {
        return "DELETE FROM `Voicemail` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // Only the id is bound, so the bean's other fields do not affect which row goes.
        supportSQLiteStatement.bindString(1, ((VoicemailBean) obj).getId());
    }

    public VoicemailDeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
