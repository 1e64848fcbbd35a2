/*
 * Exit confirmation bottom sheet. It shows a preloaded native exit ad if one exists, otherwise the
 * plain exit layout, and then wires the exit and cancel buttons. Both buttons turn off the
 * app-open ad on resume before dismissing, and exit also finishes the host activity.
 */
package com.tools.filerecovery.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tools.filerecovery.R
import com.tools.filerecovery.databinding.DialogExitAppBinding

import io.sad.monster.ads.AppOpenManager
import io.sad.monster.util.AdsUtil

class ExitBottomSheetDialog : BottomSheetDialogFragment() {
    private lateinit var binding: DialogExitAppBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit and only assigned here, so setupView must run after onCreateView,
        // which onViewCreated guarantees.
        binding = DialogExitAppBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    private fun setupView() {
        val nativeAd = AdsUtil.getNativeAdsExit()
        // The ad view and the fallback layout exclude each other, so exactly one is visible.
        if (nativeAd != null) {
            AdsUtil.populateUnifiedNativeAdView(requireContext(), nativeAd, binding.adView, true)
            binding.adView.visibility = View.VISIBLE
            binding.layoutExit.visibility = View.GONE
        } else {
            binding.adView.visibility = View.GONE
            binding.layoutExit.visibility = View.VISIBLE
        }

        binding.tvExit.setOnClickListener {
            AppOpenManager.getInstance().disableAppResume()
            dismiss()
            // This finishes only the hosting activity, not the whole task.
            requireActivity().finish()
        }

        binding.tvCancel.setOnClickListener {
            AppOpenManager.getInstance().disableAppResume()
            dismiss()
        }
    }
}
