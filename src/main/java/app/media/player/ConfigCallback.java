/*
 * A callback whose behaviour depends on kind. When kind is 1, invoke delivers payload to a
 * listener's b; for any other kind it only null-checks the listener. onSuccess passes the Boolean
 * result to RemoteConfigManager.b, with payload as the manager.
 */
package app.media.player;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.perf.config.RemoteConfigManager;

import app.billing.u0_2;

public final class ConfigCallback implements a5.q_2.a_2, OnSuccessListener {

    public final int kind;
    public final Object payload;

    /**
     * eventTime and time are ignored, and this constructor always sets kind to 2.
     */
    public ConfigCallback(h4.b_2.a_2 eventTime, Object payload, long time) {
        this.kind = 2;
        this.payload = payload;
    }

    public ConfigCallback(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void invoke(Object listener) {
        switch (kind) {
            case 1: {
                ((u0_2.b_2) listener).b((b5.v_2) payload);
                break;
            }
            default:
                ((h4.b_2) listener).getClass();
                break;
        }
    }

    @Override
    public void onSuccess(Object o) {
        RemoteConfigManager.b((RemoteConfigManager) payload, (Boolean) o);
    }
}
