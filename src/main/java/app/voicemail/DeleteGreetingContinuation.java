package app.voicemail;

import kotlin.Lazy;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
    c = "com.synerix.android.features.voicemail.VoicemailSettingAgent",
    f = "VoicemailSettingAgent.kt",
    l = {360, 366},
    m = "deleteGreeting"
)
public final class DeleteGreetingContinuation extends ContinuationImpl {

	// Kept on the continuation so the value survives suspension between the method's resume
	// points.
	public String name;

	public Object result;

	public int label;

	public DeleteGreetingContinuation(Continuation completion) {
		super(completion);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// The sign bit marks a resumed call for the suspending method's state machine
		label |= 0x80000000;
		Lazy audioDirectory = VoicemailSettingAgent.audioDirectory;
		// Re-enters removeGreeting with this continuation, carrying the flagged label and the
		// stored result.
		return VoicemailSettingAgent.removeGreeting(null, null, this);
	}

}
