package com.cydaza.movo.presentation.qrscan.scanner

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * View whose size and position are applied as a cutout by its parent [CameraOverlayLayout].
 * For it to work as intended it is important to:
 * 1. Set the [CameraOverlayLayout] as child directly of the camera preview container.
 * 2. Match the [CameraOverlayLayout] to parent constraints to ensure it overlays above the whole camera view.
 * 3. Apply size constraints to all [CameraOverlayWindowView] in the layout.
 */
internal class CameraOverlayWindowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : View(
    context,
    attrs,
    defStyle,
)
