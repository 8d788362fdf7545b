package app.storage.dao;

import K0.j_2;
import K0.p_2;
import O0.f_2;
import app.bean.GreetingBean;

public final class GreetingInsertionAdapter extends j_2 {

    // SQL of the insert statement
    @Override
    public String c() {
        // INSERT OR REPLACE removes any row with the same id and writes the new one, so saving a
        // greeting again overwrites it rather than failing.
        return "INSERT OR REPLACE INTO `Greeting` (`id`,`number`,`name`,`url`,`duration_ms`,`local_path`,`select`,`order_index`) VALUES (?,?,?,?,?,?,?,?)";
    }

    // Binds the greeting's columns to the statement
    @Override
    public void e(final f_2 statement, final Object value) {
        GreetingBean greeting = (GreetingBean) value;
        // Positions 1 to 8 follow the column list in c(). id has no null branch because the column
        // is a NOT NULL primary key.
        statement.n(1, ((GreetingBean) greeting).id);
        String number = ((GreetingBean) greeting).number;
        if (number == null) {
            statement.i0(2);
        } else {
            statement.n(2, number);
        }
        String name = ((GreetingBean) greeting).name;
        if (name == null) {
            statement.i0(3);
        } else {
            statement.n(3, (String) name);
        }
        String url = ((GreetingBean) greeting).url;
        if (url == null) {
            statement.i0(4);
        } else {
            statement.n(4, (String) url);
        }
        statement.I(5, ((GreetingBean) greeting).durationMs);
        String localPath = ((GreetingBean) greeting).localPath;
        if (localPath == null) {
            statement.i0(6);
        } else {
            statement.n(6, (String) localPath);
        }
        // SQLite has no boolean type, so select is stored as 1 or 0.
        statement.I(7, ((GreetingBean) greeting).select ? 1L : 0L);
        statement.I(8, ((GreetingBean) greeting).orderIndex);
    }

    public GreetingInsertionAdapter(final p_2 roomDatabase) {
        super(roomDatabase);
    }
}
