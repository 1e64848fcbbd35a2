/*
 * Subclasses supply an ad container through getLayoutAds, and showAd fills it with an ad format
 * chosen by a remote-config number. Values 1 and 2 add a standard banner under the same key,
 * differing only in size. Value 3 adds a collapsible banner under its own key, and any other value
 * adds nothing.
 */
package com.tools.filerecovery.ui.activity

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import com.tools.filerecovery.base.BaseActivity
import com.tools.filerecovery.util.RemoteConfigUtil
import io.sad.monster.ads.AdmobBanner
import io.sad.monster.util.AdsUtil

abstract class AdsDetailActivity : BaseActivity() {
    fun showAd() {
        val typeDetailRecoveryScreen = RemoteConfigUtil.typeDetailRecoveryScreen()
        if (typeDetailRecoveryScreen == 1L) {
            val keyBannerAd = AdsUtil.getKeyBannerAd(this, "BANNER_DETAIL_RECOVERY")
            AdsUtil.addAdmobBanner(this, getLayoutAds(), keyBannerAd, AdmobBanner.SIZE.BANNER)
        } else if (typeDetailRecoveryScreen == 2L) {
            val keyBannerAd = AdsUtil.getKeyBannerAd(this, "BANNER_DETAIL_RECOVERY")
            AdsUtil.addAdmobBanner(this, getLayoutAds(), keyBannerAd, AdmobBanner.SIZE.LARGE_BANNER)
        } else if (typeDetailRecoveryScreen == 3L) {
            AdsUtil.addCollapsibleBanner(
                this,
                getLayoutAds(),
                AdsUtil.getKeyCollapsibleBanner(
                    this,
                    "COLLAPSIBLE_BANNER_DETAIL_RECOVERY"
                )
            )
        }
    }

    /**
     * Returns the container that showAd passes to each ad helper call; the return type allows
     * null.
     */
    abstract fun getLayoutAds(): FrameLayout?
}
