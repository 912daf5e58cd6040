/*
 * Shows a list of orders in a RecyclerView. submitData passes each new list to an AsyncListDiffer,
 * which compares it with the current list using OrderDiffUtils and tells this adapter which rows
 * changed. getItemCount and onBindViewHolder read the differ's current list. Each ViewHolder fills
 * one row from an order, colours its status, and forwards row taps to the OnOrderSelected callback
 * given to the adapter.
 */
package com.nornefen.isec.ui.order

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.nornefen.isec.Extensions
import com.nornefen.isec.R
import com.nornefen.isec.databinding.ItemOrderBinding
import com.nornefen.isec.network.model.response.OrderDataResponse

class OrderAdapter(private val onClick: OnOrderSelected) :
    RecyclerView.Adapter<OrderAdapter.ViewHolder>() {
    /**
     * The differ compares lists off the main thread and then sends insert, remove and change
     * notifications to this adapter.
     */
    private val differ = AsyncListDiffer(this, OrderDiffUtils())
    /**
     * Reads the list the differ last applied, not one still being compared, so the count and
     * positions always agree.
     */
    private val items get() = differ.currentList

    class ViewHolder(
        private val onItemClick: OnOrderSelected, val view: View
    ) : RecyclerView.ViewHolder(view) {
        private val binding = ItemOrderBinding.bind(view)

        fun bind(order: OrderDataResponse) {
            val context = binding.container.context
            with(binding) {
                amountTextView.text = "${order.payerAmount} ${order.currency}"
                networkCurrencyTextView.text =  order.network
                orderStatusTextView.text =  order.status
                idOrderTitleTextView.text =  order.orderId
                // The listener is set again on every bind, so a recycled row reports the order it
                // now shows.
                root.setOnClickListener {
                    onItemClick.onOrderSelectedClickListener(order)
                }

                // Status is matched case-insensitively; for example "PAID" gives the primary
                // colour, while a null or unknown status falls to the else branch.
                val color = when (order.status?.lowercase()) {
                    "paid", "paid_over" -> R.color.md_theme_primary

                    "system_fail", "wrong_amount", "fail", "refund_fail", "cancel" -> R.color.md_theme_errorContainer_mediumContrast
                    else -> R.color.md_theme_error_highContrast
                }
                orderStatusTextView.setTextColor(
                    ContextCompat.getColor(
                        context, color
                    )
                )
                addressOrderTextView.text = context.getString(R.string.address_title, order.address)
                amountOrderTextView.text = context.getString(
                    R.string.ammount_title, "${order.payerAmount} ${order.currency}"
                )
                createOrderDateTextView.text =
                    context.getString(
                        R.string.date_create_title,
                        "${with(Extensions) { order.createAt.timestampToDateTime() }} "
                    )
                expiredOrderDateTextView.text =
                    context.getString(
                        R.string.date_extired_title,
                        "${with(Extensions) { order.expiredAt.timestampToDateTime() }} "
                    )


            }

        }

    }


    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_order, parent, false)
        return ViewHolder(onClick, view)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val entity = items[position]
        holder.bind(entity)
    }

    /**
     * The new list is applied later, once the comparison finishes; submitting the same list
     * instance again triggers no update.
     */
    fun submitData(newData: List<OrderDataResponse>) {
        differ.submitList(newData)
    }


    interface OnOrderSelected {
        fun onOrderSelectedClickListener(order: OrderDataResponse)
    }
}
