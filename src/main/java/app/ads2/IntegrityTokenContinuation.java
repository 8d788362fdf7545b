/*
 * One callback class serves several interfaces, and each entry point casts the single target to a
 * different type. Only the entry point that matches the target's actual type may be called; any
 * other throws ClassCastException. The Crashlytics hook stores the provider's component, invoke
 * hands the target's n to a listener, the reward hook invokes the target, and then turns a nonce
 * result into a Play Integrity token request.
 */
package app.ads2;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import android.util.Log;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.integrity.IntegrityTokenRequest;

import app.billing.s0_2;
import app.billing.u0_2;

public final class IntegrityTokenContinuation implements OnUserEarnedRewardListener, a5.q_2.a_2, SuccessContinuation, h8.a_2.a_3 {

    public final Object target;

    public IntegrityTokenContinuation(Object target) {
        this.target = target;
    }

    @Override
    public final void a(h8.b_2 provider) {
        v7.c_2 componentHolder = (v7.c_2) target;
        componentHolder.getClass();
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        componentHolder.b.set((v7.a_2) provider.get());
    }

    @Override
    public final void invoke(Object listener) {
        ((u0_2.b_2) listener).e(((s0_2) target).n);
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        ((C9.a_2) target).invoke();
    }

    @Override
    public final Task then(Object nonceResult) {
        o7.b_2 nonceHolder = (o7.b_2) nonceResult;
        o7.e_2 config = (o7.e_2) target;
        config.getClass();
        IntegrityTokenRequest request = IntegrityTokenRequest.builder()
                .setCloudProjectNumber(Long.parseLong(config.a))
                .setNonce(nonceHolder.a)
                .build();
        return config.b.requestIntegrityToken(request);
    }
}
