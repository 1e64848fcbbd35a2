/*
 * Reports whether a recovery or a deletion ended successfully or unsuccessfully.
 */
package com.tools.filerecovery.interfaces

interface OnProgressDone {
    fun onRecoveredSuccessful()
    fun onRecoveredUnSuccessful()
    fun onDeletedSuccessful()
    fun onDeletedUnSuccessful()
}
