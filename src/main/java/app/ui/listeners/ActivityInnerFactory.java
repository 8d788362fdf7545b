/*
 * Supplies, as a Kotlin Function0, a new adapter bound to its activity: type 0 gives a
 * CallHistoryDetailActivity inner Adapter, and any other type gives a VoicemailSettingActivity
 * inner GreetingAdapter.
 */
package app.ui.listeners;

import com.synerix.talk.now.android.ui.CallHistoryDetailActivity;
import com.synerix.talk.now.android.ui.voicemail.VoicemailSettingActivity;
import kotlin.jvm.functions.Function0;
public final class ActivityInnerFactory implements Function0 {
    public final int type;
    public final BaseActivity activity;

    public ActivityInnerFactory(BaseActivity baseActivity, int i) {
        this.type = i;
        this.activity = baseActivity;
    }

    @Override
    public final Object invoke() {
        Object obj = this.activity;
        // The held activity must match the type, or the cast throws ClassCastException; each call
        // builds a new instance.
        switch (this.type) {
            case 0:
                int i = CallHistoryDetailActivity.DEFAULT_INT;
                return ((CallHistoryDetailActivity) obj).new Adapter();
            default:
                int i2 = VoicemailSettingActivity.DEFAULT_INT;
                return ((VoicemailSettingActivity) obj).new GreetingAdapter();
        }
    }
}
