package com.nornefen.isec.ui.order

import android.os.Parcelable
import com.nornefen.isec.network.model.response.CurrencyResponse
import kotlinx.parcelize.Parcelize

/**
 * The amount the user asked for and the currency to pay it in, handed to CreateOrderFragment.
 */
@Parcelize
data class CreateOrderEntity(
    val orderAmount: Float,
    val currencyResponse: CurrencyResponse,
) : Parcelable
