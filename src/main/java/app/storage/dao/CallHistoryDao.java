/*
 * Call history storage operations: read all rows, and update, delete or insert entities in
 * batches, with insert returning their ids.
 */
package app.storage.dao;

import app.bean.CallHistoryEntity;

import java.util.ArrayList;

public interface CallHistoryDao {
    ArrayList<CallHistoryEntity> getAll();

    void update(CallHistoryEntity... callHistoryEntityArr);

    void delete(CallHistoryEntity... callHistoryEntityArr);

    Long[] insert(CallHistoryEntity... callHistoryEntityArr);
}
