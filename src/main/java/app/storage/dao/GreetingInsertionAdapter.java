/*
 * Room uses this adapter to save greetings: createQuery gives an upsert over the eight Greeting
 * columns, and bind copies one GreetingBean into the placeholders in that same column order.
 * Nullable strings become SQL NULL and the boolean becomes 0 or 1.
 */
package app.storage.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.bean.GreetingBean;

public final class GreetingInsertionAdapter extends EntityInsertionAdapter {

    // SQL of the insert statement
    @Override
    public String createQuery() {
        // OR REPLACE makes saving a greeting whose id is already stored replace that row instead
        // of failing on the id primary key.
        return "INSERT OR REPLACE INTO `Greeting` (`id`,`number`,`name`,`url`,`duration_ms`,`local_path`,`select`,`order_index`) VALUES (?,?,?,?,?,?,?,?)";
    }

    // Binds the greeting's columns to the statement
    @Override
    public void bind(final SupportSQLiteStatement statement, final Object value) {
        GreetingBean greeting = (GreetingBean) value;
        statement.bindString(1, ((GreetingBean) greeting).id);
        String number = ((GreetingBean) greeting).number;
        // Null strings must go through bindNull; name, url and localPath below follow the same
        // pattern.
        if (number == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, number);
        }
        String name = ((GreetingBean) greeting).name;
        if (name == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, (String) name);
        }
        String url = ((GreetingBean) greeting).url;
        if (url == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, (String) url);
        }
        statement.bindLong(5, ((GreetingBean) greeting).durationMs);
        String localPath = ((GreetingBean) greeting).localPath;
        if (localPath == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, (String) localPath);
        }
        // SQLite has no boolean type, so select is stored as 1 for true and 0 for false.
        statement.bindLong(7, ((GreetingBean) greeting).select ? 1L : 0L);
        statement.bindLong(8, ((GreetingBean) greeting).orderIndex);
    }

    public GreetingInsertionAdapter(final RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
