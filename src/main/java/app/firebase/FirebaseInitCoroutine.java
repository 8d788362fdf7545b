/*
 * Runs as a coroutine body that sets up the realtime database session for this user and device. It
 * first fills in the user and session ids if they are missing. It then attaches a listener on this
 * device's connection node and another on the user's message node, and marks the session online.
 * It reads and writes the static fields of FirebaseSessionState, and both paths exist only once
 * the ids are known, so the id step must come first.
 */
package app.firebase;

import android.text.TextUtils;

import app.prefs.AppPrefs;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.synerix.talk.now.android.service.FirebaseDB$initialize$1", f = "FirebaseDB.kt", l = {}, m = "invokeSuspend")
public final class FirebaseInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);

        // Ids are filled only while no user id is set yet; the session id comes from the stored
        // device id, so the connection path is per user and per device.
        if (FirebaseSessionState.userId == null) {
            FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
            FirebaseSessionState.userId = user != null ? user.getUid() : null;
            FirebaseSessionState.sessionId = AppPrefs.getUniqueDeviceId();
        }

        String connectionPath = FirebaseSessionState.getConnectionPath();
        // A null path means there is no signed-in user or no device id, and then no connection
        // listener is attached.
        if (connectionPath != null) {
            DatabaseReference child = FirebaseDatabase.getInstance().getReference(connectionPath);
            DatabaseReference updatedChild = child.child("updatedTs");
            DatabaseReference activeChild = child.child("active");
            child.addValueEventListener(new ConnectionListener(activeChild, updatedChild));
        }

        // add message db listener
        String userId = FirebaseSessionState.userId;
        String messagesPath = null;
        if (userId != null) {
            messagesPath = "messaging/" + userId + "/msg";
        }
        // With no user, no message listener is attached; e.g. user id abc gives the path
        // messaging/abc/msg.
        if (messagesPath != null) {
            FirebaseDatabase.getInstance().getReference(messagesPath).addValueEventListener(new MessageListener());
        }

        // hasUserId must be set before markOnline runs, because markOnline returns early while it
        // is false.
        FirebaseSessionState.hasUserId = !TextUtils.isEmpty(FirebaseSessionState.userId);
        FirebaseSessionState.markOnline();

        FirebaseSessionState.initialized = false;
        return Unit.INSTANCE;
    }

    public FirebaseInitCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FirebaseInitCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance for the given continuation and runs its body at once, with Unit
        // as the resumed result.
        return ((FirebaseInitCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
