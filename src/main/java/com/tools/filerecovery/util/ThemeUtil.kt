/*
 * Maps the stored theme preference to app style resources and reads attribute colors from the
 * chosen style.
 */
package com.tools.filerecovery.util

import android.content.Context
import com.tools.filerecovery.R
import com.tools.filerecovery.constant.Constant
import com.tools.filerecovery.preference.MyPreference

object ThemeUtil {

    fun getTheme(context: Context): Int {
        // A stored LIGHT_MODE means light and DARK_MODE means dark; any other value falls back to
        // light.
        return when (MyPreference.getInstance(context).prefTheme) {
            Constant.LIGHT_MODE -> R.style.Theme_FileRecovery_Light
            Constant.DARK_MODE -> R.style.Theme_FileRecovery_Dark
            else -> {
                R.style.Theme_FileRecovery_Light
            }
        }
    }

    fun getResColor(context: Context, attr: Int): Int {
        var color = 0
        try {
            // Attributes are read from the style picked by getTheme, not from the context's
            // applied theme, so the result follows the saved preference even before it is applied.
            val themeResId = getTheme(context)
            val typedArray =
                context.theme.obtainStyledAttributes(themeResId, intArrayOf(attr))
            // An attribute the style does not define yields the default 0, and any exception also
            // leaves 0; recycle hands the array back for reuse.
            color = typedArray.getColor(0, 0)
            typedArray.recycle()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return color
    }

    fun getThemePopup (context: Context):Int {
        // Uses the same LIGHT_MODE/DARK_MODE mapping and light fallback as getTheme.
        return when (MyPreference.getInstance(context).prefTheme) {
            Constant.LIGHT_MODE -> R.style.Theme_Light_PopupMenu
            Constant.DARK_MODE -> R.style.Theme_Dark_PopupMenu
            else -> {
                R.style.Theme_Light_PopupMenu
            }
        }
    }
}
