package com.cydaza.rider.presentation.map

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding

/**
 * Base view for map markers.
 * It contains the shadow, the marker base background and the actual marker.
 * Specific markers should inherit from it and inflate their own content and bind it.
 */
abstract class MapMarkerFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The view representing the shadow of the marker.
     */
    abstract val markerShadowView: View

    /**
     * The base background of the marker currently inflated in the layout.
     */
    abstract val markerBaseView: View

    /**
     * The actual marker currently inflated in the layout.
     */
    abstract val markerView: View

    /**
     * The ViewBinding of the marker inflated in the layout
     */
    abstract val binding: ViewBinding

    init {
        // Without this, the shadow and marker children would be cut off at this frame's bounds;
        // disabling clipping lets them draw past its edges.
        clipChildren = false
    }
}
