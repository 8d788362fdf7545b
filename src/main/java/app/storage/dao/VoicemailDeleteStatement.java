package app.storage.dao;

/**
 * A fixed delete by Voicemail id, taking the id in its single slot.
 */
public final class VoicemailDeleteStatement extends K0.u_2 {
    @Override
    public final String c() {
        return "DELETE FROM Voicemail WHERE id = ?";
    }

    public VoicemailDeleteStatement(K0.p_2 roomDatabase) {
        super(roomDatabase);
    }
}
