package app.storage.dao;

/**
 * Parameter 1 is the hide value, and parameter 2 is the conversation id.
 */
public final class HideConversationQuery extends K0.u_2 {
  public HideConversationQuery(K0.p_2 database) {
    super(database);
  }

  @Override
  public final String c() {
    final String _query = "UPDATE MessageV2 SET hide=? WHERE conversation_id=?";
    return _query;
  }
}
