/*
 * Lists every PhotoFilter constant of the photo editor library, in declaration order, one row
 * each, and passes the tapped filter to the constructor's callback.
 */
package com.nornefen.isec.ui.editor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.nornefen.isec.R
import com.nornefen.isec.databinding.RowFilterViewBinding
import ja.burhanrashid52.photoeditor.PhotoFilter

/** The library's filters by name; a tap hands the filter to [onFilterSelected]. */
class FilterViewAdapter(private val onFilterSelected: (PhotoFilter) -> Unit) :
    RecyclerView.Adapter<FilterViewAdapter.ViewHolder>() {

    override fun getItemCount(): Int = PhotoFilter.values().size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(RowFilterViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val filter = PhotoFilter.values()[position]
        holder.binding.imgFilterView.setImageResource(R.drawable.ic_photo_filter)
        // All rows share the same icon, so only the name tells them apart; it is the constant's
        // name with underscores turned into spaces, so a name A_B reads "A B".
        holder.binding.txtFilterName.text = filter.name.replace("_", " ")
        holder.binding.root.setOnClickListener { onFilterSelected(filter) }
    }

    class ViewHolder(val binding: RowFilterViewBinding) : RecyclerView.ViewHolder(binding.root)
}
