/*
 * Continuation frame for the suspending saveGreetings call in VoicemailSettingAgent, keeping the
 * resume value and the state label between suspensions. On resume it records the value, flags the
 * label and calls saveGreetings again with null arguments, passing itself as the continuation.
 */
package app.voicemail;

import kotlin.Lazy;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
    c = "com.synerix.android.features.voicemail.VoicemailSettingAgent",
    f = "VoicemailSettingAgent.kt",
    l = 322,
    m = "updateGreeting"
)
public final class UpdateGreetingContinuation extends ContinuationImpl {
    /**
     * The latest value this frame was resumed with, recorded before saveGreetings is re-entered.
     */
    public Object result;
    public int label;
    
    public UpdateGreetingContinuation(Continuation completion) {
        super(completion);
    }
    
    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit marks a resumed call for the suspending method's state machine
        label = (label | 0x80000000);
        Lazy audioDirectory = VoicemailSettingAgent.audioDirectory;
        // Whatever saveGreetings returns is passed straight back to the resuming caller.
        return VoicemailSettingAgent.saveGreetings(
                null,
                null,
                this
        );
    }
}
