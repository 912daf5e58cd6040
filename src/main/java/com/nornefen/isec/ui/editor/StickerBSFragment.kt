/*
 * Reuses the emoji sheet's layout to show three drawable resources in a three-column grid. A tap
 * turns the tapped drawable into a bitmap, hands it to onStickerClick and closes the sheet. While
 * the callback is null a tap only dismisses, and close and done dismiss without passing anything.
 */
package com.nornefen.isec.ui.editor

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nornefen.isec.R
import com.nornefen.isec.databinding.FragmentBottomStickerEmojiDialogBinding
import com.nornefen.isec.databinding.RowStickerBinding
import com.nornefen.isec.ui.BaseBottomSheetDialog

/** The sticker images; a tap hands one as a bitmap to [onStickerClick]. */
class StickerBSFragment : BaseBottomSheetDialog() {

    var onStickerClick: ((Bitmap) -> Unit)? = null
    /**
     * The order of this list is the grid order, and a position indexes it both when a row is bound
     * and when it is tapped.
     */
    private val stickers = listOf(R.drawable.ic_sticker, R.drawable.ic_logo, R.drawable.ic_lock)
    private val binding by fragmentProperty.bindingByInflater(FragmentBottomStickerEmojiDialogBinding::inflate)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding.rvEmoji.layoutManager = GridLayoutManager(context, 3)
        binding.rvEmoji.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount(): Int = stickers.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                RowStickerBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                RowStickerBinding.bind(holder.itemView).imgSticker.setImageResource(stickers[position])
                holder.itemView.setOnClickListener {
                    // The drawable is turned into a bitmap only on a tap, and always at 128 by 128
                    // whatever its own size, so a drawable that is not square is stretched to a
                    // square.
                    onStickerClick?.invoke(ContextCompat.getDrawable(requireContext(), stickers[position])!!.toBitmap(128, 128))
                    dismiss()
                }
            }
        }
        binding.txtClose.setOnClickListener { dismiss() }
        binding.txtDone.setOnClickListener { dismiss() }
        return binding.root
    }
}
