package app.storage.dao;

/**
 * Removes every MessageV2 row whose conversation_id equals the single bound parameter.
 */
public final class DeleteByConversationQuery extends K0.u_2 {
  public DeleteByConversationQuery(K0.p_2 database) {
    super(database);
  }

  @Override
  public final String c() {
    final String _query = "DELETE FROM MessageV2 WHERE conversation_id = ?";
    return _query;
  }
}
