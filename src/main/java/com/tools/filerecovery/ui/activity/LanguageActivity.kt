/*
 * Lets the user pick the app language from a fixed list and saves the choice to preferences.
 * onCreate reads whether the screen was opened from the splash flow, then builds the list and
 * finds the saved language before the adapter is created, because the adapter takes curPosition as
 * its initial selection. When opened from splash, back is blocked and confirming marks first
 * launch as done, then opens onboarding in a fresh task. Otherwise a changed choice applies the
 * locale and restarts MainActivity behind an interstitial, and an unchanged one just closes. The
 * row-click callback and the confirm button share curPosition and isChanged.
 */
package com.tools.filerecovery.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import com.tools.filerecovery.R
import com.tools.filerecovery.base.BaseActivity
import com.tools.filerecovery.databinding.ActivityLanguageBinding
import com.tools.filerecovery.model.LanguageItem
import com.tools.filerecovery.preference.MyPreference
import com.tools.filerecovery.ui.adapter.LanguageAdapter
import com.tools.filerecovery.util.LanguageUtil
import com.tools.filerecovery.util.RemoteConfigUtil
import io.sad.monster.util.AdsUtil

class LanguageActivity : BaseActivity() {
    /**
     * Filled once by initData; its indices are the positions used by curPosition and the adapter.
     */
    private val languageList = ArrayList<LanguageItem>()
    private lateinit var languageAdapter: LanguageAdapter
    /**
     * Set only by tapping a row, so re-tapping the already saved language still counts as a change
     * and triggers a restart on confirm.
     */
    private var isChanged = false
    private var isFromSplash = false
    private lateinit var binding: ActivityLanguageBinding
    /**
     * Index into languageList; stays 0 (English) when no language is saved or none matches.
     */
    private var curPosition = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Without an intent the screen behaves as if it was not opened from splash.
        if (intent != null) {
            isFromSplash = intent.getBooleanExtra(EXTRA_FROM_SPLASH, false)
        }

