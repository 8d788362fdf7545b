/*
 * Holds the state of UserInfoAgent.notifyNumberList between suspension points: the resume result,
 * a state label and a working list. When resumed, it records the result and re-enters
 * notifyNumberList with itself as the continuation.
 */
package app.user;

import continuations.ContinuationImpl;

import continuations.DebugMetadata;

import java.util.ArrayList;

@DebugMetadata(
        c = "com.synerix.android.features.user.UserInfoAgent",
        f = "UserInfoAgent.kt",
        l = {360, 363},
        m = "notifyNumberList"
)
public final class NotifyNumberListContinuation extends ContinuationImpl {

    public NotifyNumberListContinuation(UserInfoAgent userInfoAgent, ContinuationImpl completion) {
        super(completion);
        this.owner = userInfoAgent;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the label's sign bit before re-entry. notifyNumberList reads this field together
        // with result.
        this.label |= Integer.MIN_VALUE;
        UserInfoAgent agent = UserInfoAgent.INSTANCE;
        return this.owner.notifyNumberList(null, this);
    }

    public Object result;
    public int label;
    public ArrayList list;
    public final UserInfoAgent owner;
}
