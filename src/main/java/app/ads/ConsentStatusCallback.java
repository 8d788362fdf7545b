package app.ads;

import com.google.android.gms.internal.consent_sdk.zza;

import app.logging.Logger2;
import app.ui.StringUtils;

import java.util.Arrays;
import app.context.AppContextProvider;

public final class ConsentStatusCallback implements T6.b_2.a_2 {
    @Override
    public final void a(T6.e_2 error) {
        if (error != null) {
            Logger2.forest.wtf(String.format("show consent %s: %s", Arrays.copyOf(new Object[]{Integer.valueOf(error.a), error.b}, 2)));
        }
        boolean privacyOptionsRequired = false;
        Logger2.forest.info(StringUtils.concat("method->showConsentDialog thread: ", Thread.currentThread().getName()));
        T6.c_2 consentInfo = zza.zza(AppContextProvider.getContext()).zzb();
        if(consentInfo.canRequestAds()) {
          Logger2.forest.info("consent is ok in callback");
          AdLoadWrapper.adInitialized = true;
        }
        if (consentInfo.getPrivacyOptionsRequirementStatus() == T6.c_2.c_3.REQUIRED) {
            privacyOptionsRequired = true;
        }
		TransitionCompat.privacyOptionsRequired.setValue(privacyOptionsRequired);
    }
}
