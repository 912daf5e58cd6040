package com.nornefen.isec.ui.subscription

import androidx.recyclerview.widget.DiffUtil
import com.nornefen.isec.network.model.response.SubscribeResponse

/**
 * A row is one subscription id; its content is every field that the row shows.
 */
class SubscribeDiffUtils : DiffUtil.ItemCallback<SubscribeResponse>() {

    /**
     * The same id marks the same row, so an update changes that row in place.
     */
    override fun areItemsTheSame(oldItem: SubscribeResponse, newItem: SubscribeResponse): Boolean =
        oldItem.id == newItem.id

    /**
     * Only name, days and cost are compared, so a change in any other field does not rebind the
     * row.
     */
    override fun areContentsTheSame(oldItem: SubscribeResponse, newItem: SubscribeResponse): Boolean =
        oldItem.name == newItem.name && oldItem.amountOfDays == newItem.amountOfDays &&
                oldItem.cost == newItem.cost
}
