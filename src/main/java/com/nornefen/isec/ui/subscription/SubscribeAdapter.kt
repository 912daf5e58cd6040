/*
 * Shows a list of subscription offers in a RecyclerView and reports which one the user taps.
 * submitData hands each new list to an AsyncListDiffer, which works out the changes and updates
 * this adapter; getItemCount and onBindViewHolder both read the differ's current list, so they
 * always agree. Each row fills its amount, price and name texts from format strings, with
 * "Unknown" when a value is null. A tap goes through a debounced listener to the
 * OnSubscribeClickListener given to the adapter.
 */
package com.nornefen.isec.ui.subscription

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.nornefen.isec.Extensions
import com.nornefen.isec.R
import com.nornefen.isec.databinding.ItemSubscriptionBinding
import com.nornefen.isec.network.model.response.SubscribeResponse

class SubscribeAdapter(private val onSubscribeClickListener: OnSubscribeClickListener) :
    RecyclerView.Adapter<SubscribeAdapter.ViewHolder>() {

    /**
     * The differ gets this adapter so it can send item change notifications itself, using
     * SubscribeDiffUtils to match old and new entries.
     */
    private val differ = AsyncListDiffer(this, SubscribeDiffUtils())

    private fun getItems(): List<SubscribeResponse> {
        return differ.currentList
    }

    override fun getItemCount() = getItems().size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_subscription, parent, false
        )
        return ViewHolder(view, onSubscribeClickListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position is an index into the differ's current list, the same list whose size
        // getItemCount returned.
        holder.bind(getItems()[position])
    }

    fun submitData(newData: List<SubscribeResponse>) {
        // The shown list changes only once the differ has applied the diff, so getItems can still
        // return the old list right after this call.
        differ.submitList(newData)
    }

    inner class ViewHolder(val view: View, private val onItemClick: OnSubscribeClickListener) : RecyclerView.ViewHolder(view) {

        private val binding = ItemSubscriptionBinding.bind(view)

        fun bind(subscribeResponse: SubscribeResponse) {
            binding.container.context.apply {
                binding.amountTextView.text =
                    String.format(this.getString(R.string.amount_of_day_title), subscribeResponse.amountOfDays ?: "Unknown")
                binding.priceTitleTextView.text =
                    String.format(this.getString(R.string.coast_title), subscribeResponse.cost ?: "Unknown")
                binding.nameSubscribeTextView.text =
                    String.format(this.getString(R.string.name_title), subscribeResponse.name ?: "Unknown")
            }
            // The listener is set again on every bind, so a recycled row reports the item it shows
            // now, not one it showed before.
            binding.root.setOnClickListener(
                Extensions.debouncedOnClickListener {
                    onItemClick.onSubscribeClickListener(subscribeResponse)
                }
            )
        }
    }

    interface OnSubscribeClickListener {
        fun onSubscribeClickListener(sub: SubscribeResponse)
    }
}
