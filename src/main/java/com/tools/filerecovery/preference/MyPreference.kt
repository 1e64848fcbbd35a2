/*
 * Keeps theme, language, launch, rating, guide-consent and open-count settings in one private
 * SharedPreferences file behind a single shared instance. getInstance must run before any
 * accessor, because every getter and setter goes through the lateinit field it fills. Setters save
 * with apply, updating memory at once and disk in the background, and getters return fixed
 * defaults for absent keys.
 */
package com.tools.filerecovery.preference

import android.content.Context
import android.content.SharedPreferences
import com.tools.filerecovery.constant.Constant

class MyPreference private constructor() {
    companion object {
        private const val SHARE_PREFERENCES = "SHARE_PREFERENCES"
        /**
         * Set once by getInstance and shared by the single instance; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var sharedPreferences: SharedPreferences
        private val instance = MyPreference()

        private const val PREF_THEME = "PREF_THEME"
        private const val PREF_LANGUAGE = "PREF_LANGUAGE"
        private const val PREF_LANGUAGE_NAME = "PREF_LANGUAGE_NAME"

        fun getInstance(context: Context): MyPreference {
            // Double-checked: the outer test skips locking once set up, the inner one stops two
            // racing threads from both loading the file. Only the first caller's context is used.
            if (!Companion::sharedPreferences.isInitialized) {
                synchronized(MyPreference::class.java) {
                    if (!Companion::sharedPreferences.isInitialized) {
                        sharedPreferences =
                            context.getSharedPreferences(SHARE_PREFERENCES, Context.MODE_PRIVATE)
                    }
                }
            }
            return instance
        }

        private const val IS_FIRST_TIME_LAUNCH = "IS_FIRST_TIME_LAUNCH"
        private const val PREF_RATED_APP = "PREF_RATED_APP"
        private const val IS_SHOW_GUIDE_CONSENT = "IS_SHOW_GUIDE_CONSENT"

        private const val PREF_CNT_OPEN_APP = "PREF_CNT_OPEN_APP"

        private const val EXTRA_RATE_APP = "EXTRA_RATE_APP"
    }

    fun putPrefTheme(value: Int) = sharedPreferences.edit().putInt(PREF_THEME, value).apply()

    /**
     * Falls back to Constant.LIGHT_MODE when no theme was ever saved.
     */
    val prefTheme get() = sharedPreferences.getInt(PREF_THEME, Constant.LIGHT_MODE)

    fun putPrefLanguage(value: String?) =
        sharedPreferences.edit().putString(PREF_LANGUAGE, value).apply()

    /**
     * Returns null rather than a default when nothing is stored.
     */
    val prefLanguage get() = sharedPreferences.getString(PREF_LANGUAGE, null)

    fun putPrefLanguageName(value: String?) =
        sharedPreferences.edit().putString(PREF_LANGUAGE_NAME, value).apply()

    fun getPrefLanguageName() = sharedPreferences.getString(PREF_LANGUAGE_NAME, null)

    fun putPrefIsFirstTimeLaunch(value: Boolean) =
        sharedPreferences.edit().putBoolean(IS_FIRST_TIME_LAUNCH, value).apply()

    /**
     * Reads true until putPrefIsFirstTimeLaunch(false) has been stored.
     */
    val prefIsFirstTimeLaunch get() = sharedPreferences.getBoolean(IS_FIRST_TIME_LAUNCH, true)

    fun putPrefRatedApp(value: Boolean) =
        sharedPreferences.edit().putBoolean(PREF_RATED_APP, value).apply()

    val prefRatedApp get() = sharedPreferences.getBoolean(PREF_RATED_APP, false)

    fun putPrefShowGuideConsent(value: Boolean) =
        sharedPreferences.edit().putBoolean(IS_SHOW_GUIDE_CONSENT, value).apply()

    val prefShowGuideConsent get() = sharedPreferences.getBoolean(IS_SHOW_GUIDE_CONSENT, true)

    /**
     * Returns 1 when no count has been stored yet.
     */
    fun getPrefCntOpenApp(context: Context) =
        sharedPreferences.getInt(PREF_CNT_OPEN_APP, 1)

    fun putPrefCntOpenApp(context: Context, value: Int) {
        sharedPreferences.edit().putInt(PREF_CNT_OPEN_APP, value).apply()
    }

    /**
     * Writes EXTRA_RATE_APP, a different key from PREF_RATED_APP used by the one-argument
     * overload, so the two rated flags are stored independently.
     */
    fun putPrefRatedApp(context: Context, value: Boolean) {
        sharedPreferences.edit().putBoolean(EXTRA_RATE_APP, value).apply()
    }

    /**
     * Reads the EXTRA_RATE_APP flag, defaulting to false; prefRatedApp reads the other key.
     */
    fun getPrefRatedApp(context: Context): Boolean {
        return sharedPreferences.getBoolean(EXTRA_RATE_APP, false)
    }
}
