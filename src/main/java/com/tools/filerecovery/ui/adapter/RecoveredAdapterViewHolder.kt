/*
 * Binds one recovered file into a row of item_file in one of four shapes: photo, video, audio or
 * document. Each bind method makes its own part of the row visible, fills it from the
 * RecoveredItem, draws the select icon from item.isSelected and wires taps to the two callbacks.
 * Photos and videos get their thumbnail through loadThumbnail, which the scanned-files preview
 * holder also uses with the same Glide options. The change...SelectState methods redraw only the
 * select icon, so a row can show a toggled isSelected without being bound again.
 */
package com.tools.filerecovery.ui.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import com.tools.filerecovery.R
import com.tools.filerecovery.databinding.ItemFileBinding
import com.tools.filerecovery.model.RecoveredItem

/**
 * Built once and applied to every thumbnail request: crop to fill the view, show ic_no_image when
 * loading fails, keep both the source and the resized image in the disk cache, and use the memory
 * cache.
 */
private val thumbnailOptions = RequestOptions()
    .centerCrop()
    .error(R.drawable.ic_no_image)
    .diskCacheStrategy(DiskCacheStrategy.ALL)
    .skipMemoryCache(false)

/**
 * Loads the thumbnail of the photo or video at [path] into [view], as the app's file lists do.
 */
internal fun loadThumbnail(context: Context, path: String, view: ImageView) {
    Glide.with(context).load("file://" + path)
        .apply(thumbnailOptions)
        .override(250, 250)
        .into(view)
}

/**
 * One row of item_file; only the part for the adapter's type is made visible. A tap on the select
 * icon goes to onClickSelect, a tap on the thumbnail or the row goes to onClickItem.
 */
class RecoveredAdapterViewHolder(private val binding: ItemFileBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Opening a photo is bound to the thumbnail, not to the whole row. The listeners keep the
     * position passed here; it stays that value until the row is bound again.
     */
    fun bindPhoto(
        context: Context,
        item: RecoveredItem,
        position: Int,
        onClickItem: (RecoveredItem, position: Int) -> Unit,
        onClickSelect: (RecoveredItem, position: Int) -> Unit
    ) {
        binding.apply {
            layoutPhotoItem.visibility = View.VISIBLE
            loadThumbnail(context, item.path, imgPhoto)
            changePhotoSelectState(item)
            icSelectPhoto.setOnClickListener {
                onClickSelect.invoke(item, position)
            }
            imgPhoto.setOnClickListener {
                onClickItem.invoke(item, position)
            }
        }
    }

    /**
     * The thumbnail and the play icon both open the video. item.duration is shown as it is stored,
     * with no formatting here.
     */
    fun bindVideo(
        context: Context,
        item: RecoveredItem,
        position: Int,
        onClickItem: (RecoveredItem, position: Int) -> Unit,
        onClickSelect: (RecoveredItem, position: Int) -> Unit
    ) {
        binding.apply {
            layoutVideoItem.visibility = View.VISIBLE
            loadThumbnail(context, item.path, imgVideo)
            tvVideoDuration.text = item.duration
            changeVideoSelectState(item)
            icSelectVideo.setOnClickListener {
                onClickSelect.invoke(item, position)
            }
            imgVideo.setOnClickListener {
                onClickItem.invoke(item, position)
            }
            icPlayVideo.setOnClickListener {
                onClickItem.invoke(item, position)
            }
        }
    }

    /**
     * An audio row has no thumbnail; the whole row opens the item, while the select icon has its
     * own listener, so a tap on it goes only to onClickSelect.
     */
    fun bindAudio(
        context: Context,
        item: RecoveredItem,
        position: Int,
        onClickItem: (RecoveredItem, position: Int) -> Unit,
        onClickSelect: (RecoveredItem, position: Int) -> Unit
    ) {
        binding.apply {
            layoutAudioItem.visibility = View.VISIBLE
            tvAudioName.text = item.name
            tvAudioDuration.text = item.duration
            tvAudioSize.text = item.size
            // Selected lets a long name scroll as a marquee, if the layout enables it.
            tvAudioName.isSelected = true
            changeAudioSelectState(item)
            icSelectAudio.setOnClickListener {
                onClickSelect.invoke(item, position)
            }
            rootView.setOnClickListener {
                onClickItem.invoke(item, position)
            }
        }
    }

    /**
     * Same wiring as bindAudio, with name and size but no duration.
     */
    fun bindDocument(
        context: Context,
        item: RecoveredItem,
        position: Int,
        onClickItem: (RecoveredItem, position: Int) -> Unit,
        onClickSelect: (RecoveredItem, position: Int) -> Unit
    ) {
        binding.apply {
            layoutDocumentItem.visibility = View.VISIBLE
            tvDocumentName.text = item.name
            tvDocumentSize.text = item.size
            tvDocumentName.isSelected = true
            changeDocumentSelectState(item)
            icSelectDocument.setOnClickListener {
                onClickSelect.invoke(item, position)
            }
            rootView.setOnClickListener {
                onClickItem.invoke(item, position)
            }
        }
    }

    /**
     * Photos and videos share one unselected image, ic_select_img_and_video; audio and document
     * rows use ic_unselected_in_change_theme instead.
     */
    fun changePhotoSelectState(item: RecoveredItem) {
        binding.icSelectPhoto.setImageResource(
            if (item.isSelected) R.drawable.ic_selected else R.drawable.ic_select_img_and_video
        )
    }

    fun changeVideoSelectState(item: RecoveredItem) {
        binding.icSelectVideo.setImageResource(
            if (item.isSelected) R.drawable.ic_selected else R.drawable.ic_select_img_and_video
        )
    }

    /**
     * Only the icon's image changes; the item's isSelected must already hold the new state before
     * this is called.
     */
    fun changeAudioSelectState(item: RecoveredItem) {
        binding.icSelectAudio.setImageResource(
            if (item.isSelected) R.drawable.ic_selected else R.drawable.ic_unselected_in_change_theme
        )
    }

    fun changeDocumentSelectState(item: RecoveredItem) {
        binding.icSelectDocument.setImageResource(
            if (item.isSelected) R.drawable.ic_selected else R.drawable.ic_unselected_in_change_theme
        )
    }
}
