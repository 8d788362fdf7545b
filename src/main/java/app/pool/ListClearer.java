/*
 * A pool resetter that empties a list before it is stored; a non-List argument throws
 * ClassCastException.
 */
package app.pool;

import java.util.List;

public final class ListClearer implements FactoryPools.Resetter {

    @Override
    public final void reset(Object list) {
        ((List) list).clear();
    }
}
