/*
 * Describes one currency with its network, availability, limits and commission, read from JSON by
 * Gson and flattened to an Android Parcel. Both parcel methods must follow the same sequence: two
 * strings, then a presence int before each nullable field.
 */
package com.nornefen.isec.network.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CurrencyResponse(
    @SerializedName("network") var network: String? = null,
    @SerializedName("currency") var currency: String? = null,
    @SerializedName("is_available") var isAvailable: Boolean? = null,
    @SerializedName("limit") var limit: LimitResponse? = null,
    @SerializedName("commission") var commission: CommissionResponse? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(network)
        parcel.writeString(currency)
        // Boolean? needs two ints: the first marks presence, the second holds true as 1 and false
        // as 0, so null, false and true stay distinct.
        if (isAvailable != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isAvailable!!) 1 else 0)
        } else parcel.writeInt(0)
        if (limit != null) {
            parcel.writeInt(1)
            limit!!.writeToParcel(parcel, flags)
        } else parcel.writeInt(0)
        if (commission != null) {
            parcel.writeInt(1)
            commission!!.writeToParcel(parcel, flags)
        } else parcel.writeInt(0)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CurrencyResponse> {
        override fun createFromParcel(parcel: Parcel): CurrencyResponse {
            // A 0 presence int skips the value read, mirroring the writes.
            return CurrencyResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                if (parcel.readInt() != 0) LimitResponse.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) CommissionResponse.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<CurrencyResponse?> {
            return arrayOfNulls(size)
        }
    }

    fun getMinLimit(): String {
        if (limit == null)
            return "No Limit"
        // With min_amount "10" and currency "BTC" this gives "10  BTC", two spaces.
        return limit!!.minAmount + "  " + currency
    }

    fun getMaxLimit(): String {
        if (limit == null)
            return "No Limit"
        return limit!!.maxAmount + "  " + currency

    }

    // Separate JVM name so it does not clash with the getter of the commission property
    @JvmName("getCommissionText")
    fun getCommission(): String {
        if (commission == null)
            return "Commission not found!"

        val sb = StringBuilder()
        // A fee is shown only when it parses above zero, e.g. fee "0.5", percent "1", currency
        // "USDT" gives "0.5 USDT 1%"; a non-numeric fee makes toFloat throw.
        if (commission?.feeAmount != null && commission!!.feeAmount?.toFloat()!! > 0f)
            sb.append(commission!!.feeAmount).append(" " + currency + " ")
        if (commission!!.percent != null)
            sb.append(commission!!.percent).append("%")
        // If neither part is added the result is an empty string.
        return sb.toString()
    }

}
