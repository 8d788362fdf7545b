/*
 * Holds the one shared FloatManager and, on first access, starts collecting Analytics.events on
 * the main scope. Each emitted string is logged only while a manager exists and is attached. If
 * the text before the first space is longer than 40 characters, a toast warns first, but the full
 * string is still appended.
 */
package app.floatwindow

import android.annotation.SuppressLint
import android.widget.Toast
import analytics.Analytics
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.context.AppContextProvider

@SuppressLint("InflateParams", "StaticFieldLeak")
object FloatHolder {

    var manager: FloatManager? = null

    /**
     * Runs once, when the object is first touched, so collection starts only after something reads
     * or writes manager.
     */
    init {
        //协程
        MainScope().launch {
            Analytics.events.collect(MessageCollector)
        }
    }

    object MessageCollector : FlowCollector<String> {
        override suspend fun emit(value: String) {
            val packageName = value
            if (manager != null && manager?.attached == true) {
                // For example, "com.app extra" yields "com.app", while a string with no space is
                // checked whole.
                val tempStr = if (packageName.indexOf(" ")
                        .toInt() == -1
                ) packageName else packageName.substring(
                    0, packageName.indexOf(" ")
                        .toInt()
                )
                if ((tempStr.length) > 40) {
                    val toast = Toast.makeText(
                        AppContextProvider.context,
                        "Whoops!! name: " + tempStr + " is too long " + ",maximum" +
                                " supported length: 40 < " + (tempStr.length),
                        Toast.LENGTH_SHORT
                    )
                    toast.show()
                }
                manager?.appendLog(packageName)
            }
        }
    }


}
