/*
 * Carries a flag and a request body across the suspensions of a rewardAdCredits call on ApiAgent.
 * On resume it stores the delivered value and re-enters rewardAdCredits with itself.
 */
package app.server.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import okhttp3.RequestBody;

// Suspension state of ApiAgent.rewardAdCredits.
@DebugMetadata(c = "com.synerix.android.features.server.ApiAgent", f = "ApiAgent.kt", l = {2272, 2283}, m = "rewardAdCredits")
public final class RewardAdCreditsContinuation extends ContinuationImpl {
    public boolean flag;
    public RequestBody requestBody;
    public Object result;
    // The agent whose method is resumed; it is fixed at construction.
    public final ApiAgent agent;
    public int label;

    public RewardAdCreditsContinuation(ApiAgent apiAgent, ContinuationImpl completion) {
        super(completion);
        this.agent = apiAgent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Passes back whatever rewardAdCredits returns, including a suspension marker.
        return this.agent.rewardAdCredits(false, this);
    }
}
