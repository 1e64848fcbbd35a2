/*
 * Serves as the app's home screen: each recovery tool button records its type in curType and opens
 * its screen behind an interstitial once storage access is present, or sends the user through a
 * permission flow first. That flow has three ways back: the runtime dialog result (below API 30),
 * the app-settings result launcher, or a main-thread runnable that polls every 100 ms for
 * all-files access (API 30 and up). All three replay curType through startCurrentAction. On
 * creation it also asks for notification permission and fills the ad slots chosen by remote
 * config. Back presses pick between a rating dialog, finishing and an exit dialog, based on the
 * app-open count.
 */
package com.tools.filerecovery.ui.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.app.ActivityCompat
import com.tools.filerecovery.R
import com.tools.filerecovery.base.BaseActivity
import com.tools.filerecovery.constant.Constant
import com.tools.filerecovery.databinding.ActivityMainBinding
import com.tools.filerecovery.dialog.ExitDialog
import com.tools.filerecovery.preference.MyPreference
import com.tools.filerecovery.rating.RatingAppDialog
import com.tools.filerecovery.rating.RatingCallbackListener
import com.tools.filerecovery.util.NotifyToolUtil
import com.tools.filerecovery.util.PermissionsHelper
import com.tools.filerecovery.util.RemoteConfigUtil
import com.tools.filerecovery.util.ThemeUtil
import io.sad.monster.ads.AdmobBanner
import io.sad.monster.ads.Ads
import io.sad.monster.ads.AppOpenManager
import io.sad.monster.callback.AdCallback
import io.sad.monster.util.AdsUtil

class MainActivity : BaseActivity() {
    private lateinit var binding: ActivityMainBinding
    private lateinit var pref: MyPreference
    /**
     * Set only when the user picks "later" in the rating dialog, so the next back press finishes
     * instead of showing the rating again; being a plain field, it starts false in every new
     * instance.
     */
    private var ratingShowed = false

    /**
     * POST_NOTIFICATIONS became a runtime permission in API 33 (TIRAMISU), so older versions count
     * as granted; a null context counts as not granted.
     */
    private fun checkNotificationPermissions(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return true
        }
        return ActivityCompat.checkSelfPermission(
            context,
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the activity reaches STARTED. The callback ignores the result map and re-reads the
     * permission, so a denial posts nothing.
     */
    private val requestPermissionNotification =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            if (checkNotificationPermissions(this@MainActivity)) {
                NotifyToolUtil.customNotification(applicationContext)
            }
        }

