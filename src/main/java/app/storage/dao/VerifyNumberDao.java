package app.storage.dao;

import app.bean.VerifyNumberBean;
import verify2.ExchangeNumberContinuation;

import java.util.ArrayList;

public interface VerifyNumberDao {
    /**
     * Looks up one entry by activateId, the value the delete adapter also matches on.
     */
    VerifyNumberBean getVerifyNumber(String activateId);

    ArrayList getAllNumbers();

    Long[] insertNumbers(VerifyNumberBean... info);

    void deleteNumbers(VerifyNumberBean... info);

    Object runInTransaction(String id, ExchangeNumberContinuation cont);
}
