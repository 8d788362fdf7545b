package app.storage.dao;

public final class KeyedDeleteStatement extends K0.u_2 {

    // Selects which delete query this statement runs.
    public final int kind;

    /**
     * Kind 0 deletes from VerifyNumber by activateId. Any other value runs the worktag delete.
     */
    public KeyedDeleteStatement(K0.p_2 roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
    }

    @Override
    public final String c() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM VerifyNumber WHERE activateId = ?";
            default:
                return "DELETE FROM worktag WHERE work_spec_id=?";
        }
    }
}
