package app.animation2

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.runtime.Stable

/**
 * Transition para que o conteúdo entre na tela por horizontalmente.
 */
@Stable
fun enterFromRight(durationMillis: Int): EnterTransition {
    // The offset lambda returns fullWidth, so content starts one full width to the right and
    // slides to its place over durationMillis.
    return slideInHorizontally(animationSpec = tween(durationMillis)) { fullWidth -> fullWidth }
}

/**
 * Transition para que o conteúdo saia da tela por horizontalmente.
 */
@Stable
fun exitToLeft(durationMillis: Int): ExitTransition {
    // A negative full width ends the content one width past the left edge.
    return slideOutHorizontally(animationSpec = tween(durationMillis)) { fullWidth -> -fullWidth }
}
