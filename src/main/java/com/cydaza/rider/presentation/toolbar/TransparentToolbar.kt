package com.cydaza.rider.presentation.toolbar

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.Toolbar

/**
 * A toolbar drawn over the screen's content, with no background of its own. Taps on its
 * navigation (back) icon go to the listener.
 */
class TransparentToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.toolbarStyle,
) : Toolbar(context, attrs, defStyleAttr) {

    interface Listener {
        fun onNavigationClicked()
    }

    init {
        setBackgroundColor(Color.TRANSPARENT)
    }

    fun setListener(listener: Listener) {
        setNavigationOnClickListener { listener.onNavigationClicked() }
    }
}
