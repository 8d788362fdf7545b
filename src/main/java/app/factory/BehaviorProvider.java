/*
 * Contract for building a Behavior from a scope and request data, exposing one shared default
 * factory as an interface constant.
 */
package app.factory;

import C1.i_2;
import app.scope.Scope;

public interface BehaviorProvider {
    Behavior createBehavior(Scope scope, i_2 requestData);

    Behavior.DefaultBehaviorFactory defaultFactory =
            new Behavior.DefaultBehaviorFactory();
}
