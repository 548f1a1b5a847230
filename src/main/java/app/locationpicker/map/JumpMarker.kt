/*
 * Draws a map marker from three stacked images in a 64dp-wide box, all driven by one float that
 * animates between 0 (resting) and 1 (elevated). MarkerResources reads that float only through a
 * provider lambda inside each graphicsLayer block, so animation frames update the layers without
 * recomposing the images. Each helper maps the same value to its own scale, alpha or offset.
 */
package app.locationpicker.map

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.cydaza.rider.R

@Composable
fun JumpMarker(
    modifier: Modifier = Modifier,
    isElevated: Boolean,
) {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier.width(64.dp)
    ) {
        // The target flips between 0 and 1 on isElevated, and the value eases between them with
        // the default animation spec.
        val animationProvider = animateFloatAsState(
            targetValue = if (isElevated) 1f else 0f,
            label = "isElevated"
        )
        MarkerResources { animationProvider.value }
    }
}

@Composable
fun BoxScope.MarkerResources(animationProvider: () -> Float) {
    Image(
        painter = painterResource(id = R.drawable.ic_oval_marker),
        contentDescription = null,
        modifier = Modifier
            .graphicsLayer { applyScaleAndAlpha(animationProvider, this) }
            .align(Alignment.BottomCenter),
    )
    Image(
        painter = painterResource(id = R.drawable.ic_shadowflymarker),
        contentDescription = null,
        modifier = Modifier
            .graphicsLayer { applyJumpTranslation(animationProvider, this) }
            .align(Alignment.BottomEnd),
    )
    Image(
        painter = painterResource(id = R.drawable.ic_markerposition),
        contentDescription = null,
        modifier = Modifier
            .graphicsLayer { applyShadowTranslation(animationProvider, this) }
            .align(Alignment.BottomCenter),
    )
}

/**
 * At 0 the first image is shrunk to nothing and fully transparent, and at 0.5 it is half size and
 * half opaque.
 */
private fun applyScaleAndAlpha(animationProvider: () -> Float, scope: GraphicsLayerScope) {
    val value = animationProvider()
    with(scope) {
        scaleX = value
        scaleY = value
        alpha = value
    }
}

/**
 * graphicsLayer translation is in pixels and negative Y is up, so at value 1 this image sits 24px
 * up and 24px right.
 */
private fun applyJumpTranslation(animationProvider: () -> Float, scope: GraphicsLayerScope) {
    val value = animationProvider()
    scope.translationY = -JUMP_HEIGHT * value
    scope.translationX = JUMP_WIDTH * value
}

/**
 * This image rises twice as far as the second one, for example 48px at value 1 and 24px at 0.5.
 */
private fun applyShadowTranslation(animationProvider: () -> Float, scope: GraphicsLayerScope) {
    scope.translationY = -(SHADOW_HEIGHT * animationProvider())
}

private const val JUMP_HEIGHT = 24f

private const val JUMP_WIDTH = 24f

private const val SHADOW_HEIGHT = 48f
