/*
 * Declares the blocking contact table operations: batch insert returning ids, batch delete, batch
 * update and a full listing.
 */
package app.storage.dao;

import app.bean.ContactEntity;

import java.util.ArrayList;

public interface ContactDao {

    Long[] insert(ContactEntity... contactEntity);

    void delete(ContactEntity... contactEntities);

    void update(ContactEntity... contactEntities);

    ArrayList<ContactEntity> getAll();
}
