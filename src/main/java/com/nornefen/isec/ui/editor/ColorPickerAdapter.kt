/*
 * Resolves eight colour resources to colour ints once, when the adapter is built, and shows each
 * as a tapped swatch in a RecyclerView; a tap passes that colour int to the callback. showColors
 * fits a RecyclerView with a horizontal layout and this adapter. onProgress turns a SeekBar
 * listener into one lambda that gets each progress value.
 */
package com.nornefen.isec.ui.editor

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nornefen.isec.R
import com.nornefen.isec.databinding.ColorPickerItemListBinding

/** The editor's colours as swatches; a tap hands the colour to [onColorPicked]. */
class ColorPickerAdapter(context: Context, private val onColorPicked: (Int) -> Unit) :
    RecyclerView.Adapter<ColorPickerAdapter.ViewHolder>() {

    /**
     * Resolved with the given context at construction, so the values are fixed for the adapter's
     * life.
     */
    private val colors = listOf(
        R.color.red_color_picker, R.color.orange_color_picker, R.color.yellow_color_picker,
        R.color.green_color_picker, R.color.sky_blue_color_picker, R.color.blue_color_picker,
        R.color.violet_color_picker, R.color.brown_color_picker
    ).map { ContextCompat.getColor(context, it) }

    override fun getItemCount(): Int = colors.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ColorPickerItemListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position indexes the resolved list directly, so swatch order follows the resource
        // list.
        holder.binding.colorPickerView.setBackgroundColor(colors[position])
        // The click lambda keeps the position from bind time; the list never changes, so it stays
        // in range.
        holder.binding.root.setOnClickListener { onColorPicked(colors[position]) }
    }

    class ViewHolder(val binding: ColorPickerItemListBinding) : RecyclerView.ViewHolder(binding.root)
}

/** Shows the colours in a row. */
fun RecyclerView.showColors(onColorPicked: (Int) -> Unit) {
    // A horizontal layout that is not reversed, so the first colour sits at the start of the row.
    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    adapter = ColorPickerAdapter(context, onColorPicked)
}

/** Reports each position that the user moves the bar to. */
fun SeekBar.onProgress(onChanged: (Int) -> Unit) = setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
    // Every change is passed on whatever fromUser is, so a setProgress call from code reaches
    // onChanged too.
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = onChanged(progress)
    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {}
})
