/*
 * Declares what one provider session must do: place, accept and end calls, and mute, hold, speaker
 * and DTMF per call UUID. It also connects a number and drops the connection when idle.
 */
package app.call;

import com.synerix.android.base.provider.PPushMetaData;

import java.util.UUID;

/**
 * One calling provider's connection: places, takes and ends the calls of the numbers it serves.
 */
public interface CallSession {
    String getName();

    int getActiveCallCount();

    boolean hasActiveCalls();

    void acceptIncomingCall(IncomingCall call);

    void hangupCall(EndCall call);

    void handleOutgoingCall(OutgoingCall call);

    void onPushInvite(PPushMetaData metaData);

    boolean toggleMute(UUID callId);

    void setOnHold(UUID callId, boolean shouldHold);

    boolean toggleLoudSpeaker(UUID callId);

    void sendDtmf(UUID callId, String digits);

    /**
     * The result is a boxed Boolean, so callers must allow null, unlike the primitive result of
     * toggleMute.
     */
    Boolean getMuteState(UUID callId);

    Boolean getLoudSpeakerState(UUID callId);

    void connect(String number);

    void disconnectIfIdle(boolean force);
}
