/*
 * Writes a VerifyNumberBean into VerifyNumber with INSERT OR REPLACE, so a bean whose key matches
 * a stored row overwrites that row instead of failing.
 */
package app.storage.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.bean.VerifyNumberBean;

public final class VerifyNumberInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `VerifyNumber` (`activateId`,`number`,`service`,`country`,`expiredAt`,`activateTime`,`receivedAt`,`verification`,`smsCode`,`accessStatus`,`isDeleted`,`userId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Object value) {
        VerifyNumberBean entity = (VerifyNumberBean) value;
        stmt.bindString(1, entity.getActivateId());
        if (entity.number == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, entity.number);
        }
        if (entity.service == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, entity.service);
        }
        if (entity.country == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, entity.country);
        }
        // expiredAt, activateTime and receivedAt are bound as longs at positions 5 to 7.
        stmt.bindLong(5, entity.getExpiredAt());
        stmt.bindLong(6, entity.getActivateTime());
        stmt.bindLong(7, entity.getReceivedAt());
        // Boolean fields are stored as 1 or 0, here and for isDeleted at position 11.
        stmt.bindLong(8, entity.getVerification() ? 1L : 0L);
        if (entity.smsCode == null) {
            stmt.bindNull(9);
        } else {
            stmt.bindString(9, entity.smsCode);
        }
        if (entity.accessStatus == null) {
            stmt.bindNull(10);
        } else {
            stmt.bindString(10, entity.accessStatus);
        }
        stmt.bindLong(11, entity.isDeleted() ? 1L : 0L);
        if (entity.userId == null) {
            stmt.bindNull(12);
        } else {
            stmt.bindString(12, entity.userId);
        }
    }

    public VerifyNumberInsertAdapter(RoomDatabase database) {
        super(database);
    }
}