    /**
     * Below API 33, or with permission already granted, the notification is posted at once;
     * otherwise it waits for requestPermissionNotification's callback.
     */
    private fun createNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!checkNotificationPermissions(this)) {
                requestPermissionNotification.launch(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
            } else {
                NotifyToolUtil.customNotification(applicationContext)
            }
        } else {
            NotifyToolUtil.customNotification(applicationContext)
        }
    }

    /**
     * binding must be inflated before handleEvent and showAd use it, and pref must be set before
     * isShowRating reads it, or the lateinit access throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        pref = MyPreference.getInstance(this)

        createNotification()
        handleEvent()
        showAd()
        listenOnBackPressed()

        // The NATIVE_EXIT native ad is loaded only when, judged at creation, a back press would
        // lead to the exit dialog rather than the rating dialog.
        if (!isShowRating()) {
            AdsUtil.loadAdNative(this, "NATIVE_EXIT")
        }
        // Set here and again in onResume; nothing in this class sets it back to false.
        isMainRunning = true
    }

    private fun listenOnBackPressed() {
        // Created enabled, and nothing in this class disables it, so every back press reaches
        // checkToShowDialog; tying it to this lifecycle owner removes it on destroy.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isEnabled) {
                    checkToShowDialog()
                }
            }
        }

        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    /**
     * Each tool button records curType before checking permission, because when permission is
     * missing the built intent is dropped and startCurrentAction rebuilds it from curType after
     * access arrives.
     */
    private fun handleEvent() {
        binding.apply {
            layoutPhotoRecovery.setOnClickListener {
                curType = Constant.TYPE_PHOTOS
                val intent = Intent(this@MainActivity, ScanActivity::class.java)
                intent.putExtra("KEY_TYPE", curType)
                if (PermissionsHelper.checkStoragePermissions(this@MainActivity)) {
                    // Navigation waits for the interstitial's onAdClosed callback before the scan
                    // screen starts.
                    showAdsInter(this@MainActivity) { startActivity(intent) }
                } else {
                    requestPermissions()
                }
            }
            btnScanVideos.setOnClickListener {
                curType = Constant.TYPE_VIDEO
                val intent = Intent(this@MainActivity, ScanActivity::class.java)
                intent.putExtra("KEY_TYPE", curType)
                if (PermissionsHelper.checkStoragePermissions(this@MainActivity)) {
                    showAdsInter(this@MainActivity) { startActivity(intent) }
                } else {
                    requestPermissions()
                }
            }
            btnScanAudio.setOnClickListener {
                curType = Constant.TYPE_AUDIO
                val intent = Intent(this@MainActivity, ScanActivity::class.java)
                intent.putExtra("KEY_TYPE", curType)
                if (PermissionsHelper.checkStoragePermissions(this@MainActivity)) {
                    showAdsInter(this@MainActivity) { startActivity(intent) }
                } else {
                    requestPermissions()
                }
            }
            btnScanDocuments.setOnClickListener {
                curType = Constant.TYPE_DOCUMENT
                val intent = Intent(this@MainActivity, ScanActivity::class.java)
                intent.putExtra("KEY_TYPE", curType)
                if (PermissionsHelper.checkStoragePermissions(this@MainActivity)) {
                    showAdsInter(this@MainActivity) { startActivity(intent) }
                } else {
                    requestPermissions()
                }
            }
            btnJunkRemover.setOnClickListener {
                curType = Constant.TYPE_JUNK_REMOVER
                val intent = Intent(this@MainActivity, JunkRemoverActivity::class.java)
                intent.putExtra("KEY_TYPE", curType)
                if (PermissionsHelper.checkStoragePermissions(this@MainActivity)) {
                    showAdsInter(this@MainActivity) { startActivity(intent) }
                } else {
                    requestPermissions()
                }
            }
            btnRecovered.setOnClickListener {
                curType = Constant.TYPE_RECOVERED_FILES
                val intent = Intent(this@MainActivity, RecoveredFilesActivity::class.java)
                intent.putExtra("KEY_TYPE", curType)
                if (PermissionsHelper.checkStoragePermissions(this@MainActivity)) {
                    // The static RecoveredSuccessfulActivity.curType is reset to
                    // Constant.TYPE_PHOTOS before the recovered list opens, both here and in
                    // startCurrentAction.
                    RecoveredSuccessfulActivity.curType = Constant.TYPE_PHOTOS
                    showAdsInter(this@MainActivity) { startActivity(intent) }
                } else {
                    requestPermissions()
                }
            }
            // Settings needs no storage access and shows no interstitial, so curType is left
            // unchanged.
            btnSettings.setOnClickListener {
                startActivity(
                    Intent(
                        this@MainActivity,
                        SettingsActivity::class.java
                    )
                )
            }
        }
    }

    /**
     * Declared below handleEvent, yet property initializers run at construction, before onCreate,
     * so it already holds TYPE_PHOTOS when any click happens.
     */
    private var curType = Constant.TYPE_PHOTOS
    /**
     * Used only on the pre-API 30 runtime route; READ_EXTERNAL_STORAGE must stay first because
     * onRequestPermissionsResult inspects only grantResults[0].
     */
    private var permissions: Array<String> = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.MANAGE_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    /**
     * Matched in onRequestPermissionsResult so that results of other requests do not trigger
     * startCurrentAction.
     */
    private val PERMISSION_REQUEST_CODE = 101


    /**
     * Returns at once; the outcome arrives later through onRequestPermissionsResult,
     * settingForResult or the polling runnable, all of which read curType.
     */
    private fun requestPermissions() {
        // API 30 (R) and up need all-files access granted from system settings rather than the runtime
        // dialog, so the settings route is used on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            showDialogOpenPermissionAccessAllFilesInSettings()
        } else {
            // When neither rationale flag is set (first request, or "don't ask again" was chosen)
            // the runtime dialog is tried; once a rationale is due, the user is sent to app
            // settings instead. A request that "don't ask again" denies unasked is answered with
            // the same settings dialog in onRequestPermissionsResult.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                && !ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                // The answer comes back to onRequestPermissionsResult under request code 101.
                ActivityCompat.requestPermissions(
                    this,
                    permissions,
                    PERMISSION_REQUEST_CODE
                )
            } else {
                showDialogOpenPermissionStorageInSettings()
            }
        }
    }

    /**
     * Replays the last tapped button, from curType, once permission arrives: TYPE_RECOVERED_FILES
     * opens recovered files, TYPE_JUNK_REMOVER the junk remover, and any other value ScanActivity.
     * No interstitial is shown on this route.
     */
    private fun startCurrentAction() {
        if (curType == Constant.TYPE_RECOVERED_FILES) {
            RecoveredSuccessfulActivity.curType = Constant.TYPE_PHOTOS
            val intent = Intent(this, RecoveredFilesActivity::class.java)
            intent.putExtra("KEY_TYPE", curType)
            startActivity(intent)
            return
        }
        if (curType == Constant.TYPE_JUNK_REMOVER) {
            val intent = Intent(this, JunkRemoverActivity::class.java)
            intent.putExtra("KEY_TYPE", curType)
            startActivity(intent)
            return
        }
        // Default path: after tapping btnScanAudio, curType is TYPE_AUDIO and ScanActivity
        // receives that value under KEY_TYPE.
        val intent = Intent(this, ScanActivity::class.java)
        intent.putExtra("KEY_TYPE", curType)
        startActivity(intent)
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only the first grant result is checked, which is READ_EXTERNAL_STORAGE because it comes
        // first in permissions. A denial with no rationale due means "don't ask again": only app
        // settings can grant access then.
        if (requestCode == PERMISSION_REQUEST_CODE &&
            grantResults.isNotEmpty() &&
            grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            // Reached straight from the runtime dialog, so no interstitial is shown before the
            // screen opens.
            startCurrentAction()
        } else if (requestCode == PERMISSION_REQUEST_CODE && grantResults.isNotEmpty() &&
            !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)
        ) {
            // A plain first denial sets the rationale flag, so nothing is shown here; the next tap
            // then finds the flag set in requestPermissions and opens the settings dialog instead.
            showDialogOpenPermissionStorageInSettings()
        }

        // super runs for every request code, including ones not matched above.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun showDialogOpenPermissionStorageInSettings() {
        val builder = AlertDialog.Builder(this@MainActivity)
        // Inflated through a ContextThemeWrapper so the dialog layout uses the theme from
        // ThemeUtil rather than the activity's own; the null root is fine because the view is
        // handed to setView.
        val view = LayoutInflater.from(
            ContextThemeWrapper(this, ThemeUtil.getTheme(this))
        ).inflate(R.layout.dialog_need_storage_access, null)

        builder.setView(view)
        val dialog = builder.create()

        val tvOpenSettings = view.findViewById<TextView>(R.id.tv_open_setting)
        val imgBack = view.findViewById<ImageView>(R.id.imgBack)


        tvOpenSettings.setOnClickListener {
            // App-resume handling is turned off before leaving for the settings screen and turned
            // back on in onResume.
            AppOpenManager.getInstance().disableAppResume()
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", packageName, null)
            intent.data = uri
            // Launched through settingForResult, so returning from settings rechecks storage
            // access and replays curType.
            settingForResult.launch(intent)

            dialog.dismiss()
        }

        imgBack.setOnClickListener {
            dialog.dismiss()
        }


        // The transparent window background leaves only the inflated layout's own background
        // visible.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    /**
     * The result code is ignored, since the settings screen gives no useful result; only the
     * permission state read on return decides whether curType is replayed.
     */
    private val settingForResult: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (PermissionsHelper.checkStoragePermissions(this)) {
            startCurrentAction()
        }
    }

    /**
     * Bound to the main looper, so the polling runnable runs on the UI thread and may start
     * activities directly.
     */
    private val handlerCheckPermissionAllFiles = Handler(Looper.getMainLooper())

    // Polls until all-files access is granted in the system settings screen
    private val runnableCheckPermissionAllFiles = object : Runnable {
        // Runs every 100 ms, about ten checks a second, for as long as access is missing; only
        // success or onDestroy stops it.
        override fun run() {
            if (PermissionsHelper.checkStoragePermissions(this@MainActivity)) {
                // A fresh MainActivity is started first, so the screen opened by
                // startCurrentAction lands on top of it.
                startActivity(
                    Intent(
                        this@MainActivity,
                        MainActivity::class.java
                    )
                )
                startCurrentAction()
                // This run has not re-posted itself, so removeCallbacks clears any other queued
                // copy, such as one posted by a second tap on the settings button.
                handlerCheckPermissionAllFiles.removeCallbacks(this)
            } else {
                handlerCheckPermissionAllFiles.postDelayed(
                    this,
                    100
                )
            }
        }
    }

    /**
     * ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION exists only from API 30 (R), and
     * requestPermissions calls this only on that branch.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    private fun showDialogOpenPermissionAccessAllFilesInSettings() {
        val builder = AlertDialog.Builder(this)
        val view = LayoutInflater.from(
            ContextThemeWrapper(this, ThemeUtil.getTheme(this))
        ).inflate(R.layout.dialog_need_all_files_access, null)

        builder.setView(view)
        val dialog = builder.create()

        val tvOpenSettings = view.findViewById<TextView>(R.id.tv_open_setting)
        val imgBack = view.findViewById<ImageView>(R.id.imgBack)
        val imgPermission = view.findViewById<ImageView>(R.id.imgPermission)
        // Theme values other than LIGHT_MODE and DARK_MODE keep the image set in the layout.
        when (MyPreference.getInstance(this).prefTheme) {
            Constant.LIGHT_MODE -> {
                imgPermission.setImageResource(R.drawable.img_dialog_permission_light_theme)
            }

            Constant.DARK_MODE -> {
                imgPermission.setImageResource(R.drawable.img_dialog_permission)
            }
        }

        tvOpenSettings.setOnClickListener {
            // If startActivity throws, for example with ActivityNotFoundException when no screen
            // handles the intent, polling never starts and the dialog just closes, though app
            // resume has already been disabled.
            try {
                AppOpenManager.getInstance().disableAppResume()
                val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                val uri = Uri.fromParts("package", packageName, null)
                intent.data = uri
                startActivity(intent)

                // Polling is used in place of a result launcher here; it starts 100 ms after the
                // settings screen is launched.
                handlerCheckPermissionAllFiles.postDelayed(
                    runnableCheckPermissionAllFiles,
                    100
                )
                dialog.dismiss()
            } catch (e: Exception) {
                dialog.dismiss()
            }
        }

        imgBack.setOnClickListener {
            dialog.dismiss()
        }


        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }


    /**
     * typeHomeScreen's Long picks the ad layout: for example 4 puts a small native ad in the
     * middle slot plus an adaptive banner at the bottom, the only case that fills two slots, while
     * values outside 1 to 7 show no home ad.
     */
    private fun showAd() {
        when (RemoteConfigUtil.typeHomeScreen()) {
            1L -> {
                AdsUtil.addCollapsibleBanner(
                    this@MainActivity,
                    binding.layoutAdsBottom,
                    AdsUtil.getKeyCollapsibleBanner(
                        this@MainActivity,
                        "COLLAPSIBLE_BANNER_HOME"
                    )
                )
            }

            2L -> {
                AdsUtil.showNativeAds(
                    this@MainActivity,
                    "NATIVE_HOME",
                    binding.layoutAdsMiddle,
                    R.layout.admob_native_big,
                    R.layout.shimmer_native_big
                )
            }

            3L -> {
                AdsUtil.showNativeAds(
                    this@MainActivity,
                    "NATIVE_HOME",
                    binding.layoutAdsMiddle,
                    R.layout.admob_native_normal_corner,
                    R.layout.shimmer_native_normal
                )
            }

            4L -> {
                AdsUtil.showNativeAds(
                    this@MainActivity,
                    "NATIVE_HOME",
                    binding.layoutAdsMiddle,
                    R.layout.admob_native_small,
                    R.layout.shimmer_native_small
                )
                AdsUtil.addAdmobAdaptiveBanner(
                    this@MainActivity,
                    binding.layoutAdsBottom,
                    AdsUtil.getKeyBannerAd(
                        this@MainActivity,
                        "BANNER_HOME"
                    )
                )
            }

            5L -> {
                AdsUtil.showNativeAds(
                    this@MainActivity,
                    "NATIVE_HOME",
                    binding.layoutAdsTop,
                    R.layout.admob_native_normal_2,
                    R.layout.shimmer_native_normal_2
                )
            }

            6L -> {
                AdsUtil.addAdmobBanner(
                    this@MainActivity,
                    binding.layoutAdsBottom,
                    AdsUtil.getKeyBannerAd(
                        this@MainActivity,
                        "BANNER_HOME"
                    ),
                    AdmobBanner.SIZE.LARGE_BANNER
                )
            }

            7L -> {
                AdsUtil.showNativeAds(
                    this@MainActivity,
                    "NATIVE_HOME",
                    binding.layoutAdsBottom,
                    R.layout.admob_native_normal,
                    R.layout.shimmer_native_normal
                )
            }
        }
    }


    override fun onResume() {
        super.onResume()
        isMainRunning = true
        // Re-enables app resume after the settings detours, which disable it before leaving.
        AppOpenManager.getInstance().enableAppResume()
    }

    override fun onDestroy() {
        AppOpenManager.getInstance().disableAppResume()
        try {
            // Stops the all-files polling so the runnable cannot fire and start activities after
            // this instance is destroyed.
            handlerCheckPermissionAllFiles.removeCallbacks(runnableCheckPermissionAllFiles)
        } catch (e: Exception) {
        }

        super.onDestroy()
    }

    /**
     * Rating due and already put off with "later": finish; rating due and not yet put off: rating
     * dialog; rating not due: exit dialog.
     */
    private fun checkToShowDialog() {
        if (isShowRating()) {
            if (ratingShowed) {
                AppOpenManager.getInstance().disableAppResume()
                finish()
            } else {
                showRatingDialog()
            }
        } else {
            showExitDialog()
        }
    }

    /**
     * "Later" only marks ratingShowed, so the activity stays open until the next back press; a
     * rating finishes it at once, with app resume disabled first.
     */
    private fun showRatingDialog() {
        val ratingAppDialog = RatingAppDialog(
            this@MainActivity,
            object : RatingCallbackListener {
                override fun onLaterCallback() {
                    ratingShowed = true
                }

                override fun onRatingCallback() {
                    AppOpenManager.getInstance().disableAppResume()
                    finish()
                }
            }
        )
        ratingAppDialog.show()
    }

    private fun showExitDialog() {
        val exitDialog = ExitDialog()
        exitDialog.show(supportFragmentManager, exitDialog.tag)
    }

    /**
     * Read again on each call: with the app not rated, an open count of 7 gives true and 8 gives
     * false; once prefRatedApp is true it is always false.
     */
    private fun isShowRating(): Boolean {
        val openCount = pref.getPrefCntOpenApp(this@MainActivity)
        return !pref.prefRatedApp
                && (openCount == 3 || openCount == 7 || openCount == 9)

    }

    /**
     * isMainRunning lives here so its value is shared by every instance; showAdsInter needs only a
     * Context, not a MainActivity.
     */
    companion object {
        var isMainRunning = false
        /**
         * callbackAdClosed runs only from onAdClosed; onResetAds clears the cached INTER_BUTTON
         * interstitial and loads a new one under the same key.
         */
        fun showAdsInter(context: Context, callbackAdClosed: () -> Unit) {
            Ads.getInstance().showInterstitialFunction(
                context, "INTER_BUTTON",
                object : AdCallback() {
                    override fun onAdClosed() {
                        super.onAdClosed()
                        callbackAdClosed()
                    }

                    override fun onResetAds() {
                        super.onResetAds()
                        AdsUtil.setInterstitialAds("INTER_BUTTON", null)
                        AdsUtil.loadAdInterstitial(context, "INTER_BUTTON")
                    }
                }
            )
        }
    }
}
