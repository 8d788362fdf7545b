/*
 * Coroutine body that deletes a given list of greeting beans from the greeting table in one DAO
 * call. create builds a new instance that holds the same list and a new completion, and invoke
 * runs create and then invokeSuspend. invokeSuspend never suspends. A failure while opening the
 * database or deleting is logged under the saveRemoteGreetingList message and swallowed, so the
 * caller receives Unit.
 */
package app.voicemail;

import app.bean.GreetingBean;
import com.synerix.android.features.storage.AppDatabase;
import app.logging.Logger2;
import app.storage.dao.GreetingDao;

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
    c = "com.synerix.android.features.voicemail.VoicemailSettingAgent$syncRemoteGreetingList$5",
    f = "VoicemailSettingAgent.kt",
    l = {},
    m = "invokeSuspend"
)
public final class SyncGreetingsCoroutine extends SuspendLambda implements Function2 {
    // The beans to delete; create shares this list reference with each new instance.
    public final ArrayList greetings;

    public SyncGreetingsCoroutine(
            ArrayList list,
            Continuation completion
    ) {
        // Arity 2 matches the two-argument invoke that launches the lambda.
        super(2, completion);
        greetings = list;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ArrayList greetings = this.greetings;
        return (Continuation<Unit>) (Continuation) new SyncGreetingsCoroutine(
                greetings,
                continuation
        );
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SyncGreetingsCoroutine) (Object) create(p1, ((Continuation) p2))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended;
        GreetingDao greetingDao;
        GreetingBean[] greetingArray;
        suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the try, so it escapes instead of being logged.
        ResultKt.throwOnFailure(obj);
        try {
            greetingDao = AppDatabase.getInstance().greetingDao();
            int size = greetings.size();
            greetingArray = new GreetingBean[size];
            // toArray fills the presized array; an empty list still leads to a delete call with a
            // zero-length array.
            greetingArray = (GreetingBean[]) greetings.toArray(greetingArray);
            // delete receives a same-length copy of the array as its varargs argument.
            greetingDao.delete(
                    Arrays.copyOf(greetingArray, greetingArray.length)
            );
        } catch (Throwable throwable) {
            Logger2.forest.d(throwable, "saveRemoteGreetingList error");
        }
        return Unit.INSTANCE;
    }
}
