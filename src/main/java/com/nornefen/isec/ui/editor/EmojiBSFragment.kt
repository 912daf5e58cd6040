/*
 * Fills a five-column grid in a bottom sheet with the strings of an array resource, one emoji per
 * cell, and passes a tapped emoji to onEmojiClick before closing the sheet. The caller sets the
 * callback; while it is null a tap only closes the sheet. Close and done both just dismiss, with
 * nothing passed on.
 */
package com.nornefen.isec.ui.editor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nornefen.isec.R
import com.nornefen.isec.databinding.FragmentBottomStickerEmojiDialogBinding
import com.nornefen.isec.databinding.RowEmojiBinding
import com.nornefen.isec.ui.BaseBottomSheetDialog

/** The emoji of R.array.photo_editor_emoji; a tap hands one to [onEmojiClick]. */
class EmojiBSFragment : BaseBottomSheetDialog() {

    var onEmojiClick: ((String) -> Unit)? = null
    private val binding by fragmentProperty.bindingByInflater(FragmentBottomStickerEmojiDialogBinding::inflate)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The array is read each time the view is created and captured by the adapter, so a
        // position indexes it directly; an empty array gives an empty grid.
        val emojis = resources.getStringArray(R.array.photo_editor_emoji)
        binding.rvEmoji.layoutManager = GridLayoutManager(context, 5)
        binding.rvEmoji.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount(): Int = emojis.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                RowEmojiBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // The rows use plain ViewHolders, so the row binding is rebuilt from itemView on
                // each bind instead of being kept in the holder.
                RowEmojiBinding.bind(holder.itemView).txtEmoji.text = emojis[position]
                holder.itemView.setOnClickListener {
                    onEmojiClick?.invoke(emojis[position])
                    dismiss()
                }
            }
        }
        binding.txtClose.setOnClickListener { dismiss() }
        binding.txtDone.setOnClickListener { dismiss() }
        return binding.root
    }
}
