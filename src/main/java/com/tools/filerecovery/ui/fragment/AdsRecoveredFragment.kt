package com.tools.filerecovery.ui.fragment

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment

/**
 * Base of the four recovered-files tabs; each tab reports how many recovered files it lists, and
 * polls for the recovered list on [handler] while its view lives.
 */
abstract class AdsRecoveredFragment : Fragment() {
    /**
     * Main looper, so the posted polls run on the UI thread and may touch views.
     */
    protected val handler = Handler(Looper.getMainLooper())

    abstract fun getItemCount(): Int

    override fun onDestroyView() {
        super.onDestroyView()
        // A new view loads again from onViewCreated.
        handler.removeCallbacksAndMessages(null)
    }
}
