/*
 * Returns a new concurrent set when type is 0; any other type gives the network country ISO in
 * upper case, or an empty string when telephony is unavailable.
 */
package app.voicemail

import android.telephony.TelephonyManager
import app.context.AppContextProvider
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

public class CountryIsoFactory(@JvmField public val type: Int) : () -> Any {
   public override operator fun invoke(): Any {
      if (type != 0) {
         return (AppContextProvider.context.getSystemService("phone") as? TelephonyManager)?.networkCountryIso?.uppercase(Locale.ROOT) ?: ""
      } else {
         return ConcurrentHashMap.newKeySet<Any>()
      }
   }
}
