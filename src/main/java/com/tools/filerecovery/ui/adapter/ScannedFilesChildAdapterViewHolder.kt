package com.tools.filerecovery.ui.adapter

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import com.tools.filerecovery.R
import com.tools.filerecovery.databinding.ItemScannedFileChildBinding
import com.tools.filerecovery.model.ScannedItem

/**
 * One thumbnail of a folder's preview strip; a tap anywhere on it goes to onClickItem.
 */
class ScannedFilesChildAdapterViewHolder(private val binding: ItemScannedFileChildBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private val requestOptions = RequestOptions()
        .centerCrop()
        .error(R.drawable.ic_no_image)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .skipMemoryCache(false)

    fun bindPhotos(context: Context, item: ScannedItem, onClickItem: (ScannedItem) -> Unit) {
        binding.itemImageContainer.visibility = View.VISIBLE
        binding.itemVideoContainer.visibility = View.GONE
        Glide.with(context).load("file://" + item.path)
            .apply(requestOptions)
            .override(250, 250)
            .into(binding.roundedImageView)
        binding.root.setOnClickListener {
            onClickItem.invoke(item)
        }
    }

    fun bindVideos(context: Context, item: ScannedItem, onClickItem: (ScannedItem) -> Unit) {
        binding.itemImageContainer.visibility = View.GONE
        binding.itemVideoContainer.visibility = View.VISIBLE
        Glide.with(context).load("file://" + item.path)
            .apply(requestOptions)
            .override(250, 250)
            .into(binding.roundedVideoView)
        binding.tvVideoDuration.text = item.duration
        binding.root.setOnClickListener {
            onClickItem.invoke(item)
        }
    }
}
