package app.storage.dao;

import K0.p_2;
import K0.u_2;

public final class NumberTag1UpdateQuery extends u_2 {
    // Selects which of the shared statements this instance prepares.
    public final int kind;

    public NumberTag1UpdateQuery(p_2 database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String c() {
        // Only kind 0 gives the Number tag1 update. Any other value yields the workspec statement.
        switch (this.kind) {
            case 0:
                return "UPDATE Number SET tag1 = ? WHERE number=?";
            default:
                return "UPDATE workspec SET period_count=period_count+1 WHERE id=?";
        }
    }
}
