package app.context

import android.annotation.SuppressLint
import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale

/**
 * Holds the application context and the app-wide flags App sets at start.
 */
@SuppressLint("StaticFieldLeak")
object AppContextProvider {

    @JvmStatic
    lateinit var context: Context
        private set

    /**
     * True when this process started the app for the first time after install.
     */
    @JvmStatic
    var isFirstLaunch = false

    val isFirst get() = isFirstLaunch

    /**
     * True while at least one activity of the app is started.
     */
    @JvmStatic
    var isInForeground = false

    @JvmStatic
    fun get(): Context = context

    fun context(): Context = context

    fun appContext(): Context = context

    @JvmStatic
    fun getInstance(): Context = context

    fun getCountryCode() = countryCode()

    fun init(context: Context) {
        this.context = context.applicationContext ?: context
    }

    /**
     * The device's country as an upper-case ISO code: the SIM's, else the network's, else the
     * locale's. Empty when none is known.
     */
    @JvmStatic
    fun countryCode(): String {
        val telephony = runCatching {
            context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        }.getOrNull()
        val code = telephony?.simCountryIso?.takeIf { it.isNotBlank() }
            ?: telephony?.networkCountryIso?.takeIf { it.isNotBlank() }
            ?: Locale.getDefault().country
        return code.uppercase(Locale.US)
    }
}
