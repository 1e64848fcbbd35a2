/*
 * Builds the settings screen: it shows the current language and a restore folder path, and wires
 * each row to its action. onCreate inflates the binding first, then setupView fills the labels and
 * handleEvent attaches listeners, so both rely on binding already being set. A theme change goes
 * through a dialog that holds the pending choice in a local variable and writes it to MyPreference
 * only on OK, followed by restartApp. Once the app is marked as rated, the rate button sends
 * feedback instead. A language change opens LanguageActivity only after MainActivity.showAdsInter
 * calls back.
 */
package com.tools.filerecovery.ui.activity

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.tools.filerecovery.R
import com.tools.filerecovery.base.BaseActivity
import com.tools.filerecovery.constant.Constant
import com.tools.filerecovery.databinding.ActivitySettingsBinding
import com.tools.filerecovery.databinding.DialogChangeThemeBinding
import com.tools.filerecovery.preference.MyPreference
import com.tools.filerecovery.rating.RatingAppDialog
import com.tools.filerecovery.rating.RatingCallbackListener
import com.tools.filerecovery.util.LanguageUtil
import com.tools.filerecovery.util.StorageUtil

class SettingsActivity : BaseActivity() {
    private lateinit var binding: ActivitySettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupView()
        handleEvent()
    }

    @SuppressLint("SetTextI18n")
    private fun setupView() {
        binding.tvChangeLanguageTitle.isSelected = true
        binding.tvCurrentLanguage.text = LanguageUtil.getLanguageName(this)
        binding.tvRestorePath.visibility = View.VISIBLE
        try {
            // The directory string is used as returned, with the folder name appended directly. An
            // empty list throws at index 0 and lands in the catch, as does any failure inside
            // StorageUtil, and either case shows the can-not-detect text.
            binding.tvRestorePath.text = StorageUtil.getStorageDirectories(this)[0] + "All Recovery"
        } catch (ignored: Exception) {
            binding.tvRestorePath.text = getString(R.string.can_not_detect_now)
        }
    }

    private fun handleEvent() {
        // The system back press and the toolbar back button both just finish. Registering with
        // this activity as lifecycle owner ties the callback to the activity's lifecycle.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }

        })
        binding.btnBack.setOnClickListener {
            finish()
        }
        binding.btnChangeTheme.setOnClickListener {
            showDialogChangeTheme()
        }
        binding.btnChangeLanguages.setOnClickListener {
            // The language screen opens only from inside the callback passed to showAdsInter, so
            // it never opens unless that callback runs.
            MainActivity.showAdsInter(this) {
                startActivity(Intent(this, LanguageActivity::class.java))
            }
        }
        binding.btnShare.setOnClickListener {
            shareApp()
        }
        binding.btnRateUs.setOnClickListener {
            showDialogRate()
        }
        binding.btnFeedBack.setOnClickListener {
            feedback()
        }
    }

    private fun showDialogRate() {
        // Once prefRatedApp is true, the rating dialog is no longer offered and the same button
        // falls through to feedback.
        if (!MyPreference.getInstance(this).prefRatedApp) {
            val ratingDialog = RatingAppDialog(this, object : RatingCallbackListener {
                override fun onLaterCallback() {
                }

                override fun onRatingCallback() {
                }
            })
            ratingDialog.show()
        } else {
            feedback()
        }
    }

    @SuppressLint("QueryPermissionsNeeded")
    private fun feedback() {
        try {
            // Builds a mailto URI with the package name as subject and an empty body. With
            // ACTION_SENDTO, only apps that handle mailto URIs can answer. If none exists,
            // startActivity throws, the catch logs it, and the tap does nothing visible.
            val mailtoUri = String.format(
                "mailto:%s?subject=%s&body=%s", "feedback@mail.example", packageName, ""
            )
            val intent = Intent(Intent.ACTION_SENDTO)
            intent.setData(Uri.parse(mailtoUri))
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("QueryPermissionsNeeded")
    private fun shareApp() {
        val intent = Intent()
        try {
            intent.setAction(Intent.ACTION_SEND)
            // The share text is the string resource formatted with a store details URL built from
            // packageName. Any exception from startActivity is swallowed.
            intent.putExtra(
                Intent.EXTRA_TEXT, getString(
                    R.string.hey_check_out_my_app_at,
                    "https://play.google.com/store/apps/details?id=" + packageName
                )
            )
            intent.setType("text/plain")
            startActivity(intent)
        } catch (ex: Exception) {
        }
    }

    private fun showDialogChangeTheme() {
        val dialogBinding = DialogChangeThemeBinding.inflate(layoutInflater)

        val alertDialog = AlertDialog.Builder(this).setView(dialogBinding.root).create()
        // Constant.LIGHT_MODE = light theme, Constant.DARK_MODE = dark theme
        var currentTheme = MyPreference.getInstance(this).prefTheme
        // The unselected icon is chosen once from the saved theme and reused by both buttons, so
        // tapping a choice changes which row looks selected but not which unselected variant is
        // drawn.
        val unselectedIconRes =
            if (currentTheme == Constant.LIGHT_MODE) R.drawable.ic_unselected else R.drawable.ic_unselected_dark_theme
        dialogBinding.icSelectLightMode.setImageResource(
            if (currentTheme == Constant.LIGHT_MODE) R.drawable.ic_selected else unselectedIconRes
        )

        dialogBinding.icSelectDarkMode.setImageResource(
            if (currentTheme == Constant.DARK_MODE) R.drawable.ic_selected else unselectedIconRes
        )

        dialogBinding.btnSelectLightMode.setOnClickListener {
            currentTheme = Constant.LIGHT_MODE
            dialogBinding.icSelectLightMode.setImageResource(R.drawable.ic_selected)
            dialogBinding.icSelectDarkMode.setImageResource(unselectedIconRes)
        }
        dialogBinding.btnSelectDarkMode.setOnClickListener {
            currentTheme = Constant.DARK_MODE
            dialogBinding.icSelectLightMode.setImageResource(unselectedIconRes)
            dialogBinding.icSelectDarkMode.setImageResource(R.drawable.ic_selected)
        }

        dialogBinding.btnCancel.setOnClickListener {
            alertDialog.dismiss()
        }
        dialogBinding.btnOk.setOnClickListener {
            // The theme is stored before restartApp so that the restarted UI reads the new value.
            MyPreference.getInstance(this).putPrefTheme(currentTheme)
            alertDialog.dismiss()
            restartApp()
        }

        // A transparent window background lets only the inflated layout's own background show
        // around the content.
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.show()
    }
}
