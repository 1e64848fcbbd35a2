package com.tools.filerecovery

import android.app.Application
import io.sad.monster.ads.AppOpenManager

/**
 * Hands the application to the app-open ad manager at start, before any activity runs, so that it
 * can load the splash ad and follow the activities for the resume ad.
 */
class FileRecoveryApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // Application.onCreate runs once per process, so init is called once.
        AppOpenManager.getInstance().init(this)
    }
}
