/*
 * Base activity that applies the saved language and theme each time a screen is created, and can
 * relaunch the app at MainActivity in a new task.
 */
package com.tools.filerecovery.base

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.tools.filerecovery.ui.activity.MainActivity
import com.tools.filerecovery.util.LanguageUtil
import com.tools.filerecovery.util.ThemeUtil

abstract class BaseActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LanguageUtil.setLanguage(this@BaseActivity)
        // Subclasses must call super.onCreate before setContentView so that this theme applies to
        // their views.
        setTheme(ThemeUtil.getTheme(this@BaseActivity))
    }

    protected fun restartApp() {
        val intent = Intent(this, MainActivity::class.java)
        // CLEAR_TASK together with NEW_TASK empties the current task before MainActivity starts,
        // so Back cannot return to the old screens.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
    }
}
