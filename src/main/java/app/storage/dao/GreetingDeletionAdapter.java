package app.storage.dao;

import K0.i_2;
import K0.p_2;
import O0.f_2;
import app.bean.GreetingBean;

public final class GreetingDeletionAdapter extends i_2 {
    // SQL of the delete statement
    @Override
    public String c() {
        return "DELETE FROM `Greeting` WHERE `id` = ?";
    }

    // Binds the greeting's id to the statement
    @Override
    public void e(final f_2 statement, final Object value) {
        // Only the id is used. Other fields of the passed greeting are ignored, and an id with no
        // row removes nothing.
        statement.n(1, ((GreetingBean) value).id);
    }

    public GreetingDeletionAdapter(final p_2 roomDatabase) {
        super(roomDatabase);
    }
}
