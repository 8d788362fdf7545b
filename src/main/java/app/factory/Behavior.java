/*
 * Defines an empty Behavior type. Its nested default factory ignores the scope and request data it
 * receives and returns a new Behavior on every call.
 */
package app.factory;

import C1.i_2;
import app.scope.Scope;

public final class Behavior {
    public static final class DefaultBehaviorFactory implements BehaviorProvider {
        @Override
        public final Behavior createBehavior(Scope scope, i_2 requestDataHolder) {
            return new Behavior();
        }

        /**
         * Every DefaultBehaviorFactory equals every other one, and hashCode uses the class hash so
         * that equal factories hash alike.
         */
        @Override
        public final boolean equals(Object other) {
            return other instanceof DefaultBehaviorFactory;
        }

        @Override
        public final int hashCode() {
            return DefaultBehaviorFactory.class.hashCode();
        }
    }
}
