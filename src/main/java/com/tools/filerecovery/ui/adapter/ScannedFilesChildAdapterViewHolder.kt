/*
 * Binds one photo or video of a scanned folder's preview strip into item_scanned_file_child. Each
 * bind method shows its own container and hides the other, because a recycled holder may have
 * shown the other kind last, then loads the thumbnail through loadThumbnail.
 */
package com.tools.filerecovery.ui.adapter

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.tools.filerecovery.databinding.ItemScannedFileChildBinding
import com.tools.filerecovery.model.ScannedItem

/**
 * One thumbnail of a folder's preview strip; a tap anywhere on it goes to onClickItem.
 */
class ScannedFilesChildAdapterViewHolder(private val binding: ItemScannedFileChildBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindPhotos(context: Context, item: ScannedItem, onClickItem: (ScannedItem) -> Unit) {
        binding.itemImageContainer.visibility = View.VISIBLE
        binding.itemVideoContainer.visibility = View.GONE
        loadThumbnail(context, item.path, binding.roundedImageView)
        binding.root.setOnClickListener {
            onClickItem.invoke(item)
        }
    }

    fun bindVideos(context: Context, item: ScannedItem, onClickItem: (ScannedItem) -> Unit) {
        binding.itemImageContainer.visibility = View.GONE
        binding.itemVideoContainer.visibility = View.VISIBLE
        loadThumbnail(context, item.path, binding.roundedVideoView)
        // The duration string is shown as the ScannedItem holds it.
        binding.tvVideoDuration.text = item.duration
        binding.root.setOnClickListener {
            onClickItem.invoke(item)
        }
    }
}
