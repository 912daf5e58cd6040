/*
 * Shows every ToolType constant as one row, in declaration order, and turns a tap on a row into a
 * call of the constructor's callback with that tool. The enum is the only source of the rows: both
 * the row count and each position's tool come from ToolType.values(). Adding, removing or
 * reordering a constant therefore changes the row list with no change to the adapter.
 */
package com.nornefen.isec.ui.editor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.nornefen.isec.R
import com.nornefen.isec.databinding.RowEditingToolsBinding

/**
 * Each constant pairs a string resource for the row's name with a drawable resource for its icon;
 * ROTATE shows the label_adjust string.
 */
enum class ToolType(@StringRes val label: Int, @DrawableRes val icon: Int) {
    BRUSH(R.string.label_brush, R.drawable.ic_brush),
    SHAPE(R.string.label_shape, R.drawable.ic_oval),
    TEXT(R.string.label_text, R.drawable.ic_text),
    ERASER(R.string.label_eraser, R.drawable.ic_eraser),
    FILTER(R.string.label_filter, R.drawable.ic_photo_filter),
    EMOJI(R.string.label_emoji, R.drawable.ic_insert_emoticon),
    STICKER(R.string.label_sticker, R.drawable.ic_sticker),
    ROTATE(R.string.label_adjust, R.drawable.ucrop_ic_rotate)
}

/** The editor's tool row: an icon and a name per tool; a tap hands the tool to [onToolSelected]. */
class EditingToolsAdapter(private val onToolSelected: (ToolType) -> Unit) :
    RecyclerView.Adapter<EditingToolsAdapter.ViewHolder>() {

    override fun getItemCount(): Int = ToolType.values().size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(RowEditingToolsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val tool = ToolType.values()[position]
        holder.binding.imgToolIcon.setImageResource(tool.icon)
        holder.binding.txtTool.setText(tool.label)
        holder.binding.root.setOnClickListener { onToolSelected(tool) }
    }

    class ViewHolder(val binding: RowEditingToolsBinding) : RecyclerView.ViewHolder(binding.root)
}
