/*
 * Holds a minimum and maximum amount as strings from JSON and writes them to an Android Parcel,
 * which CurrencyResponse embeds after its own presence flag.
 */
package com.nornefen.isec.network.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LimitResponse(
    @SerializedName("min_amount") var minAmount: String? = null,
    @SerializedName("max_amount") var maxAmount: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(minAmount)
        parcel.writeString(maxAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LimitResponse> {
        /**
         * Reads min then max, the order writeToParcel uses; a null string written comes back as
         * null.
         */
        override fun createFromParcel(parcel: Parcel): LimitResponse {
            return LimitResponse(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LimitResponse?> {
            return arrayOfNulls(size)
        }
    }
}
