package app.storage.dao;

import app.bean.GreetingBean;
import app.voicemail.DeleteGreetingContinuation;
import java.util.ArrayList;

/**
 * Data access for rows of the Greeting table created in MIGRATION_4_5.
 */
public interface GreetingDao {

    public ArrayList getAll();

    public Object loadGreeting(String id, DeleteGreetingContinuation continuation);

    public Long[] insert(GreetingBean... v);

    public void delete(GreetingBean... v);

}
