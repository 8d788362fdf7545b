/*
 * Coroutine body that writes a given list of voicemail beans back to the voicemail table in one
 * update call. create builds a new instance that holds the same list and is bound to a new
 * completion. invoke chains create and invokeSuspend, and invokeSuspend does the write without
 * ever suspending. A failure while opening the database or updating is logged and swallowed, and
 * the body then returns Unit.
 */
package app.voicemail;

import app.bean.VoicemailBean;
import com.synerix.android.features.storage.AppDatabase;
import app.logging.Logger2;
import app.storage.dao.VoicemailDao;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
    c = "com.synerix.android.features.voicemail.VoicemailProvider$hideVoicemailConversation$2",
    f = "VoicemailProvider.kt",
    l = {},
    m = "invokeSuspend"
)
public final class HideConversationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    
    // The beans to update; create passes this same list reference to each new instance rather than
    // copying it.
    public final ArrayList voicemails;
    
    public HideConversationCoroutine(ArrayList list, Continuation completion) {
        // Arity 2 matches the two-argument invoke used to start this lambda.
        super(2, completion);
        voicemails = list;
    }
    
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ArrayList voicemails = this.voicemails;
        return (Continuation<Unit>) (Continuation) new HideConversationCoroutine(
                voicemails,
                continuation
        );
    }
    
    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((HideConversationCoroutine) (Object) create(p1, ((Continuation) p2))).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended;
        VoicemailDao voicemailDao;
        VoicemailBean[] voicemailArray;
        suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the lambda is resumed with a failure, before any database work and outside
        // the catch below.
        ResultKt.throwOnFailure(obj);
        try {
            voicemailDao = AppDatabase.getInstance().voicemailDao();
            int size = voicemails.size();
            voicemailArray = new VoicemailBean[size];
            // A presized array is filled in place; an empty list gives a zero-length array, which
            // is still passed to update.
            voicemailArray = (VoicemailBean[]) voicemails.toArray(voicemailArray);
            // copyOf hands the DAO a fresh array of the same length for its varargs parameter.
            voicemailDao.update(
                    Arrays.copyOf(voicemailArray, voicemailArray.length)
            );
        } catch (Throwable throwable) {
            Logger2.forest.d(throwable, "updateVoicemails error");
        }
        return Unit.INSTANCE;
    }
}
