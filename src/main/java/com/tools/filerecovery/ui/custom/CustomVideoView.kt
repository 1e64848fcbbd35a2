package com.tools.filerecovery.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.VideoView

/**
 * VideoView that tells a listener when playback is started or paused, so the screen can show or
 * hide its play button.
 */
class CustomVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : VideoView(context, attrs, defStyleAttr) {

    /**
     * Holds one listener at a time; setting a new one replaces the old.
     */
    private var playPauseListener: PlayPauseListener? = null

    interface PlayPauseListener {
        fun onPlay()
        fun onPause()
    }

    fun setPlayPauseListener(listener: PlayPauseListener) {
        playPauseListener = listener
    }

    /**
     * The listener is told after the call to super, on every call to start, including calls from
     * code.
     */
    override fun start() {
        super.start()
        playPauseListener?.onPlay()
    }

    override fun pause() {
        super.pause()
        playPauseListener?.onPause()
    }
}
