package app.storage.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.bean.PhoneNumberBean;

/**
 * Binds a PhoneNumberBean to the Number insert. With INSERT OR REPLACE, a row that clashes on a
 * unique key is overwritten instead of rejected.
 */
public final class NumberInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `Number` (`number`,`country`,`tag1`,`tag2`,`remote_provider`,`provider`,`transaction_id`,`accumulated_calls`,`accumulated_messages`,`expired_timestamp`,`blocked`,`inTrials`,`product_id`,`messaged`,`hide`,`userId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Object value) {
        PhoneNumberBean entity = (PhoneNumberBean) value;
        // Binding is by position, and field names differ from the columns: accountId goes to
        // transaction_id. Keep this order aligned with the
        // column list.
        stmt.bindString(1, entity.number);
        stmt.bindString(2, entity.country);
        stmt.bindString(3, entity.tag1);
        stmt.bindString(4, entity.tag2);
        stmt.bindString(5, entity.remoteProvider);
        stmt.bindString(6, entity.provider);
        if (entity.accountId == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, entity.accountId);
        }
        stmt.bindLong(8, entity.priority);
        stmt.bindLong(9, entity.limit);
        stmt.bindLong(10, entity.createdAt);
        // Booleans are stored as 1 or 0.
        stmt.bindLong(11, entity.isFree ? 1L : 0L);
        stmt.bindLong(12, entity.isPremium ? 1L : 0L);
        if (entity.notes == null) {
            stmt.bindNull(13);
        } else {
            stmt.bindString(13, entity.notes);
        }
        stmt.bindLong(14, entity.rank);
        stmt.bindLong(15, entity.isActive ? 1L : 0L);
        if (entity.userId == null) {
            stmt.bindNull(16);
        } else {
            stmt.bindString(16, entity.userId);
        }
    }

    public NumberInsertAdapter(RoomDatabase database) {
        super(database);
    }
}
