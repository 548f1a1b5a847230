/*
 * Builds a draw lambda that draws the content, then inside a drawWithLayer block paints an overlay
 * and erases a rounded rectangle sized by the two animations' current values. It then strokes a
 * 2dp border around that same rectangle. The frame is centred horizontally, and its top edge sits
 * at size.height / verticalDivisor.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.ui.composables.drawWithLayer

/**
 * Draws the content, dims it with [overlayColor] except for a rounded cut-out,
 * and outlines that cut-out with [frameColor].
 */
internal fun cameraCaptureFrameContent(
    widthAnimation: Animatable<Float, AnimationVector1D>,
    heightAnimation: Animatable<Float, AnimationVector1D>,
    verticalDivisor: Float,
    frameColor: Color,
    overlayColor: Color,
): ContentDrawScope.() -> Unit = {
    drawContent()
    val frameSize = Size(widthAnimation.value, heightAnimation.value)
    val cornerRadiusPx = 10.dp.toPx()
    val topLeft = Offset(
        (size.width - widthAnimation.value) / 2f,
        size.height / verticalDivisor,
    )

    drawWithLayer {
        // The overlay has to be drawn first, because the transparent SrcIn round rect below only
        // clears pixels this overlay has already painted. For example, a 1080x2000 canvas with an
        // 800-wide frame and a divisor of 4 gives a topLeft of (140, 500).
        drawRect(color = overlayColor)
        // Clears the frame area out of the overlay
        drawRoundRect(
            color = Color.Transparent,
            topLeft = topLeft,
            size = frameSize,
            cornerRadius = CornerRadius(cornerRadiusPx),
            blendMode = BlendMode.SrcIn,
        )
    }

    drawRoundRect(
        color = frameColor,
        topLeft = topLeft,
        size = frameSize,
        cornerRadius = CornerRadius(cornerRadiusPx),
        style = Stroke(width = 2.dp.toPx()),
    )
}
