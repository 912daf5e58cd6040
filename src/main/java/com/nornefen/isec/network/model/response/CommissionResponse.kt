/*
 * Carries a fee amount and a percentage as strings and lets them travel through an Android Parcel,
 * so CurrencyResponse can nest it in its own parcel.
 */
package com.nornefen.isec.network.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CommissionResponse(
    @SerializedName("fee_amount") var feeAmount: String? = null,
    @SerializedName("percent") var percent: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(feeAmount)
        parcel.writeString(percent)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommissionResponse> {
        /**
         * Reads the two strings in the order writeToParcel wrote them; swapping either side alone
         * would swap fee and percent.
         */
        override fun createFromParcel(parcel: Parcel): CommissionResponse {
            return CommissionResponse(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CommissionResponse?> {
            return arrayOfNulls(size)
        }
    }
}
