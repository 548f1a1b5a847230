/*
 * Pads content away from system bars and display cutouts. The top-inset variant reads the hosting
 * View's root window insets once and converts them from pixels to dp. The safeDrawing variants
 * leave inset tracking to Compose's WindowInsets.
 */
package app.design.modifiers

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import kotlin.math.max

/**
 * The display cutout inset is optional, so the top padding is the larger of the root window's
 * status bar and display cutout insets, read once when first composed.
 */
@Composable
fun Modifier.rootWindowTopInsets(): Modifier = composed {
    val view = LocalView.current
    // remember has no keys, so the first value is kept and later inset changes, such as after
    // rotation, are not picked up. ViewCompat returns null while the view is not attached, and
    // both values then fall back to 0.
    val rootTopSafePadding = remember {
        val rootWindowInsets = ViewCompat.getRootWindowInsets(view)
        val topPadding = rootWindowInsets?.getInsets(WindowInsetsCompat.Type.statusBars())?.top ?: 0
        val topCutout = rootWindowInsets?.getInsets(WindowInsetsCompat.Type.displayCutout())?.top ?: 0
        // For example, a 63 px status bar and an 80 px cutout give 80 px, which becomes 40 dp at a
        // density of 2.0.
        max(topPadding, topCutout)
    }
    then(Modifier.padding(top = with(LocalDensity.current) { rootTopSafePadding.toDp() }))
}

/**
 * [safeDrawing][androidx.compose.foundation.layout.WindowInsets.Companion.safeDrawing] composed with the [Only][androidx.compose.foundation.layout.only].
 */
@Composable
@Stable
fun Modifier.safeDrawingBottomPadding(): Modifier = windowInsetsPadding(
    insets = WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom)
)

/**
 * Pads only the top safe-drawing edge, which is the status bar and any top cutout.
 */
@Composable
@Stable
fun Modifier.safeDrawingTopPadding(): Modifier = windowInsetsPadding(
    insets = WindowInsets.safeDrawing.only(WindowInsetsSides.Top)
)

/**
 * Covers both the top and bottom edges in one modifier instead of chaining the top and bottom
 * variants.
 */
@Composable
@Stable
fun Modifier.safeDrawingVerticalPadding(): Modifier = windowInsetsPadding(
    insets = WindowInsets.safeDrawing.only(WindowInsetsSides.Vertical)
)
