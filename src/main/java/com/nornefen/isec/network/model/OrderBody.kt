/*
 * Payment order request sent to createOrder. It is also Parcelable, so it can be passed between
 * Android components.
 */
package com.nornefen.isec.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderBody(
    @SerializedName("amount")
    val amount: Float,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("network")
    val network: String,
) : Parcelable {
    /**
     * Reads fields in the same order that writeToParcel writes them. The non-null asserts hold
     * because both strings are always written non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readFloat(),
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(amount)
        parcel.writeString(currency)
        parcel.writeString(network)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR field to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<OrderBody> {
        override fun createFromParcel(parcel: Parcel): OrderBody {
            return OrderBody(parcel)
        }

        override fun newArray(size: Int): Array<OrderBody?> {
            return arrayOfNulls(size)
        }
    }
}
