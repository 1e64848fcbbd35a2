/*
 * Same exit flow as ExitBottomSheetDialog, hosted in a plain DialogFragment with the same layout
 * binding and bottom-sheet style. It shows the native exit ad when one is cached and the fallback
 * layout otherwise, and both buttons turn off the resume ad.
 */
package com.tools.filerecovery.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.tools.filerecovery.R
import com.tools.filerecovery.databinding.DialogExitAppBinding

import io.sad.monster.ads.AppOpenManager
import io.sad.monster.util.AdsUtil

class ExitDialog : DialogFragment() {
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
        if (nativeAd != null) {
            AdsUtil.populateUnifiedNativeAdView(requireContext(), nativeAd, binding.adView, true)
            binding.adView.visibility = View.VISIBLE
            binding.layoutExit.visibility = View.GONE
        } else {
            binding.adView.visibility = View.GONE
            binding.layoutExit.visibility = View.VISIBLE
        }

        binding.tvExit.setOnClickListener {
            // This runs on cancel as well as on exit, so both paths leave the resume ad turned
            // off.
            AppOpenManager.getInstance().disableAppResume()
            dismiss()
            // Exit closes the host activity after dismissing, while cancel leaves it running.
            requireActivity().finish()
        }

        binding.tvCancel.setOnClickListener {
            AppOpenManager.getInstance().disableAppResume()
            dismiss()
        }
    }
}
