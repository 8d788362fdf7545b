/*
 * Coroutine body that writes a list of voicemail beans to the voicemail table with a single DAO
 * update. create makes a copy of this lambda that holds the same list and a new completion, and
 * invoke runs create followed by invokeSuspend. invokeSuspend runs straight through without
 * suspending. A Throwable from getting the database or from the update is logged as an update
 * error and not rethrown, so the caller still gets Unit.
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
    c = "com.synerix.android.features.voicemail.VoicemailProvider$readVoicemails$2",
    f = "VoicemailProvider.kt",
    l = {},
    m = "invokeSuspend"
)
public final class ReadVoicemailsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // The beans to write; each instance made by create holds this same list reference.
    public final ArrayList voicemails;
    
    public ReadVoicemailsCoroutine(ArrayList list, Continuation completion) {
        // Arity 2 matches the two-argument invoke that starts the lambda.
        super(2, completion);
        voicemails = list;
    }
    
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ArrayList voicemails = this.voicemails;
        return (Continuation<Unit>) (Continuation) new ReadVoicemailsCoroutine(
                voicemails,
                continuation
        );
    }
    
    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ReadVoicemailsCoroutine) (Object) create(p1, ((Continuation) p2))).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended;
        VoicemailDao voicemailDao;
        VoicemailBean[] voicemailArray;
        suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before the try, so it is not logged like a
        // database error.
        ResultKt.throwOnFailure(obj);
        try {
            voicemailDao = AppDatabase.getInstance().voicemailDao();
            int size = voicemails.size();
            voicemailArray = new VoicemailBean[size];
            // toArray fills the presized array; an empty list produces an empty array that still
            // reaches update.
            voicemailArray = (VoicemailBean[]) voicemails.toArray(voicemailArray);
            // The DAO receives a same-length copy of the array as its varargs argument.
            voicemailDao.update(
                    Arrays.copyOf(voicemailArray, voicemailArray.length)
            );
        } catch (Throwable throwable) {
            Logger2.forest.d(throwable, "updateVoicemails error");
        }
        return Unit.INSTANCE;
    }
}
