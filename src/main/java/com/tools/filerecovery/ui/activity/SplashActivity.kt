/*
 * Runs the launch sequence: it settles ad consent, then waits, shows a splash interstitial or
 * shows an app-open ad, and finally routes to the language, onboarding or main screen. A
 * notification launch can instead be forwarded straight to a running MainActivity. Control moves
 * from initConsent to initializeMobileAdsSdk, then setupView, one ad loader, and openWelcome. The
 * AtomicBoolean lets setupView run at most once however many consent paths fire. isTimeOut is the
 * shared flag that keeps timers and ad callbacks from navigating after another path has, and
 * isStop, flipped by onStop and onResume, skips showing an ad while the screen is not visible.
 */
package com.tools.filerecovery.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Window
import android.view.WindowManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.ump.FormError
import com.tools.filerecovery.base.BaseActivity
import com.tools.filerecovery.consent.GoogleMobileAdsConsentManager
import com.tools.filerecovery.consent.GuideConsentDialog
import com.tools.filerecovery.databinding.ActivitySplashBinding
import com.tools.filerecovery.preference.MyPreference
import com.tools.filerecovery.util.RemoteConfigUtil
import io.sad.monster.ads.Ads
import io.sad.monster.ads.AppOpenManager
import io.sad.monster.callback.AdCallback
import io.sad.monster.util.AdsUtil
import java.util.concurrent.atomic.AtomicBoolean

