/*
 * Applies the stored language, or the device language when none is stored, as the process default
 * locale and the resources' configuration, and reports its display name.
 */
package com.tools.filerecovery.util

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import com.tools.filerecovery.preference.MyPreference
import java.util.Locale

object LanguageUtil {

    fun setLanguage(context: Context?) {
        if (context == null) return

        val lang = MyPreference.getInstance(context).prefLanguage
            ?: Locale.getDefault().language

        val myLocale = Locale(lang.lowercase(Locale.getDefault()))
        Locale.setDefault(myLocale)

        val res = context.resources
        val conf = res.configuration
        conf.setLocale(myLocale)
        res.updateConfiguration(conf, res.displayMetrics)
    }

    fun getLanguageName(context: Context): String {
        return try {
            val lang = MyPreference.getInstance(context).prefLanguage
                ?: Locale.getDefault().language

            // Because the default locale is set first, displayName comes out in that language
            // itself, e.g. stored "fr" gives "français"; calling this also changes the process
            // default locale.
            val myLocale = Locale(lang.lowercase(Locale.ROOT))
            Locale.setDefault(myLocale)

            myLocale.displayName

        } catch (e: Exception) {
            ""
        }
    }
}
