/*
 * Room update adapter that overwrites a VerifyNumber row, found by activateId, with all twelve
 * fields of a VerifyNumberBean. bind fills the twelve SET values in column order, turning null
 * strings into SQL NULL and the two flags into 1 or 0. It then binds activateId again for the
 * WHERE clause.
 */
package app.storage.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.bean.VerifyNumberBean;

public final class VerifyNumberUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public final String createQuery() {
        // Thirteen placeholders. OR ABORT undoes only this statement's change on a constraint
        // failure, and a bean whose activateId matches no row changes nothing.
        return "UPDATE OR ABORT `VerifyNumber` SET `activateId` = ?,`number` = ?,`service` = ?,`country` = ?,`expiredAt` = ?,`activateTime` = ?,`receivedAt` = ?,`verification` = ?,`smsCode` = ?,`accessStatus` = ?,`isDeleted` = ?,`userId` = ? WHERE `activateId` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        VerifyNumberBean verifyNumberBean = (VerifyNumberBean) obj;
        // activateId fills both placeholder 1 and placeholder 13, so the key is written back
        // unchanged and only decides which row is updated.
        statement.bindString(1, verifyNumberBean.getActivateId());
        String str = verifyNumberBean.number;
        if (str == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, str);
        }
        String str2 = verifyNumberBean.service;
        if (str2 == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, str2);
        }
        String str3 = verifyNumberBean.country;
        if (str3 == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, str3);
        }
        statement.bindLong(5, verifyNumberBean.getExpiredAt());
        statement.bindLong(6, verifyNumberBean.getActivateTime());
        statement.bindLong(7, verifyNumberBean.getReceivedAt());
        // verification true is stored as 1 and false as 0; isDeleted below follows the same rule.
        statement.bindLong(8, verifyNumberBean.getVerification() ? 1L : 0L);
        String str4 = verifyNumberBean.smsCode;
        if (str4 == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, str4);
        }
        String str5 = verifyNumberBean.accessStatus;
        if (str5 == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, str5);
        }
        statement.bindLong(11, verifyNumberBean.isDeleted() ? 1L : 0L);
        String str6 = verifyNumberBean.userId;
        if (str6 == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, str6);
        }
        // The WHERE value; it must match an existing activateId for any row to change.
        statement.bindString(13, verifyNumberBean.getActivateId());
    }

    public VerifyNumberUpdateAdapter(RoomDatabase database) {
        super(database);
    }
}
