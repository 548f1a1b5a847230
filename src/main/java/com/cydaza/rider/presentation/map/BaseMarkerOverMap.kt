package com.cydaza.rider.presentation.map

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding

/**
 * A map marker whose content is a layout given by its id rather than by a generated binding:
 * the layout is inflated into this frame when the marker is made, and the marker itself is the
 * binding's root. Subclasses name the layout and find their shadow, base and marker views in it.
 */
abstract class BaseMarkerOverMap @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MapMarkerFrameLayout(context, attrs, defStyleAttr) {

    /**
     * The marker's layout. It is read while this base is constructed, before the subclass's own
     * fields are set, so it must not depend on them (a getter returning a constant).
     */
    @get:LayoutRes
    abstract val layout: Int

    final override val binding: ViewBinding = ViewBinding { this }

    init {
        LayoutInflater.from(context).inflate(layout, this, true)
    }
}
