/*
 * Serves page fragments to a ViewPager2 by index into the caller's list, and the TAB constants
 * name the four page positions.
 */
package com.tools.filerecovery.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class RecoveredFilesPagerAdapter(
    fragmentActivity: FragmentActivity,
    val fragments: List<Fragment>
) :
    FragmentStateAdapter(fragmentActivity) {

    companion object {
        const val TAB_PHOTO = 0
        const val TAB_VIDEO = 1
        const val TAB_AUDIO = 2
        const val TAB_DOCUMENT = 3
    }

    override fun getItemCount(): Int {
        // The count is fixed at four, so the list needs at least four fragments or createFragment
        // throws.
        return 4
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
