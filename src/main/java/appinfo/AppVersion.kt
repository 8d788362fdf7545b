/*
 * Exposes the build's version code and name as Java static fields.
 */
package appinfo

import com.synerix.talk.now.android.BuildConfig

object AppVersion {
    @JvmField
    val versionCode: Int = BuildConfig.VERSION_CODE

    @JvmField
    val versionName: String = BuildConfig.VERSION_NAME
}
