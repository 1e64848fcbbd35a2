/*
 * Reports when each removal scan category finishes, passing that category's total size as a Long.
 */
package com.tools.filerecovery.interfaces

interface OnProgressScanRemover {
    fun onScreenshotScanned(totalSize: Long)
    fun onLargeVideoScanned(totalSize: Long)
    fun onDuplicateScanned(totalSize: Long)
    fun onJunkFilesScanned(totalSize: Long)
}
