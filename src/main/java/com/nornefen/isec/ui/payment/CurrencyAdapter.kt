/*
 * Shows a clickable list of currencies. submitData hands each new list to an AsyncListDiffer,
 * which compares it with CurrencyDiffUtils on a background thread and then swaps currentList and
 * sends change notifications to this adapter. getItemCount and onBindViewHolder both read that
 * currentList, so they use the same snapshot. Each holder shows the name, network, limits and
 * commission, and passes clicks to the listener given to the constructor.
 */
package com.nornefen.isec.ui.payment

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.nornefen.isec.Extensions
import com.nornefen.isec.R
import com.nornefen.isec.databinding.ItemCurrencyBinding
import com.nornefen.isec.network.model.response.CurrencyResponse

class CurrencyAdapter(
    private val onClick: OnCurrencyClickListener
) :
    RecyclerView.Adapter<CurrencyAdapter.ViewHolder>() {

    interface OnCurrencyClickListener {
        fun onCurrencyClickListener(currency: CurrencyResponse)
    }

    /**
     * Passing this makes the differ dispatch its insert, remove and change events to this adapter.
     */
    private val differ = AsyncListDiffer(this, CurrencyDiffUtils())
    /**
     * This is a getter rather than a stored copy, so it always returns the differ's latest list.
     */
    private val items: List<CurrencyResponse>
        get() = differ.currentList

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layout = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_currency, parent, false)
        return ViewHolder(layout, onClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * AsyncListDiffer skips a list that is the same instance as the current one, so changes need a
     * new list object.
     */
    fun submitData(newData: List<CurrencyResponse>) {
        differ.submitList(newData)
    }

    inner class ViewHolder(
        val view: View,
        private val onItemClick: OnCurrencyClickListener
    ) : RecyclerView.ViewHolder(view) {

        private val binding = ItemCurrencyBinding.bind(view)

        @SuppressLint("SetTextI18n")
        fun bind(currency: CurrencyResponse) = with(binding) {
            // The root container's context is used to format the localized limit and commission
            // strings.
            val context = container.context

            nameCurrencyTextView.text = currency.currency
            networkCurrencyTextView.text = currency.network
            minCurrencyOrderTextView.text =
                context.getString(R.string.min_amount, currency.getMinLimit())
            maxCurrencyOrderTextView.text =
                context.getString(R.string.max_amount, currency.getMaxLimit())
            commissionTextView.text =
                context.getString(R.string.commission_amount, currency.getCommission())

            // The listener is set again on every bind, so a recycled holder reports the currency
            // it shows now.
            root.setOnClickListener(Extensions.debouncedOnClickListener { onItemClick.onCurrencyClickListener(currency) })
        }
    }
}
