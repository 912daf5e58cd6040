/*
 * Describes one subscription option from JSON: id, name, day count and Float cost, each nullable.
 */
package com.nornefen.isec.network.model.response

import com.google.gson.annotations.SerializedName

data class SubscribeResponse(
    @SerializedName("id")
    val id:Int?,
    @SerializedName("name")
    val name:String?,
    @SerializedName("amount_of_days")
    val amountOfDays:Int?,
    @SerializedName("cost")
    val cost:Float?
)
