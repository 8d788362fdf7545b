/*
 * Runs when the UMP consent form is dismissed, logging any form error and then rereading consent
 * information through the application context. If ads may be requested, it marks AdLoadWrapper as
 * initialized. It also publishes whether privacy options are required to
 * TransitionCompat.privacyOptionsRequired.
 */
package app.ads;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import ads.TransitionCompat;
import app.logging.Logger2;
import app.ui.StringUtils;

import java.util.Arrays;
import app.context.AppContextProvider;

public final class ConsentStatusCallback implements ConsentForm.OnConsentFormDismissedListener {
    @Override
    public final void onConsentFormDismissed(FormError error) {
        if (error != null) {
            Logger2.forest.wtf(String.format("show consent %s: %s", Arrays.copyOf(new Object[]{Integer.valueOf(error.getErrorCode()), error.getMessage()}, 2)));
        }
        boolean privacyOptionsRequired = false;
        Logger2.forest.info(StringUtils.concat("method->showConsentDialog thread: ", Thread.currentThread().getName()));
        ConsentInformation consentInfo = UserMessagingPlatform.getConsentInformation(AppContextProvider.getContext());
        // The flag is only ever set to true here, so a dismissal without consent leaves any
        // earlier value unchanged.
        if(consentInfo.canRequestAds()) {
          Logger2.forest.info("consent is ok in callback");
          AdLoadWrapper.adInitialized = true;
        }
        if (consentInfo.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
            privacyOptionsRequired = true;
        }
		TransitionCompat.privacyOptionsRequired.setValue(privacyOptionsRequired);
    }
}
