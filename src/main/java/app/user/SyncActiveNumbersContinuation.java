/*
 * Keeps the resume state of UserInfoAgent.syncMyActiveNumbers across suspension: the last result
 * and a label. On each resume it stores the result, sets the label's sign bit, and calls
 * syncMyActiveNumbers again with this object so the method can read those fields.
 */
package app.user;

import continuations.ContinuationImpl;

import continuations.DebugMetadata;

@DebugMetadata(
        c = "com.synerix.android.features.user.UserInfoAgent",
        f = "UserInfoAgent.kt",
        l = {254, 261},
        m = "syncMyActiveNumbers"
)
public final class SyncActiveNumbersContinuation extends ContinuationImpl {
    public SyncActiveNumbersContinuation(UserInfoAgent userInfoAgent, ContinuationImpl completion) {
        super(completion);
        this.owner = userInfoAgent;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.syncMyActiveNumbers(this);
    }

    public Object result;
    public int label;
    public final UserInfoAgent owner;
}
