/*
 * Callback for a bottom dialog's two buttons: delete and show details.
 */
package com.tools.filerecovery.interfaces

interface OnBottomDialogClick {
    fun onBtnDeleteClick()
    fun onBtnDetailClick()
}
