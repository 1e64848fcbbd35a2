/*
 * Presents an onboarding pager with a dot indicator, a theme-dependent background image and an ad
 * slot whose format comes from a remote config value. onCreate must inflate and set the binding
 * first, because setupView, handleEvent and initNative all reach views through it, and setupView
 * gives the pager its adapter before handleEvent registers page listeners. The Next button steps
 * through pages until index 2 and then opens MainActivity, while Back opens it at once. Both exits
 * finish this activity, so it cannot be returned to. updateView keeps the Next label in step with
 * the current page.
 */
package com.tools.filerecovery.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.viewpager.widget.ViewPager
import com.tools.filerecovery.R
import com.tools.filerecovery.base.BaseActivity
import com.tools.filerecovery.constant.Constant
import com.tools.filerecovery.databinding.ActivityOnBoardingBinding
import com.tools.filerecovery.preference.MyPreference
import com.tools.filerecovery.ui.adapter.SliderAdapter
import com.tools.filerecovery.util.RemoteConfigUtil
import io.sad.monster.ads.AdmobBanner
import io.sad.monster.util.AdsUtil

class OnBoardingActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any helper runs, so every other method may use it freely.
     */
    private lateinit var binding: ActivityOnBoardingBinding
    private var sliderAdapter : SliderAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnBoardingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupView()
        handleEvent()
        initNative()
    }

    private fun initNative() {
        // Values 1 to 5 fill the same nativeView container with a banner, small native, large
        // banner, collapsible banner or no-media native ad. Any other value, for example 0, hides
        // layoutAds entirely.
        when (RemoteConfigUtil.getStyleAdsWelcome()) {
            1L -> {
                AdsUtil.addAdmobBanner(
                    this,
                    binding.nativeView,
                    AdsUtil.getKeyBannerAd(this, "BANNER_WELCOME"),
                    AdmobBanner.SIZE.BANNER
                )
            }

            2L -> {
                AdsUtil.showNativeAds(
                    this,
                    "NATIVE_WELCOME",
                    binding.nativeView,
                    R.layout.admob_native_small,
                    R.layout.shimmer_native_small
                )

            }

            3L -> {
                AdsUtil.addAdmobBanner(
                    this,
                    binding.nativeView,
                    AdsUtil.getKeyBannerAd(this, "BANNER_WELCOME"),
                    AdmobBanner.SIZE.LARGE_BANNER
                )
            }

            4L -> {
                AdsUtil.addCollapsibleBanner(this,binding.nativeView,AdsUtil.getKeyCollapsibleBanner(this,"COLLAPSIBLE_BANNER_WELCOME"))
            }

            5L -> {
                AdsUtil.showNativeAds(
                    this,
                    "NATIVE_WELCOME",
                    binding.nativeView,
                    R.layout.admob_native_normal_no_media,
                    R.layout.shimmer_native_normal_no_media
                )
            }

            else -> {
                binding.layoutAds.visibility = View.GONE
            }
        }
    }

    private fun handleEvent() {
        // The callback is enabled but its body is empty, so the system back gesture is consumed
        // and ignored; only tvNext and tvBack leave this screen.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {

            }
        })


        binding.tvNext.setOnClickListener {
            // Index 2 is treated as the final page, so this branch leaves onboarding instead of
            // advancing.
            if (binding.viewPager.currentItem == 2) {
                // The interstitial is requested only while the remote flag is false; navigation to
                // MainActivity happens either way.
                if(!RemoteConfigUtil.isUseVersionInterSplash()) {
                    AdsUtil.loadAdInterstitial(this, "INTER_BUTTON")
                }
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            } else {
                // updateView runs right after the programmatic move so the label changes without
                // waiting for a scroll callback.
                binding.viewPager.currentItem = binding.viewPager.currentItem + 1
                updateView()
            }
        }
        binding.tvBack.setOnClickListener {
            if(!RemoteConfigUtil.isUseVersionInterSplash()) {
                AdsUtil.loadAdInterstitial(this, "INTER_BUTTON")
            }

            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Scroll callbacks also arrive during user swipes, so the label follows swipes as
                // well as button presses.
                updateView()
            }

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    private fun updateView() {
        // Using >= rather than == means any index past 2 also shows the home label.
        binding.tvNext.text =
            if (binding.viewPager.currentItem >= 2) getString(R.string.home) else getString(R.string.next)
    }

    private fun setupView() {
        // The ad background and the onboarding image use separate theme checks. A value that is
        // neither DARK_MODE nor LIGHT_MODE keeps the default ad background but still shows the
        // dark image.
        val themeMode = MyPreference.getInstance(this@OnBoardingActivity).prefTheme
        // Only Constant.DARK_MODE gets the dark ad background.
        if (themeMode == Constant.DARK_MODE) {
            binding.layoutAds.setBackgroundColor(Color.parseColor("#121212"))
        }
        sliderAdapter = SliderAdapter(this)
        binding.viewPager.adapter = sliderAdapter
        binding.dotsIndicator.attachTo(binding.viewPager)

        // Constant.LIGHT_MODE shows the light background, and every other value shows the dark one.
        if (MyPreference.getInstance(this).prefTheme == Constant.LIGHT_MODE) {
            binding.imgBgOnboarding.visibility = View.VISIBLE
        } else {
            binding.imgBgOnboardingDark.visibility = View.VISIBLE
        }
    }
}
