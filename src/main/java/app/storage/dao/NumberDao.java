package app.storage.dao;

import app.bean.PhoneNumberBean;

import java.util.ArrayList;

public interface NumberDao {
    void insertNumbers(PhoneNumberBean... info);

    /**
     * Arguments are the number to match first, then the new tag1 value.
     */
    void updateTag(String number, String tag1);

    void saveUnsubNumber(long timestamp, String number);

    ArrayList<PhoneNumberBean> getNumbersByUser(String userId);

    void hideNumber(String number);
}
