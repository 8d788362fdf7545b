/*
 * Kotlin Function0 that returns the "auth" folder inside the app's files directory, creating it
 * and any missing parents first.
 */
package app.auth2;

import kotlin.jvm.functions.Function0;

import app.context.AppContextProvider;
import java.io.File;

public final class AuthDirProvider implements Function0 {
   public final Object invoke() {
      File dir = new File(AppContextProvider.getInstance().getFilesDir(), "auth");
      if (!dir.exists()) {
         dir.mkdirs();
      }

      return dir;
   }
}
