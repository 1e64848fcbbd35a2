package com.tools.filerecovery.ui.custom

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

/**
 * Tab strip of the recovered files screen, declared by class name in its layout.
 */
class CustomTabLayout : TabLayout {
    constructor(context: Context) : super(context)
    /**
     * Layout inflation calls this two-argument constructor.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
