/*
 * Declares the blocking Room operations on phone-number rows, plus default methods that forward
 * unchanged to them under other names.
 */
package app.storage.dao;

import app.bean.PhoneNumberBean;

import java.util.ArrayList;

public interface NumberDao {
    void insertNumbers(PhoneNumberBean... info);

    void updateTag1(String number, String tag1);

    void updateExpiredTimestamp(long timestamp, String number);

    ArrayList getNumbersByUserId(String userId);

    void deleteNumber(String userId);

    default void updateTag(String number, String tag1) {
        updateTag1(number, tag1);
    }

    default void saveUnsubNumber(long timestamp, String number) {
        updateExpiredTimestamp(timestamp, number);
    }

    /**
     * Returning the raw list as a typed one is an unchecked conversion, suppressed here; it holds
     * only while implementations fill the list with PhoneNumberBean objects.
     */
    @SuppressWarnings("unchecked")
    default ArrayList<PhoneNumberBean> getNumbersByUser(String userId) {
        return getNumbersByUserId(userId);
    }

    default void hideNumber(String number) {
        deleteNumber(number);
    }
}
