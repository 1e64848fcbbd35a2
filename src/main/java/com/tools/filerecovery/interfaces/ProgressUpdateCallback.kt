/*
 * Lets a running task report list changes and a Double progress value.
 */
package com.tools.filerecovery.interfaces

interface ProgressUpdateCallback {
    fun onListUpdated()
    fun onProgressUpdate(progress: Double)
}
