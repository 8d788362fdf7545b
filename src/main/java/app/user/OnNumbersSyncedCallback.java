/*
 * Called with a non-null value, it triggers UserInfoAgent's pruning of expired numbers. A null
 * value does nothing.
 */
package app.user;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OnNumbersSyncedCallback implements Function1 {
    @Override
    public final Object invoke(Object numbers) {
        if (numbers != null) {
            UserInfoAgent.pruneExpiredNumbers();
        }

        return Unit.INSTANCE;
    }
}
