/*
 * Compares currency items for the adapter's AsyncListDiffer. The pair of currency and network
 * decides identity, so one currency on two networks is two rows. Contents also compare
 * availability, limit amounts, commission percent and fee.
 */
package com.nornefen.isec.ui.payment

import androidx.recyclerview.widget.DiffUtil
import com.nornefen.isec.network.model.response.CurrencyResponse

class CurrencyDiffUtils : DiffUtil.ItemCallback<CurrencyResponse>() {

    override fun areItemsTheSame(
        oldItem: CurrencyResponse,
        newItem: CurrencyResponse
    ): Boolean {
        return (oldItem.currency == newItem.currency && oldItem.network == newItem.network)
    }

    override fun areContentsTheSame(
        oldItem: CurrencyResponse,
        newItem: CurrencyResponse
    ): Boolean {
        // Safe calls make a null limit equal to a limit whose amounts are both null, so that
        // change counts as no change in content.
        return (oldItem.currency == newItem.currency &&
                oldItem.network == newItem.network &&
                oldItem.isAvailable == newItem.isAvailable) &&
                (oldItem.limit?.minAmount == newItem.limit?.minAmount) &&
                (oldItem.limit?.maxAmount == newItem.limit?.maxAmount) &&
                (oldItem.commission?.percent == newItem.commission?.percent &&
                        oldItem.commission?.feeAmount == newItem.commission?.feeAmount)
    }
}
