package app.storage.dao;

import K0.i_2;
import K0.p_2;
import O0.f_2;
import app.bean.VerifyNumberBean;

/**
 * Deletes by activateId alone; every other field of the passed bean is ignored.
 */
public final class VerifyNumberDeleteAdapter extends i_2 {
    @Override
    public final String c() {
        return "DELETE FROM `VerifyNumber` WHERE `activateId` = ?";
    }

    @Override
    public final void e(f_2 stmt, Object value) {
        stmt.n(1, ((VerifyNumberBean) value).activateId);
    }

    public VerifyNumberDeleteAdapter(p_2 database) {
        super(database);
    }
}
