package app.storage.dao;

import app.bean.VerifyNumberBean;

/**
 * Binds a VerifyNumberBean into the UPDATE below, one call per bean. Slots are filled in column
 * order.
 */
public final class VerifyNumberUpdateAdapter extends K0.i_2 {
    @Override
    public final String c() {
        // Slots 1 to 12 set every column and slot 13 is the WHERE key. OR ABORT stops this
        // statement on a constraint conflict.
        return "UPDATE OR ABORT `VerifyNumber` SET `activateId` = ?,`number` = ?,`service` = ?,`country` = ?,`expiredAt` = ?,`activateTime` = ?,`receivedAt` = ?,`verification` = ?,`smsCode` = ?,`accessStatus` = ?,`isDeleted` = ?,`userId` = ? WHERE `activateId` = ?";
    }

    @Override
    public final void e(O0.f_2 statement, Object obj) {
        // Nullable strings bind NULL. Booleans bind 1 or 0, so a true verification stores 1.
        VerifyNumberBean verifyNumberBean = (VerifyNumberBean) obj;
        statement.n(1, verifyNumberBean.activateId);
        String str = verifyNumberBean.number;
        if (str == null) {
            statement.i0(2);
        } else {
            statement.n(2, str);
        }
        String str2 = verifyNumberBean.service;
        if (str2 == null) {
            statement.i0(3);
        } else {
            statement.n(3, str2);
        }
        String str3 = verifyNumberBean.country;
        if (str3 == null) {
            statement.i0(4);
        } else {
            statement.n(4, str3);
        }
        statement.I(5, verifyNumberBean.expiredAt);
        statement.I(6, verifyNumberBean.activateTime);
        statement.I(7, verifyNumberBean.receivedAt);
        statement.I(8, verifyNumberBean.verification ? 1L : 0L);
        String str4 = verifyNumberBean.smsCode;
        if (str4 == null) {
            statement.i0(9);
        } else {
            statement.n(9, str4);
        }
        String str5 = verifyNumberBean.accessStatus;
        if (str5 == null) {
            statement.i0(10);
        } else {
            statement.n(10, str5);
        }
        statement.I(11, verifyNumberBean.isDeleted ? 1L : 0L);
        String str6 = verifyNumberBean.userId;
        if (str6 == null) {
            statement.i0(12);
        } else {
            statement.n(12, str6);
        }
        // This is the same activateId as slot 1, so the update rewrites the key to its own value.
        // Both slots are bound without a null check.
        statement.n(13, verifyNumberBean.activateId);
    }

    public VerifyNumberUpdateAdapter(K0.p_2 database) {
        super(database);
    }
}
