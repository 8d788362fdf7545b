/*
 * Room uses this adapter to delete greetings: createQuery supplies a DELETE matched on the id
 * column alone, and bind fills its single placeholder from the GreetingBean being removed.
 */
package app.storage.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.bean.GreetingBean;

public final class GreetingDeletionAdapter extends EntityDeletionOrUpdateAdapter {
    // SQL of the delete statement
    @Override
    public String createQuery() {
        return "DELETE FROM `Greeting` WHERE `id` = ?";
    }

    // Binds the greeting's id to the statement
    @Override
    public void bind(final SupportSQLiteStatement statement, final Object value) {
        // Placeholder 1 is the statement's only parameter; passing anything but a GreetingBean
        // throws ClassCastException at this cast.
        statement.bindString(1, ((GreetingBean) value).id);
    }

    public GreetingDeletionAdapter(final RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
