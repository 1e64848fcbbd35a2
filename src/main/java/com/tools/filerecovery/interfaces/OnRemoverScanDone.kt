/*
 * Signals finished removal scans, and only the screenshot callback carries a total size.
 */
package com.tools.filerecovery.interfaces

interface OnRemoverScanDone {
    fun onScreenshotScanned(totalSize: Long)
    fun onLargeVideoScanned()
    fun onDuplicateScanned()
}
