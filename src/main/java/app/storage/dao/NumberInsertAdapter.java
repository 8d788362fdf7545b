package app.storage.dao;

import K0.j_2;
import K0.p_2;
import O0.f_2;
import app.bean.PhoneNumberBean;

/**
 * Binds a PhoneNumberBean to the Number insert. With INSERT OR REPLACE, a row that clashes on a
 * unique key is overwritten instead of rejected.
 */
public final class NumberInsertAdapter extends j_2 {
    @Override
    public final String c() {
        return "INSERT OR REPLACE INTO `Number` (`number`,`country`,`tag1`,`tag2`,`remote_provider`,`provider`,`transaction_id`,`accumulated_calls`,`accumulated_messages`,`expired_timestamp`,`blocked`,`inTrials`,`product_id`,`messaged`,`hide`,`userId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void e(f_2 stmt, Object value) {
        PhoneNumberBean entity = (PhoneNumberBean) value;
        // Binding is by position, and field names differ from the columns: primaryTag goes to
        // tag1, accountId to transaction_id, label to userId. Keep this order aligned with the
        // column list.
        stmt.n(1, entity.number);
        stmt.n(2, entity.country);
        stmt.n(3, entity.primaryTag);
        stmt.n(4, entity.secondaryTag);
        stmt.n(5, entity.remoteProvider);
        stmt.n(6, entity.provider);
        if (entity.accountId == null) {
            stmt.i0(7);
        } else {
            stmt.n(7, entity.accountId);
        }
        stmt.I(8, entity.priority);
        stmt.I(9, entity.limit);
        stmt.I(10, entity.createdAt);
        // Booleans are stored as 1 or 0.
        stmt.I(11, entity.isFree ? 1L : 0L);
        stmt.I(12, entity.isPremium ? 1L : 0L);
        if (entity.notes == null) {
            stmt.i0(13);
        } else {
            stmt.n(13, entity.notes);
        }
        stmt.I(14, entity.rank);
        stmt.I(15, entity.isActive ? 1L : 0L);
        if (entity.label == null) {
            stmt.i0(16);
        } else {
            stmt.n(16, entity.label);
        }
    }

    public NumberInsertAdapter(p_2 database) {
        super(database);
    }
}
