/*
 * Holds one number entry parsed from JSON by Gson and also sent between Android components as a
 * Parcelable. The Parcel constructor must read the fields in the same order that writeToParcel
 * writes them.
 */
package com.synerix.android.features.server.resp

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class BrowseNumberData(
    @SerializedName("number") val number: String = "",
    @SerializedName("provider") val provider: String? = null,
    @SerializedName("countryCode") val countryCode: String? = null
) : Parcelable {

    /**
     * A null number read from the parcel becomes an empty string, so number stays non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(number)
        parcel.writeString(provider)
        parcel.writeString(countryCode)
    }

    class Creator : Parcelable.Creator<BrowseNumberData> {
        override fun createFromParcel(parcel: Parcel): BrowseNumberData {
            return BrowseNumberData(parcel)
        }

        override fun newArray(size: Int): Array<BrowseNumberData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android needs in order to rebuild
         * instances from a Parcel.
         */
        @JvmField
        val CREATOR = Creator()
    }
}