        initData()
        initRecyclerView()
        setupEvent()
        showAd()
    }

    private fun setupEvent() {
        // The back button is hidden during the splash flow so the user must confirm a language.
        binding.btnBack.visibility = if (isFromSplash) View.GONE else View.VISIBLE
        binding.btnBack.setOnClickListener { this@LanguageActivity.finish() }
        // The callback is enabled, so it consumes every back press; from splash a back press does
        // nothing at all.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!this@LanguageActivity.isFromSplash) {
                    this@LanguageActivity.finish()
                }
            }
        })
        binding.btnCheck.setOnClickListener {
            // Indices outside the list show a prompt instead of saving anything.
            if (this@LanguageActivity.curPosition < 0 || curPosition >= languageList.size) {
                Toast.makeText(
                    this@LanguageActivity,
                    getString(R.string.select_language),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                val languageItem = languageList[curPosition]
                // Code and display name are saved before branching, so every confirm path persists
                // the choice.
                MyPreference.getInstance(this@LanguageActivity)
                    .putPrefLanguage(languageItem.language)
                MyPreference.getInstance(this@LanguageActivity)
                    .putPrefLanguageName(languageItem.name)
                // The splash branch is checked first, so isChanged is ignored there and
                // setLanguage is not called on this screen.
                if (this@LanguageActivity.isFromSplash) {
                    MyPreference.getInstance(this@LanguageActivity)
                        .putPrefIsFirstTimeLaunch(false)
                    // onLanguageSelected checks isFromSplash again; on this path it is true, so it
                    // always goes to startAndFinish.
                    this@LanguageActivity.onLanguageSelected()
                } else if (this@LanguageActivity.isChanged) {
                    LanguageUtil.setLanguage(this@LanguageActivity)
                    this@LanguageActivity.restartActivity()
                } else {
                    this@LanguageActivity.finish()
                }
            }
        }
    }


    private fun onLanguageSelected() {
        if (!this.isFromSplash) {
            finish()
        } else {
            startAndFinish()
        }
    }

    private fun startAndFinish() {
        val onBoardingIntent = Intent(this, OnBoardingActivity::class.java)
        // Clearing the task means back from onboarding cannot return to this screen or the splash.
        onBoardingIntent.setFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
        startActivity(onBoardingIntent)
        finish()
    }

    private fun restartActivity() {
        // Navigation sits in the callback handed to showAdsInter, so when it runs depends on that
        // method.
        MainActivity.showAdsInter(
            this,
            {
                val mainIntent = Intent(this, MainActivity::class.java)
                // A fresh task rebuilds MainActivity after setLanguage instead of resuming an old
                // instance.
                mainIntent.setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
                this.startActivity(mainIntent)
                this.finish()
            }
        )
    }


    private fun initRecyclerView() {
        // initData must run first so the saved language is the one highlighted.
        languageAdapter =
            LanguageAdapter(this, curPosition) { item, pos -> this.onClickLanguage(item, pos) }
        binding.recyclerview.layoutManager = LinearLayoutManager(this)
        binding.recyclerview.adapter = languageAdapter
        languageAdapter.setListLanguage(languageList)
        // Scrolls to the preselected row so it is visible on open.
        if (curPosition >= 0 && curPosition < languageList.size) {
            binding.recyclerview.scrollToPosition(curPosition)
        }
    }

    private fun onClickLanguage(item: LanguageItem, pos: Int) {
        curPosition = pos
        isChanged = true
        // Moves the adapter's highlight to the tapped row.
        languageAdapter.changeCurLanguage(pos)
    }

    private fun initData() {
        languageList.add(
            LanguageItem(
                getString(R.string.locale_en),
                "en",
                R.drawable.ic_english
            )
        )
        languageList.add(
            LanguageItem(
                getString(R.string.locale_vi),
                "vi",
                R.drawable.ic_vietnam
            )
        )
        languageList.add(LanguageItem(getString(R.string.locale_ko), "ko", R.drawable.ic_korean))
        languageList.add(
            LanguageItem(
                getString(R.string.locale_pt),
                "pt",
                R.drawable.ic_portugal
            )
        )
        languageList.add(LanguageItem(getString(R.string.locale_es), "es", R.drawable.ic_spanish))
        languageList.add(LanguageItem(getString(R.string.locale_jp), "ja", R.drawable.ic_japanese))
        languageList.add(LanguageItem(getString(R.string.locale_ge), "de", R.drawable.ic_german))
        languageList.add(LanguageItem(getString(R.string.locale_pl), "pl", R.drawable.ic_polish))
        languageList.add(LanguageItem(getString(R.string.locale_it), "it", R.drawable.ic_italian))
        languageList.add(LanguageItem(getString(R.string.locale_fr), "fr", R.drawable.ic_french))
        languageList.add(LanguageItem(getString(R.string.locale_hi), "hi", R.drawable.ic_hindi))

        // Reset before matching so English is the fallback.
        curPosition = 0
        val curLanguage: String? =
            MyPreference.getInstance(this).prefLanguage
        if (!TextUtils.isEmpty(curLanguage)) {
            // The loop does not break, so the last match wins; the codes are distinct, so at most
            // one matches. Example: saved "de" sets curPosition to 6. The comparison is
            // case-sensitive, so "DE" matches nothing and the position stays 0.
            for (item: LanguageItem in languageList) {
                if (!TextUtils.isEmpty(item.language) && curLanguage!!
                        .equals(item.language, ignoreCase = false)
                ) {
                    curPosition = languageList.indexOf(item)
                }
            }
        }
    }

    private fun showAd() {
        // 1 shows a big native ad, 2 a normal native ad, 3 a collapsible banner, and any other
        // value nothing. Native ads take the placement name directly, while the banner looks up
        // its key first.
        val typeLanguageScreen = RemoteConfigUtil.typeLanguageScreen()
        if (typeLanguageScreen == 1L) {
            AdsUtil.showNativeAds(
                this,
                "NATIVE_LANGUAGE",
                binding.nativeView,
                R.layout.admob_native_big,
                R.layout.shimmer_native_big
            )
        } else if (typeLanguageScreen == 2L) {
            AdsUtil.showNativeAds(
                this,
                "NATIVE_LANGUAGE",
                binding.nativeView,
                R.layout.admob_native_normal,
                R.layout.shimmer_native_normal
            )
        } else if (typeLanguageScreen == 3L) {
            AdsUtil.addCollapsibleBanner(
                this, binding.nativeView,
                AdsUtil.getKeyCollapsibleBanner(this, "COLLAPSIBLE_BANNER_LANGUAGE")
            )
        }
    }

    companion object {
        /**
         * Intent extra read in onCreate; when absent it defaults to false.
         */
        const val EXTRA_FROM_SPLASH: String = "EXTRA_FROM_SPLASH"
    }
}