class SplashActivity : BaseActivity() {
    private lateinit var binding: ActivitySplashBinding
    /**
     * Guards initializeMobileAdsSdk. getAndSet returns the previous value, so only the first
     * caller gets past the check.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)
    private lateinit var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager
    /**
     * Set once a path has navigated or claimed navigation. Later timer and ad callbacks check it
     * and return.
     */
    private var isTimeOut = false
    private var isNotify = false
    /**
     * True between onStop and onResume. While it is set, ad callbacks go straight to openWelcome
     * instead of showing an ad.
     */
    private var isStop = false
    /** Runs the splash's timers; what it still holds when the screen goes is dropped. */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RemoteConfigUtil.init(this)
        if (intent != null) {
            try {
                isNotify = intent.getBooleanExtra("EXTRA_NOTIFY", false)
                val action = intent.action
                // A notification tap while MainActivity is running skips consent and ads entirely,
                // passing on the original action when it is non-empty. It returns before the
                // layout is inflated, so binding stays unset on this path.
                if (isNotify && MainActivity.isMainRunning) {
                    val mainIntent = Intent(this, MainActivity::class.java)
                    if (!TextUtils.isEmpty(action)) {
                        mainIntent.setAction(action)
                    }
                    startActivity(mainIntent)
                    finish()
                    return
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding = ActivitySplashBinding.inflate(layoutInflater)
        // requestWindowFeature has to precede setContentView, so the binding is inflated here but
        // attached only after the window setup.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(binding.root)
        initConsent()
    }

    private fun setupView() {
        // On a first launch with this remote flag set, no ad is loaded: after a fixed 3.5 s delay
        // the welcome flow starts.
        if (RemoteConfigUtil.isNotShowOpenOrInterAtFirstTime() && MyPreference.getInstance(this).prefIsFirstTimeLaunch) {
            handler.postDelayed({
                isTimeOut = true
                openWelcome()
            }, 3500)
        } else {
            if (RemoteConfigUtil.isUseVersionInterSplash()) {
                loadInterSplash(handler)
            } else {
                val keyOpenAd =
                    AdsUtil.getKeyOpenAd(this@SplashActivity, "OPEN_SPLASH")
                loadOpenAd(keyOpenAd, handler)
            }
        }
        // A 10 s fallback applies in every branch. An ad callback that arrives first clears it
        // with removeCallbacksAndMessages(null). If the fallback fires first, isTimeOut makes
        // later ad callbacks return.
        handler.postDelayed({
            if (isTimeOut) return@postDelayed
            isTimeOut = true
            openWelcome()
        }, 10000)
    }

    private fun initConsent() {
        googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(applicationContext)
        // If consent already allows ads, the form is skipped and the flow continues at once. A
        // form load error also continues instead of blocking launch.
        if (googleMobileAdsConsentManager.canRequestAds()) {
            initializeMobileAdsSdk()
        } else {
            googleMobileAdsConsentManager.loadConsentForm(this, object :
                GoogleMobileAdsConsentManager.OnRequestConsentListener {
                override fun showMessageForm() {
                    if (googleMobileAdsConsentManager.canRequestAds()) {
                        initializeMobileAdsSdk()
                    } else {
                        // After a 1 s delay on the shared handler, the guide dialog appears only
                        // while prefShowGuideConsent is true. showMessage clears that flag, so
                        // later launches go straight to the form.
                        handler.postDelayed({
                            if (RemoteConfigUtil.isShowPopUpConsent() && MyPreference.getInstance(
                                    this@SplashActivity
                                ).prefShowGuideConsent
                            ) {
                                val guideConsentDialog = GuideConsentDialog(
                                    this@SplashActivity,
                                    object : GuideConsentDialog.OnConsentDialogListener {
                                        override fun onShowConsent() {
                                            showMessage()
                                        }
                                    })
                                guideConsentDialog.show()
                            } else {
                                showMessage()
                            }
                        }, 1000)

                    }
                }

                override fun onError(requestConsentError: FormError) {
                    initializeMobileAdsSdk()
                }
            })
        }
    }

    private fun initializeMobileAdsSdk() {
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }
        setupView()
    }

    fun showMessage() {
        MyPreference.getInstance(this).putPrefShowGuideConsent(false)
        // This callback can call initializeMobileAdsSdk twice, first for an error and then for
        // allowed ads. The AtomicBoolean turns the second call into a no-op.
        googleMobileAdsConsentManager.showForm(this, fun(formError: FormError?) {
            if (formError != null) {
                initializeMobileAdsSdk()
            }

            if (googleMobileAdsConsentManager.canRequestAds()) {
                initializeMobileAdsSdk()
            }

            if (googleMobileAdsConsentManager.isPrivacyOptionsRequired) {
                invalidateOptionsMenu()
            }

        })

    }

    private fun loadInterSplash(handler: Handler) {
        AdsUtil.loadAdInterstitialSplash(
            this,
            "INTER_SPLASH",
            object : AdCallback() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    if (isTimeOut) return
                    // Clearing the handler cancels the 10 s fallback, so from here only this
                    // branch or the shown ad's dismiss and failure callbacks navigate.
                    handler.removeCallbacksAndMessages(null)

                    if (!isStop) {
                        showInterSplash()
                    } else {
                        openWelcome()
                    }
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    if (isTimeOut) return
                    handler.removeCallbacksAndMessages(null)
                    openWelcome()

                }
            })
    }

    private fun showInterSplash() {
        Ads.getInstance().forceShowInterstitial(
            this, AdsUtil.getInterstitialAds("INTER_SPLASH"), object : AdCallback() {
                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    openWelcome()
                }

                override fun onAdFailedToShow(adError: AdError) {
                    super.onAdFailedToShow(adError)
                    openWelcome()
                }

                override fun onResetAds() {
                    super.onResetAds()
                    // On reset, the cached INTER_SPLASH ad is cleared so it is not reused. The
                    // interstitial interval timer restarts only when the remote flag asks for it.
                    AdsUtil.setInterstitialAds("INTER_SPLASH", null)
                    if (RemoteConfigUtil.isResetIntervalTimeAfterShowInterSplash()) {
                        Ads.getInstance().resetTimeShowInter()
                    }

                }
            }
        )
    }

    private fun loadOpenAd(splashAdId: String, handler: Handler) {
        AppOpenManager.getInstance().fetchSplashAds(splashAdId, object :
            AppOpenManager.SplashAdsLoadCallback {
            override fun onLoadAdsSuccess() {
                if (isTimeOut) return
                // isTimeOut is claimed before showing, so a repeated load callback returns early
                // and cannot navigate a second time.
                isTimeOut = true
                handler.removeCallbacksAndMessages(null)

                if (!isStop) {
                    AppOpenManager.getInstance().showSplashAds {
                        openWelcome()
                    }
                } else {
                    openWelcome()
                }
            }

            override fun onLoadAdsFail() {
                if (isTimeOut) return
                isTimeOut = true
                handler.removeCallbacksAndMessages(null)

                openWelcome()
            }
        })
    }

    private fun openWelcome() {
        // Interval settings are copied from remote config into Ads at the single exit point, so
        // they apply to every screen opened after the splash.
        Ads.getInstance().adIntervalTimeShowInter = RemoteConfigUtil.getIntervalTimeShowInter()
        Ads.getInstance().adIntervalTimeShowOpen = RemoteConfigUtil.getIntervalTimeShowOpen()
        Ads.getInstance().adIntervalTimeBetweenInterAndOpen =
            RemoteConfigUtil.getIntervalTimeBetweenInterAndOpen()
        // The launch count is incremented on every exit, first launch included, and read back
        // afterwards, so the parity below uses the new value. For example, a stored 4 becomes 5,
        // which is odd, so OnBoardingActivity opens; on the next launch 5 becomes 6 and
        // MainActivity opens.
        val countRuns = MyPreference.getInstance(this).getPrefCntOpenApp(this)
        MyPreference.getInstance(this)
            .putPrefCntOpenApp(this, countRuns + 1)
        val intent = if (MyPreference.getInstance(this).prefIsFirstTimeLaunch) {
            Intent(this, LanguageActivity::class.java).apply {
                putExtra("EXTRA_FROM_SPLASH", true)
            }
        } else {
            // Alternate between onboarding and main screen on every launch
            if (MyPreference.getInstance(this).getPrefCntOpenApp(this) % 2 != 0) {
                Intent(this, OnBoardingActivity::class.java)
            } else {
                Intent(this, MainActivity::class.java)
            }
        }
        startActivity(intent)
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Reset on return so that an ad loading after the user comes back is shown rather than
        // skipped.
        isStop = false
    }

    override fun onDestroy() {
        // Leaving the splash ends its flow: pending timers are dropped, and a late ad callback
        // finds navigation done.
        isTimeOut = true
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onStop() {
        isStop = true
        super.onStop()
    }
}
