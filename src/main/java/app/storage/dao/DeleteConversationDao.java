package app.storage.dao;

/**
 * Access to the delete_conversation table; it declares no queries.
 */
public interface DeleteConversationDao {
}
