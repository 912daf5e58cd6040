/*
 * Tells the differ how to match orders between an old list and a new one, and when a matched
 * order's row must be redrawn.
 */
package com.nornefen.isec.ui.order

import androidx.recyclerview.widget.DiffUtil
import com.nornefen.isec.network.model.response.OrderDataResponse

class OrderDiffUtils : DiffUtil.ItemCallback<OrderDataResponse>() {

    override fun areItemsTheSame(oldItem: OrderDataResponse, newItem: OrderDataResponse): Boolean {
        // An order's identity is its orderId together with its network, so the same id on a
        // different network counts as a separate item.
        return (oldItem.orderId == newItem.orderId)
                && (oldItem.network == newItem.network)
    }

    override fun areContentsTheSame(
        oldItem: OrderDataResponse, newItem: OrderDataResponse
    ): Boolean {
        // Every listed field must match to skip a rebind, including paymentAmount.
        return oldItem.currency == newItem.currency && oldItem.network == newItem.network && oldItem.status == newItem.status
                && oldItem.orderId == newItem.orderId
                && oldItem.address == newItem.address
                && oldItem.createAt == newItem.createAt
                && oldItem.expiredAt == newItem.expiredAt
                && oldItem.payerAmount == newItem.payerAmount
                && oldItem.paymentAmount == newItem.paymentAmount

    }
}
