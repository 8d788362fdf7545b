/*
 * When invoked and contacts are present, hands each pending call to CallListener and then empties
 * the queue; otherwise the calls stay queued for a later invocation.
 */
package app.firebase;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.call.OngoingCall;
import app.contact.ContactsAgent;

public final class NotificationClearer implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        if (ContactsAgent.hasContacts()) {
            // Iterates a copied array, so the loop is not walking the live collection while
            // handleCall runs.
            for (OngoingCall call : (OngoingCall[]) CallListener.pendingCalls.toArray(new OngoingCall[0])) {
                CallListener.INSTANCE.handleCall(call);
            }
            CallListener.pendingCalls.clear();
        }
        return Unit.INSTANCE;
    }
}
