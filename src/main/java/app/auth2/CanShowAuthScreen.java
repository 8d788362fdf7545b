/*
 * Kotlin Function0 that answers whether the auth screen may be shown. It returns true only when
 * isNumAuthRequired and isAddrAuthRequired both return false and the value of idStep1Required is
 * false.
 */
package app.auth2;

import kotlin.jvm.functions.Function0;

import com.synerix.talk.now.android.ui.auth.AuthUserActivity;

public final class CanShowAuthScreen implements Function0 {
   public final AuthUserActivity activity;

   public CanShowAuthScreen(AuthUserActivity activity) {
      this.activity = activity;
   }

   public final Object invoke() {
      int i = AuthUserActivity.DEFAULT_FLAG;
      AuthUserActivity act = this.activity;
      return !act.isNumAuthRequired() && !act.isAddrAuthRequired() && !(Boolean)act.idStep1Required.getValue();
   }
}
