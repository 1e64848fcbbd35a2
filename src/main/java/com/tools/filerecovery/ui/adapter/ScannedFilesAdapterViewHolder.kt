/*
 * Fills one folder row in one of four styles. Photo and video rows show a title with a count and a
 * horizontal strip of up to ten thumbnails. Audio and document rows hide that strip and show their
 * own container and title. Every bind sets a root click that reports the folder name and row
 * position to onClickItem, and photo and video thumbnails report the same pair to
 * OnScannedFilesChildClicked. Only photo rows manage the bottom native ad slot.
 */
package com.tools.filerecovery.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tools.filerecovery.R
import com.tools.filerecovery.databinding.ItemScannedFilesBinding
import com.tools.filerecovery.interfaces.OnScannedFilesChildClicked
import com.tools.filerecovery.model.ScannedItem
import com.tools.filerecovery.util.RemoteConfigUtil
import io.sad.monster.util.AdsUtil

class ScannedFilesAdapterViewHolder(
    private val binding: ItemScannedFilesBinding,
    private val onChildItemClicked: OnScannedFilesChildClicked
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * It is recreated on each photo or video bind, so it only ever holds the current row's
     * thumbnails.
     */
    private lateinit var scannedFilesChildAdapter: ScannedFilesChildAdapter

    @SuppressLint("SetTextI18n")
    fun bindPhotoItems(
        context: Context,
        type: Int,
        parentFolder: String,
        listScannedItem: ArrayList<ScannedItem>,
        position: Int,
        onClickItem: (String, Int) -> Unit
    ) {
        // The native ad is requested only for the first row, and only when the remote config value
        // is 3; a holder bound to another row drops the ad it may have shown.
        if (position == 0) {
            if (RemoteConfigUtil.typeRecoveryScreen() == 3L) {
                AdsUtil.showNativeAds(
                    context, "NATIVE_RECOVERY",
                    binding.layoutAdsBottom,
                    R.layout.admob_native_normal_corner,
                    R.layout.shimmer_native_normal
                )
            }
        } else {
            binding.layoutAdsBottom.removeAllViews()
            binding.layoutAdsBottom.visibility = View.GONE
        }
        // Photo rows reuse the shared layout, so the audio and document containers are hidden
        // here.
        binding.itemAudioContainer.visibility = View.GONE
        binding.itemDocumentContainer.visibility = View.GONE
        // For a folder named Camera with 25 items the title reads Camera (25), which counts all
        // items even though at most ten are shown.
        binding.tvFolderName.text = "$parentFolder (${listScannedItem.size})"
        binding.root.setOnClickListener {
            onClickItem(parentFolder, position)
        }
        /**Adapter from Child List*/
        binding.rvScanned.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The clicked item is ignored, and the callback forwards the folder and row position
        // captured at bind time.
        scannedFilesChildAdapter = ScannedFilesChildAdapter(context, type) {
            onClickChildItem(parentFolder, position)
        }
        binding.rvScanned.adapter = scannedFilesChildAdapter
        // Copies at most the first ten items, so 25 items give ten thumbnails and 4 items give all
        // four.
        val listScanned = ArrayList<ScannedItem>()
        var count = 0
        try {
            for (item in listScannedItem) {
                if (count == 10) break
                listScanned.add(item)
                count++
            }
        } catch (e: Exception) {
            // Any exception while copying is only logged, and whatever was copied so far is still
            // shown.
            Log.e("ANCUTKO", "${e.message}")
        }
        scannedFilesChildAdapter.setListScannedItem(listScanned)

    }

    /**
     * Routes thumbnail clicks to the listener given at construction.
     */
    private fun onClickChildItem(key: String, pos: Int) {
        onChildItemClicked.onScannedFilesChildClicked(key, pos)
    }

    @SuppressLint("SetTextI18n")
    fun bindVideoItems(
        context: Context,
        type: Int, parentFolder: String,
        listScannedItem: ArrayList<ScannedItem>,
        position: Int,
        onClickItem: (String, Int) -> Unit
    ) {
        // Uses the same layout as photo rows, but the ad slot is left as it is.
        binding.itemAudioContainer.visibility = View.GONE
        binding.itemDocumentContainer.visibility = View.GONE
        binding.tvFolderName.text = "$parentFolder (${listScannedItem.size})"
        binding.root.setOnClickListener {
            onClickItem(parentFolder, position)
        }
        /**Adapter from Child List*/
        binding.rvScanned.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        scannedFilesChildAdapter = ScannedFilesChildAdapter(context, type) {
            onClickChildItem(parentFolder, position)
        }
        binding.rvScanned.adapter = scannedFilesChildAdapter
        val listScanned = ArrayList<ScannedItem>()
        var count = 0
        // Uses the same ten-item cap as photo rows, without the exception guard.
        for (item in listScannedItem) {
            if (count == 10) break
            listScanned.add(item)
            count++
        }
        scannedFilesChildAdapter.setListScannedItem(listScanned)

    }

    @SuppressLint("SetTextI18n")
    fun bindAudioItems(
        context: Context,
        type: Int,
        parentFolder: String,
        listScannedItem: ArrayList<ScannedItem>,
        position: Int,
        onClickItem: (String, Int) -> Unit
    ) {
        // Audio rows hide the title row and thumbnail strip and show only the audio container.
        binding.itemAudioContainer.visibility = View.VISIBLE
        binding.itemDocumentContainer.visibility = View.GONE
        binding.layoutTop.visibility = View.GONE
        binding.rvScanned.visibility = View.GONE
        binding.tvFolderNameAudio.text = "$parentFolder (${listScannedItem.size})"
        // viewTemp is shown only on the first row.
        if (position == 0) {
            binding.viewTemp.visibility = View.VISIBLE
        } else {
            binding.viewTemp.visibility = View.GONE
        }
        // Selecting the TextView lets it scroll as a marquee when its layout asks for marquee
        // ellipsizing.
        binding.tvFolderNameAudio.isSelected = true
        binding.root.setOnClickListener {
            onClickItem(parentFolder, position)
        }

    }

    @SuppressLint("SetTextI18n")
    fun bindDocumentItems(
        context: Context,
        type: Int,
        parentFolder: String,
        listScannedItem: ArrayList<ScannedItem>,
        position: Int,
        onClickItem: (String, Int) -> Unit
    ) {
        // Mirrors the audio row, but shows the document container instead.
        binding.itemAudioContainer.visibility = View.GONE
        binding.itemDocumentContainer.visibility = View.VISIBLE
        binding.layoutTop.visibility = View.GONE
        binding.rvScanned.visibility = View.GONE
        binding.tvFolderNameDocument.text = "$parentFolder (${listScannedItem.size})"
        if (position == 0) {
            binding.viewTemp.visibility = View.VISIBLE
        } else {
            binding.viewTemp.visibility = View.GONE
        }
        // Selected for the same marquee reason as the audio title.
        binding.tvFolderNameDocument.isSelected = true
        binding.root.setOnClickListener {
            onClickItem(parentFolder, position)
        }

    }


}
