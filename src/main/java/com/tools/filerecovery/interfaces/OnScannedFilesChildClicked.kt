/*
 * Reports a click on a child entry, identified by its folder name and position.
 */
package com.tools.filerecovery.interfaces

interface OnScannedFilesChildClicked {
    fun onScannedFilesChildClicked(folderName: String, position: Int)
}
