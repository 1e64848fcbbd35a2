package com.tools.filerecovery.ui.fragment

import androidx.fragment.app.Fragment

/**
 * Base of the four recovered-files tabs; each tab reports how many recovered files it lists.
 */
abstract class AdsRecoveredFragment : Fragment() {
    abstract fun getItemCount(): Int
}
