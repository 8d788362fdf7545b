package app.storage.dao;

import K0.j_2;
import K0.p_2;
import O0.f_2;
import app.bean.VerifyNumberBean;

/**
 * Binds a VerifyNumberBean to the VerifyNumber insert. With INSERT OR REPLACE, a row that clashes
 * on a unique key is overwritten instead of failing.
 */
public final class VerifyNumberInsertAdapter extends j_2 {
    @Override
    public final String c() {
        return "INSERT OR REPLACE INTO `VerifyNumber` (`activateId`,`number`,`service`,`country`,`expiredAt`,`activateTime`,`receivedAt`,`verification`,`smsCode`,`accessStatus`,`isDeleted`,`userId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void e(f_2 stmt, Object value) {
        VerifyNumberBean entity = (VerifyNumberBean) value;
        // activateId is bound without a null check, unlike the other text fields. The delete
        // adapter matches rows by this same value.
        stmt.n(1, entity.activateId);
        if (entity.number == null) {
            stmt.i0(2);
        } else {
            stmt.n(2, entity.number);
        }
        if (entity.service == null) {
            stmt.i0(3);
        } else {
            stmt.n(3, entity.service);
        }
        if (entity.country == null) {
            stmt.i0(4);
        } else {
            stmt.n(4, entity.country);
        }
        stmt.I(5, entity.expiredAt);
        stmt.I(6, entity.activateTime);
        stmt.I(7, entity.receivedAt);
        // verification and isDeleted are stored as 1 or 0.
        stmt.I(8, entity.verification ? 1L : 0L);
        if (entity.smsCode == null) {
            stmt.i0(9);
        } else {
            stmt.n(9, entity.smsCode);
        }
        if (entity.accessStatus == null) {
            stmt.i0(10);
        } else {
            stmt.n(10, entity.accessStatus);
        }
        stmt.I(11, entity.isDeleted ? 1L : 0L);
        if (entity.userId == null) {
            stmt.i0(12);
        } else {
            stmt.n(12, entity.userId);
        }
    }

    public VerifyNumberInsertAdapter(p_2 database) {
        super(database);
    }
}
